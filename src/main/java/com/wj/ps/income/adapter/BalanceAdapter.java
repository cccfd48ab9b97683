/*
 * Shows one row per day of balance details: the date, the day's total with a sign and a colour,
 * and a nested vertical list of that day's items built with a fresh BalanceItemRVAdapter on every
 * bind. Tapping a row first passes the date to the ItemListener, then opens
 * InComeDateDetailActivity with "year" set to the date and "balance" set to true. setList swaps
 * the backing list without notifying, so the caller must call notifyDataSetChanged afterwards.
 * setItemListener must be called before any row can be tapped, because the click handler calls the
 * listener directly.
 */
package com.wj.ps.income.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wj.ps.R;
import com.wj.ps.bean.balance.BalanceDataBean;
import com.wj.ps.income.InComeDateDetailActivity;

import java.util.ArrayList;

/**
 * 日期列表
 *
 */
public class BalanceAdapter extends RecyclerView.Adapter<BalanceAdapter.BalanceViewHolder> {

    private Context context;
    /**
     * Starts empty so getItemCount works before setList; setList later replaces this reference
     * with the caller's list.
     */
    private ArrayList<BalanceDataBean.DetailsBean> list = new ArrayList<>();

    public BalanceAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the caller's list itself rather than a copy, and triggers no refresh.
     */
    public void setList(ArrayList<BalanceDataBean.DetailsBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public BalanceAdapter.BalanceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_balanceadapter, parent, false);
        return new BalanceAdapter.BalanceViewHolder(view);
    }

    public ItemListener mItemListener;

    @Override
    public void onBindViewHolder(@NonNull BalanceAdapter.BalanceViewHolder holder, final int position) {
        holder.mTime.setText(list.get(position).getDate());

        // The total arrives as a string and is parsed as a double; only a strictly positive value
        // gets "+" and bg_back, so "12.5" shows "+12.5", while "0" and "-3" show unchanged in
        // red_fe.
        if (Double.parseDouble(list.get(position).getTotalBalance()) > 0) {
            holder.mNumber.setText("+" + list.get(position).getTotalBalance());
            holder.mNumber.setTextColor(context.getResources().getColor(R.color.bg_back));
        } else {
            holder.mNumber.setText(list.get(position).getTotalBalance() + "");
            holder.mNumber.setTextColor(context.getResources().getColor(R.color.red_fe));
        }

        // The layout manager and child adapter are created anew on each bind, so a recycled holder
        // never shows the previous day's items.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        holder.mRecyclerView.setLayoutManager(layoutManager);
        // The child adapter also receives the date, which its own rows use when clicked.
        final BalanceItemRVAdapter adapter = new BalanceItemRVAdapter(context);
        holder.mRecyclerView.setAdapter(adapter);
        // The cast requires getBalanceItems to return an ArrayList at runtime.
        adapter.setList((ArrayList<BalanceDataBean.DetailsBean.BalanceItemsBean>) list.get(position).getBalanceItems(), list.get(position).getDate());
        adapter.notifyDataSetChanged();

        holder.ll_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured when the row is bound, so the click reads the entry that
                // was at that index at bind time.
                mItemListener.OnCancel(list.get(position).getDate());

                Bundle bundle = new Bundle();
                bundle.putString("year", list.get(position).getDate());
                bundle.putBoolean("balance",  true);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity run when context is not an Activity.
                context.startActivity(new Intent(context, InComeDateDetailActivity.class).putExtras(bundle).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list, which setList allows, counts as zero rows.
        return list == null ? 0 : list.size();
    }

    /**
     * Looks up the row's date, total, nested list and clickable container once per inflated view.
     */
    class BalanceViewHolder extends RecyclerView.ViewHolder {

        private final TextView mTime;
        private final RecyclerView mRecyclerView;
        private final TextView mNumber;
        private final LinearLayout ll_layout;

        public BalanceViewHolder(View view) {
            super(view);
            mTime = view.findViewById(R.id.Item_time);
            mNumber = view.findViewById(R.id.number);
            mRecyclerView = view.findViewById(R.id.Item_RV);
            ll_layout = view.findViewById(R.id.ll_layout);
        }
    }


    public void setItemListener(ItemListener itemListener) {
        mItemListener = itemListener;
    }

    public interface ItemListener {
        void OnCancel(String date);
    }
}
