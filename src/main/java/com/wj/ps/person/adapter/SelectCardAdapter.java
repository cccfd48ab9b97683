package com.wj.ps.person.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wj.ps.R;
import com.wj.ps.bean.BankCardAll;
import com.wj.ps.common.adapter.HeaderRecyclerViewAdapter;

import java.util.List;

/**
 * Card list of the select screen: each row shows the card's type, holder and number and whether it
 * is the chosen one. Tapping a card checks it and moves it to the top, where the screen takes the
 * payee from.
 */
public class SelectCardAdapter extends HeaderRecyclerViewAdapter {
    public LayoutInflater mLayoutInflater;
    public Context context;
    List<BankCardAll> list;

    public SelectCardAdapter(Context context, List<BankCardAll> list) {
        this.context = context;
        this.list = list;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public boolean useHeader() {
        return false;
    }

    @Override
    public boolean useFooter() {
        return false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int footerType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateBasicItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.select_card_list_item, parent, false));
    }

    @Override
    public void onBindHeaderView(RecyclerView.ViewHolder headerHolder, int position) {

    }

    @Override
    public void onBindFooterView(RecyclerView.ViewHolder footerHolder, int position) {

    }

    @Override
    public void onBindBasicItemView(RecyclerView.ViewHolder basicItemHolder, final int position) {
        ViewHolder holder = (ViewHolder) basicItemHolder;
        BankCardAll card = list.get(position);
        holder.bankName.setText(card.getCardTypeDesc());
        holder.account.setText(card.getName() + "\t\t" + card.getCardNo());
        holder.check.setImageResource(card.isCheck() ? R.drawable.press : R.drawable.nor);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (BankCardAll each : list) {
                    each.setCheck(false);
                }
                BankCardAll chosen = list.remove(position);
                chosen.setCheck(true);
                list.add(0, chosen);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getBasicItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public int getBasicItemType(int position) {
        return 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView bankName;
        TextView account;
        ImageView check;

        public ViewHolder(View view) {
            super(view);
            bankName = view.findViewById(R.id.bank_name);
            account = view.findViewById(R.id.account);
            check = view.findViewById(R.id.check);
        }
    }
}
