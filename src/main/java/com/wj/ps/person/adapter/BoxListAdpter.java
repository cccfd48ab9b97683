/*
 * Shows box-list entries in a RecyclerView, one row per QueryBoxListResultBean.ListBean, and opens
 * OrderDetailActivity with the row's order number when a row is tapped. setData replaces the
 * entries and addData appends more; both copy into two internal lists and redraw the whole list.
 * The isLeader flag is read each time a row binds, so a change shows only after rows rebind.
 */
package com.wj.ps.person.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wj.ps.R;
import com.wj.ps.bean.QueryBoxListResultBean;
import com.wj.ps.order.OrderDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class BoxListAdpter extends RecyclerView.Adapter<BoxListAdpter.GuestViewHolder> {
    private final LayoutInflater mLayoutInflater;
    /**
     * Rows are read from data; showData receives the same items on every update.
     */
    private final List<QueryBoxListResultBean.ListBean> data;
    private final List<QueryBoxListResultBean.ListBean> showData;
    private Context context;
   /**
    * When true, a row shows the driver name, with the end contact in the store column. When false,
    * the end contact moves to the name column and the store column is hidden but keeps its space.
    */
   boolean isLeader;

    public boolean isLeader() {
        return isLeader;
    }

    public void setLeader(boolean leader) {
        isLeader = leader;
    }

    public BoxListAdpter(Context context) {
        mLayoutInflater = LayoutInflater.from(context);
        this.data = new ArrayList<QueryBoxListResultBean.ListBean>();
        this.showData = new ArrayList<QueryBoxListResultBean.ListBean>();
        this.context = context;
    }

    @Override
    public GuestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_box_lists_item, parent, false);
        return new GuestViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GuestViewHolder holder, int position) {
        final QueryBoxListResultBean.ListBean listBean = data.get(position);
        holder.tv_type_name.setText(listBean.getBasketTypeName());
        if (isLeader) {
            holder.tv_store.setText(listBean.getEndLinkman() + " >");
            holder.tv_store.setVisibility(View.VISIBLE);
            holder.tv_name.setText(listBean.getDriverName());
        } else {
            holder.tv_store.setVisibility(View.INVISIBLE);
            holder.tv_name.setText(listBean.getEndLinkman() + " >");
        }
        holder.tv_time.setText(listBean.getCommitTimeFormat());
        // Turns the count into text; if getNum returns a number, passing it straight to setText
        // would treat it as a string resource id.
        holder.tv_num.setText(""+listBean.getNum());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures this row's bean, so a tap opens the order the row was
                // bound with.
                context.startActivity(new Intent(context, OrderDetailActivity.class).putExtra("orderNum",listBean.getOrderNo()));
            }
        });

    }


    @Override
    public int getItemCount() {
        // data is created in the constructor and never reassigned, so the count is its size.
        return data == null ? 0 : data.size();
    }


    public static class GuestViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_type_name)
        TextView tv_type_name;
        @BindView(R.id.tv_store)
        TextView tv_store;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_num)
        TextView tv_num;

        public GuestViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Replaces both lists with the given items and redraws every row; passing null makes addAll
     * throw.
     */
    public void setData(List<QueryBoxListResultBean.ListBean> datas) {
        this.data.clear();
        showData.clear();
        this.data.addAll(datas);
        showData.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Appends without clearing, so adding the same page twice shows those entries twice.
     */
    public void addData(List<QueryBoxListResultBean.ListBean> datas) {
        this.data.addAll(datas);
        showData.addAll(datas);
        notifyDataSetChanged();
    }


}
