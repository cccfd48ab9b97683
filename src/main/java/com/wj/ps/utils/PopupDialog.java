package com.wj.ps.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

/**
 * Two-button confirm dialog. Each button runs its View.OnClickListener (with no view) and then
 * closes the dialog when autoDismiss is set.
 */
public class PopupDialog {

    public static AlertDialog create(Context context, String title, String content,
                                     String positiveText, final View.OnClickListener positiveListener,
                                     String negativeText, final View.OnClickListener negativeListener,
                                     boolean cancelable, boolean cancelOnTouchOutside, final boolean autoDismiss) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (!TextUtils.isEmpty(title)) builder.setTitle(title);
        builder.setMessage(content);
        builder.setPositiveButton(positiveText, null);
        builder.setNegativeButton(negativeText, null);
        final AlertDialog dialog = builder.create();
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (positiveListener != null) positiveListener.onClick(v);
                        if (autoDismiss) dialog.dismiss();
                    }
                });
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (negativeListener != null) negativeListener.onClick(v);
                        if (autoDismiss) dialog.dismiss();
                    }
                });
            }
        });
        return dialog;
    }
}
