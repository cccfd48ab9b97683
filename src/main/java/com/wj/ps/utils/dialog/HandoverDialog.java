/*
 * Shows a message dialog at 80% of screen width that confirms through DialogNewYesInterface. Each
 * instance builds one AlertDialog and reuses it across calls.
 */
package com.wj.ps.utils.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wj.ps.R;

public class HandoverDialog {

    private AlertDialog.Builder builder;
    private AlertDialog alertDialog;

    /**
     * text is shown in mTextView1; tapping mTextView2 dismisses the dialog and confirms with 1.
     */
    public void setAlertDialog(Context context, String text, final DialogNewYesInterface<Integer> dialogInterface) {
        int screenWidth = DialogUtils.getScreenWidth(context);
        int dialogWidth = (int) (screenWidth * 0.8);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_handover, null);

        // The builder also marks the first call: later calls reuse the same dialog, so a second
        // call while it is shown replaces its content instead of stacking a new window.
        if (builder == null) {
            builder = new AlertDialog.Builder(context);
            alertDialog = builder.create();
        }

        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }

        // The layout is inflated afresh on each call, so the listener below is attached to the new
        // view.
        alertDialog.getWindow().setContentView(dialogView);
        DialogUtils.setDialogWindow(dialogWidth, alertDialog);

        TextView textView1 = dialogView.findViewById(R.id.mTextView1);
        TextView textView2 = dialogView.findViewById(R.id.mTextView2);

        textView1.setText(text);


        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                dialogInterface.onConfirm(1);
            }
        });
    }

}
