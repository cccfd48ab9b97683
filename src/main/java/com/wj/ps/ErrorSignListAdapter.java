package com.wj.ps;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.WelvaNix.Library.Common.SizeFactory;
import com.wj.ps.bean.SignItemBean;

import java.util.List;

/**
 * The goods ticked as abnormal: name, ordered quantity and a field for the quantity actually
 * received, which is written back to the item as its difference number.
 */
public class ErrorSignListAdapter extends BaseAdapter {

    private final Context context;
    private final List<SignItemBean> list;

    public ErrorSignListAdapter(Context context, List<SignItemBean> list) {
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
        final ViewHolder holder;
        if (convertView == null) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            int padding = SizeFactory.dip2Px(context, 8);
            row.setPadding(padding, padding, padding, padding);
            row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = new ViewHolder();
            holder.name = new TextView(context);
            row.addView(holder.name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            holder.num = new TextView(context);
            row.addView(holder.num, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder.actual = new EditText(context);
            holder.actual.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            holder.actual.setHint("实收数量");
            row.addView(holder.actual, new LinearLayout.LayoutParams(SizeFactory.dip2Px(context, 90), ViewGroup.LayoutParams.WRAP_CONTENT));
            holder.actual.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Writes to the item this row currently shows.
                    if (holder.bean != null) {
                        holder.bean.setDifferenceNum(s.toString().trim());
                    }
                }
            });
            convertView = row;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SignItemBean bean = list.get(position);
        holder.bean = null;
        holder.name.setText(bean.getGoodsName());
        holder.num.setText("x" + bean.getGoodsSum());
        holder.actual.setText(bean.getDifferenceNum() == null ? "" : bean.getDifferenceNum());
        holder.bean = bean;
        return convertView;
    }

    static class ViewHolder {
        TextView name;
        TextView num;
        EditText actual;
        SignItemBean bean;
    }
}
