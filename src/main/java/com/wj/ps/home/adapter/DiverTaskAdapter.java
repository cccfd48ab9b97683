/*
 * Feeds a RecyclerView with driver tasks through a header-and-footer base adapter: there is no
 * header, one row layout for every task, and a load-more footer shown once any task is held.
 * Callers load rows with setData or addData, which copy into two parallel lists and redraw
 * everything; rows are read from showData. A tap on a row or on one of its three buttons reports
 * one of four actions, with the task and its bind-time position, to the listener passed in. The
 * footer's look follows noMoreData and the optional footer click listener, both set from outside
 * and read only when the footer is bound.
 */
package com.wj.ps.home.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wj.ps.R;
import com.wj.ps.bean.DriverTask;
import com.wj.ps.common.adapter.HeaderRecyclerViewAdapter;
import com.wj.ps.common.listener.OnActionListenerPos;

import java.util.ArrayList;
import java.util.List;

public class DiverTaskAdapter extends HeaderRecyclerViewAdapter {

    private final LayoutInflater mLayoutInflater;
    private final OnActionListenerPos<DriverTask> listener;
    Context context;
    /**
     * data and showData always receive the same items in the same order; data decides whether the
     * footer is used, and showData supplies the rows, the row count and the footer's empty check.
     */
    private final List<DriverTask> data;
    private final List<DriverTask> showData;
    private boolean isHistory;

    /**
     * The listener may be null; every click handler checks it before calling.
     */
    public DiverTaskAdapter(Context context, OnActionListenerPos<DriverTask> listener, boolean isHistory) {
        this.context = context;
        mLayoutInflater = LayoutInflater.from(context);
        data = new ArrayList<>();
        showData = new ArrayList<>();
        this.listener = listener;
        this.isHistory=isHistory;
    }

    @Override
    public boolean useHeader() {
        return false;
    }

