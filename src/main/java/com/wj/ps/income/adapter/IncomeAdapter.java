/*
 * Displays income entries in a HeaderRecyclerViewAdapter that has no header and shows a footer
 * once any entry has been loaded. Entries are kept in two lists that setData and addData fill
 * identically; rows are counted and bound from showData, and footer presence follows data.
 * setNoMoreData stores the footer texts and a flag that the next footer bind applies. Each row
 * shows a type icon, a signed amount coloured by sign, a remark, the time as hour and minute, and
 * driver details only for driver-captain entries.
 */
package com.wj.ps.income.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.WelvaNix.Library.Utils.StringUtils;
import com.WelvaNix.Library.Utils.TimeUtil;
import com.wj.ps.R;
import com.wj.ps.bean.ResultIncome;
import com.wj.ps.common.adapter.HeaderRecyclerViewAdapter;
import com.wj.ps.common.listener.OnActionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 收入列表
 */

public class IncomeAdapter extends HeaderRecyclerViewAdapter {


    /**
     * data decides footer visibility and showData supplies the rows; both hold the same entries
     * after every setData or addData.
     */
    private final List<ResultIncome.IncomeDetailEntity> data;
    private final List<ResultIncome.IncomeDetailEntity> showData;
    private final LayoutInflater mLayoutInflater;

    private final OnActionListener<ResultIncome.IncomeDetailEntity> listener;

    private boolean noMoreData;
    private View.OnClickListener onFootClickListener;
    private Context mContext;

    public IncomeAdapter(Context context, OnActionListener<ResultIncome.IncomeDetailEntity> listener) {

        mLayoutInflater = LayoutInflater.from(context);
        data = new ArrayList<>();
        showData = new ArrayList<>();
        this.listener = listener;
        mContext = context;
    }

    @Override
    public boolean useHeader() {
        return false;
    }

    @Override
    public boolean useFooter() {
        // The footer appears only after at least one entry has been loaded.
        return data != null && data.size() > 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int type) {
        return null;
    }

    @Override
    public void onBindHeaderView(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int type) {
        return new CashingBillFooterViewHolder(mLayoutInflater.inflate(R.layout.footer_view, parent, false));
    }

    /**
     * Empty until setNoMoreData supplies the footer texts.
     */
    String footerText = "";
    String footerText2 = "";

    @Override
    public void onBindFooterView(RecyclerView.ViewHolder holder, int position) {
        CashingBillFooterViewHolder holder1 = (CashingBillFooterViewHolder) holder;
        // With noMoreData set, the footer view is hidden and its first text is made non-clickable;
        // otherwise the footer is visible and shows both texts.
        if (noMoreData) {
            holder1.objection.setText(footerText);
            holder1.objection.setClickable(false);
            holder1.itemView.setVisibility(View.GONE);
        } else {
            holder1.itemView.setVisibility(View.VISIBLE);
            holder1.objection.setText(footerText);
            holder1.objection2.setText(footerText2);
        }
    }

    @Override
    public int getBasicItemType(int position) {
        // Every income row uses the same view type.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateBasicItemViewHolder(ViewGroup parent, int type) {

        return new GuestViewHolder(mLayoutInflater.inflate(R.layout.item_recycler_income, parent, false));
    }

