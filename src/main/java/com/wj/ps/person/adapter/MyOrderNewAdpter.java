/*
 * Shows a list of send-car orders in a RecyclerView through HeaderRecyclerViewAdapter, with no
 * header, one row per OrderNewBean, and a load-more footer once any order is present. setData
 * replaces the two parallel lists and addData appends to them; showData gives the row count and
 * data gives each row's content. Each row nests an OrderSunItemAdapter over the order's pickup
 * list, grows to fit that list, and forwards taps from it to the Collection callback passed to
 * setCollection. setNoMoreData and setOnFooterClickListener only take effect on the footer's next
 * bind.
 */
package com.wj.ps.person.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.WelvaNix.Library.Common.SizeFactory;
import com.wj.ps.R;
import com.wj.ps.bean.OrderNewBean;
import com.wj.ps.common.adapter.HeaderRecyclerViewAdapter;
import com.wj.ps.common.listener.OnActionListener;
import com.wj.ps.view.SListView;

import java.util.ArrayList;
import java.util.List;

public class MyOrderNewAdpter extends HeaderRecyclerViewAdapter {
    private final LayoutInflater mLayoutInflater;
    /**
     * Read by onBindBasicItemView for each row. setData and addData change it in step with
     * showData, so both lists hold the same items in the same order.
     */
    private final List<OrderNewBean> data;
    /**
     * Its size is the row count reported by getBasicItemCount, and whether it is empty decides if
     * the finished footer hides itself.
     */
    private final List<OrderNewBean> showData;

    private Context context;
    private final OnActionListener<OrderNewBean> listener;

    public interface Collection {
        void onCollection(String sendCarId,String maxOrderId);
    }

    /**
     * Receives the send-car id and max order id from taps inside any row's nested list. The
     * forwarding listener calls it directly, so it has to be set through setCollection before such
     * a tap.
     */
    public Collection mCollection;

    private View.OnClickListener onFootClickListener;
    private boolean noMoreData;
    /**
     * Extra height in pixels added to every row on top of its measured nested list. It is computed
     * once in the constructor from 58.
     */
    private int titleHeight;

    public MyOrderNewAdpter(Context context, OnActionListener<OrderNewBean> listener) {
        mLayoutInflater = LayoutInflater.from(context);
        data = new ArrayList<>();
        showData = new ArrayList<>();
        this.listener = listener;
        this.context = context;
        titleHeight = SizeFactory.dip2Px(context, 58);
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
        return data != null && data.size() > 0; // 有数据的时候才显示脚
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int footerViewType) {
        return new CashingBillFooterViewHolder(mLayoutInflater.inflate(R.layout.view_normal_refresh_footer, parent, false));
    }

    @Override
    public void onBindFooterView(RecyclerView.ViewHolder holder, int position) {
        CashingBillFooterViewHolder cashingBillFooterViewHolder = (CashingBillFooterViewHolder) holder;
        // When there is no more data, the spinner is stopped and hidden and the status becomes a
        // non-clickable end notice. The whole footer is hidden only if showData is also empty.
        if (noMoreData) {
            cashingBillFooterViewHolder.mTvFootViewStatus.setText(R.string.no_more_data);
            cashingBillFooterViewHolder.mTvFootViewStatus.setClickable(false);
            cashingBillFooterViewHolder.mImFootViewRefreshDrawable.stop();
            cashingBillFooterViewHolder.mImFootViewRefresh.setVisibility(View.GONE);
            if (showData.isEmpty())
                cashingBillFooterViewHolder.itemView.setVisibility(View.GONE);
        } else {
            // Making itemView visible again is needed because a recycled footer holder may have
            // been hidden by the branch above.
            cashingBillFooterViewHolder.itemView.setVisibility(View.VISIBLE);
            cashingBillFooterViewHolder.mTvFootViewStatus.setText(R.string.load_more);
            cashingBillFooterViewHolder.mImFootViewRefreshDrawable.start();
            cashingBillFooterViewHolder.mImFootViewRefresh.setVisibility(View.VISIBLE);
            // Without a footer listener, the status text keeps whatever clickable state and
            // listener it had before.
            if (getOnFootClickListener() != null) {
                cashingBillFooterViewHolder.mTvFootViewStatus.setClickable(true);
                cashingBillFooterViewHolder.mTvFootViewStatus.setOnClickListener(getOnFootClickListener());
            }
        }
    }

    @Override
    public int getBasicItemType(int position) {
        // Every row has the same view type, so the single GuestViewHolder layout serves all
        // orders.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateBasicItemViewHolder(ViewGroup parent, int viewType) {
        return new GuestViewHolder(mLayoutInflater.inflate(R.layout.order_new_item, parent, false));
    }

