/*
 * Shows TaskBean entries in a RecyclerView through HeaderRecyclerViewAdapter, with no header and a
 * load-more footer. setData and addData keep data and showData equal and then call
 * notifyDataSetChanged, and the base adapter pulls rows through getBasicItemCount and the
 * onCreate/onBind hooks. Taps on a row body send Action.View and taps on the phone icon send
 * Action.Call to the listener given at construction, with the bean and its position. The footer
 * reflects noMoreData and the footer click listener as they are when it is next bound.
 */
package com.wj.ps.home.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.WelvaNix.Library.Utils.StringUtils;
import com.wj.ps.R;
import com.wj.ps.bean.TaskBean;
import com.wj.ps.common.adapter.HeaderRecyclerViewAdapter;
import com.wj.ps.common.listener.OnActionListenerPos;

import java.util.ArrayList;
import java.util.List;

public class TaskHomeAdapter extends HeaderRecyclerViewAdapter {
    Context context;
    private final LayoutInflater mLayoutInflater;
    private final List<TaskBean> data;
    private final List<TaskBean> showData;
    private final OnActionListenerPos<TaskBean> listener;
    private boolean isHistory;

    public TaskHomeAdapter(Context context, OnActionListenerPos<TaskBean> listener, boolean isHistory) {
        this.context = context;
        mLayoutInflater = LayoutInflater.from(context);
        data = new ArrayList<>();
        showData = new ArrayList<>();
        this.listener = listener;
        this.isHistory = isHistory;
    }

    @Override
    public boolean useHeader() {
        return false;
    }

    @Override
    public boolean useFooter() {
        // The footer appears only after at least one task has been loaded.
        return data != null && data.size() > 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return new CashingBillFooterViewHolder(mLayoutInflater.inflate(R.layout.view_normal_refresh_footer,
                parent, false));
    }

