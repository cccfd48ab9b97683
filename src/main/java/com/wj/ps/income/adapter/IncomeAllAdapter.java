/*
 * Feeds a RecyclerView with income summary rows and a load-more footer through the
 * HeaderRecyclerViewAdapter hooks, with no header. setData replaces and addData appends to two
 * parallel lists, each followed by notifyDataSetChanged; rows are read from showData while whether
 * a footer exists depends on data. setNoMoreData and setOnFooterClickListener only store state
 * that onBindFooterView reads the next time the footer is bound. A tap on a row is passed to the
 * listener as Action.confirm with that row's entity.
 */
package com.wj.ps.income.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.WelvaNix.Library.Utils.StringUtils;
import com.wj.ps.R;
import com.wj.ps.bean.InComeAll;
import com.wj.ps.common.adapter.HeaderRecyclerViewAdapter;
import com.wj.ps.common.listener.OnActionListener;

import java.util.ArrayList;
import java.util.List;

public class IncomeAllAdapter extends HeaderRecyclerViewAdapter {

    private final LayoutInflater mLayoutInflater;
    /**
     * data and showData receive the same elements in the same order in every shown method; data
     * decides footer presence, showData supplies the rows and the count.
     */
    private final List<InComeAll.IncomeSummaryEntity> data;
    private final List<InComeAll.IncomeSummaryEntity> showData;
    private final OnActionListener<InComeAll.IncomeSummaryEntity> listener;
    private boolean noMoreData;
    private View.OnClickListener onFootClickListener;
    private Context mContext;
    /**
     * 0 hides the settlement label on every row, any other value shows it; it starts at 1 and
     * setData overwrites it.
     */
    int pay = 1;


