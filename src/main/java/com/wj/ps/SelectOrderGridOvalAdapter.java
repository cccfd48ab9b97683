package com.wj.ps;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.WelvaNix.Library.Common.SizeFactory;
import com.wj.ps.bean.AreaBean;

import java.util.List;

/**
 * Grid of area names drawn as rounded tags; the checked area is drawn filled.
 */
public class SelectOrderGridOvalAdapter extends BaseAdapter {

    private static final int COLOR_CHECKED = Color.parseColor("#E9611D");
    private static final int COLOR_NORMAL = Color.parseColor("#666666");

    private final Context context;
    private final List<AreaBean> list;

    public SelectOrderGridOvalAdapter(Context context, List<AreaBean> list) {
        this.context = context;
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
        TextView textView;
        if (convertView instanceof TextView) {
            textView = (TextView) convertView;
        } else {
            textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setSingleLine(true);
            int padding = SizeFactory.dip2Px(context, 6);
            textView.setPadding(padding, padding, padding, padding);
            textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        AreaBean bean = list.get(position);
        textView.setText(bean.getAreaName());
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(SizeFactory.dip2Px(context, 15));
        if (bean.isCheck()) {
            background.setColor(COLOR_CHECKED);
            textView.setTextColor(Color.WHITE);
        } else {
            background.setColor(Color.WHITE);
            background.setStroke(SizeFactory.dip2Px(context, 1), COLOR_NORMAL);
            textView.setTextColor(COLOR_NORMAL);
        }
        textView.setBackground(background);
        return textView;
    }
}
