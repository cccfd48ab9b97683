package com.wj.ps.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Small modal spinner with a message. show() uses the message given at construction,
 * show(String) replaces it.
 */
public class ProgressView {

    private final Context context;
    private final Dialog dialog;
    private final TextView messageView;
    private String message;

    public ProgressView(Context context, String message) {
        this.context = context;
        this.message = message;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(padding / 2f);
        layout.setBackground(background);
        layout.addView(new ProgressBar(context));
        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        messageView.setGravity(Gravity.CENTER);
        messageView.setText(message);
        layout.addView(messageView);
        dialog.setContentView(layout);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCanceledOnTouchOutside(false);
    }

    public void show() {
        show(message);
    }

    public void show(String text) {
        messageView.setText(text);
        if (context instanceof Activity && ((Activity) context).isFinishing()) return;
        if (!dialog.isShowing()) dialog.show();
    }

    public void setCancelablel(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException ignored) {
                // The window was already detached with its activity.
            }
        }
    }
}
