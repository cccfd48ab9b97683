package com.wj.ps.common.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker wheel. It shows offset * 2 + 1 rows; the middle row is the selection. After a
 * scroll ends the wheel snaps to the nearest row and reports it through OnWheelViewListener.
 * Indexes are positions in the item list, starting at 0.
 */
public class WheelView extends ScrollView {

    public interface OnWheelViewListener {
        void onSelected(int selectedIndex, String item);
    }

    private static final int COLOR_SELECTED = Color.parseColor("#0288ce");
    private static final int COLOR_NORMAL = Color.parseColor("#bbbbbb");
    private static final int SNAP_DELAY = 50;

    private LinearLayout views;
    private final List<String> items = new ArrayList<>();
    private int offset = 1;
    private int selectedIndex = 0;
    private int itemHeight = 0;
    private int initialY;
    private OnWheelViewListener onWheelViewListener;

    private final Runnable scrollerTask = new Runnable() {
        @Override
        public void run() {
            int newY = getScrollY();
            if (initialY - newY == 0) {
                if (itemHeight == 0) return;
                final int remainder = initialY % itemHeight;
                final int divided = initialY / itemHeight;
                if (remainder == 0) {
                    select(divided);
                } else if (remainder > itemHeight / 2) {
                    smoothScrollTo(0, initialY - remainder + itemHeight);
                    select(divided + 1);
                } else {
                    smoothScrollTo(0, initialY - remainder);
                    select(divided);
                }
            } else {
                initialY = getScrollY();
                postDelayed(this, SNAP_DELAY);
            }
        }
    };

    public WheelView(Context context) {
        super(context);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        setVerticalScrollBarEnabled(false);
        views = new LinearLayout(context);
        views.setOrientation(LinearLayout.VERTICAL);
        addView(views);
    }

    public void setOffset(int offset) {
        this.offset = Math.max(0, offset);
    }

    /** Sets the items and selects the first one. */
    public void setItems(List<String> list) {
        items.clear();
        if (list != null) items.addAll(list);
        selectedIndex = 0;
        rebuild();
    }

    /** Replaces the items of a wheel already on screen; the selection moves to the first item. */
    public void setItemUpdate(List<String> list) {
        setItems(list);
    }

    private void rebuild() {
        views.removeAllViews();
        for (int i = 0; i < offset; i++) views.addView(createView(""));
        for (String item : items) views.addView(createView(item));
        for (int i = 0; i < offset; i++) views.addView(createView(""));
        refreshColors();
        post(new Runnable() {
            @Override
            public void run() {
                applyHeight();
                scrollTo(0, selectedIndex * itemHeight);
            }
        });
    }

    private TextView createView(String item) {
        TextView tv = new TextView(getContext());
        tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        tv.setSingleLine(true);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        tv.setGravity(Gravity.CENTER);
        int padding = (int) (15 * getResources().getDisplayMetrics().density);
        tv.setPadding(padding, padding, padding, padding);
        if (itemHeight == 0) {
            // Measured on an item, as an empty row's font can be lower than the items' (Chinese).
            tv.setText(items.isEmpty() ? item : items.get(0));
            tv.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            itemHeight = tv.getMeasuredHeight();
        }
        // Every row as high as the selection's steps, so the middle row is the selected one.
        tv.setHeight(itemHeight);
        tv.setText(item);
        return tv;
    }

    private void applyHeight() {
        if (itemHeight == 0) return;
        android.view.ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null) {
            lp.height = itemHeight * (offset * 2 + 1);
            setLayoutParams(lp);
        }
    }

    private void refreshColors() {
        for (int i = 0; i < views.getChildCount(); i++) {
            View child = views.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(i - offset == selectedIndex ? COLOR_SELECTED : COLOR_NORMAL);
            }
        }
    }

    private void select(int index) {
        if (items.isEmpty()) return;
        selectedIndex = Math.max(0, Math.min(index, items.size() - 1));
        refreshColors();
        if (onWheelViewListener != null) {
            onWheelViewListener.onSelected(selectedIndex, items.get(selectedIndex));
        }
    }

    /** Moves the wheel to the item at position and reports it. */
    public void setSeletion(final int position) {
        if (items.isEmpty()) return;
        selectedIndex = Math.max(0, Math.min(position, items.size() - 1));
        refreshColors();
        post(new Runnable() {
            @Override
            public void run() {
                smoothScrollTo(0, selectedIndex * itemHeight);
            }
        });
    }

    /** The selected item, or null when the wheel is empty. */
    public String getSeletedItem() {
        if (items.isEmpty()) return null;
        return items.get(selectedIndex);
    }

    public void setOnWheelViewListener(OnWheelViewListener onWheelViewListener) {
        this.onWheelViewListener = onWheelViewListener;
    }

    @Override
    public void fling(int velocityY) {
        super.fling(velocityY / 3);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            initialY = getScrollY();
            postDelayed(scrollerTask, SNAP_DELAY);
        }
        return super.onTouchEvent(ev);
    }
}
