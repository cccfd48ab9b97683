/*
 * Shows a list of strings, one per row, each as the text of a single TextView. The caller hands
 * over the list through setList, which only stores it.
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

public class OrderFixedDetialAdapter extends RecyclerView.Adapter<OrderFixedDetialAdapter.MyHolder> {
    private ArrayList<String> list = new ArrayList<>();
    private Context context;

    public OrderFixedDetialAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only stores the list without notifying, so the caller must call setList before the list is
     * shown or trigger a redraw itself.
     */
    public void setList(ArrayList<String> list) {
        this.list = list;
    }

    @Override
    public OrderFixedDetialAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_orderfixeddetial, parent, false);
        return new OrderFixedDetialAdapter.MyHolder(view);
    }

    @Override
    public void onBindViewHolder(OrderFixedDetialAdapter.MyHolder holder, int position) {
        // position indexes the list directly, so the list must not shrink between counting and
        // binding.
        holder.mName.setText(list.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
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
