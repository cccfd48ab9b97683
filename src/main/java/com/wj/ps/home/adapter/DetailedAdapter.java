package com.wj.ps.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wj.ps.R;
import com.wj.ps.bean.DetailedDataBean;

import java.util.ArrayList;

/**
 * Rows of the red envelope history: what it was for, when, and the amount.
 */
public class DetailedAdapter extends RecyclerView.Adapter<DetailedAdapter.MyViewHolder> {
    private final Context context;
    private ArrayList<DetailedDataBean> list;

    public DetailedAdapter(Context context) {
        this.context = context;
    }

    public void setList(ArrayList<DetailedDataBean> list) {
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_redenvelopes_detailed, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        DetailedDataBean bean = list.get(position);
        holder.mTitle.setText(bean.getTitle());
        holder.mTime.setText(bean.getCreateTime());
        holder.mAmount.setText(bean.getAmount() + "元");
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView mTitle;
        private final TextView mTime;
        private final TextView mAmount;

        MyViewHolder(View itemView) {
            super(itemView);
            mTitle = itemView.findViewById(R.id.tv_detailed_title);
            mTime = itemView.findViewById(R.id.tv_detailed_time);
            mAmount = itemView.findViewById(R.id.tv_detailed_amount);
        }
    }
}
