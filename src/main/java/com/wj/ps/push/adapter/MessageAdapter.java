/*
 * Feeds MessageBean rows into HeaderRecyclerViewAdapter's item and footer slots, with the header
 * turned off. MessageActivity calls setNoMoreData, then setData on refresh or addData on
 * load-more; both keep data and showData in step and redraw everything. Rows are bound from
 * showData; a footer appears once any items exist and shows either an animated load-more state or
 * a no-more-data state. Tapping a row reports its bean through the listener given to the
 * constructor.
 */
package com.wj.ps.push.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.Html;
import android.text.TextUtils;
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
import com.wj.ps.bean.MessageBean;
import com.wj.ps.common.adapter.HeaderRecyclerViewAdapter;
import com.wj.ps.common.listener.OnActionListener;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends HeaderRecyclerViewAdapter {

    private final LayoutInflater mLayoutInflater;
    /**
     * Every loaded item; only its emptiness is read, to decide whether a footer exists.
     */
    private final List<MessageBean> data;
    /**
     * Read in onBindFooterView, so a change shows at the next bind, which setData and addData
     * trigger through notifyDataSetChanged.
     */
    private boolean noMoreData;
    /**
     * Items bound to rows and counted by getBasicItemCount; holds the same contents as data.
     */
    private final List<MessageBean> showData;
    private View.OnClickListener onFootClickListener;
    private Context mContext;

    private final OnActionListener<MessageBean> listener;

    public MessageAdapter(Context context, OnActionListener<MessageBean> listener) {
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

    public static class GuestViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.isVis)
        TextView isVis;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.parentLL)
        LinearLayout parentLL;

        public GuestViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getBasicItemType(int position) {
        // Every row uses the one item layout, so a single type is enough.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        // Returning null is possible only because useHeader is false.
        return null;
    }

    @Override
    public void onBindHeaderView(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public boolean useFooter() {
        // The footer exists only once there is at least one item, so an empty list shows no
        // footer.
        return data != null && data.size() > 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return new CashingBillFooterViewHolder(mLayoutInflater.inflate(R.layout.view_normal_refresh_footer, parent, false));
    }

    @Override
    public void onBindFooterView(RecyclerView.ViewHolder holder, int position) {
        CashingBillFooterViewHolder footHolder = (CashingBillFooterViewHolder) holder;
        // No-more state: fixed text, no click, and the spinner animation stopped and hidden.
        if (noMoreData) {
            footHolder.mTvFootViewStatus.setText(R.string.no_more_data);
            footHolder.mTvFootViewStatus.setClickable(false);
            footHolder.mImFootViewRefreshDrawable.stop();
            footHolder.mImFootViewRefresh.setVisibility(View.GONE);
            if (showData.isEmpty()) {
                // Hides the whole footer when there are no rows to follow.
                footHolder.itemView.setVisibility(View.GONE);
            }
        } else {
            // Made visible explicitly because a recycled holder may have been hidden earlier.
            footHolder.itemView.setVisibility(View.VISIBLE);
            footHolder.mTvFootViewStatus.setText(R.string.load_more);
            footHolder.mImFootViewRefreshDrawable.start();
            footHolder.mImFootViewRefresh.setVisibility(View.VISIBLE);
            // The status text becomes clickable only when a listener was set through
            // setOnFooterClickListener; otherwise it keeps its earlier click state.
            if (getOnFootClickListener() != null) {
                footHolder.mTvFootViewStatus.setClickable(true);
                footHolder.mTvFootViewStatus.setOnClickListener(getOnFootClickListener());
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateBasicItemViewHolder(ViewGroup parent, int viewType) {
        return new GuestViewHolder(mLayoutInflater.inflate(R.layout.item_recycler_message, parent, false));
    }

    @Override
    public void onBindBasicItemView(RecyclerView.ViewHolder holder, int position) {
        final GuestViewHolder viewHolder = (GuestViewHolder) holder;
        // The position is used directly as an index into showData.
        final MessageBean item = showData.get(position);
        viewHolder.title.setText(item.getTitle());
        // The summary is parsed as HTML; a null or empty summary gives blank text instead.
        viewHolder.content.setText(TextUtils.isEmpty(item.getSummary()) ? "" : Html.fromHtml(item.getSummary()));
        // isRead equal to 1 hides the marker but keeps its space (INVISIBLE); any other value
        // shows it.
        viewHolder.isVis.setVisibility(item.getIsRead() == 1 ? View.INVISIBLE : View.VISIBLE);
        viewHolder.date.setText(item.getCreateTime());
        viewHolder.parentLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // Action.All is reported for every tap on the row.
                    listener.onAction(OnActionListener.Action.All, item);
                }
            }
        });
    }

    public List<MessageBean> getShowData() {
        return showData;
    }

    String isNull(String prefix, String value) {
        // Returns "" for a blank value, otherwise prefix plus value, e.g. ("Tel: ", "123") gives
        // "Tel: 123".
        return StringUtils.isBlank(value) ? "" : prefix + value;
    }

    @Override
    public int getBasicItemCount() {
        return showData.size();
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
            // The cast requires the image's drawable to be an AnimationDrawable, or holder
            // creation throws ClassCastException.
            mImFootViewRefreshDrawable = (AnimationDrawable) mImFootViewRefresh.getDrawable();
        }
    }

    public void setData(List<MessageBean> list) {
        // Both lists are cleared before copying, so they end with identical contents.
        data.clear();
        showData.clear();
        data.addAll(list);
        showData.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(List<MessageBean> list) {
        // Items are appended as given, so a page delivered twice shows its rows twice.
        data.addAll(list);
        showData.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnFooterClickListener(View.OnClickListener listener) {
        this.onFootClickListener = listener;
    }

    public View.OnClickListener getOnFootClickListener() {
        return onFootClickListener;
    }

    /**
     * Only stores the flag; it takes effect when the footer is next bound.
     */
    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }

}
