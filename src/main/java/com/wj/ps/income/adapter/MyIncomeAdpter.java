/*
 * Fills the rows of an income ListView from a list of monthly income beans, showing the month,
 * amount, audit-state text and settlement-state text. getView inflates a row once and keeps a
 * ViewHolder in the view's tag. On reuse it only resets the texts and colors. Both status texts
 * take their color from a numeric state with the same mapping: 3 gives primary_text, 1 gives
 * primary, and anything else gives black_40.
 */
package com.wj.ps.income.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wj.ps.R;
import com.wj.ps.SignListAdapter;
import com.wj.ps.bean.SignItemBean;
import com.wj.ps.income.MyIncomeListBean;

import java.util.List;

public class MyIncomeAdpter extends BaseAdapter {
    SignListAdapter.CheckErrorCallBack checkErrorCallBack;
    public Context context;
    public LayoutInflater mLayoutInflater;
    public List<MyIncomeListBean.MonthlyIncomesBean> list;

    public interface CheckErrorCallBack {
        void check(SignItemBean signItemBean);
    }

    /**
     * The list is kept by reference, so changes made to it later appear once the adapter is told
     * to refresh.
     */
    public MyIncomeAdpter(Context context, List<MyIncomeListBean.MonthlyIncomesBean> list) {
        this.context = context;
        this.mLayoutInflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView asks for no rows and getView never reads
        // the null list.
        return this.list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0L;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A null view means there is no row to recycle. The new holder is stored as the tag, so
        // later calls get the bound TextViews back without another lookup.
        if (view == null) {
            view = mLayoutInflater.inflate(R.layout.my_income_list_item, viewGroup, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        MyIncomeListBean.MonthlyIncomesBean monthlyIncomesBean = list.get(i);
        viewHolder.date.setText(monthlyIncomesBean.getMonthDesc());
        viewHolder.checkStatusDesc.setText(monthlyIncomesBean.getCheckStateDesc());
        viewHolder.monthlyIncome.setText(monthlyIncomesBean.getMonthlyIncome());
        viewHolder.settlementStatusDesc.setText(monthlyIncomesBean.getSettlementStateDesc());
        Resources resources = this.context.getResources();
        // Default audit color. It survives only when the check state is 1; for example, a check
        // state of 2 fails both tests below and ends up black_40.
        int colorRes = R.color.primary;
        // Settlement color: state 3 gives primary_text, 1 gives primary, and any other value, such
        // as 0 or 2, gives black_40.
        viewHolder.settlementStatusDesc.setTextColor(resources.getColor(monthlyIncomesBean.getSettlementState() == 3 ? R.color.primary_text : monthlyIncomesBean.getSettlementState() == 1 ? R.color.primary : R.color.black_40));
        Resources checkResources = this.context.getResources();
        if (monthlyIncomesBean.getCheckState() == 3) {
            colorRes = R.color.primary_text;
        } else if (monthlyIncomesBean.getCheckState() != 1) {
            colorRes = R.color.black_40;
        }
        viewHolder.checkStatusDesc.setTextColor(checkResources.getColor(colorRes));
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.checkStatusDesc)
        TextView checkStatusDesc;
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.monthlyIncome)
        TextView monthlyIncome;
        @BindView(R.id.settlementStatusDesc)
        TextView settlementStatusDesc;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public SignListAdapter.CheckErrorCallBack getCheckErrorCallBack() {
        return this.checkErrorCallBack;
    }

    public void setCheckErrorCallBack(SignListAdapter.CheckErrorCallBack checkErrorCallBack) {
        this.checkErrorCallBack = checkErrorCallBack;
    }
}
