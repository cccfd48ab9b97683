package com.wj.ps.zyw.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wj.ps.R;
import com.wj.ps.bean.ZywDetialBean;

import java.util.List;

/**
 * ListView adapter for the fuel grades of a station: grade, sale price and standard price.
 */
public class SotreDetailListAdapter extends BaseAdapter {

    private final LayoutInflater mLayoutInflater;
    private final List<ZywDetialBean.OilsListBean> list;

    /**
     * Keeps the caller's list itself; the caller refills it and notifies.
     */
    public SotreDetailListAdapter(Context context, List<ZywDetialBean.OilsListBean> list) {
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
            convertView = mLayoutInflater.inflate(R.layout.adapter_sotre_detail_list, parent, false);
        }
        ZywDetialBean.OilsListBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.mOilName)).setText(bean.getOilName());
        ((TextView) convertView.findViewById(R.id.mPrice)).setText("￥" + bean.getSaleUnitPrice());
        ((TextView) convertView.findViewById(R.id.mOriginalPrice)).setText("标准价 ￥" + bean.getOriginalUnitPrice());
        return convertView;
    }
}
