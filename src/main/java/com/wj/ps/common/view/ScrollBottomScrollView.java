package com.wj.ps.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * ScrollView that reports when its content has been scrolled to the bottom.
 */
public class ScrollBottomScrollView extends ScrollView {

    public interface OnScrollBottomListener {
        void srollToBottom();
    }

    private OnScrollBottomListener listener;
    private boolean reportedBottom;

    public ScrollBottomScrollView(Context context) {
        super(context);
    }

    public ScrollBottomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollBottomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void registerOnScrollViewScrollToBottom(OnScrollBottomListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (getChildCount() == 0) return;
        View child = getChildAt(0);
        boolean atBottom = t + getHeight() >= child.getMeasuredHeight() + getPaddingBottom();
        // Reported once per arrival; leaving the bottom arms it again.
        if (atBottom && !reportedBottom) {
            reportedBottom = true;
            if (listener != null) listener.srollToBottom();
        } else if (!atBottom) {
            reportedBottom = false;
        }
    }
}
