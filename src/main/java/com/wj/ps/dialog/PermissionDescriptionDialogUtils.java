/*
 * Shows a permission description dialog over an Activity and reports the user's choice through a
 * boolean callback. setDialog inflates a fresh layout on every call but builds the AlertDialog
 * only once per instance. Repeated calls on one object therefore reuse the same dialog with new
 * content.
 */
package com.wj.ps.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wj.ps.R;
import com.wj.ps.utils.dialog.DialogNewYesInterface;
import com.wj.ps.utils.dialog.DialogUtils;

/**
 * 权限说明
 *
 */
public class PermissionDescriptionDialogUtils {
    private AlertDialog.Builder builder;
    private AlertDialog alertDialog;
    private int width;
    private View view;

    private TextView mTitle, mCancel, mConfirm, mContent;

    /**
     * Shows a non-cancelable dialog at 80% of screen width, for example 1080 px giving 864.
     * `content` fills the content text and `confirm` labels the confirm button. Both buttons dismiss
     * the dialog before reporting, cancel as false and confirm as true.
     */
    public void setDialog(Activity activity, final DialogNewYesInterface<Boolean> dialogInterface, String content, String confirm) {
        width = (int) (DialogUtils.getScreenWidth(activity) * 0.8);
        view = LayoutInflater.from(activity).inflate(R.layout.dialog_permissiondescription, null);
        // Builder and dialog are created on the first call only, so later calls on the same
        // instance keep the dialog built for the first Activity.
        if (builder == null) {
            builder = new AlertDialog.Builder(activity);
            alertDialog = builder.create();
        }

        // The content view is set after show, which replaces the layout AlertDialog installs when
        // first shown. The null background lets the inflated layout's own background show.
        alertDialog.show();
        alertDialog.getWindow().setContentView(view);
        alertDialog.getWindow().setBackgroundDrawable(null);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        DialogUtils.setDialogWindow(width, alertDialog);
        mContent = view.findViewById(R.id.content);
        mCancel = view.findViewById(R.id.mCancellation);
        mConfirm = view.findViewById(R.id.mConfirm);

        mConfirm.setText(confirm);
        mContent.setText(content);

        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal happens before the callback, so the dialog is already closed whatever
                // the callback goes on to do.
                alertDialog.dismiss();
                dialogInterface.onConfirm(false);
            }
        });

        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                dialogInterface.onConfirm(true);
            }
        });
    }


}
