/*
 * Lists time ranges, each row giving its start and end as HH:mm and a numbered label, with a
 * load-more footer after the rows. setData replaces the list, addData appends one range and
 * removeData drops one, each applied to both data and showData and followed by a full redraw. Rows
 * read showData, while useFooter checks data. A tap on a row's delete view sends its range with
 * Action.View and a tap elsewhere on the row sends it with Action.Ed; the footer's look follows
 * the flag stored by setNoMoreData.
 */
package com.wj.ps.freetime.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.WelvaNix.Library.Utils.TimeUtil;
import com.wj.ps.R;
import com.wj.ps.bean.CarFreeTime;
import com.wj.ps.common.adapter.HeaderRecyclerViewAdapter;
import com.wj.ps.common.listener.OnActionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 时间选择列表
 */
public class TimeAdapter extends HeaderRecyclerViewAdapter {
    private final LayoutInflater mLayoutInflater;
    private final List<CarFreeTime> data;
    /**
     * setData, addData and removeData change this list together with data, so both hold the same
     * elements in the same order.
     */
    private final List<CarFreeTime> showData;
    private final OnActionListener<CarFreeTime> listener;
    private boolean noMoreData;
    private View.OnClickListener onFootClickListener;
    /**
     * Used only to read the freetime_time string for row labels.
     */
    private Context mContext;

    public TimeAdapter(Context mContext, OnActionListener<CarFreeTime> listener) {
        this.mContext = mContext;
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
        // A footer is requested only when data holds at least one item.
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
            if (showData.isEmpty()) {
                footerHolder.itemView.setVisibility(View.GONE);
            }
        } else {
            // Visibility is reset because a recycled footer may have been hidden by the empty case
            // above; the tap listener is attached only when one has been set.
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
        return new GuestViewHolder(mLayoutInflater.inflate(R.layout.item_freetime_update, parent, false));
    }

    @Override
    public void onBindBasicItemView(RecyclerView.ViewHolder holder, int position) {
        GuestViewHolder itemHolder = (GuestViewHolder) holder;
        // Final so both click listeners capture it; each bind replaces both listeners, so a
        // recycled row reports the range it shows now.
        final CarFreeTime item = showData.get(position);
        // A range whose times are 08:00:00 and 09:30:00 in yyyy-MM-dd HH:mm:ss form shows as
        // 08:00-09:30.
        String time = TimeUtil.formateDate(item.startTime, "yyyy-MM-dd HH:mm:ss", "HH:mm")
                + "-" + TimeUtil.formateDate(item.endTime, "yyyy-MM-dd HH:mm:ss", "HH:mm");
        itemHolder.time.setText(time);
        // Labels are 1-based: the row at position 0 formats freetime_time with 1, so after
        // removeData and the redraw, later rows renumber.
        itemHolder.tag.setText(String.format(mContext.getResources().getString(R.string.freetime_time), position + 1));
        // The delete view and the row report different actions, View and Ed, so the listener tells
        // the two taps apart by action alone.
        itemHolder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAction(OnActionListener.Action.View, item);
                }
            }
        });
        itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAction(OnActionListener.Action.Ed, item);
                }
            }
        });
    }


    @Override
    public int getBasicItemType(int position) {
        // Every row uses the single item_freetime_update layout, so one type is enough.
        return 0;
    }

    @Override
    public int getBasicItemCount() {
        return showData.size();
    }

    public void setData(List<CarFreeTime> data) {
        // Both lists are cleared before copying, so the new list replaces the old; a null argument
        // makes addAll throw NullPointerException after both lists are already empty.
        this.data.clear();
        this.showData.clear();
        this.data.addAll(data);
        this.showData.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(CarFreeTime bean) {
        // The new range goes last, so existing rows keep their labels; every row is still redrawn.
        this.data.add(bean);
        this.showData.add(bean);
        notifyDataSetChanged();
    }

    public void removeData(CarFreeTime bean) {
        // List.remove drops the first element equal to bean by equals; if none matches, nothing
        // changes but rows are still redrawn. Rows after a removed one move up and their labels
        // drop by one.
        this.data.remove(bean);
        this.showData.remove(bean);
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
        // No notify call: the footer keeps its old look until the next bind, such as after
        // setData, addData or removeData.
        this.noMoreData = noMoreData;
    }

    /**
     * 这是这个recycleview_私有item对应的viewHolder
     */
    public static class GuestViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.tag)
        TextView tag;
        @BindView(R.id.delete)
        View delete;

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