    @Override
    public boolean useFooter() {
        // The footer is used only while data holds at least one task, so an empty list shows
        // neither rows nor footer.
        return data!=null&&data.size() > 0;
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
    public void onBindFooterView(RecyclerView.ViewHolder holder, int position) {
        CashingBillFooterViewHolder footViewHolder = (CashingBillFooterViewHolder) holder;
        // noMoreData is read only here, so setNoMoreData takes effect when the footer is next
        // bound, for example after setData or addData redraws the list.
        if (noMoreData) {
            // 当前没有数据（已经无更多啦）
            footViewHolder.mTvFootViewStatus.setText(R.string.no_more_data);
            footViewHolder.mTvFootViewStatus.setClickable(false);
            footViewHolder.mImFootViewRefreshDrawable.stop();
            footViewHolder.mImFootViewRefresh.setVisibility(View.GONE);
            // With no rows the whole footer is hidden, not just the spinner; the other branch sets
            // it visible again because a holder hidden here can be bound again.
            if (showData.isEmpty()){
                footViewHolder.itemView.setVisibility(View.GONE);
            }
        } else {
            // 当前还有更多数据哦
            footViewHolder.itemView.setVisibility(View.VISIBLE);
            footViewHolder.mTvFootViewStatus.setText(R.string.load_more);
            footViewHolder.mImFootViewRefreshDrawable.start();
            footViewHolder.mImFootViewRefresh.setVisibility(View.VISIBLE);

            if (getOnFootClickListener() != null) {
                // 如果有listener, 显示为按钮
                footViewHolder.mTvFootViewStatus.setClickable(true);
                footViewHolder.mTvFootViewStatus.setOnClickListener(getOnFootClickListener());
            }
        }
    }

    @Override
    public int getBasicItemType(int position) {
        // A single row type, so every task gets the same kind of holder.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateBasicItemViewHolder(ViewGroup parent, int viewType) {
        return new GuestViewHolder(mLayoutInflater.inflate(R.layout.item_diver_task, parent, false));
    }

    @Override
    public void onBindHeaderView(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public void onBindBasicItemView(RecyclerView.ViewHolder holder, int position) {
        GuestViewHolder viewHolder = (GuestViewHolder) holder;
        // position is used directly as an index into showData, so it must lie between 0 and
        // getBasicItemCount() - 1.
        DriverTask item = showData.get(position);
        viewHolder.pickupAddress.setText(item.getPickUpAddress());
        viewHolder.pickUpTime.setText(item.getPickUpTime());
        viewHolder.pickUpConsignee.setText(item.getPickUpConsignee());
        viewHolder.pickUpTelephone.setText(item.getPickUpTelephone());
        viewHolder.carTypeDesc.setText(item.getCarTypeDesc());
        viewHolder.taskTypeDesc.setText(item.getTaskTypeDesc());
        viewHolder.taskNo.setText(item.getTaskNo());
        // The fare is the carriage value after a yuan sign, e.g. a carriage of 120 shows as ￥120.
        viewHolder.btnDesc.setText("￥"+item.getCarriage());

        // Each listener captures item and position at bind time; an insert or removal before this
        // row changes neither until the row is bound again.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // A tap anywhere on the row reports View; the confirm, zxing and look buttons
                    // report confirm, Zxing and Look.
                    listener.onAction(OnActionListenerPos.Action.View, item, position);
                }
            }
        });

        viewHolder.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAction(OnActionListenerPos.Action.confirm, item, position);
                }
            }
        });

        viewHolder.zxing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAction(OnActionListenerPos.Action.Zxing, item, position);
                }
            }
        });

        viewHolder.look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAction(OnActionListenerPos.Action.Look, item, position);
                }
            }
        });
    }

    @Override
    public int getBasicItemCount() {
        return showData.size();
    }

    /**
     * Holds one task row's views; ButterKnife fills the annotated fields through the generated
     * binding when the holder is built.
     */
    public static class GuestViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.taskNo)
        TextView taskNo;
        @BindView(R.id.pickupAddress)
        TextView pickupAddress;
        @BindView(R.id.pickUpConsignee)
        TextView pickUpConsignee;
        @BindView(R.id.pickUpTelephone)
        TextView pickUpTelephone;
        @BindView(R.id.carTypeDesc)
        TextView carTypeDesc;
        @BindView(R.id.taskTypeDesc)
        TextView taskTypeDesc;
        @BindView(R.id.btnDesc)
        TextView btnDesc;
        @BindView(R.id.pickUpTime)
        TextView pickUpTime;
        @BindView(R.id.confirm)
        Button confirm;
        @BindView(R.id.zxing)
        Button zxing;
        @BindView(R.id.look)
        Button look;

        public GuestViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class CashingBillFooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_normal_refresh_footer_status)
        TextView mTvFootViewStatus;
        @BindView(R.id.iv_normal_refresh_footer_chrysanthemum)
        ImageView mImFootViewRefresh;
        private final AnimationDrawable mImFootViewRefreshDrawable;

        public CashingBillFooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The spinner image's drawable must be an AnimationDrawable, otherwise this cast
            // throws when the footer is created; onBindFooterView starts and stops it.
            mImFootViewRefreshDrawable = (AnimationDrawable) mImFootViewRefresh.getDrawable();
        }
    }

    /**
     * Replaces both lists with the given tasks and redraws every row; list must not be null.
     */
    public void setData(List<DriverTask> list) {
        data.clear();
        showData.clear();
        data.addAll(list);
        showData.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends to both lists and redraws the whole list, not only the new rows.
     */
    public void addData(List<DriverTask> list) {
        data.addAll(list);
        showData.addAll(list);
        notifyDataSetChanged();
    }


    /**
     * 底部点击监听
     */
    private View.OnClickListener onFootClickListener;

    /**
     * Read only in onBindFooterView, so a listener set after the footer is bound shows up at its
     * next bind.
     */
    public void setOnFooterClickListener(View.OnClickListener listener) {
        onFootClickListener = listener;
    }

    public View.OnClickListener getOnFootClickListener() {
        return onFootClickListener;
    }

    private boolean noMoreData;

    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }

}
