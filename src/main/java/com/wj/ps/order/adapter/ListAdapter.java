/*
 * Shows Area records as one-line text rows, reports a tapped row to an OnActionListener as a
 * confirm action, and adds a footer that offers loading more or says there is no more data.
 * setData and addData copy items into two adapter-owned lists, data and showData, then call
 * notifyDataSetChanged. Rows are counted and drawn from showData, while useFooter looks at data.
 * The type given at construction picks which Area field a row shows, and setNoMoreData and
 * setOnFooterClickListener shape the footer the next time it is bound.
 */
package com.wj.ps.order.adapter;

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
import com.wj.ps.bean.Area;
import com.wj.ps.common.adapter.HeaderRecyclerViewAdapter;
import com.wj.ps.common.listener.OnActionListener;

import java.util.ArrayList;
import java.util.List;

public class ListAdapter extends HeaderRecyclerViewAdapter {

    private final LayoutInflater mLayoutInflater;
    private View.OnClickListener onFootClickListener;
    private final List<Area> data;
    /**
     * Receives the same items as data in both setData and addData; rows are counted and bound from
     * this list.
     */
    private final List<Area> showData;
    private final OnActionListener<Area> listener;
    /**
     * Read only in onBindFooterView, so a change appears once the footer is bound again.
     */
    private boolean noMoreData;
    private Context mContext;
    /**
     * Chooses the row text: 1 shows carLicenses, 2 areaName, 3 name; any other value leaves the
     * row empty.
     */
    private int type;

    /**
     * One inflater from context is reused for every item row and footer.
     */
    public ListAdapter(Context context, OnActionListener<Area> listener,int type) {
        mLayoutInflater = LayoutInflater.from(context);
        data = new ArrayList<>();
        showData = new ArrayList<>();
        this.listener = listener;
        this.mContext = context;
        this.type = type;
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
        // Header support is off, which is why the header holder factory can return null.
        return false;
    }

    /**
     * The footer row is used only while data holds at least one item, so an empty list shows no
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
        // Every item row uses the same view type, 0.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateBasicItemViewHolder(ViewGroup parent, int viewType) {
        return new GuestViewHolder(mLayoutInflater.inflate(R.layout.item_dialog, parent, false));
    }

    @Override
    public void onBindBasicItemView(RecyclerView.ViewHolder holder, int position) {
        GuestViewHolder vHolder = (GuestViewHolder) holder;

        // position indexes showData directly, so it must lie between 0 and getBasicItemCount() -
        // 1.
        final Area item = showData.get(position);

        String showText = "";

        // For example, with type 2 and an areaName of "North", the row reads "North".
        switch (type){
            case 1:
                showText = item.carLicenses;
                break;
            case 2:
                showText = item.areaName;
                break;
            case 3:
                showText = item.name;
                break;
        }
        // A new listener replaces the old one on each bind, so a tap on a reused holder reports
        // the Area bound most recently.
        vHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAction(OnActionListener.Action.confirm, item);
            }
        });


        vHolder.orderNum.setText(showText);

    }
    /**
     * Returns "" for a blank value, otherwise the value after the prefix. For example ("No.", "12")
     * gives "No.12".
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
    public void setData(List<Area> datas) {
        data.clear();
        showData.clear();
        data.addAll(datas);
        showData.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Appends to the end of both lists, so existing rows keep their positions and the new items
     * follow them.
     */
    public void addData(final List<Area> list) {
        data.addAll(list);
        showData.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, not a copy. Changing it affects useFooter but not the rows,
     * which come from showData.
     */
    public List<Area> getData() {
        return data;
    }

    public void setOnFooterClickListener(View.OnClickListener listener) {
        onFootClickListener = listener;
    }

    public View.OnClickListener getOnFootClickListener() {
        return onFootClickListener;
    }


    /**
     * Row holder for item_dialog; ButterKnife.bind fills orderNum from the view with id
     * order_Number.
     */
    public static class GuestViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.order_Number)
        TextView orderNum;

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