    @Override
    public void onBindBasicItemView(RecyclerView.ViewHolder holder, int position) {
        GuestViewHolder mViewHolder = (GuestViewHolder) holder;
        // The content comes from data while the count comes from showData. Both hold the same
        // items in the same order, so position indexes either list.
        final OrderNewBean guest = data.get(position);
        mViewHolder.orderNum.setText(guest.getSendCarNo());
        // The freight is shown after a ￥ sign, exactly as getTotalFreight returns it, with no
        // formatting.
        mViewHolder.sendCartotalGoodsFreight.setText("￥" + guest.getTotalFreight());

        // A new nested adapter on every bind, so the row shows the current order's pickup list.
        // Its taps are forwarded to mCollection with the same send-car id and max order id.
        OrderSunItemAdapter orderSunItemAdapter = new OrderSunItemAdapter(context, guest.getPickupInfo());
        mViewHolder.orderListView.setAdapter(orderSunItemAdapter);
        // This has to run after setAdapter, because setListViewHeightBasedOnChildren reads
        // listView.getAdapter() to measure the children.
        setListViewHeightBasedOnChildren(mViewHolder.orderListView,mViewHolder.itemView);
        orderSunItemAdapter.setCollection(new OrderSunItemAdapter.Collection() {
            @Override
            public void onCollection(String sendCarId,String maxOrderId) {
               mCollection.onCollection(sendCarId,maxOrderId);
            }
        });

    }

    @Override
    public int getBasicItemCount() {
        return showData.size();
    }

    /**
     * Replaces both lists with list and redraws every row. The list must not be null, since addAll
     * throws on null. An empty list leaves no rows and, through useFooter, no footer.
     */
    public void setData(List<OrderNewBean> list) {
        data.clear();
        showData.clear();
        data.addAll(list);
        showData.addAll(list);

        notifyDataSetChanged();
    }

    /**
     * Appends a page to the end of both lists and keeps the earlier rows. Repeated items are not
     * filtered out, and notifyDataSetChanged rebinds the whole list rather than only the new
     * range.
     */
    public void addData(List<OrderNewBean> list) {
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
     * Only stores the flag. The footer shows the new state at its next bind, for example after the
     * notifyDataSetChanged in setData or addData.
     */
    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }

    /**
     * 根据listview子项的高度动态设置条目的高度
     */
    private void setListViewHeightBasedOnChildren(ListView listView,View view) {
        // Measures each nested child unconstrained (measure(0, 0) passes UNSPECIFIED specs) and
        // sums their heights. It then adds one divider between each pair plus titleHeight, and
        // writes the total to the row view, not to the list. Example: 3 children of 40 px, 1 px
        // dividers and titleHeight 116 give 120 + 2 + 116 = 238. With no children the divider term
        // is negative, giving titleHeight minus one divider.
        ListAdapter listAdapter = listView.getAdapter();
        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            // Passing null as convertView means no view is reused for measuring, so each child is
            // obtained anew from the nested adapter.
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();

        }
        // The row's existing layout params are changed in place and set back. The row already has
        // params because it was inflated against its parent.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1))+titleHeight;
        view.setLayoutParams(params);
    }

    public void setCollection(Collection mCollection) {
        this.mCollection = mCollection;
    }

    public static class CashingBillFooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_normal_refresh_footer_chrysanthemum)
        ImageView mImFootViewRefresh;
        @BindView(R.id.tv_normal_refresh_footer_status)
        TextView mTvFootViewStatus;
        /**
         * Obtained from the spinner image in the constructor, then started and stopped by
         * onBindFooterView. The cast requires the footer layout to give that image an
         * AnimationDrawable.
         */
        private final AnimationDrawable mImFootViewRefreshDrawable;

        public CashingBillFooterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // This must come after ButterKnife.bind, because mImFootViewRefresh stays null until
            // the binding fills it.
            mImFootViewRefreshDrawable = (AnimationDrawable) mImFootViewRefresh.getDrawable();
        }
    }

    public static class GuestViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.orderNum)
        TextView orderNum;

        @BindView(R.id.sendCartotalGoodsFreight)
        TextView sendCartotalGoodsFreight;

        @BindView(R.id.orderListView)
        SListView orderListView;

        public GuestViewHolder(View convertView) {
            super(convertView);
            // Fills orderNum, sendCartotalGoodsFreight and orderListView from convertView.
            // Building a row fails if order_new_item lacks any of these ids.
            ButterKnife.bind(this, convertView);
        }
    }

}
