/*
 * Builds a full-width, bottom-placed, non-cancelable form for reporting a vehicle issue. A type
 * code picks the title, an edit text collects a note, and a four-column grid shows photo paths.
 * Confirm sends the trimmed note, the close icon dismisses and calls onDismiss, and grid add and
 * delete actions are passed on with the position as a string. Commit does not dismiss, so the
 * caller refreshes photos through setAdapter and closes the dialog with setDismiss.
 */
package com.wj.ps.utils.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.WelvaNix.Library.Utils.StringUtils;
import com.wj.ps.R;
import com.wj.ps.daohang.adapter.VehicleFaultChargingAdapter;

import java.util.ArrayList;

/**
 * 车辆故障、充电公用弹框
 */
public class VehicleFaultChargingDialog {

    /**
     * Kept as fields so setAdapter can refresh the grid and counter later; both are null until
     * setDialog runs.
     */
    private VehicleFaultChargingAdapter adapter;
    private TextView mNumber;
    private AlertDialog.Builder builder = null;
    private AlertDialog alertDialog = null;

    public void setDialog(final Context context, String EndLinkmanBackup,  String type, ArrayList<String> list, DialogInterface<String> mDialogInterface){
        // A factor of 1.0 keeps the full screen width.
        int dialogWidth = (int) (DialogUtils.getScreenWidth(context)*1.0);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_notopenthedoor, null);

        ImageView mCancel = view.findViewById(R.id.mCancel);
        TextView mCommit = view.findViewById(R.id.mCommit);
        TextView mTitle = view.findViewById(R.id.mTitle);
        TextView mEndLinkmanBackup = view.findViewById(R.id.mEndLinkmanBackup);
        mNumber = view.findViewById(R.id.mNumber);
        RecyclerView mRecyclerView = view.findViewById(R.id.mRecyclerView);
        EditText mEditText = view.findViewById(R.id.mEditText);

        // Types "2" and "3" only change the title. "4" also shows the store-name row filled from
        // EndLinkmanBackup. Any other value keeps the layout's defaults.
        if (StringUtils.isEquals(type,"2")){
            mTitle.setText("车辆故障");
        }else if (StringUtils.isEquals(type,"3")){
            mTitle.setText("车辆充电");
        }else if (StringUtils.isEquals(type,"4")){
            mEndLinkmanBackup.setVisibility(View.VISIBLE);
            mEndLinkmanBackup.setText("门店名称：" + EndLinkmanBackup);
            mTitle.setText("未开门");
        }

        builder = new AlertDialog.Builder(context);
        alertDialog = builder.create();
        alertDialog.show();
        alertDialog.getWindow().setContentView(view);
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        DialogUtils.setBottomDialog(dialogWidth,alertDialog);

        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                mDialogInterface.onDismiss("");
            }
        });

        mCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves the dialog open; the caller has to call setDismiss once it has handled
                // the text.
                mDialogInterface.onConfirm(mEditText.getText().toString().trim());
            }
        });


        mRecyclerView.setLayoutManager(new GridLayoutManager(context , 4));
        adapter = new VehicleFaultChargingAdapter(context);
        mRecyclerView.setAdapter(adapter);

        adapter.setList(list);
        adapter.notifyDataSetChanged();
        adapter.setAddPhotoListener(new VehicleFaultChargingAdapter.AddPhotoListener() {
            @Override
            public void onAddPhoto() {
                mDialogInterface.onAddPhoto("");
            }

            @Override
            public void onDeetePhoto(int pos) {
                // The position is sent as a decimal string, e.g. 2 becomes "2".
                mDialogInterface.onDeletePhoto(""+pos);
            }
        });
    }

    /**
     * Does nothing until setDialog has created the adapter. The counter shows the list size
     * against 4, e.g. three photos read "3/4".
     */
    public void setAdapter(ArrayList<String> list){
        if (adapter != null){
            mNumber.setText("上传图片   " + list.size() + "/4");
            adapter.setList(list);
            adapter.notifyDataSetChanged();
        }
    }

    public void setDismiss(){
        if (alertDialog != null){
            alertDialog.dismiss();
        }
    }

    /**
     * Returns false before any setDialog call.
     */
    public boolean isShowing(){
        if (alertDialog != null){
            return alertDialog.isShowing();
        }else {
            return false;
        }
    }

    public interface DialogInterface<T>{
        void onConfirm(T data);
        void onDismiss(T data);
        void onAddPhoto(T data);
        void onDeletePhoto(T data);
    }

}
