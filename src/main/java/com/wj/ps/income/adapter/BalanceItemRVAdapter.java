/*
 * Lists the balance items of a single day inside a BalanceAdapter row: type name, signed and
 * coloured total, and a frozen amount with its label. setList stores the items together with the
 * day's date. Every row's click reads that date and opens InComeDateDetailActivity with the same
 * extras the parent row uses. Amounts arrive as strings and are parsed as doubles on each bind.
 */
package com.wj.ps.income.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wj.ps.R;
import com.wj.ps.bean.balance.BalanceDataBean;
import com.wj.ps.income.InComeDateDetailActivity;

import java.util.ArrayList;

public class BalanceItemRVAdapter extends RecyclerView.Adapter<BalanceItemRVAdapter.BalanceItemViewHolder> {

    private Context context;
    private ArrayList<BalanceDataBean.DetailsBean.BalanceItemsBean> list = new ArrayList<>();

    public BalanceItemRVAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list reference and date without notifying; the parent calls
     * notifyDataSetChanged right after this.
     */
    public void setList(ArrayList<BalanceDataBean.DetailsBean.BalanceItemsBean> list, String date) {
        this.list = list;
        this.date = date;
    }

    @NonNull
    @Override
    public BalanceItemRVAdapter.BalanceItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.adapter_balanceitem, parent, false);
        return new BalanceItemRVAdapter.BalanceItemViewHolder(view);
    }

    /**
     * One date is shared by all rows and read at click time, so clicks always use the value from
     * the latest setList.
     */
    private String date;

    @Override
    public void onBindViewHolder(@NonNull BalanceItemRVAdapter.BalanceItemViewHolder holder, int position) {

        // Double.parseDouble throws NumberFormatException for text that is not a number, so both
        // fields must hold numeric strings.
        double freezingAmount = Double.parseDouble(list.get(position).getFreezingAmount());
        double totalAmount = Double.parseDouble(list.get(position).getTotalAmount());

        // The label shows whenever something is frozen, but the frozen figure shows only when it
        // differs from the total. Freezing 5 of 20 shows both; freezing 20 of 20 shows only the
        // label.
        if (freezingAmount > 0) {
            if (freezingAmount != totalAmount) {
                holder.mFrozen.setVisibility(View.VISIBLE);
            } else {
                holder.mFrozen.setVisibility(View.GONE);
            }
            holder.mFrozenName.setVisibility(View.VISIBLE);
        } else {
            holder.mFrozenName.setVisibility(View.GONE);
        }

        // The text is set whether or not the view is visible.
        holder.mFrozen.setText("冻结" + list.get(position).getFreezingAmount());

        holder.mName.setText(list.get(position).getTypeName());


        // Uses the same sign rule as the parent row: above zero gets "+" and bg_back, while zero
        // or below is shown raw in red_fe.
        if (totalAmount > 0) {
            holder.mNumber.setText("+" + list.get(position).getTotalAmount());
            holder.mNumber.setTextColor(context.getResources().getColor(R.color.bg_back));
        } else {
            holder.mNumber.setText(list.get(position).getTotalAmount());
            holder.mNumber.setTextColor(context.getResources().getColor(R.color.red_fe));
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    class BalanceItemViewHolder extends RecyclerView.ViewHolder {

        private final TextView mFrozen;
        private final TextView mName;

        private final TextView mNumber;
        private final TextView mFrozenName;

        public BalanceItemViewHolder(final View view) {
            super(view);

            mFrozenName = view.findViewById(R.id.freezing_name);
            mName = view.findViewById(R.id.Cost_Name);
            mNumber = view.findViewById(R.id.number);
            mFrozen = view.findViewById(R.id.Frozen_number);

            // The listener is attached once per holder. It does not depend on position because it
            // only needs the adapter-wide date.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("year", date);
                    bundle.putBoolean("balance",  true);
                    context.startActivity(new Intent(context, InComeDateDetailActivity.class).putExtras(bundle).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            });

        }
    }
}
