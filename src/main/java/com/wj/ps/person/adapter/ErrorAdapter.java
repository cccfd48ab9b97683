/*
 * Lists order records, filling each row with an order number, address and operate time, and
 * follows the rows with a load-more footer that has a spinning animation. Callers replace the rows
 * with setData or append pages with addData, and each call refreshes the whole list. setNoMoreData
 * marks the end, which turns the footer into a static no-more-data line. The footer click
 * listener, when one is set, is attached only while more data can load.
 */
package com.wj.ps.person.adapter;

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

import com.WelvaNix.Library.Utils.StringUtils;
import com.WelvaNix.Library.Utils.TimeUtil;
import com.wj.ps.R;
import com.wj.ps.bean.ErrorMes;
import com.wj.ps.common.adapter.HeaderRecyclerViewAdapter;
import com.wj.ps.common.listener.OnActionListener;

import java.util.ArrayList;
import java.util.List;

public class ErrorAdapter extends HeaderRecyclerViewAdapter {
    private final LayoutInflater mLayoutInflater;
    private final OnActionListener<ErrorMes.OrderListEntity.CancelOrderEntity> listener;

    /**
     * setData and addData always fill data and showData together; rows are drawn from showData,
     * while useFooter checks data.
     */
    private final List<ErrorMes.OrderListEntity.CancelOrderEntity> data;
    private final List<ErrorMes.OrderListEntity.CancelOrderEntity> showData;

    private View.OnClickListener onFootClickListener;
    private boolean noMoreData;

    public ErrorAdapter(Context mContext, OnActionListener<ErrorMes.OrderListEntity.CancelOrderEntity> listener) {
        mLayoutInflater = LayoutInflater.from(mContext);
        this.data = new ArrayList<>();
        this.showData = new ArrayList<>();

        this.listener = listener;
    }

    @Override
    public boolean useHeader() {
        return false;
    }

    @Override
    public boolean useFooter() {
        // The footer appears only after at least one record has been set.
        return data != null && data.size() > 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerViewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int footerViewType) {
        return new CashingBillFooterViewHolder(mLayoutInflater.inflate(R.layout.view_normal_refresh_footer, parent, false));
    }


    @Override
    public void onBindHeaderView(RecyclerView.ViewHolder holder, int position) {


    }

    @Override
    public void onBindFooterView(RecyclerView.ViewHolder holder, int footerPosition) {
        CashingBillFooterViewHolder viewHolder = (CashingBillFooterViewHolder) holder;
        if (noMoreData) {
            viewHolder.mTvFootViewStatus.setText(R.string.no_more_data);
            viewHolder.mTvFootViewStatus.setClickable(false);
            // The animation is stopped before the image is hidden, so the drawable does not keep
            // animating out of sight.
            viewHolder.mImFootViewRefreshDrawable.stop();
            viewHolder.mImFootViewRefresh.setVisibility(View.GONE);

            // Hides the whole footer row when there are no rows at all, and the else branch sets
            // it visible again, so a recycled footer is restored.
            if (showData.isEmpty()) {
                viewHolder.itemView.setVisibility(View.GONE);
            }

        } else {
            viewHolder.itemView.setVisibility(View.VISIBLE);
            viewHolder.mTvFootViewStatus.setText(R.string.load_more);
            viewHolder.mImFootViewRefreshDrawable.start();
            viewHolder.mImFootViewRefresh.setVisibility(View.VISIBLE);
            // The listener is attached only if one was set. setClickable(false) in the other
            // branch disables taps, but the listener stays on the view.
            if (getOnFootClickListener() != null) {
                viewHolder.mTvFootViewStatus.setClickable(true);
                viewHolder.mTvFootViewStatus.setOnClickListener(getOnFootClickListener());
            }
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateBasicItemViewHolder(ViewGroup parent, int viewType) {
        return new GuestViewHolder(mLayoutInflater.inflate(R.layout.item_error, parent, false));
    }

    /**
     * Returns "" when value is blank, otherwise prefix plus value; for example isNull("No. ", "42")
     * gives "No. 42".
     */
    String isNull(String prefix, String value) {
        return StringUtils.isBlank(value) ? "" : prefix + value;
    }

    /**
     * Reformats a timestamp in the pattern yyyy-MM-dd HH:mm:ss to hour and minute only; for
     * example, an input ending in 14:05:30 gives 14:05.
     */
    String forMate(String dateTime) {
        return TimeUtil.formateDate(dateTime, "yyyy-MM-dd HH:mm:ss", "HH:mm");
    }


    /**
     * 获取正常item数目（非头非尾）
     */
    @Override
    public int getBasicItemCount() {
        return showData.size();
    }

    @Override
    public int getBasicItemType(int position) {
        // Every basic row uses the same view type, so one holder layout serves all rows.
        return 0;
    }


    @Override
    public void onBindBasicItemView(RecyclerView.ViewHolder holder, int position) {
        // 正常页面显示
        GuestViewHolder viewHolder = (GuestViewHolder) holder;
        // Fields are set straight from the entity, so a null field leaves its TextView empty.
        ErrorMes.OrderListEntity.CancelOrderEntity entity = showData.get(position);
        viewHolder.orderNum.setText(entity.orderNum);
        viewHolder.address.setText(entity.address);
        viewHolder.operateTime.setText(entity.operateTime);

    }


    public static class GuestViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.orderNum)
        TextView orderNum;
        @BindView(R.id.address)
        TextView address;
        @BindView(R.id.operateTime)
        TextView operateTime;

        public GuestViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }


    public static class CashingBillFooterViewHolder extends RecyclerView.ViewHolder {

        private final AnimationDrawable mImFootViewRefreshDrawable;
        @BindView(R.id.iv_normal_refresh_footer_chrysanthemum)
        ImageView mImFootViewRefresh;
        @BindView(R.id.tv_normal_refresh_footer_status)
        TextView mTvFootViewStatus;

        public CashingBillFooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // This must come after ButterKnife.bind, which fills mImFootViewRefresh, and the
            // image's drawable in the layout must be an AnimationDrawable or this cast throws.
            mImFootViewRefreshDrawable = (AnimationDrawable) mImFootViewRefresh.getDrawable();
        }
    }

    public void setData(List<ErrorMes.OrderListEntity.CancelOrderEntity> list) {
        // Clearing both lists first makes this a full replacement, and a null list throws at
        // addAll after the old rows are already gone.
        data.clear();
        showData.clear();
        data.addAll(list);
        showData.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(List<ErrorMes.OrderListEntity.CancelOrderEntity> list) {
        // Appends a page to both lists and redraws everything, rather than notifying only the
        // inserted range.
        data.addAll(list);
        showData.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnFooterClickListener(View.OnClickListener onClickListener) {
        this.onFootClickListener = onClickListener;
    }

    public View.OnClickListener getOnFootClickListener() {
        return onFootClickListener;
    }

    public void setNoMoreData(boolean noMoreData) {
        // Only stores the flag, and the footer shows it the next time it is bound, so callers need
        // to refresh the adapter.
        this.noMoreData = noMoreData;
    }
}
