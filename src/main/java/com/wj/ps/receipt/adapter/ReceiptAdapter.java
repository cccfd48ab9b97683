/*
 * Feeds a list of receipts into a header-and-footer recycler adapter. Each row shows a receipt's
 * address, consignee and sign time, and a footer row shows either a load-more spinner or a
 * no-more-data label. Callers replace or append pages with setData and addData, which keep two
 * lists in step and redraw everything. The footer listener and the no-more-data flag are set
 * separately and are read when the footer is next bound. Tapping a row hands that receipt to the
 * OnActionListener as a View action.
 */
package com.wj.ps.receipt.adapter;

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
import com.wj.ps.bean.ReceiptList;
import com.wj.ps.common.adapter.HeaderRecyclerViewAdapter;
import com.wj.ps.common.listener.OnActionListener;

import java.util.ArrayList;
import java.util.List;

public class ReceiptAdapter extends HeaderRecyclerViewAdapter {

    /**
     * Holds every receipt received; its size alone decides whether a footer is used.
     */
    private final List<ReceiptList> data;

    /**
     * Holds the rows actually bound; positions passed to onBindBasicItemView index this list, and
     * getBasicItemCount returns its size.
     */
    private final List<ReceiptList> showData;

    private final LayoutInflater mLayoutInflater;

    private View.OnClickListener onFootClickListener;

    /**
     * Read only in onBindFooterView, so changing it redraws nothing until the footer is bound
     * again.
     */
    private boolean noMoreData;
    private final OnActionListener<ReceiptList> listener;

    public ReceiptAdapter(Context context, OnActionListener<ReceiptList> listener) {
        mLayoutInflater = LayoutInflater.from(context);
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
        // The footer appears only once at least one receipt has been loaded, so an empty list
        // shows no load-more row.
        return data != null && data.size() > 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerViewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int footerViewType) {
        View view = mLayoutInflater.inflate(R.layout.view_normal_refresh_footer, parent, false);
        return new CashingBillFooterViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateBasicItemViewHolder(ViewGroup parent, int itemType) {
        View view = mLayoutInflater.inflate(R.layout.item_receipt, parent, false);
        return new ReciptViewHolder(view);
    }


    @Override
    public void onBindHeaderView(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public void onBindFooterView(RecyclerView.ViewHolder holder, int position) {
        CashingBillFooterViewHolder footerViewHolder = (CashingBillFooterViewHolder) holder;
        // With no more pages, the spinner's animation stops and the spinner is hidden, the label
        // becomes unclickable, and the whole footer is hidden when there are no rows.
        if (noMoreData) {
            footerViewHolder.mTvFootViewStatus.setText(R.string.no_more_data);
            footerViewHolder.mTvFootViewStatus.setClickable(false);
            footerViewHolder.mImFootViewRefreshDrawable.stop();
            footerViewHolder.mImFootViewRefresh.setVisibility(View.GONE);
            if(showData.isEmpty())
            {
                footerViewHolder.itemView.setVisibility(View.GONE);
            }
        } else {
            // Visibility is set back to visible because a recycled footer holder may have been
            // hidden by the branch above.
            footerViewHolder.itemView.setVisibility(View.VISIBLE);
            footerViewHolder.mTvFootViewStatus.setText(R.string.load_more);
            footerViewHolder.mImFootViewRefreshDrawable.start();
            footerViewHolder.mImFootViewRefresh.setVisibility(View.VISIBLE);
            // Without a listener, the label's clickable state is left as it was.
            if (getOnFootClickListener() != null) {
                footerViewHolder.mTvFootViewStatus.setClickable(true);
                footerViewHolder.mTvFootViewStatus.setOnClickListener(getOnFootClickListener());
            }
        }
    }

    @Override
    public void onBindBasicItemView(RecyclerView.ViewHolder holder, int position) {
        final ReceiptList item = showData.get(position);
        ((ReciptViewHolder) holder).tv_address.setText(item.endAddress);
        ((ReciptViewHolder) holder).tv_person.setText("收货人:" + item.clientName);
        ((ReciptViewHolder) holder).tv_time.setText("签收时间:" + item.signTime);
        // item is captured at each bind, so a recycled row reports the receipt it was last bound
        // to; a null listener makes taps do nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null)
                    listener.onAction(OnActionListener.Action.View, item);
            }
        });
    }

    /**
     * Reformats a full date-time string to hours and minutes using TimeUtil's pattern conversion.
     */
    String forMate(String str) {
        return TimeUtil.formateDate(str, "yyyy-MM-dd HH:mm:ss", "HH:mm");
    }

    /**
     * Returns prefix + value, or "" when value is blank, so a label prefix never appears without a
     * value. Example: ("收货人:", "  ") gives "".
     */
    String isNull(String prefix, String value) {
        if (StringUtils.isBlank(value))
            return "";
        else
            return prefix + value;
    }

    @Override
    public int getBasicItemType(int position) {
        // A single row type is used for every position.
        return 0;
    }

    @Override
    public int getBasicItemCount() {
        return showData.size();
    }

    /**
     * Replaces both lists with the given page; the argument must not be null, since
     * ArrayList.addAll throws on null.
     */
    public void setData(List<ReceiptList> data) {
        this.data.clear();
        this.showData.clear();
        this.data.addAll(data);
        this.showData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Appends a page to both lists, keeping them equal, and redraws all rows rather than only the
     * new ones.
     */
    public void addData(List<ReceiptList> data) {
        this.data.addAll(data);
        this.showData.addAll(data);
        notifyDataSetChanged();
    }

    public void setOnFooterClickListener(View.OnClickListener onFootClickListener){
        this.onFootClickListener = onFootClickListener;
    }

    public View.OnClickListener getOnFootClickListener() {
        return onFootClickListener;
    }

    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }


    public static class ReciptViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_address)
        TextView tv_address;
        @BindView(R.id.tv_person)
        TextView tv_person;
        @BindView(R.id.tv_time)
        TextView tv_time;

        public ReciptViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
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
            // This must follow bind, which sets mImFootViewRefresh. The cast needs the image's
            // drawable to be an AnimationDrawable, otherwise construction throws
            // ClassCastException.
            mImFootViewRefreshDrawable = (AnimationDrawable) mImFootViewRefresh.getDrawable();
        }
    }
}
