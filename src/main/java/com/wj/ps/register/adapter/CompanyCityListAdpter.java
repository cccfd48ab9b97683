package com.wj.ps.register.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wj.ps.bean.CompanyCityBean;

import java.util.List;

/**
 * ListView adapter for the cities that can be joined: one row with the city name each.
 */
public class CompanyCityListAdpter extends BaseAdapter {

    private final LayoutInflater mLayoutInflater;
    private final List<CompanyCityBean.OpenCompanyCityBean> list;

    /**
     * Keeps the caller's list itself; the caller notifies after changing it.
     */
    public CompanyCityListAdpter(Context context, List<CompanyCityBean.OpenCompanyCityBean> list) {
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
            convertView = mLayoutInflater.inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(list.get(position).getCityName());
        return convertView;
    }
}