    public IncomeAllAdapter(Context context, OnActionListener<InComeAll.IncomeSummaryEntity> listener) {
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
        // No footer while data is empty, so an empty list shows neither rows nor the load-more
        // footer.
        return data != null && data.size() > 0;
    }


    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return new CashingBillFooterViewHolder(mLayoutInflater.inflate(R.layout.view_normal_refresh_footer, parent, false));
    }

    @Override
    public void onBindHeaderView(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public void onBindFooterView(RecyclerView.ViewHolder holder, int position) {
        CashingBillFooterViewHolder viewHolder = (CashingBillFooterViewHolder) holder;
        // The no-more-data state stops the spinner animation and hides the image, and hides the
        // whole footer when there are no rows.
        if (noMoreData) {
            viewHolder.mTvFootViewStatus.setText(R.string.no_more_data);
            viewHolder.mTvFootViewStatus.setClickable(false);
            viewHolder.mImFootViewRefreshDrawable.stop();
            viewHolder.mImFootViewRefresh.setVisibility(View.GONE);
            if (showData.isEmpty()) viewHolder.itemView.setVisibility(View.GONE);
        } else {
            // Visibility set to GONE in the other branch stays on this holder, so it must be
            // restored here before showing the load-more state again.
            viewHolder.itemView.setVisibility(View.VISIBLE);
            viewHolder.mTvFootViewStatus.setText(R.string.load_more);
            viewHolder.mImFootViewRefreshDrawable.start();
            viewHolder.mImFootViewRefresh.setVisibility(View.VISIBLE);
            // Clickability is only switched on when a footer listener has been set.
            if (getOnFootClickListener() != null) {
                viewHolder.mTvFootViewStatus.setClickable(true);
                viewHolder.mTvFootViewStatus.setOnClickListener(getOnFootClickListener());
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateBasicItemViewHolder(ViewGroup parent, int viewType) {
        return new GuestViewHolder(mLayoutInflater.inflate(R.layout.item_recycler_income_all, parent, false));
    }

    @Override
    public void onBindBasicItemView(RecyclerView.ViewHolder holder, int position) {
        GuestViewHolder guestViewHolder = (GuestViewHolder) holder;
        // The position is used directly as an index into showData.
        final InComeAll.IncomeSummaryEntity item = showData.get(position);
        String text = "";
        String color = "#E9611D";
        // States 0, 1 and 2 each get their own label and color, 3 and 5 share one; any other code,
        // such as 4, leaves the text empty and the color at #E9611D. Eight hex digits are read by
        // Color.parseColor with alpha first, so #b0000000 is black at alpha 0xb0.
        if (item.driverCheckState == 0) {
            text = "未核对";
            color = "#b0000000";
        } else if (item.driverCheckState == 1) {
            text = "核对无误";
            color = "#7bc68b";
        } else if (item.driverCheckState == 2) {
            text = "核对有问题";
            color = "#ffff0000";
        } else if (item.driverCheckState == 3) {
            text = "重新核对";
            color = "#E9611D";
        } else if (item.driverCheckState == 5) {
            text = "重新核对";
            color = "#E9611D";
        }
        guestViewHolder.date.setText(item.date);
        // Appending an empty string makes the argument a String whatever the field's type, so
        // setText never treats it as a resource id.
        guestViewHolder.mustMoney.setText(item.mustMoney + "");
        guestViewHolder.driverCheckState.setTextColor(Color.parseColor(color));
        guestViewHolder.driverCheckState.setText(text);
        if (pay == 0) {
            guestViewHolder.payoffState.setVisibility(View.GONE);
        } else {
            guestViewHolder.payoffState.setVisibility(View.VISIBLE);
            // payoffState 0 gets the unsettled label; every other value gets the settled label.
            if (item.payoffState == 0) {
                guestViewHolder.payoffState.setText("未结算");
            } else {
                guestViewHolder.payoffState.setText("已结算");
            }
        }

        // A new listener is set on each bind, capturing the entity bound here, so a click reports
        // the row the holder currently shows.
        guestViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAction(OnActionListener.Action.confirm, item);
            }
        });

    }

    /**
     * Returns prefix joined to value, e.g. ("¥", "12") gives "¥12", or an empty string when
     * StringUtils.isBlank accepts value.
     */
    String isNull(String prefix, String value) {
        if (StringUtils.isBlank(value)) {
            return "";
        } else {
            return prefix + value;
        }
    }


    @Override
    public int getBasicItemType(int position) {
        // All rows share the single type 0, so one holder class serves every row.
        return 0;
    }

    @Override
    public int getBasicItemCount() {
        return showData.size();
    }

    /**
     * Replaces the contents of both lists with list and stores partnership in pay before redrawing
     * everything.
     */
    public void setData(List<InComeAll.IncomeSummaryEntity> list, int partnership) {
        pay = partnership;
        data.clear();
        showData.clear();
        // addAll copies the element references, so later changes to the caller's list itself do
        // not reach the adapter.
        data.addAll(list);
        showData.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends a further page to both lists and keeps the current pay value.
     */
    public void addData(List<InComeAll.IncomeSummaryEntity> list) {
        data.addAll(list);
        showData.addAll(list);
        notifyDataSetChanged();
    }


    public void setOnFooterClickListener(View.OnClickListener onFootClickListener) {
        this.onFootClickListener = onFootClickListener;
    }


    public View.OnClickListener getOnFootClickListener() {
        return onFootClickListener;
    }


    /**
     * Nothing is redrawn here; the footer shows the new state once it is bound again, e.g. after
     * the next setData or addData.
     */
    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;

    }

    /**
     * Holds the footer's status text and spinner, and keeps the spinner's frame animation so the
     * adapter can start and stop it.
     */
    public static class CashingBillFooterViewHolder extends RecyclerView.ViewHolder {

        private final AnimationDrawable mImFootViewRefreshDrawable;

        @BindView(R.id.tv_normal_refresh_footer_status)
        TextView mTvFootViewStatus;

        @BindView(R.id.iv_normal_refresh_footer_chrysanthemum)
        ImageView mImFootViewRefresh;

        public CashingBillFooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Must run after ButterKnife.bind, which fills mImFootViewRefresh; the image's
            // drawable has to be an AnimationDrawable or this cast throws.
            this.mImFootViewRefreshDrawable = (AnimationDrawable) mImFootViewRefresh.getDrawable();
        }
    }

    /**
     * Holds the views of one income summary row, filled by ButterKnife.bind in the constructor.
     */
    public static class GuestViewHolder extends RecyclerView.ViewHolder {
        public GuestViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.mustMoney)
        TextView mustMoney;
        @BindView(R.id.driverCheckState)
        TextView driverCheckState;
        @BindView(R.id.payoffState)
        TextView payoffState;
        @BindView(R.id.next_arrow)
        ImageView nextArrow;
        @BindView(R.id.cars)
        LinearLayout cars;
    }

}
