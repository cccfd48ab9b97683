/*
 * Drives a RecyclerView of order records on top of HeaderRecyclerViewAdapter, which asks this
 * class for item rows and an optional footer but no header. Callers load the first page with
 * setData, add later pages with addData, and call setNoMoreData once paging ends. The footer then
 * changes from a spinning "load more" view to a static "no more data" label. Tapping an item's pay
 * button passes that ZywOrderBean to the OnActionListener with Action.PAY.
 */
package com.wj.ps.zyw.adpter;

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

import com.wj.ps.R;
import com.wj.ps.bean.ZywOrderBean;
import com.wj.ps.common.adapter.HeaderRecyclerViewAdapter;
import com.wj.ps.common.listener.OnActionListener;

import java.util.ArrayList;
import java.util.List;

public class ZywOrderRecyclerAdapter extends HeaderRecyclerViewAdapter {

    private final LayoutInflater mLayoutInflater;
    private View.OnClickListener onFootClickListener;
    /**
     * data and showData get the same elements in setData and addData. The footer check reads data,
     * while item counts and binding read showData.
     */
    private final List<ZywOrderBean> data;
    private final List<ZywOrderBean> showData;
    private boolean noMoreData;

    private final OnActionListener<ZywOrderBean> listener;
    private Context mContext;

    public ZywOrderRecyclerAdapter(Context context, OnActionListener<ZywOrderBean> listener) {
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
        // The footer appears only once at least one order is loaded; an empty list shows no footer
        // at all.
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
        final CashingBillFooterViewHolder footerHolder = (CashingBillFooterViewHolder) holder;
        // Once paging has ended, the status text stops taking taps and the spinner animation stops
        // and is hidden. If no orders are shown, the whole footer is hidden as well.
        if (noMoreData) {
            footerHolder.mTvFootViewStatus.setText(R.string.no_more_data);
            footerHolder.mTvFootViewStatus.setClickable(false);
            footerHolder.mImFootViewRefreshDrawable.stop();
            footerHolder.mImFootViewRefresh.setVisibility(View.GONE);

            if (showData.isEmpty()) {
                footerHolder.itemView.setVisibility(View.GONE);
            }
        } else {
            // Otherwise the footer is made visible again, since a recycled footer may have been
            // hidden by the branch above, and the animation restarts. The click listener is
            // attached only when one was set through setOnFooterClickListener.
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
        return new GuestViewHolder(mLayoutInflater.inflate(R.layout.zyw_order_recyler_item, parent, false));
    }

    @Override
    public void onBindBasicItemView(RecyclerView.ViewHolder holder, int position) {
        final GuestViewHolder guestHolder = (GuestViewHolder) holder;
        final ZywOrderBean zywOrderBean = showData.get(position);
        guestHolder.orderNum.setText("订单编号：" + zywOrderBean.getOrderNo());
        guestHolder.name.setText("" + zywOrderBean.getGasStationName());
        guestHolder.date.setText(zywOrderBean.getOrderTime());
        guestHolder.payAmount.setText("￥" + zywOrderBean.getPayAmount());
        guestHolder.saleUnitPrice.setText("￥" + zywOrderBean.getSaleUnitPrice() + "元/升");
        guestHolder.oilNum.setText("约" + zywOrderBean.getOilNum() + "升");
        // Button visibility follows the status code. With 0, finishOrder is hidden and goPay is
        // shown. With 1, finishOrder is shown and goPay is hidden. Any other value, for example 2,
        // shows both.
        guestHolder.finishOrder.setVisibility(zywOrderBean.getStatus() == 0 ? View.GONE : View.VISIBLE);
        guestHolder.goPay.setVisibility(zywOrderBean.getStatus() == 1 ? View.GONE : View.VISIBLE);
        // A new listener is set on every bind, so a recycled row always pays for the bean it
        // currently shows. With a null listener, the tap does nothing.
        guestHolder.goPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAction(OnActionListener.Action.PAY, zywOrderBean);
                }
            }
        });
    }


    @Override
    public int getBasicItemType(int position) {
        // All item rows share view type 0, so every item uses the GuestViewHolder made in
        // onCreateBasicItemViewHolder.
        return 0;
    }

    @Override
    public int getBasicItemCount() {
        return showData.size();
    }

    /**
     * Replaces the whole order list and redraws it. The passed list must not be null, because
     * addAll throws a NullPointerException on null.
     */
    public void setData(List<ZywOrderBean> data) {
        this.data.clear();
        this.showData.clear();
        this.data.addAll(data);
        this.showData.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(List<ZywOrderBean> data) {
        this.data.addAll(data);
        this.showData.addAll(data);
        notifyDataSetChanged();
    }

    public void setOnFooterClickListener(View.OnClickListener listener) {
        this.onFootClickListener = listener;
    }

    public View.OnClickListener getOnFootClickListener() {
        return onFootClickListener;
    }

    /**
     * This does not notify the RecyclerView. The footer picks up the flag the next time it is
     * bound, for example after the next setData or addData.
     */
    public void setNoMoreData(boolean isNoMore) {
        noMoreData = isNoMore;
    }

    public static class GuestViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.status)
        TextView status;
        @BindView(R.id.payAmount)
        TextView payAmount;
        @BindView(R.id.orderNum)
        TextView orderNum;

        @BindView(R.id.saleUnitPrice)
        TextView saleUnitPrice;

        @BindView(R.id.oilNum)
        TextView oilNum;
        @BindView(R.id.finishOrder)
        TextView finishOrder;
        @BindView(R.id.goPay)
        TextView goPay;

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

        /**
         * The spinner animation is taken from the image view's drawable. The cast needs that
         * drawable to be an AnimationDrawable, or construction fails with a ClassCastException.
         */
        private final AnimationDrawable mImFootViewRefreshDrawable;

        public CashingBillFooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mImFootViewRefreshDrawable = (AnimationDrawable) mImFootViewRefresh.getDrawable();
        }
    }


}
