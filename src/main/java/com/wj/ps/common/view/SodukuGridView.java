/*
 * A grid view that measures tall enough for every row instead of scrolling inside its own bounds.
 */
package com.wj.ps.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class SodukuGridView extends GridView {
	public SodukuGridView(Context context) {
		super(context);
	}

	public SodukuGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SodukuGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	// Measure with the largest possible height so all items are shown
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Shifting right by two keeps the size within the 30 bits a MeasureSpec reserves for it,
		// because the top two bits hold the mode.
		int custom_expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
			MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, custom_expandSpec);
	}
}
