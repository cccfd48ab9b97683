/*
 * Static helpers that build and show the app's dialogs: message dialogs with one positive button,
 * progress loaders, and short icon-and-text toasts. Message dialogs use MaterialDialog with the
 * primary color and an 18 dp button label. Progress helpers return a LightLoader or a
 * CancelableLightLoader. Toast helpers either delegate to MessageDilog or wrap a TextView from
 * makeTextView in a ToastDialog, with a duration of 1000 when none is given. Variants that take an
 * int message resolve a string resource and return null for zero.
 */
package com.wj.ps.common.view;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.WelvaNix.Library.Common.SizeFactory;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.wj.ps.R;
import com.wj.ps.common.ResourceUtil;
import com.wj.ps.dialog.MessageDilog;

public class CommonUI {

    public static Dialog ShowDialog(Context context, String content) {
        return ShowDialog(context, null, content);
    }

    public static Dialog ShowDialog(Context context, int content) {
        return ShowDialog(context, null, content);
    }

    public static Dialog ShowDialog(Context context, String title, String content) {
        // The positive button is labelled with the app_name string, and its text size is set on
        // the built dialog after show().
        MaterialDialog materialDialog = new MaterialDialog.Builder(context).title(title).content(content).positiveText(R.string.app_name).positiveColorRes(R.color.primary).show();
        materialDialog.getActionButton(DialogAction.POSITIVE).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        return materialDialog;
    }

    public static Dialog ShowDialog(Context context, String title, int content) {
        MaterialDialog materialDialog = new MaterialDialog.Builder(context).title(title).content(content).positiveText(R.string.app_name).positiveColorRes(R.color.primary).show();
        materialDialog.getActionButton(DialogAction.POSITIVE).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        return materialDialog;
    }

    public static Dialog ShowProgressDialog(Context context, int message) {
        // Resolves the resource id to a string before delegating.
        return ShowProgressDialog(context, context.getResources().getString(message), true);
    }

    public static Dialog ShowProgressDialog(Context context, String message) {
        return ShowProgressDialog(context, message, true);
    }

    public static MaterialDialog ShowProgressDialog(Context context, String message, boolean shardWindow) {
        // Every progress variant ends here and returns a new LightLoader built from the context
        // alone.
        return new LightLoader(context);
    }

    public static MaterialDialog showCancelableProgress(Context context) {
        return new CancelableLightLoader(context);
    }

    //成功提示框相关
    public static MaterialDialog showSuccessToasts(Context context, String message) {
        // Shown as a ToastDialog with the default duration of 1000.
        TextView toastTv = makeTextView(context, message, R.drawable.ic_success);
        return showDialog(context, toastTv);
    }

    public static void showSuccessToast(Context context, String message) {
        // Unlike showSuccessToasts, this delegates to MessageDilog and returns nothing.
        MessageDilog.newInstance(context).show(message, R.drawable.ic_success);
    }

    public static void showSuccessToastATime(Context context, String message, int duration) {
        MessageDilog.newInstance(context).show(message, R.drawable.ic_success, duration);
    }

    //错误提示框相关
    public static MaterialDialog showFailToasts(Context context, String message) {
        TextView toastTv = makeTextView(context, message, R.drawable.ic_attention_bigger);
        return showDialog(context, toastTv);
    }

    public static void showFailToast(Context context, String message) {
        MessageDilog.newInstance(context).show(message, R.drawable.ic_attention_bigger);
    }

    public static void showFailToastATime(Context context, String message, int duration) {
        MessageDilog.newInstance(context).show(message, R.drawable.ic_attention_bigger, duration);
    }

    public static MaterialDialog showSuccessIconToast(Context context, String message, int duration, int id) {
        TextView toastTv = makeTextView(context, message, id);
        return showDialog(context, toastTv, duration);
    }

    /**
     * Always uses the attention icon; the four-argument overload takes a different icon id.
     */
    public static MaterialDialog showSuccessIconToast(Context context, String message, int duration) {
        TextView toastTv = makeTextView(context, message, R.drawable.ic_attention_bigger);
        return showDialog(context, toastTv, duration);
    }

    private static MaterialDialog showDialog(Context context, View view, int duration) {
        return new ToastDialog(context, view, duration);
    }

    private static MaterialDialog showDialog(Context context, View view) {
        // Supplies the default duration of 1000 for the toast helpers that take no duration.
        return showDialog(context, view, 1000);
    }

    private static TextView makeTextView(Context context, String message, int id) {

        TextView textView = new TextView(context);
        textView.setBackgroundResource(R.drawable.bg_toast_light);
        textView.setTextColor(ResourceUtil.getColor(R.color.primary_text));
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine(false);
        int padding = SizeFactory.dip2Px(context, 16);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setText(message);

        // Draws the icon above the text, and the -16 dp drawable padding narrows the gap between
        // the two.
        textView.setCompoundDrawablesWithIntrinsicBounds(0, id, 0, 0);
        textView.setCompoundDrawablePadding(SizeFactory.dip2Px(context, -16));
        return textView;
    }

    public static MaterialDialog showFailToast(Context context, int message) {
        // Zero means there is no message resource, so nothing is shown and callers receive null.
        if (message == 0) {
            return null;
        }
        return showFailToasts(context, ResourceUtil.getString(message));
    }

    public static MaterialDialog showSuccessToast(Context context, int message) {
        if (message == 0) {
            return null;
        }
        return showSuccessToasts(context, ResourceUtil.getString(message));
    }
}
