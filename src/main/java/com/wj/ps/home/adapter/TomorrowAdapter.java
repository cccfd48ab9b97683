/*
 * Shows tomorrow's appointment details in a RecyclerView and lets the user cancel an entry. The
 * owner supplies a context, a list through setList, and a CancelListener. onBindViewHolder fills
 * each row from its DetailsBeanX, decides which cancel-related views are visible, and wires the
 * today_cancel button to a confirmation dialog. Confirming the dialog passes the entry's pickup
 * area id and batch number to the listener.
 */
package com.wj.ps.home.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.WelvaNix.Library.Utils.StringUtils;
import com.wj.ps.R;
import com.wj.ps.bean.appointmentapply.TodayDateBean;

import java.util.ArrayList;

public class TomorrowAdapter extends RecyclerView.Adapter<TomorrowAdapter.TomorrowViewHolder>{
    /**
     * Needed both to inflate rows and to build the confirmation AlertDialog.
     */
    private Context context;
    private ArrayList<TodayDateBean.TomorrowBean.DetailsBeanX> list;


    public TomorrowAdapter(Context context) {
        this.context =context;
    }

    /**
     * Keeps the caller's list by reference with no copy and no refresh, so the caller has to
     * notify the adapter after a change.
     */
    public void setList(ArrayList<TodayDateBean.TomorrowBean.DetailsBeanX> list){
        this.list =list;
    }

    @Override
    public TomorrowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_tomorrowadapter,parent,false);
        return new TomorrowViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TomorrowViewHolder viewHolder, int position) {
        viewHolder.mName.setText(list.get(position).getClientName());
        viewHolder.area_name.setText(list.get(position).getWarehouseName());
        viewHolder.mTime.setText(list.get(position).getReserveTime());
        viewHolder.wave_times.setText(list.get(position).getBatchInfo());
        // State 0 shows the ic_app_im icon and the today_cancel button. Any other state shows
        // ic_app_n_im and hides the button, so only state-0 entries can open the dialog.
        if(list.get(position).getState()==0){
            viewHolder.totalQuantity.setImageResource(R.drawable.ic_app_im);
            viewHolder.today_cancel.setVisibility(View.VISIBLE);
        }else{
            viewHolder.totalQuantity.setImageResource(R.drawable.ic_app_n_im);
            viewHolder.today_cancel.setVisibility(View.GONE);
        }
        // Visibility is set in both branches because rows are recycled and would otherwise keep
        // the previous entry's remark.
        if (StringUtils.isEmpty(list.get(position).getRemark())) {
            viewHolder.mRemarks_layout.setVisibility(View.GONE);
        }else{
            viewHolder.mRemarks_layout.setVisibility(View.VISIBLE);
            viewHolder.mRemarks.setText(list.get(position).getRemark());
        }

        //取消按钮是否显示
        if(list.get(position).isRevokable()){
            viewHolder.ll_cancel.setVisibility(View.VISIBLE);
        }else{
            viewHolder.ll_cancel.setVisibility(View.GONE);
        }

        // Only a returnGoodsFlag of exactly 1 shows Wave_state. A value of 0 or any other value
        // hides it.
        if (list.get(position).getReturnGoodsFlag() == 1) {
            viewHolder.Wave_state.setVisibility(View.VISIBLE);
        }else {
            viewHolder.Wave_state.setVisibility(View.GONE);
        }

        // Each bind sets a new listener, replacing the one left over from the row's previous
        // entry.
        viewHolder.today_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                // The message states a limit of two cancellations per day, but nothing here counts
                // them.
                builder.setMessage("每日可取消两次，是否确认取消");
                // The negative button has no listener, so choosing it just closes the dialog.
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // list and position are read when the user confirms, not at bind time, so
                        // the list must still hold this index then. mCancelListener is called
                        // without a null check, so it must already be set. The value passed in the
                        // interface's position slot is the entry's pickup area id, not the adapter
                        // position.
                        mCancelListener.OnCancel(list.get(position).getPickupAreaId(), list.get(position).getBatchNo());
                    }
                }).setNegativeButton("取消",null).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Caches every child view of a row, looked up once per inflated row.
     */
    class TomorrowViewHolder extends RecyclerView.ViewHolder{

        private final TextView mName;
        private final TextView area_name;
        private final TextView mTime;
        private final ImageView totalQuantity;
        private final TextView wave_times;
        private final TextView Wave_state;
        private final LinearLayout mRemarks_layout;
        private final TextView mRemarks;
        private final Button today_cancel;
        private final RelativeLayout ll_cancel;

        public TomorrowViewHolder(View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.mName);
            area_name = itemView.findViewById(R.id.area_name);
            mTime = itemView.findViewById(R.id.mTime);
            totalQuantity = itemView.findViewById(R.id.totalQuantity);
            wave_times = itemView.findViewById(R.id.Wave_Times);
            Wave_state = itemView.findViewById(R.id.Wave_state);
            mRemarks_layout = itemView.findViewById(R.id.mRemarks_layout);
            mRemarks = itemView.findViewById(R.id.mRemarks);
            today_cancel = itemView.findViewById(R.id.today_cancel);
            ll_cancel = itemView.findViewById(R.id.ll_cancel);
        }
    }

    /**
     * Receives the pickup area id and the batch number of a confirmed cancellation.
     */
    public interface CancelListener{
        void OnCancel(int position,String batchNo);
    }

    public CancelListener mCancelListener;
    public void setCancelListener(CancelListener mCancelListener){
        this.mCancelListener = mCancelListener;
    }
}
