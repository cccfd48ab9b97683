package com.wj.ps.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView whose height is always half its measured width (a 2:1 card, licence or
 * certificate photo).
 */
public class HalfImageView extends ImageView {

    public HalfImageView(Context context) {
        super(context);
    }

    public HalfImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HalfImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        setMeasuredDimension(width, width / 2);
    }
}
