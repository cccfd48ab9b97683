/*
 * Shows a list of days, each row giving the day's name, up to two of its time ranges and a count
 * of all its ranges, with a load-more footer after the rows. setData replaces and addData appends
 * to two lists, data and showData, that always change together; rows are counted and read from
 * showData, while useFooter checks data. Tapping a row hands its day to the OnActionListener with
 * Action.View. The footer shows either a spinning load-more state that forwards taps to the footer
 * listener or a fixed no-more-data state, chosen by a flag that setNoMoreData only stores.
 */
package com.wj.ps.freetime.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.WelvaNix.Library.Utils.StringUtils;
import com.WelvaNix.Library.Utils.TimeUtil;
import com.wj.ps.R;
import com.wj.ps.bean.CarFreeTime;
import com.wj.ps.bean.FreeTimes;
import com.wj.ps.common.adapter.HeaderRecyclerViewAdapter;
import com.wj.ps.common.listener.OnActionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 时间选择列表
 */
public class FreeTimeAdapter extends HeaderRecyclerViewAdapter {
    private final LayoutInflater mLayoutInflater;
    private final List<FreeTimes.CarFreeTimeDay> data;
    /**
     * Rows are bound from this list by position; setData and addData fill it in step with data, so
     * both hold the same elements in the same order.
     */
    private final List<FreeTimes.CarFreeTimeDay> showData;
    private final OnActionListener<FreeTimes.CarFreeTimeDay> listener;
    /**
     * Read only by onBindFooterView; false by default, so a new adapter shows the load-more state.
     */
    private boolean noMoreData;
    private View.OnClickListener onFootClickListener;

    public FreeTimeAdapter(Context mContext, OnActionListener<FreeTimes.CarFreeTimeDay> listener) {
        mLayoutInflater = LayoutInflater.from(mContext);
        data = new ArrayList<>();
        showData = new ArrayList<>();
        this.listener = listener;
    }

    @Override
    public boolean useHeader() {
        return false;
    }

