package com.wj.ps.utils;

import java.util.List;

/**
 * Null-safe list checks.
 */
public class ListUtils {

    /** True for null or an empty list. */
    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
