/*
 * ListView adapter showing one row per month from a list it keeps by reference. Each row shows
 * date, check and settlement states with code-based colors and the total, fills a nested SListView
 * with a DetailListAdpter over that month's day details, and opens InComeDateDetailActivity with
 * the month's date when the day area or any nested item is tapped. For months with a check box, a
 * tap toggles the month's check flag, recomputes whether every checkable month is checked, reports
 * it through CheckErrorCallBack.updateCheck when a callback is set, and redraws.
 */
package com.wj.ps.income.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wj.ps.R;
import com.wj.ps.bean.MonthDetialBean;
import com.wj.ps.bean.SignItemBean;
import com.wj.ps.income.InComeDateDetailActivity;
import com.wj.ps.view.SListView;

import java.util.List;

public class MonthIncomeAdpter extends BaseAdapter {
    public Context context;
    public LayoutInflater mLayoutInflater;
    /**
     * Public and held by reference, so the caller and the adapter share one list; changes show
     * after notifyDataSetChanged.
     */
    public List<MonthDetialBean.MonthDetailsBean> list;
    /**
     * Overwritten on every getView call, so it only ever holds the day details of the row bound
     * last.
     */
    List<MonthDetialBean.MonthDetailsBean.DayDetailsBean> dayList;


    public MonthIncomeAdpter(Context context, List<MonthDetialBean.MonthDetailsBean> list) {
        this.context = context;
        mLayoutInflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty.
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

    /**
     * Optional; the toggle handler checks it for null before calling.
     */
    CheckErrorCallBack checkErrorCallBack;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A new row is inflated only when there is no view to reuse; the holder rides in the
        // view's tag so recycled rows skip the id lookups.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.month_list_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final MonthDetialBean.MonthDetailsBean monthDetailsBean = list.get(position);
        viewHolder.date.setText(monthDetailsBean.getDate());
        viewHolder.checkStateDesc.setText(monthDetailsBean.getCheckStateDesc());
        viewHolder.settlementStateDesc.setText(monthDetailsBean.getSettlementStateDesc());
        // A plus sign is added only above zero: 12.5 shows "+12.5", 0 shows "0" and -3 shows "-3"
        // with the number's own minus.
        viewHolder.totalIncome.setText((monthDetailsBean.getTotalIncome() > 0 ? "+" : "") + monthDetailsBean.getTotalIncome() + "");
        viewHolder.settlementStateDesc.setTextColor(context.getResources().getColor(monthDetailsBean.getSettlementState() == 3 ? R.color.primary_text : monthDetailsBean.getSettlementState() == 1 ? R.color.primary : R.color.black_40));
        viewHolder.checkStateDesc.setTextColor(context.getResources().getColor(monthDetailsBean.getCheckState() == 3 ? R.color.primary_text : monthDetailsBean.getCheckState() == 1 ? R.color.primary : R.color.black_40));
        dayList = monthDetailsBean.getDayDetails();
        if (monthDetailsBean.isViewCheckBox()) {
            viewHolder.checkSs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    monthDetailsBean.setCheck(!monthDetailsBean.isCheck());
                    // Only months showing a check box count: one unchecked checkable month makes
                    // allChecked false, and if no month is checkable it stays true.
                    boolean allChecked = true;
                    for (MonthDetialBean.MonthDetailsBean monthDetailsBean : list) {
                        if (monthDetailsBean.isViewCheckBox()) {
                            if (!monthDetailsBean.isCheck()) {
                                allChecked = false;
                                break;
                            }
                        }
                    }
                    if (checkErrorCallBack != null) {
                        checkErrorCallBack.updateCheck(allChecked);
                    }
                    notifyDataSetChanged();
                }
            });
        }
        // The day area is hidden when the month has no day details, null or empty.
        viewHolder.day_layout.setVisibility((dayList == null || dayList.size() == 0) ? View.GONE : View.VISIBLE);
        viewHolder.day_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The date is read from list at click time using the captured position, and passed
                // under the key "year".
                bundle.putString("year", list.get(position).getDate());
                // FLAG_ACTIVITY_NEW_TASK is needed because startActivity is called on a plain
                // Context that may not be an Activity.
                context.startActivity(new Intent(context, InComeDateDetailActivity.class).putExtras(bundle).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });
        viewHolder.deeitalListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int positions, long id) {
                Bundle bundle = new Bundle();
                bundle.putString("year", list.get(position).getDate());
                context.startActivity(new Intent(context, InComeDateDetailActivity.class).putExtras(bundle).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });
        // A fresh DetailListAdpter is built on each bind; with dayList null or empty the nested
        // list has nothing to show.
        viewHolder.deeitalListView.setAdapter(new DetailListAdpter(context, dayList));
        viewHolder.checkSs.setVisibility(monthDetailsBean.isViewCheckBox() ? View.VISIBLE : View.GONE);
        // The icon follows the month's check flag, so rebinding after a toggle switches between
        // the checked and empty ovals.
        viewHolder.checkSs.setImageResource(monthDetailsBean.isCheck() ? R.drawable.oval_check : R.drawable.oval_none);

        return convertView;
    }

    public CheckErrorCallBack getCheckErrorCallBack() {
        return checkErrorCallBack;
    }

    public void setCheckErrorCallBack(CheckErrorCallBack checkErrorCallBack) {
        this.checkErrorCallBack = checkErrorCallBack;
    }

    /**
     * Holds one month row's views, bound by ButterKnife in the constructor and stored in the row's
     * tag.
     */
    static class ViewHolder {
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.checkStateDesc)
        TextView checkStateDesc;
        @BindView(R.id.settlementStateDesc)
        TextView settlementStateDesc;
        @BindView(R.id.totalIncome)
        TextView totalIncome;
        @BindView(R.id.categoryDesc1)
        TextView categoryDesc1;
        @BindView(R.id.categoryDesc2)
        TextView categoryDesc2;
        @BindView(R.id.categoryDesc3)
        TextView categoryDesc3;
        @BindView(R.id.money1)
        TextView money1;
        @BindView(R.id.money2)
        TextView money2;
        @BindView(R.id.money3)
        TextView money3;
        @BindView(R.id.day_layout)
        LinearLayout day_layout;
        @BindView(R.id.li2)
        LinearLayout li2;
        @BindView(R.id.li3)
        LinearLayout li3;
        @BindView(R.id.checkSs)
        ImageView checkSs;
        @BindView(R.id.deeitalListView)
        SListView deeitalListView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The adapter itself calls only updateCheck, passing whether all checkable months are checked.
     */
    public interface CheckErrorCallBack {
        void check(SignItemBean signItemBean);

        void updateCheck(boolean allChecked);
    }
}
