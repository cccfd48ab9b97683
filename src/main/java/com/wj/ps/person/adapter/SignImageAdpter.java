package com.wj.ps.person.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.wj.ps.R;
import com.wj.ps.bean.HistoryOrderDetailBean;

import java.util.List;

/**
 * Grid adapter for the sign-in photos of a finished order; each cell loads the photo's address.
 */
public class SignImageAdpter extends BaseAdapter {

    private final Context context;
    private final LayoutInflater mLayoutInflater;
    private final List<HistoryOrderDetailBean.ImagesBean> list;

    public SignImageAdpter(Context context, List<HistoryOrderDetailBean.ImagesBean> list) {
        this.context = context;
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
            convertView = mLayoutInflater.inflate(R.layout.adapter_sign_image, parent, false);
        }
        ImageView image = convertView.findViewById(R.id.mSignImage);
        Glide.with(context).load(list.get(position).getFileName()).into(image);
        return convertView;
    }
}
