/*
 * Lists StoreNewBean orders as RecyclerView rows through HeaderRecyclerViewAdapter, with no
 * header. setData replaces the two parallel lists and addData extends them; showData fixes the row
 * count and data fills each row. Each row shows the order's texts and has a detail link that opens
 * HistoryOrderDetail with the order id. It also shows a collection view and a frame view according
 * to flags on the bean, and taps on those two go to the Collection callback set with
 * setCollection.
 */
package com.wj.ps.person.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.wj.ps.R;
import com.wj.ps.bean.StoreNewBean;
import com.wj.ps.common.adapter.HeaderRecyclerViewAdapter;
import com.wj.ps.common.listener.OnActionListener;
import com.wj.ps.person.HistoryOrderDetail;

import java.util.ArrayList;
import java.util.List;

public class MyOrderNewStoreAdpter extends HeaderRecyclerViewAdapter {
    private final LayoutInflater mLayoutInflater;
    /**
     * Read by onBindBasicItemView for each row. setData and addData change it together with
     * showData, so the two lists always hold the same items.
     */
    private final List<StoreNewBean> data;
    /**
     * Its size is the row count returned by getBasicItemCount.
     */
    private final List<StoreNewBean> showData;

    private Context context;
    private final OnActionListener<StoreNewBean> listener;

    /**
     * Callback for the two row actions: OnCollection receives the order number and OnFrame
     * receives the order id.
     */
    public interface Collection {
        void OnCollection(String orderNo);
        void OnFrame(String orderId);
    }

    /**
     * Called directly from the row click listeners, so it has to be set through setCollection
     * before a user can tap mCollection or mFrame.
     */
    public Collection mCollection;

    private View.OnClickListener onFootClickListener;
    private boolean noMoreData;

    public MyOrderNewStoreAdpter(Context context, OnActionListener<StoreNewBean> listener) {
        mLayoutInflater = LayoutInflater.from(context);
        data = new ArrayList<>();
        showData = new ArrayList<>();
        this.listener = listener;
        this.context = context;
    }

    @Override
    public boolean useHeader() {
        return false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerViewType) {
        return null;
    }