    @Override
    public void onBindFooterView(RecyclerView.ViewHolder holder, int position) {
        CashingBillFooterViewHolder footHolder = (CashingBillFooterViewHolder) holder;
        // The footer text and spinner change when this row is bound. setNoMoreData alone does not
        // refresh them.
        if (noMoreData) {
            footHolder.mTvFootViewStatus.setText(R.string.no_more_data);
            footHolder.mTvFootViewStatus.setClickable(false);
            footHolder.mImFootViewRefreshDrawable.stop();
            footHolder.mImFootViewRefresh.setVisibility(View.GONE);
            // An empty list under noMoreData hides the footer completely instead of showing the
            // no-more text.
            if (showData.isEmpty()) {
                footHolder.itemView.setVisibility(View.GONE);
            }
        } else {
            //显示
            footHolder.itemView.setVisibility(View.VISIBLE);
            footHolder.mTvFootViewStatus.setText(R.string.load_more);
            footHolder.mImFootViewRefreshDrawable.start();
            footHolder.mImFootViewRefresh.setVisibility(View.VISIBLE);
            // The load-more text becomes clickable only when setOnFooterClickListener has supplied
            // a listener.
            if (getOnFootClickListener() != null) {
                footHolder.mTvFootViewStatus.setClickable(true);
                footHolder.mTvFootViewStatus.setOnClickListener(getOnFootClickListener());
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        // No header holder is created, which matches useHeader returning false.
        return null;
    }

    @Override
    public void onBindHeaderView(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateBasicItemViewHolder(ViewGroup parent, int viewType) {
        // Every task row uses the item_home_task_home layout, since getBasicItemType returns 0 for
        // every position.
        return new GuestViewHolder(mLayoutInflater.inflate(R.layout.item_home_task_home, parent, false));
    }

    @Override
    public void onBindBasicItemView(RecyclerView.ViewHolder holder, int position) {
        final GuestViewHolder itemHolder = (GuestViewHolder) holder;
        final TaskBean taskBean = showData.get(position);
        itemHolder.carTypeName.setText(taskBean.carTypeName);
        itemHolder.btnDesc.setText(taskBean.btnDesc);
        itemHolder.clientName.setText(taskBean.clientName);
        itemHolder.pickupAddress.setText(taskBean.pickupAddress);
        itemHolder.totalOrderCountDesc.setText(taskBean.totalOrderCountDesc);
        // Joins start and end with a hyphen. For example, "09:00" and "18:00" give "09:00-18:00".
        // A null field is written as "null" by string concatenation.
        itemHolder.date.setText(taskBean.distributionTime + "-" +taskBean.distributionTimeEnd);
        // Hides the divider under the last row only. With 3 items, position 2 gets GONE and
        // positions 0 and 1 get VISIBLE. Since addData rebinds every row, the old last row gets
        // its divider back.
        itemHolder.line.setVisibility(position == showData.size()-1?View.GONE : View.VISIBLE);
        // The click listener sits on task_item, not on itemView, so only that area of the row
        // reports Action.View.
        itemHolder.task_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.onAction(OnActionListenerPos.Action.View, taskBean, position);
            }
        });
        // The phone icon is hidden when projectUserPhone is null or empty, so its Call listener
        // can only be triggered when a number exists.
        itemHolder.callPhone.setVisibility(TextUtils.isEmpty(taskBean.projectUserPhone) ? View.GONE : View.VISIBLE);
        itemHolder.callPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.onAction(OnActionListenerPos.Action.Call, taskBean, position);
            }
        });
    }

    /**
     * Prefixes value with prefix, or returns "" when value is blank. Example: isNull("x: ", "5") gives
     * "x: 5".
     */
    String isNull(String prefix, String value) {
        if (StringUtils.isBlank(value)) {
            return "";
        }
        return prefix + value;
    }

    @Override
    public int getBasicItemType(int position) {
        // A single view type, so every row goes through the same GuestViewHolder.
        return 0;
    }

    @Override
    public int getBasicItemCount() {
        return showData.size();
    }

    /**
     * Replaces the whole list and redraws it. A null list makes addAll throw NullPointerException
     * after both lists have been cleared.
     */
    public void setData(List<TaskBean> list) {
        data.clear();
        showData.clear();
        data.addAll(list);
        showData.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends one more page to both lists and rebinds every row and the footer.
     */
    public void addData(List<TaskBean> list) {
        data.addAll(list);
        showData.addAll(list);
        notifyDataSetChanged();
    }

    private View.OnClickListener onFootClickListener;

    public void setOnFooterClickListener(View.OnClickListener onFootClickListener) {
        this.onFootClickListener = onFootClickListener;
    }

    public View.OnClickListener getOnFootClickListener() {
        return onFootClickListener;
    }

    private boolean noMoreData;

    /**
     * Only stored here. The value is applied in onBindFooterView at the next rebind.
     */
    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }

    public static class CashingBillFooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_normal_refresh_footer_chrysanthemum)
        ImageView mImFootViewRefresh;
        @BindView(R.id.tv_normal_refresh_footer_status)
        TextView mTvFootViewStatus;

        private final AnimationDrawable mImFootViewRefreshDrawable;

        /**
         * Binds the footer views and then takes the spinner's drawable, so it can be started and
         * stopped in onBindFooterView.
         */
        public CashingBillFooterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // This depends on ButterKnife.bind having set mImFootViewRefresh, and it throws
            // ClassCastException if the image's drawable is not an AnimationDrawable.
            mImFootViewRefreshDrawable = (AnimationDrawable) mImFootViewRefresh.getDrawable();
        }
    }

    /**
     * Holds the task row views that onBindBasicItemView fills, bound once from the inflated
     * item_home_task_home layout.
     */
    public static class GuestViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.carTypeName)
        TextView carTypeName;
        @BindView(R.id.btnDesc)
        TextView btnDesc;
        @BindView(R.id.clientName)
        TextView clientName;
        @BindView(R.id.pickupAddress)
        TextView pickupAddress;
        @BindView(R.id.totalOrderCountDesc)
        TextView totalOrderCountDesc;
        @BindView(R.id.date)
        TextView date;

        @BindView(R.id.callPhone)
        ImageView callPhone;

        @BindView(R.id.line)
        View line;

        @BindView(R.id.task_item)
        View task_item;

        public GuestViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
