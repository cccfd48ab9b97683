package com.wj.ps.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.wj.ps.R;

/**
 * description：可拖动的浮动刷新按钮
 */
public class MyButton extends AbastractDragFloatActionButton {

    public MyButton(Context context) {
        super(context);
    }

    public MyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void renderView(View view) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_mybutton;
    }
}
