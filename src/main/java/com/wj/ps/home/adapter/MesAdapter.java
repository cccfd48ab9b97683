/*
 * Shows a list of messages with a load-more footer and no header, on top of a base adapter that
 * asks separately for header, footer and item holders. Callers fill it through setData or addData,
 * which update two parallel lists, and steer the footer through setNoMoreData and
 * setOnFooterClickListener. Item rows come from showData, and each row reports a tap on its
 * message to the listener given at construction. Both footer flags are read only when the footer
 * is bound, so they take effect on the next bind.
 */
package com.wj.ps.home.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class MesAdapter extends HeaderRecyclerViewAdapter {

    private final LayoutInflater mLayoutInflater;
    private final OnActionListener<Message> listener;
    /**
     * data and showData receive the same additions and clears; data decides whether a footer
     * exists, showData supplies the rows and the count.
     */
    private final List<Message> data;
    private final List<Message> showData;

    public MesAdapter(Context context, OnActionListener<Message> listener) {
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
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindHeaderView(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public boolean useFooter() {
        // The footer appears only once at least one message is loaded; with an empty list nothing
        // but the rows (none) is shown.
        return data != null && data.size() > 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return new CashingBillFooterViewHolder(
                mLayoutInflater.inflate(R.layout.view_normal_refresh_footer, parent, false));
    }

    @Override
    public void onBindFooterView(RecyclerView.ViewHolder holder, int position) {
        CashingBillFooterViewHolder fHolder = (CashingBillFooterViewHolder) holder;

        // With noMoreData set the footer becomes a static "no more" label: the spinner animation
        // stops and its image is removed from layout.
        if (noMoreData) {
            fHolder.mTvFootViewStatus.setText(R.string.no_more_data);
            fHolder.mTvFootViewStatus.setClickable(false);
            fHolder.mImFootViewRefreshDrawable.stop();
            fHolder.mImFootViewRefresh.setVisibility(View.GONE);
            if (showData.isEmpty()) {
                fHolder.itemView.setVisibility(View.GONE);
            }
        } else {
            // Holders are recycled, so every setting the other branch changes (visibility, text,
            // animation) is set again here.
            fHolder.itemView.setVisibility(View.VISIBLE);
            fHolder.mTvFootViewStatus.setText(R.string.load_more);
            fHolder.mImFootViewRefreshDrawable.start();
            fHolder.mImFootViewRefresh.setVisibility(View.VISIBLE);
            // The click listener is attached only when one was supplied; otherwise the status text
            // keeps whatever click state it had before.
            if (getOnFootClickListener() != null) {
                fHolder.mTvFootViewStatus.setClickable(true);
                fHolder.mTvFootViewStatus.setOnClickListener(getOnFootClickListener());
            }
        }
    }

    /**
     * Read only in onBindFooterView; setNoMoreData does not call notify, so the footer changes
     * when it is next bound.
     */
    private boolean noMoreData;

    @Override
    public int getBasicItemType(int position) {
        // Every message row uses the same view type 0, so all rows share one holder class.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateBasicItemViewHolder(ViewGroup parent, int viewType) {
        return new GuestViewHolder(mLayoutInflater.inflate(R.layout.item_home_mes, parent, false));
    }

    @Override
    public void onBindBasicItemView(RecyclerView.ViewHolder holder, int position) {
        GuestViewHolder viewHolder = (GuestViewHolder) holder;
        // position is used directly as an index into showData, so it must be below
        // getBasicItemCount.
        Message item = showData.get(position);
        // Message content is treated as HTML, so tags in it are rendered as formatting.
        viewHolder.content.setText(Html.fromHtml(item.content));
        viewHolder.title.setText(item.title);
        viewHolder.loginTime.setText(item.createTime);
        // messageType 1 gets the announcement icon, a fixed label and the MesView block; any other
        // value shows the title as the label and hides MesView.
        if (item.messageType==1){
            viewHolder.icMes.setImageResource(R.drawable.ic_mes_announce);
            viewHolder.mesTile.setText("公告");
            viewHolder.MesView.setVisibility(View.VISIBLE);
        }else {
            viewHolder.mesTile.setText(item.title);
            viewHolder.MesView.setVisibility(View.GONE);
            viewHolder.icMes.setImageResource(R.drawable.ic_message);
        }
        // isTop equal to 1 shows the pinned badge; any other value hides it.
        viewHolder.isTop.setVisibility(item.isTop==1?View.VISIBLE:View.GONE);
        // A new listener is set on every bind and captures this row's message, so a recycled row
        // reports the message it currently shows.
        viewHolder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAction(OnActionListener.Action.View, item);
            }
        });
    }

    /**
     * Returns prefix followed by value, or "" when value is blank. For example, ("No. ", "42") gives
     * "No. 42", and ("No. ", "  ") gives "".
     */
    String isNull(String prefix, String value) {
        if (StringUtils.isBlank(value)) {
            return "";
        } else {
            return prefix + value;
        }
    }

    @Override
    public int getBasicItemCount() {
        return showData.size();
    }

    /**
     * Replaces both lists with the given messages and redraws; list must not be null, since addAll
     * throws on null.
     */
    public void setData(List<Message> list) {
        data.clear();
        showData.clear();
        data.addAll(list);
        showData.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends a page to both lists and redraws everything rather than only the inserted range.
     */
    public void addData(List<Message> list) {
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

    private View.OnClickListener onFootClickListener;

    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }

    /**
     * Footer holder whose image drawable is the spinner animation.
     */
    public static class CashingBillFooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_normal_refresh_footer_status)
        TextView mTvFootViewStatus;
        @BindView(R.id.iv_normal_refresh_footer_chrysanthemum)
        ImageView mImFootViewRefresh;

        private final AnimationDrawable mImFootViewRefreshDrawable;

        public CashingBillFooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Runs after ButterKnife.bind because mImFootViewRefresh is null before it; the
            // image's drawable must be an AnimationDrawable or the cast throws.
            mImFootViewRefreshDrawable = (AnimationDrawable) mImFootViewRefresh.getDrawable();
        }
    }

    public static class GuestViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ic_mes)
        ImageView icMes ;
        @BindView(R.id.mesTile)
        TextView mesTile;;
        @BindView(R.id.loginTime)
        TextView loginTime ;
        @BindView(R.id.title)
        TextView title ;
        @BindView(R.id.MesView)
        LinearLayout MesView ;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.isTop)
        Button isTop;
        public GuestViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
