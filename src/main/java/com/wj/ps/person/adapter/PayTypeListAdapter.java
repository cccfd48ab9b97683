/*
 * Lists payment types from PayTypeListBean, one row each, with a label and a check image, and lets
 * the user toggle each row's check flag. getView reuses recycled rows through the tagged
 * ViewHolder. It draws the image from the bean's isCheck state and writes the description and
 * amount. A tap flips the flag on the bean itself, redraws all rows, and then notifies the
 * optional CheckPayTypeIn listener. Each row toggles on its own, so several rows can be checked at
 * once.
 */
package com.wj.ps.person.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wj.ps.R;
import com.wj.ps.bean.PayTypeListBean;

import java.util.List;

public class PayTypeListAdapter extends BaseAdapter {
    public Context context;
    public LayoutInflater mLayoutInflater;
    public List<PayTypeListBean> list;

    public CheckPayTypeIn getCheckPayTypeIn() {
        return checkPayTypeIn;
    }

    public void setCheckPayTypeIn(CheckPayTypeIn checkPayTypeIn) {
        this.checkPayTypeIn = checkPayTypeIn;
    }

    CheckPayTypeIn checkPayTypeIn;

    /**
     * Fires after a row's flag has changed and the list has been redrawn. Listeners read the new
     * state from the beans.
     */
    public interface CheckPayTypeIn {
        void checkChange();
    }

    public PayTypeListAdapter(Context context, List<PayTypeListBean> list) {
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
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.pay_type_list_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PayTypeListBean bean = list.get(position);
        holder.checkImage.setImageResource(bean.isCheck() ? R.drawable.check_pay_type : R.drawable.check_pay_type_none);
        // The label is the description, a colon, the amount and a fixed suffix, so a description
        // Deposit with amount 50 becomes "Deposit:50元".
        holder.name.setText(bean.getDepositDesc() + ":" + bean.getAmount() + "元");
        holder.checkImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped on the shared bean, not in the holder, so
                // notifyDataSetChanged rebinds the row and shows the new image. The listener runs
                // only after that redraw, and is skipped when none is set.
                list.get(position).setCheck(!list.get(position).isCheck());
                notifyDataSetChanged();
                if (checkPayTypeIn != null) {
                    checkPayTypeIn.checkChange();
                }
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.checkImage)
        ImageView checkImage;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
