package com.WelvaNix.Library.Common;

import android.content.Context;

/**
 * Converts density-independent sizes to pixels.
 */
public class SizeFactory {

    public static int dip2Px(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + (dp >= 0 ? 0.5f : -0.5f));
    }
}
