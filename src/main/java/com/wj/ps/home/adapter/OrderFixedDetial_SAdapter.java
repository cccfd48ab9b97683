/*
 * Shows a list of strings, one per row, using the same row layout as OrderFixedDetialAdapter. Data
 * arrives through setList, which stores the list but does not redraw.
 */
package com.wj.ps.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wj.ps.R;

import java.util.ArrayList;

public class OrderFixedDetial_SAdapter extends RecyclerView.Adapter<OrderFixedDetial_SAdapter.MyHolder> {
    private ArrayList<String> list = new ArrayList<>();
    private Context context;

    public OrderFixedDetial_SAdapter(Context context) {
        this.context = context;
    }

    /**
     * No notify here, so the caller sets the list before display or refreshes the adapter
     * afterwards.
     */
    public void setList(ArrayList<String> list) {
        this.list = list;
    }

    @Override
    public OrderFixedDetial_SAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_orderfixeddetial, parent, false);
        return new OrderFixedDetial_SAdapter.MyHolder(view);
    }

    @Override
    public void onBindViewHolder(OrderFixedDetial_SAdapter.MyHolder holder, int position) {
        // Each row's text is the string at that position, bound without formatting.
        holder.mName.setText(list.get(position));
    }

    @Override
    public int getItemCount() {
        // Treats a null list as an empty one.
        return list == null ? 0 : list.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mName)
        TextView mName;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
