/*
 * Shows iPmsOtaOrder records as rows and reports a tapped row to an optional OnActionListener as a
 * View action. Each row holds the sendCarNo text, the creation date and one text line per detail's
 * endAddress. setData and addData copy orders into two adapter-owned lists, data and showData;
 * rows come from showData, while useFooter checks data. Below the rows, a footer shows either a
 * running load-more spinner, clickable when a footer listener is set, or a no-more-data message,
 * chosen by the setNoMoreData flag when the footer is bound.
 */
package com.wj.ps.order.adapter;

import android.content.Context;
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
import com.wj.ps.bean.iPmsOtaOrder;
import com.wj.ps.common.adapter.HeaderRecyclerViewAdapter;
import com.wj.ps.common.listener.OnActionListener;

import java.util.ArrayList;
import java.util.List;

public class OrderAdapter extends HeaderRecyclerViewAdapter {
    private final LayoutInflater mLayoutInflater;
    private View.OnClickListener onFootClickListener;
    private final List<iPmsOtaOrder> data;
    /**
     * Receives the same items as data in both setData and addData; rows are counted and bound from
     * this list.
     */
    private final List<iPmsOtaOrder> showData;
    private final OnActionListener<iPmsOtaOrder> listener;
    /**
     * Read only in onBindFooterView, so a change appears once the footer is bound again.
     */
    private boolean noMoreData;
    private Context mContext;
    private boolean isSelectAll = true;

    public OrderAdapter(Context context, OnActionListener<iPmsOtaOrder> listener,boolean isSelectAll) {
        mLayoutInflater = LayoutInflater.from(context);
        data = new ArrayList<>();
        showData = new ArrayList<>();
        this.listener = listener;
        this.mContext = context;
        this.isSelectAll = isSelectAll;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindHeaderView(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public boolean useHeader() {
        return false;
    }

    /**
     * The footer row is used only while data holds at least one order, so an empty list shows no
     * load-more row.
     */
    @Override
    public boolean useFooter() {
        //可以允许使用刷新功能
        return data != null && data.size() > 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return new CashingBillFooterViewHolder(mLayoutInflater.inflate(R.layout.view_normal_refresh_footer, parent, false));
    }

    @Override
    public void onBindFooterView(RecyclerView.ViewHolder holder, final int position) {
        // With no more data, the text switches to no_more_data and stops being clickable, and the
        // spinner is stopped and hidden. Otherwise the row is made VISIBLE again, because a reused
        // holder may have been hidden, and it shows load_more with a running spinner.
        if (noMoreData) {
            ((CashingBillFooterViewHolder)holder).mTvFootViewStatus.setText(R.string.no_more_data);
            ((CashingBillFooterViewHolder)holder).mTvFootViewStatus.setClickable(false);
            ((CashingBillFooterViewHolder)holder).mImFootViewRefreshDrawable.stop();
            ((CashingBillFooterViewHolder)holder).mImFootViewRefresh.setVisibility(View.GONE);

            // Hides the whole footer when there are no rows above it.
            if(showData.isEmpty() ){
                ((CashingBillFooterViewHolder)holder).itemView.setVisibility(View.GONE);
            }
        } else {
            ((CashingBillFooterViewHolder)holder).itemView.setVisibility(View.VISIBLE);
            ((CashingBillFooterViewHolder)holder).mTvFootViewStatus.setText(R.string.load_more);
            ((CashingBillFooterViewHolder)holder).mImFootViewRefreshDrawable.start();
            ((CashingBillFooterViewHolder)holder).mImFootViewRefresh.setVisibility(View.VISIBLE);
            // Without a footer listener, the text keeps whatever clickable state and listener this
            // holder last had.
            if(null != getOnFootClickListener()){
                ((CashingBillFooterViewHolder)holder).mTvFootViewStatus.setClickable(true);
                ((CashingBillFooterViewHolder)holder).mTvFootViewStatus.setOnClickListener(getOnFootClickListener());
            }
        }
    }

    @Override
    public int getBasicItemType(int position) {
        // Every order row uses the same view type, 0.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateBasicItemViewHolder(ViewGroup parent, int viewType) {
        return new GuestViewHolder(mLayoutInflater.inflate(R.layout.item_recycler_order, parent, false));
    }

    @Override
    public void onBindBasicItemView(RecyclerView.ViewHolder holder, int position) {
        GuestViewHolder vHolder = (GuestViewHolder) holder;

        // position indexes showData directly, so it must lie between 0 and getBasicItemCount() -
        // 1.
        final iPmsOtaOrder item = showData.get(position);

        vHolder.orderNum.setText(item.sendCarNo);
        // Keeps characters 0 to 9 of createTime. The value must be non-null and at least ten
        // characters long, or substring throws StringIndexOutOfBoundsException.
        vHolder.createTime.setText(item.createTime.substring(0,10));

        // a recycled holder still carries the previous order's address rows
        vHolder.itemOrderList.removeAllViews();
        // Adds one plain TextView per detail, so an order with two details gets two address lines
        // and an empty list leaves the container empty. orderDetailList must not be null.
        for (iPmsOtaOrder.OrderDetailListEntity detail : item.orderDetailList) {
            TextView tx = new TextView(mContext);
            tx.setText(detail.endAddress);
            vHolder.itemOrderList.addView(tx);
        }
        // A new listener replaces the old one on each bind, so a tap reports the order bound most
        // recently. With a null listener, taps do nothing.
        vHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onAction(OnActionListener.Action.View,item);
                }
            }
        });

    }
    /**
     * Gives "" for a blank value, else the prefix plus value. For example ("Car:", "A1") gives
     * "Car:A1".
     */
    String isNull(String prefix,String value){
        if(StringUtils.isBlank(value)){
            return "";
        }else{
            return prefix + value;
        }
    }


    @Override
    public int getBasicItemCount() {
        // Counts showData, the list the rows are drawn from.
        return showData.size();
    }

    /**
     * Replaces the contents of both lists with the items of datas. The adapter keeps its own
     * lists, so later changes to datas are not seen, and a null datas fails in addAll with
     * NullPointerException.
     */
    public void setData(List<iPmsOtaOrder> datas) {
        data.clear();
        showData.clear();
        data.addAll(datas);
        showData.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Appends to the end of both lists, so existing rows keep their positions and the new orders
     * follow them.
     */
    public void addData(final List<iPmsOtaOrder> list) {
        data.addAll(list);
        showData.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, not a copy. Changing it affects useFooter but not the rows,
     * which come from showData.
     */
    public List<iPmsOtaOrder> getData() {
        return data;
    }

    public void setOnFooterClickListener(View.OnClickListener listener) {
        onFootClickListener = listener;
    }

    public View.OnClickListener getOnFootClickListener() {
        return onFootClickListener;
    }


    /**
     * Row holder for item_recycler_order; ButterKnife.bind fills all four fields by id.
     */
    public static class GuestViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.order_Number)
        TextView orderNumber;
        @BindView(R.id.orderNum)
        TextView orderNum;
        @BindView(R.id.createTime)
        TextView createTime;
        @BindView(R.id.item_order_list)
        LinearLayout itemOrderList;

        public GuestViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Only stores the flag; the footer reflects it the next time it is bound.
     */
    public void setNoMoreData(boolean noMore){
        noMoreData = noMore;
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
            // The footer image must hold an AnimationDrawable, or this cast throws
            // ClassCastException. The holder keeps it so onBindFooterView can start and stop the
            // animation.
            mImFootViewRefreshDrawable = (AnimationDrawable) mImFootViewRefresh.getDrawable();
        }
    }
}