    @Override
    public void onBindHeaderView(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public boolean useFooter() {
        return false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int footerViewType) {
        return new CashingBillFooterViewHolder(mLayoutInflater.inflate(R.layout.view_normal_refresh_footer, parent, false));
    }

    @Override
    public void onBindFooterView(RecyclerView.ViewHolder holder, int position) {
        CashingBillFooterViewHolder cashingBillFooterViewHolder = (CashingBillFooterViewHolder) holder;
        if (noMoreData) {
            cashingBillFooterViewHolder.mTvFootViewStatus.setText(R.string.no_more_data);
            cashingBillFooterViewHolder.mTvFootViewStatus.setClickable(false);
            cashingBillFooterViewHolder.mImFootViewRefreshDrawable.stop();
            cashingBillFooterViewHolder.mImFootViewRefresh.setVisibility(View.GONE);
            if (showData.isEmpty())
                cashingBillFooterViewHolder.itemView.setVisibility(View.GONE);
        } else {
            cashingBillFooterViewHolder.itemView.setVisibility(View.VISIBLE);
            cashingBillFooterViewHolder.mTvFootViewStatus.setText(R.string.load_more);
            cashingBillFooterViewHolder.mImFootViewRefreshDrawable.start();
            cashingBillFooterViewHolder.mImFootViewRefresh.setVisibility(View.VISIBLE);
            if (getOnFootClickListener() != null) {
                cashingBillFooterViewHolder.mTvFootViewStatus.setClickable(true);
                cashingBillFooterViewHolder.mTvFootViewStatus.setOnClickListener(getOnFootClickListener());
            }
        }
    }

    @Override
    public int getBasicItemType(int position) {
        // Every row has a single view type, so each one uses the order_new_store_item holder.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateBasicItemViewHolder(ViewGroup parent, int viewType) {
        return new GuestViewHolder(mLayoutInflater.inflate(R.layout.order_new_store_item, parent, false));
    }

    @Override
    public void onBindBasicItemView(RecyclerView.ViewHolder holder, int position) {
        GuestViewHolder mViewHolder = (GuestViewHolder) holder;
        // The content comes from data while the count comes from showData. Both lists hold the
        // same items, so position is valid for either.
        final StoreNewBean storeNewBean = data.get(position);
        mViewHolder.storeName.setText(storeNewBean.getEndLinkman());
        mViewHolder.order_Title_localtion.setText(storeNewBean.getEndAddressRemark());
        mViewHolder.arrivalTime.setText(storeNewBean.getDistributionTimeEnd());
        mViewHolder.signTime.setText(storeNewBean.getSignTime());
        // mCollection is shown only when getCollectionGoodsPriceState equals the text "0". Any
        // other value hides it, and the else branch resets a recycled row that was shown before.
        if (StringUtils.isEquals(storeNewBean.getCollectionGoodsPriceState(), "0")) {
            mViewHolder.mCollection.setVisibility(View.VISIBLE);
        } else {
            mViewHolder.mCollection.setVisibility(View.GONE);
        }

        // The listeners are replaced on every bind, and each one captures this bind's
        // storeNewBean, so a recycled row acts on the order it currently shows.
        mViewHolder.lookDetial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The intent is kept in the adapter's intent field, then HistoryOrderDetail is
                // started with the order id under the key "orderId".
                intent = new Intent(context, HistoryOrderDetail.class);
                intent.putExtra("orderId", storeNewBean.getOrderId());
                context.startActivity(intent);
            }
        });

        mViewHolder.mCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the order number, not the order id, to the callback.
                mCollection.OnCollection(storeNewBean.getOrderNo());
            }
        });
        // mFrame is shown only when getReturnBasketFlag is exactly 1; 0 or any other value hides
        // it.
        if (storeNewBean.getReturnBasketFlag() == 1) {
            mViewHolder.mFrame.setVisibility(View.VISIBLE);
        } else {
            mViewHolder.mFrame.setVisibility(View.GONE);
        }
        // The listener is set even while mFrame is GONE, so it is ready when a later bind with
        // flag 1 shows the view.
        mViewHolder.mFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike OnCollection, OnFrame receives the order id.
                mCollection.OnFrame(storeNewBean.getOrderId());
            }
        });

    }

    @Override
    public int getBasicItemCount() {
        return showData.size();
    }

    /**
     * Clears and refills both lists from list and redraws every row. An empty list leaves no rows,
     * and a null list makes addAll throw.
     */
    public void setData(List<StoreNewBean> list) {
        data.clear();
        showData.clear();
        data.addAll(list);
        showData.addAll(list);

        notifyDataSetChanged();
    }

    /**
     * Appends list to the end of both lists and keeps the earlier rows. Duplicates are not
     * filtered out, and notifyDataSetChanged rebinds all rows rather than only the new ones.
     */
    public void addData(List<StoreNewBean> list) {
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

    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }

    public void setCollection(Collection mCollection) {
        this.mCollection = mCollection;
    }

    /**
     * Holds the intent built by the most recent detail click. Each click overwrites it before
     * starting the activity.
     */
    Intent intent;

    public static class CashingBillFooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_normal_refresh_footer_chrysanthemum)
        ImageView mImFootViewRefresh;
        @BindView(R.id.tv_normal_refresh_footer_status)
        TextView mTvFootViewStatus;
        private final AnimationDrawable mImFootViewRefreshDrawable;

        public CashingBillFooterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            mImFootViewRefreshDrawable = (AnimationDrawable) mImFootViewRefresh.getDrawable();
        }
    }

    public static class GuestViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.storeName)
        TextView storeName;
        @BindView(R.id.order_Title_localtion)
        TextView order_Title_localtion;
        @BindView(R.id.arrivalTime)
        TextView arrivalTime;
        @BindView(R.id.signTime)
        TextView signTime;
        @BindView(R.id.lookDetial)
        TextView lookDetial;
        @BindView(R.id.mCollection)
        TextView mCollection;
        @BindView(R.id.mFrame)
        TextView mFrame;

        public GuestViewHolder(View convertView) {
            super(convertView);
            // Fills all seven row views from convertView, so order_new_store_item must contain
            // every one of these ids.
            ButterKnife.bind(this, convertView);
        }
    }

}
