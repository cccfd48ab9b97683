package com.wj.ps;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.WelvaNix.Library.Common.SizeFactory;
import com.wj.ps.bean.SignItemBean;

import java.util.List;

/**
 * Goods lines of the order being signed: name and quantity. When an item's show flag is set (an
 * abnormal sign whose reason opens a quantity difference) a tick box appears; ticking reports the
 * item through CheckErrorCallBack.
 */
public class SignListAdapter extends BaseAdapter {

    public interface CheckErrorCallBack {
        void check(SignItemBean signItemBean);
    }

    private final Context context;
    private final List<SignItemBean> list;
    private CheckErrorCallBack checkErrorCallBack;

    public SignListAdapter(Context context, List<SignItemBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setCheckErrorCallBack(CheckErrorCallBack checkErrorCallBack) {
        this.checkErrorCallBack = checkErrorCallBack;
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
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            int padding = SizeFactory.dip2Px(context, 8);
            row.setPadding(padding, padding, padding, padding);
            row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = new ViewHolder();
            holder.check = new CheckBox(context);
            row.addView(holder.check, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder.name = new TextView(context);
            row.addView(holder.name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            holder.num = new TextView(context);
            row.addView(holder.num, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            convertView = row;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final SignItemBean bean = list.get(position);
        holder.name.setText(bean.getGoodsName());
        holder.num.setText("x" + bean.getGoodsSum());
        holder.check.setOnCheckedChangeListener(null);
        holder.check.setVisibility(bean.isShow() ? View.VISIBLE : View.GONE);
        holder.check.setChecked(bean.isCheck());
        holder.check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bean.setCheck(!bean.isCheck());
                if (checkErrorCallBack != null) {
                    checkErrorCallBack.check(bean);
                }
            }
        });
        return convertView;
    }

    static class ViewHolder {
        CheckBox check;
        TextView name;
        TextView num;
    }
}
