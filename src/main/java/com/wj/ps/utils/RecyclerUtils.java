package com.wj.ps.utils;

import android.content.Context;

/**
 * Measurements for list rows.
 */
public class RecyclerUtils {

    /** Screen width in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
