package com.wj.ps.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A filter-bar button: a label followed by an arrow. Each setChecked() call flips the checked
 * state; checked shows the arrow pointing up (the list or popup is open / ascending), unchecked
 * points down. The checked state is also mirrored to setSelected so backgrounds can follow it.
 */
public class DropdownButton extends LinearLayout {

    private TextView textView;
    private TextView arrowView;
    private boolean check;

    public DropdownButton(Context context) {
        this(context, null);
    }

    public DropdownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        textView = new TextView(context);
        textView.setSingleLine(true);
        arrowView = new TextView(context);
        addView(textView);
        addView(arrowView);
        showState();
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    /** Flips the checked state. */
    public void setChecked() {
        check = !check;
        showState();
    }

    public boolean isCheck() {
        return check;
    }

    private void showState() {
        arrowView.setText(check ? " \u25B2" : " \u25BC");
        setSelected(check);
    }
}
