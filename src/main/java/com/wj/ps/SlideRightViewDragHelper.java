package com.wj.ps;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.customview.widget.ViewDragHelper;

/**
 * "Slide right to confirm" bar. Its first child can be dragged to the right; released past half
 * of the track it reports onReleased, and in every case it slides back to the start.
 */
public class SlideRightViewDragHelper extends FrameLayout {

    public interface OnReleasedListener {
        void onReleased();
    }

    private final ViewDragHelper dragHelper;
    private View dragView;
    private OnReleasedListener onReleasedListener;

    public SlideRightViewDragHelper(Context context) {
        this(context, null);
    }

    public SlideRightViewDragHelper(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideRightViewDragHelper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dragHelper = ViewDragHelper.create(this, 1.0f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return child == dragView;
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                int min = getPaddingLeft();
                int max = getWidth() - getPaddingRight() - child.getWidth();
                return Math.max(min, Math.min(left, max));
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                return child.getTop();
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                return getWidth() - child.getWidth();
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                int max = getWidth() - getPaddingRight() - releasedChild.getWidth();
                if (releasedChild.getLeft() - getPaddingLeft() > (max - getPaddingLeft()) / 2
                        && onReleasedListener != null) {
                    onReleasedListener.onReleased();
                }
                dragHelper.settleCapturedViewAt(getPaddingLeft(), releasedChild.getTop());
                invalidate();
            }
        });
    }

    public void setOnReleasedListener(OnReleasedListener onReleasedListener) {
        this.onReleasedListener = onReleasedListener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            dragView = getChildAt(getChildCount() - 1);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            invalidate();
        }
    }
}
