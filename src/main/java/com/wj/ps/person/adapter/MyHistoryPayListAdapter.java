/*
 * Lists deposit payment history in a ListView: pay time, amount in yuan, deposit type and a refund
 * status label. Rows reuse their holder through the view tag. Refund status 0 or 2 styles the
 * label as a red button, and tapping it passes the row's deposit id and bank movement number to
 * the Apply listener set with setmApply. Every other status shows plain text, and a tap does
 * nothing.
 */
package com.wj.ps.person.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wj.ps.R;
import com.wj.ps.bean.PayHistoryListBean;

import java.util.List;

public class MyHistoryPayListAdapter extends BaseAdapter {
    Intent intent;
    public Context context;
    public LayoutInflater mLayoutInflater;
    /**
     * Caller's list, used as given. A null list shows no rows.
     */
    public List<PayHistoryListBean> list;

    public MyHistoryPayListAdapter(Context context, List<PayHistoryListBean> list) {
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
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // The first time a row is built, its holder is stored in the tag; reused rows read it back
        // instead of looking up views again.
        if (null == convertView) {
            convertView = mLayoutInflater.inflate(R.layout.my_history_pay_list_item, parent, false);
            holder = new ViewHolder(convertView);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final PayHistoryListBean payHistoryListBean = list.get(position);
        holder.dateText.setText(payHistoryListBean.getPayTime());
        // Adds the yuan suffix to the amount, for example 100 becomes "100元".
        holder.moneyText.setText(payHistoryListBean.getAmount() + "元");
        holder.typeText.setText(payHistoryListBean.getDepositTypeDesc());
        holder.mApply.setText(payHistoryListBean.getRefundStatusDesc());
        // Status 0 or 2 gives a red shape with white text. Any other status, for example 1, gives
        // a white background with primary text. Both branches restyle the view so recycled rows
        // reset.
        if (payHistoryListBean.getRefundStatus() == 0 || payHistoryListBean.getRefundStatus() == 2) {
            holder.mApply.setBackground(context.getResources().getDrawable(R.drawable.shape_red_1));
            holder.mApply.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.mApply.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.mApply.setTextColor(context.getResources().getColor(R.color.primary_text));
        }
        holder.mApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeats the status check so only rows styled as a button react to taps.
                if (payHistoryListBean.getRefundStatus() == 0 ||
                        payHistoryListBean.getRefundStatus() == 2
                        ) {
                    // Passes this row's deposit id and bank movement number. mApply is read when
                    // the tap happens, so it has to be set by then.
                    mApply.onApply(payHistoryListBean.getBcDepositId(), payHistoryListBean.getBankMovementNo());
                }
            }
        });

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.payTayeText)
        TextView payTayeText;
        @BindView(R.id.dateText)
        TextView dateText;
        @BindView(R.id.moneyText)
        TextView moneyText;
        @BindView(R.id.typeText)
        TextView typeText;
        @BindView(R.id.mApply)
        TextView mApply;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void setmApply(Apply mApply) {
        this.mApply = mApply;
    }

    /**
     * Refund callback, set through setmApply.
     */
    public Apply mApply;

    /**
     * bcDepositId is the deposit id and bankMovementNo is the bank movement number of the clicked
     * row.
     */
    public interface Apply {
        public void onApply(long bcDepositId, String bankMovementNo);
    }
}
