/*
 * Builds and shows a two-button AlertDialog whose custom layout displays the given name, and
 * reports the choice through DialogNewInterface. The dialog, view and builder are kept in static
 * fields, so each call replaces the ones from the previous call. The width is set to 80 percent of
 * the screen through DialogUtils after the dialog is shown.
 */
package com.wj.ps.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wj.ps.R;
import com.wj.ps.utils.dialog.DialogNewInterface;
import com.wj.ps.utils.dialog.DialogUtils;

/**
 * alertdialog的简单封装
 */
public class HealthCertificateDialogUtils {
    private static AlertDialog alertDialog;
    private static View view;
    private static AlertDialog.Builder builder;
    private static int width;
    private int height;



    public void setDialog(Context context, final DialogNewInterface<String> dialogNewInterface, String name) {
        double screenWidth = DialogUtils.getScreenWidth(context);
        double screenHeight = DialogUtils.getScreenHeight(context);

        // A 1080-pixel-wide screen gives a width of 864; the cast drops any fraction.
        width = (int) (screenWidth * 0.8);
        height = (int) (screenHeight * 0.3);

        //取得xml布局
        view = LayoutInflater.from(context).inflate(R.layout.dialog_healthcertificate, null);

        builder = new AlertDialog.Builder(context);
        alertDialog = builder.create();
        final AlertDialog dialog = alertDialog;

        // The content view is set after show, so the custom layout replaces the one AlertDialog
        // installs when it is first shown.
        alertDialog.show();
        alertDialog.getWindow().setContentView(view);

        DialogUtils.setDialogWindow(width, alertDialog);

        TextView mTextView = view.findViewById(R.id.mTextView);
        mTextView.setText(name);

        TextView mCancel = view.findViewById(R.id.mCancel);
        TextView mConfirm = view.findViewById(R.id.mConfirm);


        // Cancel reports onNO with an empty string before closing the dialog.
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogNewInterface.onNO("");
                dialog.dismiss();
            }
        });

        // Confirm closes the dialog first and then reports onYes with an empty string.
        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               dialog.dismiss();
                dialogNewInterface.onYes("");
            }
        });


    }






}
