package com.wj.ps.income.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wj.ps.R;
import com.wj.ps.bean.MonthDetialBean;

import java.util.List;

/**
 * ListView adapter for the day lines inside one month row of the month income list: category,
 * amount, check state and settlement state.
 */
public class DetailListAdpter extends BaseAdapter {

    private final LayoutInflater mLayoutInflater;
    private final List<MonthDetialBean.MonthDetailsBean.DayDetailsBean> list;

    public DetailListAdpter(Context context, List<MonthDetialBean.MonthDetailsBean.DayDetailsBean> list) {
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
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.adapter_detail_list, parent, false);
        }
        MonthDetialBean.MonthDetailsBean.DayDetailsBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.mCategory)).setText(bean.getCategoryDesc());
        ((TextView) convertView.findViewById(R.id.mMoney)).setText(bean.getMoney() + "元");
        ((TextView) convertView.findViewById(R.id.mCheckState)).setText(bean.getCheckStateDesc());
        ((TextView) convertView.findViewById(R.id.mSettlementState)).setText(bean.getSettlementStateDesc());
        return convertView;
    }
}
