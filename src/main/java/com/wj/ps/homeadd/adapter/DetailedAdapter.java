/*
 * Binds each relation entry of the prize-detail response to a row of three text views: user type
 * description, formatted time and award amount. The screen that hosts it must call setList and
 * then notify the adapter. Until a list is set, the adapter reports zero rows.
 */
package com.wj.ps.homeadd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wj.ps.R;
import com.wj.ps.bean.RecommendPrizeDetailedDataBean;

import java.util.ArrayList;

public class DetailedAdapter extends RecyclerView.Adapter<DetailedAdapter.MyViewHolder> {
    private Context context;
    private ArrayList<RecommendPrizeDetailedDataBean.RelationListBean> list;

    public DetailedAdapter(Context context) {
        this.context = context;
    }

    //设置
    public void setList(ArrayList<RecommendPrizeDetailedDataBean.RelationListBean> list) {
        // Keeps the caller's list by reference rather than copying it, so the caller must notify
        // the adapter after setting or changing it.
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.adapter_recommendrrizedetailed, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.mRule.setText(list.get(position).getUserTypeDesc());
        holder.mTime.setText(list.get(position).getTimeFormat());
        holder.mRMB.setText(list.get(position).getAwardAmount());
    }

    @Override
    public int getItemCount() {
        // A null list means no data has arrived yet, so zero rows are drawn instead of failing on
        // size().
        return list == null ? 0 : list.size();
    }

    /**
     * Looks up the three row text views once for each inflated row, so binding does not search the
     * view tree again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView mRule;
        private final TextView mTime;
        private final TextView mRMB;

        public MyViewHolder(View itemView) {
            super(itemView);
            mRule = itemView.findViewById(R.id.mRule);
            mTime = itemView.findViewById(R.id.mTime);
            mRMB = itemView.findViewById(R.id.mRMB);
        }
    }
}
