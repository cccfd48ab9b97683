/*
 * Shows a non-cancelable dialog at 70% of screen width with one text line and two buttons,
 * reporting the choice through a single callback. Both buttons dismiss first and then call
 * onConfirm: cancel passes an empty string and confirm passes "ss", so the caller tells them apart
 * by the argument. Each call creates a new builder and dialog and overwrites the fields.
 */
package com.wj.ps.utils.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wj.ps.R;

/**
 * 邦Z支持从下往上弹出的弹框工具类
 */
public class SupportFromUnderDialog {

    private AlertDialog.Builder builder;
    private AlertDialog alertDialog;

    public void setDialog(final Context context, DialogNewYesInterface<String> mDialogInterface,String text){
        int dialogWidth = (int) (DialogUtils.getScreenWidth(context)*0.7);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_supportfromunder, null);

        TextView mCancel = view.findViewById(R.id.mCancel);
        TextView mBangZ = view.findViewById(R.id.mBangZ);
        TextView mConfirm = view.findViewById(R.id.mConfirm);

        builder = new AlertDialog.Builder(context);
        alertDialog = builder.create();
        alertDialog.show();
        alertDialog.getWindow().setContentView(view);
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);

        mBangZ.setText(text);
        DialogUtils.setDialogWindow(dialogWidth,alertDialog);

        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                // Cancel still goes through onConfirm, and the empty string is its only sign that
                // the user cancelled.
                mDialogInterface.onConfirm("");
            }
        });

        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                mDialogInterface.onConfirm("ss");
            }
        });
    }

}
