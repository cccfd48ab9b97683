package com.wj.ps.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

/**
 * List row that slides left to uncover a menu (e.g. a delete button). Its single child is a
 * horizontal layout: the content first, then the menu. Released past half the menu width the row
 * stays open and reports it; otherwise it slides shut.
 */
public class RecyclerItemView extends HorizontalScrollView {

    public interface onSlidingButtonListener {
        void onMenuIsOpen(View view);

        void onDownOrMove(RecyclerItemView slidingButtonView);
    }

    private onSlidingButtonListener listener;
    private int menuWidth;
    private boolean open;

    public RecyclerItemView(Context context) {
        this(context, null);
    }

    public RecyclerItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setHorizontalScrollBarEnabled(false);
    }

    public void setSlidingButtonListener(onSlidingButtonListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        menuWidth = 0;
        if (getChildCount() > 0 && getChildAt(0) instanceof ViewGroup) {
            ViewGroup row = (ViewGroup) getChildAt(0);
            for (int i = 1; i < row.getChildCount(); i++) {
                menuWidth += row.getChildAt(i).getWidth();
            }
        }
        if (changed && !open) {
            scrollTo(0, 0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (listener != null) listener.onDownOrMove(this);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                changeScrollx();
                return true;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void changeScrollx() {
        if (menuWidth > 0 && getScrollX() >= menuWidth / 2) {
            openMenu();
        } else {
            closeMenu();
        }
    }

    public void openMenu() {
        if (menuWidth <= 0) return;
        smoothScrollTo(menuWidth, 0);
        open = true;
        if (listener != null) listener.onMenuIsOpen(this);
    }

    public void closeMenu() {
        smoothScrollTo(0, 0);
        open = false;
    }
}
