package com.wj.ps.person.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.wj.ps.R;
import com.wj.ps.bean.BankBean;

import java.util.List;

/**
 * ListView adapter for the bank choices: the bank name, with a check mark on the chosen bank.
 */
public class SelectCardTypeAdapter extends BaseAdapter {

    private final LayoutInflater mLayoutInflater;
    private final List<BankBean.BankInfoBean.OtherBean> list;

    /**
     * Keeps the caller's list itself; the caller notifies after changing it.
     */
    public SelectCardTypeAdapter(Context context, List<BankBean.BankInfoBean.OtherBean> list) {
        mLayoutInflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.adapter_select_card_type, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        BankBean.BankInfoBean.OtherBean otherBean = list.get(position);
        holder.mBankName.setText(otherBean.getBankName());
        holder.mCheck.setVisibility(otherBean.isCheck() ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }

    static class ViewHolder {
        final TextView mBankName;
        final ImageView mCheck;

        ViewHolder(View view) {
            mBankName = view.findViewById(R.id.mBankName);
            mCheck = view.findViewById(R.id.mCheck);
        }
    }
}
