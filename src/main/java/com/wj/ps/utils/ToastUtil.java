package com.wj.ps.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.wj.ps.R;

/**
 * Static helpers for toasts with custom layouts. None of them use the constructor.
 */
public class ToastUtil extends Toast {
    public ToastUtil(Context context) {
        super(context);
    }

    /**
     * 带图标的toast   短时
     *
     * @param context 上下文
     * @param text    内容
     */
    public static void showImageSuccess(Context context, int width, String text) {
        // width becomes the layout width of the message text view, in pixels or a LayoutParams
        // constant.
        showImage(context, text, R.drawable.ic_success, Toast.LENGTH_SHORT, width);
    }

    /**
     * 带图标的toast   长时
     *
     * @param context 上下文
     * @param text    内容
     */
    public static void showLongImageSuccess(Context context, int width, String text) {
        showImage(context, text, R.drawable.ic_success, Toast.LENGTH_LONG, width);
    }


    public static void showImageError(Context context, int width, String text) {
        showImage(context, text, R.drawable.ic_attention_bigger, Toast.LENGTH_SHORT, width);
    }

    public static void showLongImageError(Context context, int width, String text) {
        showImage(context, text, R.drawable.ic_attention_bigger, Toast.LENGTH_LONG, width);
    }

    /**
     * 自定义吐司 带icon
     *
     * @param context  上下文
     * @param msg      文本内容
     * @param iconRes  icon资源
     * @param duration 时长
     */
    public static void showImage(Context context, String msg, int iconRes, int duration, int width) {
        // Inflated with a null parent. The root of toast_image_layout must be a LinearLayout or
        // this cast throws.
        LinearLayout toastView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.toast_image_layout, null);
        ImageView iconImageView = toastView.findViewById(R.id.mToastImage);
        TextView contentTv = toastView.findViewById(R.id.mToastContent);
        ViewGroup.LayoutParams layoutParams = contentTv.getLayoutParams();
        // Setting a fixed width makes long messages wrap at that width instead of widening the
        // toast.
        layoutParams.width = width;
        contentTv.setLayoutParams(layoutParams);
        iconImageView.setBackgroundResource(iconRes);
        contentTv.setText(msg);
        // Each call builds a fresh Toast, so repeated calls stack up rather than replacing each
        // other.
        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(duration);
        toast.setView(toastView);
        toast.show();
    }


    /**
     * 自定义吐司
     *
     * @param context 上下文
     * @param text    内容
     */
    public static void showLong(Context context, String text) {
        showText(context, text, Toast.LENGTH_LONG);
    }

    /**
     * 自定义吐司
     *
     * @param context 上下文
     * @param text    内容
     */
    public static void showError(Context context, String text) {
        showText(context, text, Toast.LENGTH_SHORT);
    }

    /**
     * 自定义吐司
     *
     * @param context 上下文
     * @param msg     文本信息
     * @param length  显示时长
     */
    public static void showText(Context context, String msg, int length) {
        View toastView = LayoutInflater.from(context).inflate(R.layout.toast_text_layout, null);
        TextView contentTv = toastView.findViewById(R.id.mToastContent);
        contentTv.setText(msg);
        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(length);
        toast.setView(toastView);
        toast.show();
    }


    /**
     * Shared only by show(). Repeated calls update the text of one toast instead of queueing new
     * ones.
     */
    static Toast toast;

    public static void show(Context context, String text) {
        try {
            if (toast != null) {
                toast.setText(text);
            } else {
                toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
            }
            toast.show();
        } catch (Exception e) {
            // Reached when the call fails, for example on a thread without a Looper: the toast is
            // shown from the main thread and the calling thread goes on.
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, text, Toast.LENGTH_SHORT).show());

        }

    }
}
