/*
 * Shows an agreement dialog with a checkbox and reports acceptance through a boolean callback. As
 * in PermissionDescriptionDialogUtils, the AlertDialog is built once per instance and the inflated
 * content replaces its layout after show. Confirming requires the checkbox to be ticked. Cancel
 * closes without reporting, and tapping the text reports false while leaving the dialog open.
 */
package com.wj.ps.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.wj.ps.R;
import com.wj.ps.utils.dialog.DialogNewYesInterface;
import com.wj.ps.utils.dialog.DialogUtils;

/**
 * 协议
 *
 */

public class ProtocolDialog {
    private AlertDialog.Builder builder;
    private AlertDialog alertDialog;
    private View view;


    private int width, Height;

    private TextView mTitle, mCancel, mConfirm, mContent;
    private CheckBox mCheckBox;

    /**
     * The `confirm` argument labels the confirm button, and `content` becomes the coloured content
     * text.
     */
    public void setDialog(Activity activity, final DialogNewYesInterface<Boolean> dialogInterface, String content, String confirm) {
        double screenWidth = DialogUtils.getScreenWidth(activity);
        double screenHeight = DialogUtils.getScreenHeight(activity);
        // The window is 80% of screen width wide and 40% of screen width tall; for a 1080 px wide
        // screen that is 864 by 432.
        width = (int) (screenWidth * 0.8);
        Height = (int) (screenWidth * 0.4);
        view = LayoutInflater.from(activity).inflate(R.layout.dialog_protocol, null);
        if (builder == null) {
            builder = new AlertDialog.Builder(activity);
            alertDialog = builder.create();
        }

        alertDialog.show();
        alertDialog.getWindow().setContentView(view);
        alertDialog.getWindow().setBackgroundDrawable(null);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        DialogUtils.setDialogWindow(width, Height, alertDialog);
        mCheckBox = view.findViewById(R.id.mCheckBox);
        mContent = view.findViewById(R.id.mTextView);
        mCancel = view.findViewById(R.id.mCancel);
        mConfirm = view.findViewById(R.id.mConfirm);

        mConfirm.setText(confirm);

        SpannableString spannableString = new SpannableString(content);
        // 设置颜色
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#EB5F00"));
        // Colours everything except the first 7 and last 4 characters, so a 20-character text gets
        // characters 7 to 14 coloured. Texts shorter than 11 characters give an end before the
        // start, which setSpan rejects with an exception.
        spannableString.setSpan(foregroundColorSpan, 7, content.length() - 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mContent.setText(spannableString);


        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only dismisses; the callback is not called on this path.
                alertDialog.dismiss();
            }
        });
        mContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogInterface.onConfirm(false);
            }
        });

        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the checkbox is not ticked, a toast appears and the dialog stays open with no
                // callback.
                if (!mCheckBox.isChecked()) {
                    ToastUtils.showLong("请先勾选同意服务条款！");
                    return;
                }
                alertDialog.dismiss();
                dialogInterface.onConfirm(true);
            }
        });
    }


}
