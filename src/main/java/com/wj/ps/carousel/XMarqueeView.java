package com.wj.ps.carousel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

/**
 * A vertical marquee: pages of itemCount rows from its adapter flip one after another.
 */
public class XMarqueeView extends ViewFlipper {

    private XMarqueeViewAdapter<?> mAdapter;
    private int itemCount = 1;
    private boolean isFlippingLessCount = true;

    public XMarqueeView(Context context) {
        this(context, null);
    }

    public XMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
    }

    public void setAdapter(XMarqueeViewAdapter<?> adapter) {
        this.mAdapter = adapter;
        adapter.attach(this);
        refresh();
    }

    /**
     * Rows shown at once.
     */
    public void setItemCount(int itemCount) {
        this.itemCount = Math.max(1, itemCount);
    }

    /**
     * Whether the marquee flips when all rows fit on one page.
     */
    public void setFlippingLessCount(boolean flippingLessCount) {
        this.isFlippingLessCount = flippingLessCount;
    }

    void refresh() {
        stopFlipping();
        removeAllViews();
        if (mAdapter == null) {
            return;
        }
        int count = mAdapter.getItemCount();
        for (int start = 0; start < count; start += itemCount) {
            LinearLayout page = new LinearLayout(getContext());
            page.setOrientation(LinearLayout.VERTICAL);
            for (int i = start; i < Math.min(start + itemCount, count); i++) {
                View view = mAdapter.onCreateView(this);
                mAdapter.onBindView(page, view, i);
                page.addView(view);
            }
            addView(page);
        }
        if (count > itemCount || isFlippingLessCount && count > 0) {
            startFlipping();
        }
    }
}
