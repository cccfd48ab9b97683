/*
 * Shows OrderList items in a RecyclerView through HeaderRecyclerViewAdapter, with no header, one
 * row type and a load-more footer. setData and addData change the parallel lists data and showData
 * together. showData feeds the row count and row binding, and a non-empty data turns the footer
 * on. Each row bind sets the time, the first sender and receiver address, the point count, car
 * type, price and counts. It then toggles views by order type and by the isHistory flag set in the
 * constructor. A row tap sends the order to the listener with the BaiDu action, and the footer
 * follows noMoreData and its click listener.
 */
package com.wj.ps.push.adapter;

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
import com.apkfuns.logutils.LogUtils;
import com.wj.ps.R;
import com.wj.ps.bean.OrderList;
import com.wj.ps.common.adapter.HeaderRecyclerViewAdapter;
import com.wj.ps.common.listener.OnActionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the order list, with no header and a load-more footer. isHistory switches rows between
 * the two list modes.
 */
public class TaskAdapter extends HeaderRecyclerViewAdapter {
    private final LayoutInflater mLayoutInflater;
    private final List<OrderList> data;
    /**
     * Rows are read from here. It matches data item for item, because the two lists are only
     * changed together.
     */
    private final List<OrderList> showData;
    private final OnActionListener<OrderList> listener;
    private boolean noMoreData; // 是否还有更多数据
    private View.OnClickListener onFootClickListener; // 底部加载
    private Context mContext;
    /**
     * Set once in the constructor. It decides whether historyImg, remainderNum and
     * recordStatusDesc are shown in each row.
     */
    private boolean isHistory;

    public TaskAdapter(Context mContext, OnActionListener<OrderList> listener, boolean isHistory) {
        mLayoutInflater = LayoutInflater.from(mContext);
        this.data = new ArrayList<>();
        this.showData = new ArrayList<>();
        this.listener = listener;
        this.mContext = mContext;
        this.isHistory = isHistory;
    }

    @Override
    public boolean useHeader() {
        return false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindHeaderView(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public boolean useFooter() {
        // The footer is used only once data holds an item, so an empty first page shows no footer.
        return data != null && data.size() > 0;
    }


    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return new CashingBillFooterViewHolder(mLayoutInflater.inflate(R.layout.view_normal_refresh_footer, parent, false));
    }

    @Override
    public void onBindFooterView(RecyclerView.ViewHolder holder, int position) {

        CashingBillFooterViewHolder footerHolder = (CashingBillFooterViewHolder) holder;
        // At the end of the data the spinner animation stops and the image hides, and the text
        // stops taking clicks.
        if (noMoreData) {
            footerHolder.mTvFootViewStatus.setText(R.string.no_more_data);
            footerHolder.mTvFootViewStatus.setClickable(false);
            footerHolder.mImFootViewRefreshDrawable.stop();
            footerHolder.mImFootViewRefresh.setVisibility(View.GONE);
            // Hides the whole footer only when there are no rows either.
            if (showData.isEmpty()) {
                footerHolder.itemView.setVisibility(View.GONE);
            }
        } else {
            // Reset to visible because a reused footer holder may have been hidden by the branch
            // above.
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
        return new GuestViewHolder(mLayoutInflater.inflate(R.layout.item_recycler_task, parent, false));
    }

    @Override
    public void onBindBasicItemView(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateBasicItemViewHolder always returns a GuestViewHolder and
        // every row has type 0.
        GuestViewHolder guestHolder = (GuestViewHolder) holder;

        final OrderList orderList = showData.get(position);

        guestHolder.createTime.setText(orderList.createTime);

        // Only the first receiver is shown. A null or empty receiverInfo gives an empty text,
        // which also clears text left behind by a reused holder.
        if (orderList.receiverInfo != null && orderList.receiverInfo.size() > 0) {
            guestHolder.receiverAddress.setText(orderList.receiverInfo.get(0).receiverAddress);
        } else {
            guestHolder.receiverAddress.setText("");
        }


        // Senders follow the same rule: the first entry's address, or an empty text.
        if (orderList.senderInfo != null && orderList.senderInfo.size() > 0) {
            guestHolder.senderAddress.setText(orderList.senderInfo.get(0).address);
        } else {

            guestHolder.senderAddress.setText("");
        }

        // Counts and price are concatenated as they come, e.g. sendAddressNumber 3 shows "3个点" and
        // payment 120 shows "¥120".
        guestHolder.receivePointNumber.setText(orderList.sendAddressNumber + "个点");
        guestHolder.carTypeName.setText("需求车型:" + orderList.carTypeName);
        guestHolder.payment.setText("¥" + orderList.payment);

        // type 1 picks img_baoche, and every other type picks img_moment.
        guestHolder.order_type.setImageResource(orderList.type == 1 ? R.drawable.img_baoche : R.drawable.img_moment);

        // A new listener is set on each bind so the tap always reports the order bound now, not
        // one from an earlier use of the holder.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAction(OnActionListener.Action.BaiDu, orderList);
            }
        });


