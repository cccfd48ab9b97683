package com.wj.ps.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class SListView extends ListView {
	public SListView(Context context) {
		super(context);
	}

	public SListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	// Swallow move events so the list itself never scrolls
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Only move events are consumed. Down and up still reach the list, so item clicks keep
		// working.
		if (ev.getAction() == MotionEvent.ACTION_MOVE) {
			return true;
		}
		else
			return super.dispatchTouchEvent(ev);
	}

	// Measure with the largest possible height so all items are shown
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Integer.MAX_VALUE >> 2 is the largest size that fits in a MeasureSpec beside the two
		// mode bits. With AT_MOST the list grows to fit every row.
		int custom_expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
			MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, custom_expandSpec);
	}
}
