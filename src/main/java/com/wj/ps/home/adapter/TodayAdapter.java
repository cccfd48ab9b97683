/*
 * Shows today's appointment details in a RecyclerView, one row per DetailsBean from
 * TodayDateBean.ToDayBean. The owner supplies a context when it builds the adapter and a list
 * through setList. RecyclerView then inflates rows in onCreateViewHolder and fills them in
 * onBindViewHolder from the entry at each position.
 */
package com.wj.ps.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.WelvaNix.Library.Utils.StringUtils;
import com.wj.ps.R;
import com.wj.ps.bean.appointmentapply.TodayDateBean;

import java.util.ArrayList;

public class TodayAdapter extends RecyclerView.Adapter<TodayAdapter.TodayViewHolder> {

    /**
     * Only used to get a LayoutInflater for new rows.
     */
    private Context context;
    private ArrayList<TodayDateBean.ToDayBean.DetailsBean> list;

    public TodayAdapter(Context context) {
        this.context =context;
    }

    /**
     * Keeps the caller's list by reference with no copy and no refresh, so the caller has to
     * notify the adapter after a change for rows to redraw.
     */
    public void setList(ArrayList<TodayDateBean.ToDayBean.DetailsBean> list){
        this.list =list;
    }

    @Override
    public TodayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView itself adds the row to parent.
        View view= LayoutInflater.from(context).inflate(R.layout.item_todayadapter,parent,false);
        return new TodayViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TodayViewHolder viewHolder, int position) {
        viewHolder.mName.setText(list.get(position).getClientName());
        viewHolder.area_name.setText(list.get(position).getWarehouseName());
        viewHolder.mTime.setText(list.get(position).getReserveTime());
        viewHolder.wave_times.setText(list.get(position).getBatchInfo());
        // State 0 picks the ic_app_im icon, and any other value, negative ones included, picks
        // ic_app_n_im.
        if(list.get(position).getState()==0){
            viewHolder.totalQuantity.setImageResource(R.drawable.ic_app_im);
        }else{
            viewHolder.totalQuantity.setImageResource(R.drawable.ic_app_n_im);
        }
        // Both branches set visibility because rows are recycled. Without that, a row that once
        // showed a remark would keep showing it for an entry that has none.
        if (StringUtils.isEmpty(list.get(position).getRemark())) {
            viewHolder.mRemarks_layout.setVisibility(View.GONE);
        }else{
            viewHolder.mRemarks_layout.setVisibility(View.VISIBLE);
            viewHolder.mRemarks.setText(list.get(position).getRemark());
        }
    }

    @Override
    public int getItemCount() {
        // A list that was never set yields zero rows, so onBindViewHolder is never reached with a
        // null list.
        return list == null ? 0 : list.size();
    }

    /**
     * Looks up each child view once per inflated row, so binding avoids repeated findViewById
     * calls.
     */
    class TodayViewHolder extends RecyclerView.ViewHolder{

        private final TextView mName;
        private final TextView area_name;
        private final TextView mTime;
        /**
         * Receives the state icon chosen in onBindViewHolder.
         */
        private final ImageView totalQuantity;
        private final TextView wave_times;
        private final LinearLayout mRemarks_layout;
        private final TextView mRemarks;

        public TodayViewHolder(View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.mName);
            area_name = itemView.findViewById(R.id.area_name);
            mTime = itemView.findViewById(R.id.mTime);
            totalQuantity = itemView.findViewById(R.id.totalQuantity);
            wave_times = itemView.findViewById(R.id.Wave_Times);
            mRemarks_layout = itemView.findViewById(R.id.mRemarks_layout);
            mRemarks = itemView.findViewById(R.id.mRemarks);
        }
    }

    /**
     * Callback carrying a position and a batch number. The adapter only stores the listener passed
     * to setCancelListener.
     */
    public interface CancelListener{
         void OnCancel(int position,String batchNo);
    }

    public CancelListener mCancelListener;
    public void setCancelListener(CancelListener mCancelListener){
        this.mCancelListener = mCancelListener;
    }

}
