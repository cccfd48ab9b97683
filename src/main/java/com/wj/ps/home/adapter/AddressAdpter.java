package com.wj.ps.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wj.ps.R;

import java.util.List;

/**
 * ListView adapter for the addresses of a task in the task hall: the start address first, then
 * the end addresses, one text row each.
 */
public class AddressAdpter extends BaseAdapter {

    private final LayoutInflater mLayoutInflater;
    private final List<String> list;

    public AddressAdpter(Context context, List<String> list) {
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
            convertView = mLayoutInflater.inflate(R.layout.item_order_view_address, parent, false);
        }
        TextView address = convertView.findViewById(R.id.receiverAddress);
        address.setText(list.get(position));
        return convertView;
    }
}
