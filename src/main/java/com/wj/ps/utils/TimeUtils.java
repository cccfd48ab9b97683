package com.wj.ps.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time stamps as text.
 */
public class TimeUtils {

    public static long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    /** e.g. "0105 13:45:09". */
    public static String MMddHHmmss(long millis) {
        return new SimpleDateFormat("MMdd HH:mm:ss", Locale.getDefault()).format(new Date(millis));
    }

    /** e.g. "2024-01-05 13:45:09". */
    public static String yyyyMMddHHmmss(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(millis));
    }

    /**
     * Whole days from start to end, both "yyyy-MM-dd"; negative when end is before start. Text
     * that does not parse counts as 0 days.
     */
    public static int daysBetween(String start, String end) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            long startMillis = format.parse(start).getTime();
            long endMillis = format.parse(end).getTime();
            return (int) Math.round((endMillis - startMillis) / (24d * 60 * 60 * 1000));
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }
}