    @Override
    public void onBindBasicItemView(RecyclerView.ViewHolder holder, int position) {

        GuestViewHolder h = (GuestViewHolder) holder;
        ResultIncome.IncomeDetailEntity entity = showData.get(position);

        h.title.setText(entity.type_desc);

        h.number.setText("单号:" + entity.sourceNo);

        // Types 1, 2 and 3 each select an icon; any other value leaves imgstatus at 0.
        int monty_type = entity.monty_type;

        int imgstatus = 0;
        if (monty_type == 1)
            imgstatus = R.drawable.ic_yun;
        else if (monty_type == 2)
            imgstatus = R.drawable.ic_jiang;
        else if (monty_type == 3)
            imgstatus = R.drawable.ic_fa;
        h.imgStatus.setImageResource(imgstatus);
        String amount;
        String color;
        // Positive amounts get a "+" prefix and the green #186137, while zero or negative amounts
        // appear as-is in orange #E9611D.
        if (entity.money > 0) {
            amount = "+" + entity.money;
            color = "#186137";
        } else {
            amount = entity.money + "";
            color = "#E9611D";
        }
        // The remark is prefixed with "-" only when it is non-empty, so an entry without a remark
        // shows nothing.
        h.remark.setText(TextUtils.isEmpty(entity.remark) ? "" : "-" + entity.remark);
        h.price.setText(amount);
        h.price.setTextColor(Color.parseColor(color));
        // Converts the full "yyyy-MM-dd HH:mm:ss" timestamp to its "HH:mm" part.
        h.time.setText(TimeUtil.formateDate(entity.createTime, "yyyy-MM-dd HH:mm:ss", "HH:mm"));

        h.clientNames.setText("客户名称:" + entity.clientNames);
        // The driver name and plate number are visible only for driver-captain entries with a
        // non-empty value; the text below is set regardless.
        h.diverName.setVisibility(entity.driverCaptain && !TextUtils.isEmpty(entity.driverNames) ? View.VISIBLE : View.GONE);
        h.cardNumber.setVisibility(entity.driverCaptain && !TextUtils.isEmpty(entity.carLicenses) ? View.VISIBLE : View.GONE);
        h.diverName.setText(TextUtils.isEmpty(entity.driverNames) ? "" : "司机姓名:" + entity.driverNames);
        h.cardNumber.setText(!TextUtils.isEmpty(entity.carLicenses) ? "车牌号:" + entity.carLicenses : "");
    }

    /**
     * Prefixes value with prefix, or gives "" when value is blank. For example, ("单号:", "A1") gives
     * "单号:A1".
     */
    String isNull(String prefix, String value) {
        return StringUtils.isBlank(value) ? "" : (prefix + value);
    }


    @Override
    public int getBasicItemCount() {
        // Rows come from showData, not data.
        return showData.size();
    }

    /**
     * Copies the entries into the adapter's own lists, replacing any previous ones, then refreshes
     * the whole list.
     */
    public void setData(List<ResultIncome.IncomeDetailEntity> datas) {
        data.clear();
        showData.clear();
        data.addAll(datas);
        showData.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Appends to both lists, keeping them in step, and refreshes everything rather than only the
     * new range.
     */
    public void addData(List<ResultIncome.IncomeDetailEntity> data) {
        this.data.addAll(data);
        showData.addAll(data);
        notifyDataSetChanged();
    }

    public void setOnFooterClickListener(View.OnClickListener onFootClickListener) {
        this.onFootClickListener = onFootClickListener;
    }

    public View.OnClickListener getOnFootClickListener() {
        return onFootClickListener;
    }

    /**
     * Does not notify, so the new texts and flag appear only when the footer is next bound.
     */
    public void setNoMoreData(boolean noMoreData, String footerText, String footerText2) {
        this.footerText = footerText;
        this.footerText2 = footerText2;
        this.noMoreData = noMoreData;
    }

    /**
     * ButterKnife.bind fills these package-private fields through
     * IncomeAdapter$GuestViewHolder_ViewBinding.
     */
    public static class GuestViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.imgStatus)
        ImageView imgStatus;
        @BindView(R.id.number)
        TextView number;
        @BindView(R.id.time)
        Button time;
        @BindView(R.id.price)
        TextView price;

        @BindView(R.id.remark)
        TextView remark;
        @BindView(R.id.clientNames)
        TextView clientNames;
        @BindView(R.id.diverName)
        TextView diverName;
        @BindView(R.id.cardNumber)
        TextView cardNumber;

        public GuestViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Its two TextViews are filled by IncomeAdapter$CashingBillFooterViewHolder_ViewBinding when
     * ButterKnife.bind runs.
     */
    public static class CashingBillFooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.objection)
        TextView objection;
        @BindView(R.id.objection2)
        TextView objection2;

        public CashingBillFooterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
