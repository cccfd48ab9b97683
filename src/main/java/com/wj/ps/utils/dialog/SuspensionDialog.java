/*
 * Shows a prompt dialog at 80% of screen width. Cancel only dismisses, and confirm dismisses and
 * then calls onConfirm with an empty string. The middle text opens a web page activity and leaves
 * the dialog open. setCancelable is never called, so the dialog keeps AlertDialog's default cancel
 * behavior, and a back press can close it without any callback.
 */
package com.wj.ps.utils.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wj.ps.R;
import com.wj.ps.common.FragmentActivity;

/**
 * 悬浮窗提示工具类
 */
public class SuspensionDialog {

    private AlertDialog.Builder builder;
    private AlertDialog alertDialog;

    public void setDialog(final Context context, DialogNewYesInterface<String> mDialogInterface){
        int dialogWidth = (int) (DialogUtils.getScreenWidth(context)*0.8);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_guideleft,null);

        TextView mCancel = view.findViewById(R.id.mCancel);
        TextView mBangZ = view.findViewById(R.id.mBangZ);
        TextView mConfirm = view.findViewById(R.id.mConfirm);

        builder = new AlertDialog.Builder(context);
        alertDialog = builder.create();
        alertDialog.show();
        alertDialog.getWindow().setContentView(view);
        DialogUtils.setDialogWindow(dialogWidth,alertDialog);

        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                mDialogInterface.onConfirm("");
            }
        });

        mBangZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity gets "title" and "url" extras. The dialog is not dismissed, so it
                // is still showing when the user comes back.
                context.startActivity(new Intent(context, FragmentActivity.class).putExtra("title",context.getString(R.string.help)).putExtra("url","http://app-host.example//h5/help.html"));
            }
        });
    }

}
