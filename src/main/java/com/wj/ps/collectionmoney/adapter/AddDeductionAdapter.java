/*
 * Shows AddDeductionBean items in a RecyclerView, one item_adddeduction row per item with its name
 * and deduct amount.
 */
package com.wj.ps.collectionmoney.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wj.ps.R;
import com.wj.ps.bean.AddDeductionBean;

import java.util.ArrayList;

public class AddDeductionAdapter extends RecyclerView.Adapter<AddDeductionAdapter.MyViewHolder> {
    private ArrayList<AddDeductionBean> list;

    public void setList(ArrayList<AddDeductionBean> list) {
        // Only swaps the reference; the caller must notify the adapter afterwards for RecyclerView
        // to redraw.
        this.list = list;
    }

    private Context context;

    public AddDeductionAdapter(Context context) {
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_adddeduction, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.name.setText(list.get(position).getName());
        holder.number.setText(list.get(position).getDeductAmount());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so before setList no rows are shown and onBindViewHolder is
        // never reached.
        return list != null ? list.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private final LinearLayout ll_refund_goods;
        private final TextView name, number;

        public MyViewHolder(View view) {
            super(view);
            ll_refund_goods = view.findViewById(R.id.ll_refund_goods);
            name = view.findViewById(R.id.name);
            // The amount TextView is found under the rmb_refund_goods id in the row layout.
            number = view.findViewById(R.id.rmb_refund_goods);
        }
    }
}