    @Override
    public boolean useFooter() {
        // A footer is requested only when data holds at least one item, so an empty list shows
        // rows and footer both absent.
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
        CashingBillFooterViewHolder footerHolder = (CashingBillFooterViewHolder) holder;
        // Done state: fixed text, not clickable, animation stopped and hidden; if showData is also
        // empty the whole footer is hidden.
        if (noMoreData) {
            footerHolder.mTvFootViewStatus.setText(R.string.no_more_data);
            footerHolder.mTvFootViewStatus.setClickable(false);
            footerHolder.mImFootViewRefreshDrawable.stop();
            footerHolder.mImFootViewRefresh.setVisibility(View.GONE);
            if (showData.isEmpty()){
                footerHolder.itemView.setVisibility(View.GONE);
            }
        } else {
            // Visibility is reset here because a recycled footer may have been hidden by the empty
            // case above; the tap listener is attached only when one has been set.
            footerHolder.itemView.setVisibility(View.VISIBLE);
            footerHolder.mTvFootViewStatus.setText(R.string.load_more);
            footerHolder.mImFootViewRefreshDrawable.start();
            footerHolder.mImFootViewRefresh.setVisibility(View.VISIBLE);
            if (getOnFootClickListener() != null) {
                footerHolder.mTvFootViewStatus.setClickable(true);
                footerHolder.mTvFootViewStatus.setOnClickListener(getOnFootClickListener());
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateBasicItemViewHolder(ViewGroup parent, int viewType) {
        return new GuestViewHolder(mLayoutInflater.inflate(R.layout.item_free_time, parent, false));
    }

    @Override
    public void onBindBasicItemView(RecyclerView.ViewHolder holder, int position) {
        GuestViewHolder itemHolder = (GuestViewHolder) holder;
        FreeTimes.CarFreeTimeDay item = showData.get(position);
        itemHolder.order_Number.setText(item.dayName);
        // A null or empty range list clears the text, which also wipes text left by a recycled
        // row. With three ranges 08:00-09:00, 10:00-11:00 and 14:00-15:00, text becomes
        // "08:00-09:00     10:00-11:00" then " 3个时段" in color #E9611D, so only the first two
        // ranges are spelled out while the count covers all.
        if (item.carFreeTime != null && item.carFreeTime.size() >= 1) {
            CarFreeTime time = item.carFreeTime.get(0);
            String text = forMate(time.startTime) + "-" + forMate(time.endTime) + "     ";
            if (item.carFreeTime.size() >= 2) {
                CarFreeTime time2 = item.carFreeTime.get(1);
                text += forMate(time2.startTime) + "-" + forMate(time2.endTime);
            }
            text = text + "<font color = '#E9611D'> " + item.carFreeTime.size() + "个时段</font > ";
            itemHolder.time.setText(Html.fromHtml(text));
        } else {
            itemHolder.time.setText("");
        }
        // A new listener is set on every bind, so a recycled row reports the day it shows now
        // rather than an earlier one.
        itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAction(OnActionListener.Action.View, item);
                }
            }
        });
    }

    String forMate(String time) {
        // Asks TimeUtil.formateDate to turn a yyyy-MM-dd HH:mm:ss value into HH:mm form, so a
        // stamp whose time part is 08:30:00 shows as 08:30.
        return TimeUtil.formateDate(time, "yyyy-MM-dd HH:mm:ss", "HH:mm");
    }

    /**
     * A blank value gives an empty string, so the prefix never appears on its own.
     */
    String isNull(String prefix, String value) {
        // Otherwise prefix and value are joined with nothing between them, e.g. ("x", "y") gives
        // "xy".
        if (StringUtils.isBlank(value)) {
            return "";
        } else {
            return prefix + value;
        }
    }

    @Override
    public int getBasicItemType(int position) {
        // Every row uses the single item_free_time layout, so one type is enough.
        return 0;
    }

    @Override
    public int getBasicItemCount() {
        return showData.size();
    }

    public void setData(List<FreeTimes.CarFreeTimeDay> data) {
        // Both lists are cleared before copying, so the new list replaces the old one; a null
        // argument makes addAll throw NullPointerException after both lists are already empty.
        this.data.clear();
        this.showData.clear();
        this.data.addAll(data);
        this.showData.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(List<FreeTimes.CarFreeTimeDay> data) {
        // Appends to both lists, keeping duplicates, and redraws every row.
        this.data.addAll(data);
        this.showData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * 设置尾部监听
     */
    public void setOnFooterClickListener(View.OnClickListener onFootClickListener) {
        this.onFootClickListener = onFootClickListener;
    }

    public View.OnClickListener getOnFootClickListener() {
        return onFootClickListener;
    }

    public void setNoMoreData(boolean noMoreData) {
        // No notify call: the footer keeps its old look until it is rebound, such as after the
        // next setData or addData.
        this.noMoreData = noMoreData;
    }

    /**
     * 这是这个recycleview_私有item对应的viewHolder
     */
    public static class GuestViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.order_Number)
        TextView order_Number;
        @BindView(R.id.time)
        TextView time;

        public GuestViewHolder(View view) {
            super(view);
            // Fills the @BindView fields from view; they are null until this call.
            ButterKnife.bind(this, view);
        }

    }

    public static class CashingBillFooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_normal_refresh_footer_chrysanthemum)
        ImageView mImFootViewRefresh;
        @BindView(R.id.tv_normal_refresh_footer_status)
        TextView mTvFootViewStatus;
        private final AnimationDrawable mImFootViewRefreshDrawable;

        public CashingBillFooterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The spinner's drawable must be an AnimationDrawable or this cast throws
            // ClassCastException; onBindFooterView starts and stops it.
            mImFootViewRefreshDrawable = (AnimationDrawable) mImFootViewRefresh.getDrawable();
        }
    }
}
