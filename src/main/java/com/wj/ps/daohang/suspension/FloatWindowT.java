package com.wj.ps.daohang.suspension;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.wj.ps.utils.dialog.DialogNewYesInterface;

/**
 * The floating "异常上报" button shown over the navigation screen. Tapping it hands "report" to the
 * interface. It needs the overlay permission; without it the button is not shown.
 */
public class FloatWindowT {
    private final Context mContext;
    private final WindowManager mWindowManager;
    private final TextView mButton;
    private DialogNewYesInterface<String> mInterface;
    private boolean showing;

    public FloatWindowT(Context context) {
        this.mContext = context;
        this.mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mButton = new TextView(context);
        mButton.setText("异常上报");
        mButton.setTextColor(Color.WHITE);
        mButton.setBackgroundColor(Color.parseColor("#E9611D"));
        mButton.setPadding(24, 16, 24, 16);
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInterface != null) {
                    mInterface.onConfirm("report");
                }
            }
        });
    }

    public void setInterface(DialogNewYesInterface<String> anInterface) {
        this.mInterface = anInterface;
    }

    public void showFloatWindow() {
        if (showing || !Settings.canDrawOverlays(mContext)) {
            return;
        }
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        mWindowManager.addView(mButton, params);
        showing = true;
    }

    public void hideFloatWindow() {
        if (showing) {
            mWindowManager.removeView(mButton);
            showing = false;
        }
    }
}
