/*
 * Shows a full-width bottom sheet with four choices plus a close button, and reports the choice
 * through DialogNewInterface<String>. The four choices send onYes with codes "1" to "4", and the
 * close button sends onNO("1"). Each handler dismisses the dialog first. isShowing reports on the
 * most recent dialog this instance built.
 */
package com.wj.ps.utils.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wj.ps.R;

public class ExceptionReportingDialog {

    private AlertDialog.Builder builder;
    /**
     * Holds the latest dialog. The click handlers read this field when clicked, so they act on
     * whichever dialog this instance created last.
     */
    private AlertDialog alertDialog;


    public void setDialog(Context context, final DialogNewInterface<String> mDialogInterface) {

        int screenWidth = DialogUtils.getScreenWidth(context);
        int dialogWidth = (int) (screenWidth * 1.0);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_exceptionreportinglist, null);

        ImageView mCancel = dialogView.findViewById(R.id.mCancel);
        TextView mTrafficJam = dialogView.findViewById(R.id.mTrafficJam);
        TextView mVehicleFault = dialogView.findViewById(R.id.mVehicleFault);
        TextView mVehicleCharging = dialogView.findViewById(R.id.mVehicleCharging);
        TextView mWKM = dialogView.findViewById(R.id.mWKM);


        builder = new AlertDialog.Builder(context);
        alertDialog = builder.create();
        alertDialog.show();
        alertDialog.getWindow().setContentView(dialogView);
        // Back presses and outside taps cannot close it, so the dialog ends only through one of
        // the five handlers.
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);

        alertDialog.isShowing();
        DialogUtils.setBottomDialog(dialogWidth, alertDialog);


        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button sends onNO with "1", the same string the first choice sends to
                // onYes, so callers must tell them apart by which method is called.
                alertDialog.dismiss();
                mDialogInterface.onNO("1");
            }
        });

        //拥堵
        mTrafficJam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                mDialogInterface.onYes("1");

            }
        });

        //车辆故障
        mVehicleFault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                mDialogInterface.onYes("2");

            }
        });

        //车辆充电
        mVehicleCharging.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                mDialogInterface.onYes("3");
            }
        });

        mWKM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                mDialogInterface.onYes("4");
            }
        });


    }

    /**
     * Returns false before the first setDialog call, when no dialog exists yet.
     */
    public boolean isShowing() {
        if (alertDialog != null) {
            return alertDialog.isShowing();
        } else {
            return false;
        }
    }


}
