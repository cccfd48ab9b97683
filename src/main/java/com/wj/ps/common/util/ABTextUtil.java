package com.wj.ps.common.util;

import android.content.Context;

/**
 * Size conversions for layout code.
 */
public class ABTextUtil {

    /** dp to whole pixels, rounded to nearest. */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + (dpValue >= 0 ? 0.5f : -0.5f));
    }
}
