/*
 * Shows a list of CompanyBean rows by company name, followed by a load-more footer, on a
 * header/footer adapter base whose header is switched off. Callers replace the list with setData
 * or append pages with addData, then use setNoMoreData and a footer click listener to drive
 * paging; both lists receive the same items in each of those calls. Tapping a row reports its bean
 * to the OnActionListener as a View action. The footer switches between a spinning load-more state
 * and a static no-more-data message.
 */
package com.wj.ps.register.adapter;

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
import com.wj.ps.R;
import com.wj.ps.bean.CompanyBean;
import com.wj.ps.common.adapter.HeaderRecyclerViewAdapter;
import com.wj.ps.common.listener.OnActionListener;

import java.util.ArrayList;
import java.util.List;

public class CarListAdapter extends HeaderRecyclerViewAdapter {

    private final LayoutInflater mLayoutInflater;
    /**
     * Everything loaded so far; only its size is read, to decide whether the footer is used.
     */
    private final List<CompanyBean> data;
    /**
     * Rows that are actually bound and counted; setData and addData keep it equal to data.
     */
    private final List<CompanyBean> showData;
    private View.OnClickListener onFootClickListener;
    private boolean noMoreData;
    private final OnActionListener<CompanyBean> listener;

    public CarListAdapter(Context context, OnActionListener<CompanyBean> listener) {
        this.mLayoutInflater = LayoutInflater.from(context);
        this.data = new ArrayList<>();
        this.showData = new ArrayList<>();
        this.listener = listener;
    }

    @Override
    public boolean useFooter() {
        // The footer appears only after at least one item has been loaded, so an empty list has no
        // footer.
        return null != data && data.size() > 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return new CashingBillFooterViewHolder(mLayoutInflater.inflate(R.layout.view_normal_refresh_footer, parent, false));
    }

    @Override
    public void onBindFooterView(RecyclerView.ViewHolder holder, int position) {
        CashingBillFooterViewHolder footHolder = (CashingBillFooterViewHolder) holder;

        // In the final state the spinner animation is stopped and hidden and the text is made
        // unclickable; if no rows are shown the whole footer is hidden too.
        if (noMoreData) {
            footHolder.mTvFootViewStatus.setText(R.string.no_more_data);
            footHolder.mTvFootViewStatus.setClickable(false);
            footHolder.mImFootViewRefreshDrawable.stop();
            footHolder.mImFootViewRefresh.setVisibility(View.GONE);
            if (showData.isEmpty()) {
                footHolder.itemView.setVisibility(View.GONE);
            }
        } else {
            // Visibility is reset here because a recycled footer may have been hidden by the
            // no-more-data branch.
            footHolder.itemView.setVisibility(View.VISIBLE);
            footHolder.mTvFootViewStatus.setText(R.string.load_more);
            footHolder.mImFootViewRefreshDrawable.start();
            footHolder.mImFootViewRefresh.setVisibility(View.VISIBLE);
            // Without a footer listener, clickability is left as it was.
            if (null != getOnFootClickListener()) {
                footHolder.mTvFootViewStatus.setClickable(true);
                footHolder.mTvFootViewStatus.setOnClickListener(getOnFootClickListener());
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateBasicItemViewHolder(ViewGroup parent, int viewType) {
        return new GuestViewHolder(mLayoutInflater.inflate(R.layout.item_home_car, parent, false));
    }

    @Override
    public void onBindBasicItemView(RecyclerView.ViewHolder holder, int position) {
        final GuestViewHolder itemHolder = (GuestViewHolder) holder;
        // The bean is captured as final so a later tap reports the item bound now, whatever
        // position the holder shows afterwards.
        final CompanyBean item = showData.get(position);
        itemHolder.order_Number.setText(item.companyName);
        itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAction(OnActionListener.Action.View, item);
                }
            }
        });
    }

    /**
     * Returns prefix plus value, or an empty string when StringUtils reports the value blank; for
     * example ("Tel: ", "123") gives "Tel: 123" and ("Tel: ", " ") gives "".
     */
    String isNull(String prefix, String value) {
        if (StringUtils.isBlank(value))
            return "";
        return prefix + value;
    }

    @Override
    public int getBasicItemCount() {
        return showData.size();
    }

    @Override
    public int getBasicItemType(int position) {
        // There is a single row type, so every basic item holder is a GuestViewHolder.
        return 0;
    }

    /**
     * Replaces both lists with the given items and redraws everything; list must not be null,
     * because addAll is called on it.
     */
    public void setData(List<CompanyBean> list) {
        this.data.clear();
        this.showData.clear();

        this.data.addAll(list);
        this.showData.addAll(list);

        notifyDataSetChanged();
    }

    /**
     * Appends a page to both lists and redraws all rows, not just the inserted range.
     */
    public void addData(List<CompanyBean> list) {
        this.data.addAll(list);
        this.showData.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnFooterClickListener(View.OnClickListener listener) {
        this.onFootClickListener = listener;
    }

    public View.OnClickListener getOnFootClickListener() {
        return onFootClickListener;
    }

    /**
     * Does not notify the adapter, so the footer changes only the next time it is rebound, for
     * example after setData or addData.
     */
    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }

    @Override
    public void onBindHeaderView(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public boolean useHeader() {
        return false;
    }

    //定义静态ViewHolder
    public static class CashingBillFooterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_normal_refresh_footer_status)
        TextView mTvFootViewStatus;

        @BindView(R.id.iv_normal_refresh_footer_chrysanthemum)
        ImageView mImFootViewRefresh;

        private final AnimationDrawable mImFootViewRefreshDrawable;

        public CashingBillFooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // This must follow the bind call, which sets mImFootViewRefresh; the cast throws
            // ClassCastException if the image's drawable is not an AnimationDrawable.
            mImFootViewRefreshDrawable = (AnimationDrawable) mImFootViewRefresh.getDrawable();
        }
    }

    public static class GuestViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.order_Number)
        TextView order_Number;

        public GuestViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
