/*
 * Reads the screen size and adjusts an AlertDialog's window: width and optional height, gravity
 * (bottom or left), enter and exit animation, and the keyboard focus flag. Every layout method
 * clears the window background and writes the modified attributes back. Each one needs a dialog
 * whose window already exists, which the callers in these files ensure by showing the dialog
 * first.
 */
package com.wj.ps.utils.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.wj.ps.R;

import java.lang.reflect.Method;

public class DialogUtils {

    private static final String TAG = "PopupDialog";

    public static int getScreenWidth(Context context) {
        int[] size = getScreenSize(context);
        return size[0];
    }

    public static int getScreenHeight(Context context) {
        int[] size = getScreenSize(context);
        return size[1];
    }

    /**
     * Returns {width, height} in pixels. A failed service lookup or a failed reflective call
     * yields {0, 0} instead of an exception, so callers that scale the width get a zero-width
     * dialog.
     */
    private static int[] getScreenSize(Context context) {

        WindowManager windowManager = null;
        try {
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        } catch (Throwable throwable) {
            Log.w(TAG, throwable);
        }
        if (windowManager == null)
            return new int[]{0, 0};

        Display d = windowManager.getDefaultDisplay();
        // Below API 13 the display metrics are used, and these exclude the system bars; newer
        // releases take the reflective path.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR2) {

            DisplayMetrics metrics = new DisplayMetrics();
            d.getMetrics(metrics);
            return new int[]{metrics.widthPixels, metrics.heightPixels};

        } else {

            try {

                // 通过反射获取包含系统栏的真实屏幕尺寸
                Point point = new Point();
                Method method = d.getClass().getMethod("getRealSize", Point.class);
                method.setAccessible(true);
                method.invoke(d, point);
                return new int[]{point.x, point.y};

            } catch (Throwable throwable) {
                Log.w(TAG, throwable);
            }
            return new int[]{0, 0};
        }
    }

    /**
     * 设置Dialog显示的位置处于正中间
     */
    public static void setDialogWindow(int width, AlertDialog dialog) {
        // Sets only the width and leaves the gravity and height already in the window attributes.
        // The null background drops the default frame, so the layout's own background shows.
        android.view.WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // 设置宽度
        lp.width = width;
        dialog.getWindow().setBackgroundDrawable(null);
        dialog.getWindow().setAttributes(lp);
    }

    public static void setDialogWindow(int width, int height, AlertDialog dialog) {
        android.view.WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // 设置宽度
        lp.width = width;
        lp.height = height;
        dialog.getWindow().setBackgroundDrawable(null);
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * 设置dialog位于界面底部
     */
    public static void setBottomDialog(int width, AlertDialog dialog) {
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogWindowAnim);
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the window use the soft keyboard, so text fields in
        // the custom layout can receive input.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        WindowManager.LayoutParams wl = window.getAttributes();
        // 设置宽度
        wl.width = width;
        window.setBackgroundDrawable(null);
        window.setAttributes(wl);
    }


    /**
     * Places the dialog at the bottom without touching width or height; the attributes are read
     * back and written unchanged after the background is cleared.
     */
    public static void setBottomDialog(AlertDialog dialog) {
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogWindowAnim);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        android.view.WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        dialog.getWindow().setBackgroundDrawable(null);
        dialog.getWindow().setAttributes(lp);
    }


    /**
     * Unlike the two-argument form, this overload leaves FLAG_ALT_FOCUSABLE_IM as it is.
     */
    public static void setBottomDialog(int width, int height, AlertDialog dialog) {
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogWindowAnim);
        android.view.WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // 设置宽度
        lp.width = width;
        lp.height = height;
        dialog.getWindow().setBackgroundDrawable(null);
        dialog.getWindow().setAttributes(lp);
    }


    /**
     * Anchors the dialog to the left edge with an explicit width and height, and reuses the same
     * window animation as the bottom variants.
     */
    public static void setLeftDialog(int width, int height, AlertDialog dialog) {
        Window window = dialog.getWindow();
        window.setGravity(Gravity.LEFT);
        window.setWindowAnimations(R.style.dialogWindowAnim);
        android.view.WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // 设置宽度
        lp.width = width;
        lp.height = height;
        dialog.getWindow().setBackgroundDrawable(null);
        dialog.getWindow().setAttributes(lp);
    }


    /**
     * Only clears FLAG_ALT_FOCUSABLE_IM, for dialogs placed by other means that still need
     * keyboard input.
     */
    public static void setDialogEditText(AlertDialog dialog) {
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }


}