        LogUtils.e(orderList.type);
        // Both branches set all four toggled views, since a recycled holder may carry the other
        // type's visibility.
        if (orderList.type == 1) {

            guestHolder.sendAddress.setVisibility(View.GONE);
            guestHolder.locationNumber_View.setVisibility(View.VISIBLE);
            guestHolder.needCarNum_View.setVisibility(View.VISIBLE);
            guestHolder.remainderNum.setVisibility(View.VISIBLE);
            // This line decides remainderNum's final visibility for type 1: hidden when isHistory is
            // true.
            guestHolder.remainderNum.setVisibility(isHistory ? View.GONE : View.VISIBLE);
        } else {

            guestHolder.sendAddress.setVisibility(View.VISIBLE);
            guestHolder.locationNumber_View.setVisibility(View.GONE);
            guestHolder.needCarNum_View.setVisibility(View.GONE);
            guestHolder.remainderNum.setVisibility(View.GONE);
        }
        // These texts are set for every type, even where their views are hidden, e.g. remainderNum
        // 2 gives "剩余2个名额".
        guestHolder.remainderNum.setText("剩余" + orderList.remainderNum + "个名额");
        guestHolder.needCarNum.setText(orderList.needCarNum + "辆");
        guestHolder.locationNumber.setText(orderList.sendAddressNumber + "个");


        // historyImg shows only outside history mode, the opposite of recordStatusDesc below.
        guestHolder.historyImg.setVisibility(isHistory ? View.GONE : View.VISIBLE);


        //只有在历史列表中才能看到这个
        guestHolder.recordStatusDesc.setVisibility(isHistory ? View.VISIBLE : View.GONE);

        // Background and text are only set when isHistory is true. Otherwise the view is GONE, so
        // leftover values stay hidden.
        if(isHistory){

            // recordStatus is compared with "4": that value picks bg_btn_dede and any other value
            // picks bg_btn_2f2f. A null recordStatus would throw here, so every order shown in
            // history mode needs one.
            guestHolder.recordStatusDesc.setBackgroundResource(orderList.recordStatus.equals("4")?R.drawable.bg_btn_dede:R.drawable.bg_btn_2f2f);

            guestHolder.recordStatusDesc.setText(orderList.recordStatusDesc);
        }


    }

    /**
     * Returns "" when StringUtils.isBlank(value) is true, and otherwise prefix followed by value,
     * e.g. ("¥", "5") gives "¥5".
     */
    String isNull(String prefix, String value) {
        return StringUtils.isBlank(value) ? "" : prefix + value;
    }


    @Override
    public int getBasicItemType(int position) {
        return 0;
    }

    @Override
    public int getBasicItemCount() {
        return showData.size();
    }

    /**
     * Replaces all rows by clearing both lists, refilling them from the argument and redrawing. A
     * null argument throws in addAll.
     */
    public void setData(List<OrderList> data) {
        this.data.clear();
        this.showData.clear();
        this.data.addAll(data);
        this.showData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Appends a page to both lists and redraws everything, so the footer is bound again with the
     * current noMoreData.
     */
    public void addData(List<OrderList> data) {
        this.data.addAll(data);
        this.showData.addAll(data);
        notifyDataSetChanged();
    }

    public void setOnFooterClickListener(View.OnClickListener onFootClickListener) {
        this.onFootClickListener = onFootClickListener;
    }

    public View.OnClickListener getOnFootClickListener() {
        return onFootClickListener;
    }

    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }

    public static class CashingBillFooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_normal_refresh_footer_status)
        TextView mTvFootViewStatus;
        @BindView(R.id.iv_normal_refresh_footer_chrysanthemum)
        ImageView mImFootViewRefresh;

        private final AnimationDrawable mImFootViewRefreshDrawable;

        public CashingBillFooterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Needs the ButterKnife.bind above to have set mImFootViewRefresh. The image's
            // drawable must be an AnimationDrawable, or the cast throws.
            mImFootViewRefreshDrawable = (AnimationDrawable) mImFootViewRefresh.getDrawable();
        }
    }

    public static class GuestViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.createTime)
        TextView createTime;
        @BindView(R.id.payment)
        TextView payment;
        @BindView(R.id.senderAddress)
        TextView senderAddress;
        @BindView(R.id.receiverAddress)
        TextView receiverAddress;
        @BindView(R.id.receivePointNumber)
        TextView receivePointNumber;
        @BindView(R.id.carTypeName)
        TextView carTypeName;
        @BindView(R.id.order_type)
        ImageView order_type;
        @BindView(R.id.historyImg)
        ImageView historyImg;
        @BindView(R.id.needCarNum)
        TextView needCarNum;
        @BindView(R.id.sendAddress)
        View sendAddress;
        @BindView(R.id.locationNumber)
        TextView locationNumber;

        @BindView(R.id.remainderNum)
        TextView remainderNum;
        @BindView(R.id.locationNumber_View)
        View locationNumber_View;
        @BindView(R.id.needCarNum_View)
        View needCarNum_View;

        @BindView(R.id.recordStatusDesc)
        TextView recordStatusDesc;


        public GuestViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);


        }
    }


}
