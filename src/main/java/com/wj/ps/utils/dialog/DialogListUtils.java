/*
 * Shows a dialog at 80% of screen width that lists AbnormalBean entries in a vertical
 * RecyclerView, and forwards the tapped item's type to a DialogNewInterface. Each setAlertDialog
 * call creates a new dialog and stores it in the instance fields.
 */
package com.wj.ps.utils.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wj.ps.R;
import com.wj.ps.home.abnormalreporting.adapter.ExceptionTypeDialogAdapter;
import com.wj.ps.home.abnormalreporting.bean.AbnormalBean;

import java.util.ArrayList;

public class DialogListUtils {

    private AlertDialog.Builder builder;
    private AlertDialog alertDialog;


    public void setAlertDialog(Context context, ArrayList<AbnormalBean> list, final DialogNewInterface<Integer> dialogInterface) {
        int screenWidth = DialogUtils.getScreenWidth(context);
        // 80% of the screen width: a screen 1080 pixels wide gives a dialog 864 pixels wide.
        int dialogWidth = (int) (screenWidth * 0.8);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_listyc, null);
        builder = new AlertDialog.Builder(context);
        alertDialog = builder.create();
        // Captured locally so the item handler dismisses the dialog from this call even if a later
        // call replaces the field.
        final AlertDialog shownDialog = alertDialog;
        alertDialog.show();
        alertDialog.getWindow().setContentView(dialogView);
        DialogUtils.setDialogWindow(dialogWidth, alertDialog);

        RecyclerView mRecyclerView = dialogView.findViewById(R.id.mRecyclerView);

        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        ExceptionTypeDialogAdapter exceptionTypeDialogAdapter = new ExceptionTypeDialogAdapter(context);
        exceptionTypeDialogAdapter.setList(list);
        mRecyclerView.setAdapter(exceptionTypeDialogAdapter);
        exceptionTypeDialogAdapter.notifyDataSetChanged();

        exceptionTypeDialogAdapter.setOnItemClickListener(new ExceptionTypeDialogAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int type) {
                // Dismisses before calling onYes, so the list dialog is gone when the callback
                // runs; this class never calls onNO.
                shownDialog.dismiss();
                dialogInterface.onYes(type);
            }
        });
    }

}
