/*
 * Shows a list of Task records in a RecyclerView through HeaderRecyclerViewAdapter, with no header
 * and a load-more footer. setData replaces the records and addData appends them, and both keep
 * data and showData identical before calling notifyDataSetChanged. The base adapter then asks
 * getBasicItemCount, useFooter and the onCreate/onBind hooks for rows. The footer's look depends
 * on noMoreData and the footer click listener as they stand when it is bound, so call their
 * setters before the next notify. Row and button taps go to the OnActionListenerPos given at
 * construction, with the Task and its position.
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.WelvaNix.Library.Utils.StringUtils;
import com.wj.ps.R;
import com.wj.ps.bean.Task;
import com.wj.ps.common.adapter.HeaderRecyclerViewAdapter;
import com.wj.ps.common.listener.OnActionListenerPos;

import java.util.ArrayList;
import java.util.List;

public class TaskAdapter extends HeaderRecyclerViewAdapter {
    Context context;
    private final LayoutInflater mLayoutInflater;
    /**
     * Both lists are filled together by setData and addData. The footer decision reads data, while
     * row count and binding read showData.
     */
    private final List<Task> data;
    private final List<Task> showData;
    private final OnActionListenerPos<Task> listener;
    /**
     * isHistory is only assigned in the constructor, so every row of one adapter takes the same
     * branch in onBindBasicItemView.
     */
    private boolean isHistory;

    public TaskAdapter(Context context, OnActionListenerPos<Task> listener, boolean isHistory) {
        this.context = context;
        mLayoutInflater = LayoutInflater.from(context);
        data = new ArrayList<>();
        showData = new ArrayList<>();
        this.listener = listener;
        this.isHistory = isHistory;
    }

    @Override
    public boolean useHeader() {
        return false;
    }

    @Override
    public boolean useFooter() {
        // The footer row exists only once at least one task has been loaded. An empty adapter
        // reports no footer.
        return data != null && data.size() > 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return new CashingBillFooterViewHolder(mLayoutInflater.inflate(R.layout.view_normal_refresh_footer,
                parent, false));
    }

    @Override
    public void onBindFooterView(RecyclerView.ViewHolder holder, int position) {
        CashingBillFooterViewHolder footHolder = (CashingBillFooterViewHolder) holder;
        // noMoreData is read only here. setNoMoreData does not notify, so a new value shows up
        // only when the footer is next bound, for example after setData or addData.
        if (noMoreData) {
            footHolder.mTvFootViewStatus.setText(R.string.no_more_data);
            footHolder.mTvFootViewStatus.setClickable(false);
            // The spinner animation is stopped as well as hidden, so a finished list does not keep
            // animating an invisible drawable.
            footHolder.mImFootViewRefreshDrawable.stop();
            footHolder.mImFootViewRefresh.setVisibility(View.GONE);
            // With no rows shown, the whole footer is hidden instead of showing the no-more text
            // under an empty list.
            if (showData.isEmpty()) {
                footHolder.itemView.setVisibility(View.GONE);
            }
        } else {
            //显示
            footHolder.itemView.setVisibility(View.VISIBLE);
            footHolder.mTvFootViewStatus.setText(R.string.load_more);
            footHolder.mImFootViewRefreshDrawable.start();
            footHolder.mImFootViewRefresh.setVisibility(View.VISIBLE);
            // The footer text becomes clickable only when a listener was set through
            // setOnFooterClickListener. Otherwise the load-more text reacts to no taps.
            if (getOnFootClickListener() != null) {
                footHolder.mTvFootViewStatus.setClickable(true);
                footHolder.mTvFootViewStatus.setOnClickListener(getOnFootClickListener());
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        // No header holder is built, which matches useHeader returning false.
        return null;
    }

    @Override
    public void onBindHeaderView(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateBasicItemViewHolder(ViewGroup parent, int viewType) {
        return new GuestViewHolder(mLayoutInflater.inflate(R.layout.item_home_task, parent, false));
    }

    @Override
    public void onBindBasicItemView(RecyclerView.ViewHolder holder, int position) {
        final GuestViewHolder itemHolder = (GuestViewHolder) holder;
        // position indexes showData directly, because getBasicItemCount reports showData.size().
        final Task item = showData.get(position);
        itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A row tap and the price button tap further down both report Action.View with the
                // same item and position, so the listener cannot tell them apart by action.
                if (listener != null)
                    listener.onAction(OnActionListenerPos.Action.View, item, position);
            }
        });
        itemHolder.title.setText(item.title);
        itemHolder.createTime.setText(item.createTime);
        // Each label takes a format string resource and fills in the task's field. If a field is
        // null, String.format writes "null".
        itemHolder.vehicleDemand.setText(String.format(context.getString(R.string.vehicleDemand), item.vehicleDemand));
        itemHolder.warehouseAddress.setText(String.format(context.getString(R.string.warehouseAddress), item.warehouseAddress));
        itemHolder.distributeTime.setText(String.format(context.getString(R.string.distributeTime), item.distributeTime));
        itemHolder.estimateJourney.setText(String.format(context.getString(R.string.estimateJourney), item.estimateJourney));
        itemHolder.productWeight.setText(String.format(context.getString(R.string.productWeight), item.productWeight));
        itemHolder.area.setText(String.format(context.getString(R.string.area), item.area));
        // endValidDate is wrapped in a font color tag and parsed with Html.fromHtml, so only the
        // date part of the sentence is colored.
        itemHolder.timeEnd.setText(Html.fromHtml(String.format(context.getString(R.string.timeEnd), "<font color='#E9611D' >" + item.endValidDate + "</font>")));
        int imgId = 0;
        if (isHistory) {
            //历史状态(1竞标中2竞标成功3竞标失败[status])
            imgId = item.status == 1 ? R.drawable.img_jingbiao_wait : item.status == 2 ? R.drawable.img_jingbiao_suc : R.drawable.img_jingbiao_fail;
            // History rows hide the divider, the price button and the deadline. myPrice visibility
            // is not changed in this branch.
            itemHolder.line.setVisibility(View.GONE);
            itemHolder.btnPriceSubmit.setVisibility(View.GONE);
            itemHolder.timeEnd.setVisibility(View.GONE);
        } else {
            imgId = R.drawable.img_jingbiao;
            //是否竞标（1是，0否)[isBidded]
            if (item.isBidded == 1) {
                itemHolder.myPrice.setVisibility(View.VISIBLE);
                itemHolder.myPrice.setText(Html.fromHtml(String.format(context.getString(R.string.myPrice), "<font color='#E9611D' >¥" + item.myBidPrice + "</font>")));
            } else {
                itemHolder.myPrice.setVisibility(View.GONE);
            }
        }
        // These are the defaults for a biddable button: white text, the normal background and an
        // empty label. A combination that none of the branches matches keeps them, for example
        // isBidable 1 with isBidded 2 gives a blank button.
        String btnStr = "";
        int colorId = R.color.white;
        int btnBg = R.drawable.bg_btn_login_select;
        // isBidable 1 with isBidded 0 gives "我要竞价", 1 with 1 gives "修改竞价", and isBidable 0 gives
        // "不能竞价" whatever isBidded holds.
        if (item.isBidable == 1 && item.isBidded == 0)//能竞标，没有被竞标
            btnStr = "我要竞价";
        else if (item.isBidable == 1 && item.isBidded == 1)//能竞标，已经被竞标了
            btnStr = "修改竞价";
        else if (item.isBidable == 0) {//不能竞标，
            btnStr = "不能竞价";//如果不能竞标，按钮是灰的
            btnBg = R.drawable.bg_not_edit_normal;
            colorId = R.color.window_background;
        }
        // Text color, background, status image and label are set on every bind, so a recycled
        // holder does not keep a previous row's button style.
        itemHolder.btnPriceSubmit.setTextColor(context.getResources().getColor(colorId));
        itemHolder.btnPriceSubmit.setBackgroundResource(btnBg);
        itemHolder.imgStatus.setImageResource(imgId);
        itemHolder.btnPriceSubmit.setText(btnStr);
        itemHolder.btnPriceSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.onAction(OnActionListenerPos.Action.View, item, position);
            }
        });
    }

    /**
     * Prefixes value with prefix, or returns "" when value is blank. Example: isNull("x: ", "5") gives
     * "x: 5"; isNull("x: ", " ") gives "".
     */
    String isNull(String prefix, String value) {
        if (StringUtils.isBlank(value)) {
            return "";
        }
        return prefix + value;
    }

    @Override
    public int getBasicItemType(int position) {
        // All task rows share view type 0, so onCreateBasicItemViewHolder builds the same holder
        // for each of them.
        return 0;
    }

    @Override
    public int getBasicItemCount() {
        return showData.size();
    }

    /**
     * Replaces both lists with the given tasks and redraws everything. list must not be null,
     * because addAll throws NullPointerException on null.
     */
    public void setData(List<Task> list) {
        data.clear();
        showData.clear();
        data.addAll(list);
        showData.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends a further page to both lists. Because notifyDataSetChanged rebinds every row and the
     * footer, the footer state set before this call takes effect now.
     */
    public void addData(List<Task> list) {
        data.addAll(list);
        showData.addAll(list);
        notifyDataSetChanged();
    }

    private View.OnClickListener onFootClickListener;

    public void setOnFooterClickListener(View.OnClickListener onFootClickListener) {
        this.onFootClickListener = onFootClickListener;
    }

    public View.OnClickListener getOnFootClickListener() {
        return onFootClickListener;
    }

    private boolean noMoreData;

    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }

    /**
     * Holds the footer's status text and spinner image. The constructor binds the views first and
     * then reads the image's drawable.
     */
    public static class CashingBillFooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_normal_refresh_footer_chrysanthemum)
        ImageView mImFootViewRefresh;
        @BindView(R.id.tv_normal_refresh_footer_status)
        TextView mTvFootViewStatus;

        private final AnimationDrawable mImFootViewRefreshDrawable;

        public CashingBillFooterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // This has to follow ButterKnife.bind, otherwise mImFootViewRefresh is still null. The
            // cast throws ClassCastException if the footer layout's image is not an
            // AnimationDrawable.
            mImFootViewRefreshDrawable = (AnimationDrawable) mImFootViewRefresh.getDrawable();
        }
    }

    /**
     * Holds the task row views that onBindBasicItemView fills. The constructor binds them all at
     * once from the inflated item_home_task layout.
     */
    public static class GuestViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.createTime)
        TextView createTime;
        @BindView(R.id.detail)
        TextView detail;
        @BindView(R.id.vehicleDemand)
        TextView vehicleDemand;
        @BindView(R.id.warehouseAddress)
        TextView warehouseAddress;
        @BindView(R.id.distributeTime)
        TextView distributeTime;
        @BindView(R.id.estimateJourney)
        TextView estimateJourney;

        @BindView(R.id.productWeight)
        TextView productWeight;
        @BindView(R.id.area)
        TextView area;
        @BindView(R.id.timeEnd)
        TextView timeEnd;
        @BindView(R.id.myPrice)
        TextView myPrice;
        @BindView(R.id.btn_price_submit)
        Button btnPriceSubmit;
        @BindView(R.id.img_status)
        ImageView imgStatus;
        @BindView(R.id.line)
        View line;

        public GuestViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
