/*
 * Feeds Message items to a RecyclerView through HeaderRecyclerViewAdapter, with no header, one
 * plain row type and a load-more footer. setData replaces the parallel lists data and showData,
 * and addData appends to both; each call then runs notifyDataSetChanged. showData drives the row
 * count and row binding, while data only decides whether the footer is used. The footer's look
 * follows noMoreData and the footer click listener. Each row shows the message title and its
 * content parsed as HTML.
 */
package com.wj.ps.push.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.Html;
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
import com.wj.ps.bean.Message;
import com.wj.ps.common.adapter.HeaderRecyclerViewAdapter;
import com.wj.ps.common.listener.OnActionListener;

import java.util.ArrayList;
import java.util.List;

public class PushAdapter extends HeaderRecyclerViewAdapter {
    private final LayoutInflater mLayoutInflater;
    private final List<Message> data;
    /**
     * Rows are read from this list. It matches data item for item, because the two are only
     * changed together in setData and addData.
     */
    private final List<Message> showData;
    private final OnActionListener<Message> listener;
    private boolean noMoreData; // 是否还有更多数据
    private View.OnClickListener onFootClickListener; // 底部加载
    private Context mContext;

    public PushAdapter(Context mContext, OnActionListener<Message> listener) {
        mLayoutInflater = LayoutInflater.from(mContext);
        this.data = new ArrayList<>();
        this.showData = new ArrayList<>();
        this.listener = listener;
        this.mContext = mContext;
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
        // The footer is used only once data holds at least one item, so an empty first page gives
        // no footer at all.
        return data != null && data.size() > 0;
    }


    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return new CashingBillFooterViewHolder(mLayoutInflater.inflate(R.layout.view_normal_refresh_footer, parent, false));
    }

    @Override
    public void onBindFooterView(RecyclerView.ViewHolder holder, int position) {

        CashingBillFooterViewHolder footerHolder = (CashingBillFooterViewHolder) holder;
        // With no more data the spinner animation stops and the image is hidden. The text is made
        // unclickable so taps no longer reach the footer listener.
        if (noMoreData) {
            footerHolder.mTvFootViewStatus.setText(R.string.no_more_data);
            footerHolder.mTvFootViewStatus.setClickable(false);
            footerHolder.mImFootViewRefreshDrawable.stop();
            footerHolder.mImFootViewRefresh.setVisibility(View.GONE);
            // The whole footer is hidden only when there are no rows as well, which keeps a bare
            // end-of-list label off an empty list.
            if (showData.isEmpty()) {
                footerHolder.itemView.setVisibility(View.GONE);
            }
        } else {
            // Visibility is reset here because holders are reused, and a footer hidden in the
            // branch above would otherwise stay hidden.
            footerHolder.itemView.setVisibility(View.VISIBLE);
            footerHolder.mTvFootViewStatus.setText(R.string.load_more);
            footerHolder.mImFootViewRefreshDrawable.start();
            footerHolder.mImFootViewRefresh.setVisibility(View.VISIBLE);
            // The click listener is attached only when one was set through
            // setOnFooterClickListener.
            if (getOnFootClickListener() != null) {
                footerHolder.mTvFootViewStatus.setClickable(true);
                footerHolder.mTvFootViewStatus.setOnClickListener(getOnFootClickListener());
            }
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateBasicItemViewHolder(ViewGroup parent, int viewType) {
        return new GuestViewHolder(mLayoutInflater.inflate(R.layout.item_recycler_push, parent, false));
    }

    @Override
    public void onBindBasicItemView(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateBasicItemViewHolder always returns a GuestViewHolder, and
        // getBasicItemType gives every row type 0.
        GuestViewHolder guestHolder = (GuestViewHolder) holder;

        final Message message = showData.get(position);

        guestHolder.title.setText(message.title);

        // content is parsed as HTML, so markup in the message is rendered as styled text rather
        // than shown literally.
        guestHolder.con.setText(Html.fromHtml(message.content));


    }

    /**
     * Prefixes value with prefix unless StringUtils.isBlank(value) holds, e.g. ("A", "b") gives
     * "Ab", and a blank value gives "".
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
     * Replaces the current items: both lists are cleared, refilled from the argument and redrawn.
     * The argument must not be null, because ArrayList.addAll throws on null.
     */
    public void setData(List<Message> data) {
        this.data.clear();
        this.showData.clear();
        this.data.addAll(data);
        this.showData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Appends a further page to both lists and redraws the list, so the footer is bound again with
     * the current noMoreData.
     */
    public void addData(List<Message> data) {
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
            // This must follow ButterKnife.bind, which is what sets mImFootViewRefresh. The cast
            // throws ClassCastException if the image's drawable is not an AnimationDrawable.
            mImFootViewRefreshDrawable = (AnimationDrawable) mImFootViewRefresh.getDrawable();
        }
    }

    public static class GuestViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.con)
        TextView con;

        public GuestViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);


        }
    }


}
