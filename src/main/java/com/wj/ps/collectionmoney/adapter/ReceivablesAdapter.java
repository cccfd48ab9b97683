/*
 * Lists the goods of a receivables order, one adapter_receivables row per item with its name,
 * quantity with unit, and price.
 */
package com.wj.ps.collectionmoney.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wj.ps.R;
import com.wj.ps.bean.ReceivablesDataBean;

import java.util.ArrayList;

public class ReceivablesAdapter extends RecyclerView.Adapter<ReceivablesAdapter.MyViewHolder> {

    private Context context;
    private ArrayList<ReceivablesDataBean.OrderGoodsBean> mList;

    public void setmList(ArrayList<ReceivablesDataBean.OrderGoodsBean> mList) {
        // Replaces the reference without notifying, so the caller must trigger the redraw; a null
        // list shows no rows.
        this.mList = mList;
    }

    public ReceivablesAdapter(Context context) {
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_receivables, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.mName.setText(mList.get(position).getGoodsName());
        // Quantity and unit are combined as sum(unit), e.g. a sum of 3 with unit box shows
        // "3(box)".
        holder.mNumber.setText(mList.get(position).getGoodsSum() + "(" + mList.get(position).getGoodsUnit() + ")");
        // The string concatenation makes setText receive text whatever type the price has.
        holder.mRMB.setText(mList.get(position).getGoodsPrice() + "");
    }

    @Override
    public int getItemCount() {

        // A null list before setmList counts as empty, so onBindViewHolder is called only once a
        // list is set.
        return mList == null ? 0 : mList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView mName, mNumber, mRMB;

        public MyViewHolder(View view) {
            super(view);
            mName = view.findViewById(R.id.mName);
            mNumber = view.findViewById(R.id.mNumber);
            mRMB = view.findViewById(R.id.mRMB);
        }
    }
}
