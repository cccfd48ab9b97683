/*
 * Lists completed invitations in a RecyclerView with no header and a load-more footer. setData
 * replaces and addData appends to two lists kept with the same contents, then refreshes
 * everything. Rows are read from showData. The footer appears only while data is non-empty. It
 * shows either a spinning load-more prompt, clickable when a footer listener is set, or a
 * no-more-data notice, chosen by the flag from setNoMoreData.
 */
package com.wj.ps.share.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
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
import com.wj.ps.bean.Invite;
import com.wj.ps.common.adapter.HeaderRecyclerViewAdapter;
import com.wj.ps.common.listener.OnActionListener;

import java.util.ArrayList;
import java.util.List;

public class InviteAdapter extends HeaderRecyclerViewAdapter {

    /**
     * setData and addData give both lists the same entries. Row counts and contents come from
     * showData, while the footer switch reads data.
     */
    private final List<Invite.FinishListEntity> data;
    private final List<Invite.FinishListEntity> showData;
    private final OnActionListener<Invite.FinishListEntity> listener;
    private Context mContext;
    private final LayoutInflater mLayoutInflater;

    public InviteAdapter(Context context, OnActionListener<Invite.FinishListEntity> listener) {
        this.mLayoutInflater = LayoutInflater.from(context);
        data = new ArrayList<>();
        showData = new ArrayList<>();
        this.listener = listener;
        this.mContext = context;
    }


    @Override
    public boolean useHeader() {
        return false;
    }

    @Override
    public boolean useFooter() {
        // An empty list shows no footer, so no load-more prompt appears before the first page
        // arrives.
        return null != data && data.size() > 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindHeaderView(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return new CashingBillFooterViewHolder(mLayoutInflater.inflate(R.layout.view_normal_refresh_footer, parent,
                false));
    }

    @Override
    public void onBindFooterView(RecyclerView.ViewHolder holder, int position) {
        CashingBillFooterViewHolder foot = (CashingBillFooterViewHolder) holder;
        // The flag is read at bind time, so a change made through setNoMoreData appears only after
        // the next refresh, such as the one setData or addData triggers.
        if (noMoreData) {
            foot.mTvFootViewStatus.setText(R.string.no_more_data);
            foot.mTvFootViewStatus.setClickable(false);
            foot.mImFootViewRefreshDrawable.stop();
            foot.mImFootViewRefresh.setVisibility(View.GONE);
            // Hides the whole footer when there are no rows above it.
            if(showData.isEmpty()) {
                foot.itemView.setVisibility(View.GONE);
            }
        } else {
            // Visibility is restored because a reused footer may have been hidden by the branch
            // above.
            foot.itemView.setVisibility(View.VISIBLE);
            foot.mTvFootViewStatus.setText(R.string.load_more);
            foot.mImFootViewRefreshDrawable.start();
            foot.mImFootViewRefresh.setVisibility(View.VISIBLE);
            // Without a listener, the status text keeps whatever clickability it had before.
            if (null != getOnFootClickListener()) {
                foot.mTvFootViewStatus.setClickable(true);
                foot.mTvFootViewStatus.setOnClickListener(getOnFootClickListener());
            }
        }
    }

    public static class CashingBillFooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_normal_refresh_footer_chrysanthemum)
        ImageView mImFootViewRefresh;
        @BindView(R.id.tv_normal_refresh_footer_status)
        TextView mTvFootViewStatus;
        private final AnimationDrawable mImFootViewRefreshDrawable;

        public CashingBillFooterViewHolder(View itemView) {
            super(itemView);
            // Binding fills mImFootViewRefresh, which the following cast needs. The image in the
            // layout must carry an AnimationDrawable, or construction throws ClassCastException.
            ButterKnife.bind(this, itemView);
            // 获取 ImageView 的帧动画
            mImFootViewRefreshDrawable = (AnimationDrawable) mImFootViewRefresh.getDrawable();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateBasicItemViewHolder(ViewGroup parent, int viewType) {
        return new GuestViewHolder(mLayoutInflater.inflate(R.layout.include_item_invite, parent, false));
    }

    @Override
    public void onBindBasicItemView(RecyclerView.ViewHolder holder, int position) {
        GuestViewHolder viewHolder = (GuestViewHolder) holder;
        Invite.FinishListEntity item = showData.get(position);
        viewHolder.friend.setText(item.realName);
        viewHolder.time.setText(item.createTime);
        // A taskFinish of "0" shows the reward description. Any other value shows the fee with 元
        // appended, so a referralFee of 20 gives "20元".
        if (item.taskFinish.equals("0")) {
            viewHolder.award.setText((item.rewardDesc));
        } else {
            viewHolder.award.setText(item.referralFee + "元");
        }
        // Colours are set again on every bind because row holders are reused for other positions.
        viewHolder.award.setTextColor(mContext.getResources().getColor(R.color.primary_text));
        viewHolder.llView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
    }

    /**
     * Joins the two arguments, so isNull("Tel:", "123") gives "Tel:123". A blank second argument
     * gives an empty string and ignores str.
     */
    String isNull( String str, String string) {
        if (StringUtils.isBlank(string)) {
            str = "";
        } else {
            str = str + string;
        }
        return str;
    }

    @Override
    public int getBasicItemCount() {
        return showData.size();
    }

    @Override
    public int getBasicItemType(int position) {
        // Every row shares one view type, so one GuestViewHolder layout serves all items.
        return 0;
    }

    /**
     * 设置所有选项
     */
    public void setData(List<Invite.FinishListEntity> newData) {
        // Both lists are cleared before refilling, so earlier pages are dropped.
        data.clear();
        showData.clear();
        data.addAll(newData);
        showData.addAll(newData);
        notifyDataSetChanged();
    }

    /**
     * 添加选项
     */
    public void addData(List<Invite.FinishListEntity> newData) {
        // Appends after existing rows without clearing, so passing the same page twice duplicates
        // its rows.
        data.addAll(newData);
        showData.addAll(newData);
        notifyDataSetChanged();
    }

    private boolean noMoreData;

    /**
     * 底部点击事件
     */
    private View.OnClickListener onFootClickListener;

    /**
     * 设置尾部监听，暴露点击事件
     *
     * @param onFootClickListener 尾部监听
     */
    public void setOnFooterClickListener(View.OnClickListener onFootClickListener) {
        this.onFootClickListener = onFootClickListener;
    }

    public View.OnClickListener getOnFootClickListener() {
        return onFootClickListener;
    }

    /**
     * Does not refresh the list by itself.
     */
    public void setNoMoreData(boolean hasLoadedAll) {
        this.noMoreData = hasLoadedAll;
    }


    public static
    class GuestViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.friend)
        TextView friend;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.award)
        TextView award;
        @BindView(R.id.llView)
        LinearLayout llView;

        public GuestViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
