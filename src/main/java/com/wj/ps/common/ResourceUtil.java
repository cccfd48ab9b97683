package com.wj.ps.common;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Reads resources through the application context, for code that has no context of its own.
 */
public class ResourceUtil {

    private static Context context() {
        return ApplicationUtil.getInstance();
    }

    public static String getString(int resId) {
        return context().getString(resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(context(), resId);
    }
}
