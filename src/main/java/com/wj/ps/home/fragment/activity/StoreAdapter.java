/*
 * Shows a list of stores as RecyclerView rows and passes row taps to an AdapterInfterface
 * listener. Each row shows its 1-based position, the address, the contact, optional special and
 * floor flags, and a planned arrival time. Each store's click flag chooses the row background and
 * decides whether its index number is shown. In adjustment mode, tapping a row toggles that flag
 * and reports the store. Tapping the navigation icon reports the store in every mode. setList and
 * setAdjustmentOrder do not refresh the rows, so the caller must notify the adapter.
 */
package com.wj.ps.home.fragment.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.WelvaNix.Library.Utils.StringUtils;
import com.wj.ps.R;
import com.wj.ps.home.fragment.activity.bean.SortDistributionDateBean;

import java.util.ArrayList;
import java.util.List;

public class StoreAdapter extends RecyclerView.Adapter<StoreAdapter.MyViewHolder> {
    private Context context;
    private ArrayList<SortDistributionDateBean.StoresBean> list;
    private boolean isAdjustmentOrder;
    public AdapterInfterface mAdapterInfterface;

    public void setAdjustmentOrder(boolean adjustmentOrder) {
        isAdjustmentOrder = adjustmentOrder;
    }

    /**
     * The cast requires an ArrayList; any other List implementation throws ClassCastException. A
     * null list is accepted and shows zero rows. The list is held by reference, so later changes
     * to it appear on the next bind.
     */
    public void setList(List<SortDistributionDateBean.StoresBean> list) {
        this.list = (ArrayList<SortDistributionDateBean.StoresBean>) list;
    }

    public StoreAdapter(Context context) {
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_store, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        SortDistributionDateBean.StoresBean storesBean = list.get(position);
        // Row numbers are 1-based, so position 0 shows "1".
        holder.mNumber.setText((position + 1) + "");
        holder.mAddress.setText(storesBean.getAddress());
        holder.mLinkman.setText(storesBean.getEndLinkmanBackup());
        // The tag shows only for a flag value of exactly 1. A value of 0 or any other number hides
        // it.
        holder.mSpecialFlag.setVisibility(storesBean.getSpecialFlag() == 1 ? View.VISIBLE : View.GONE);
        holder.mFloorFlag.setVisibility(storesBean.getFloorFlag() == 1 ? View.VISIBLE : View.GONE);
        // When StringUtils.isEmpty reports the time as empty, "" is used, so the row shows only
        // the label text.
        String planArrivalTimeFmt = StringUtils.isEmpty(storesBean.getPlanArrivalTimeFmt()) ? "" : storesBean.getPlanArrivalTimeFmt();
        holder.mTime.setText("预计送达时间：" + planArrivalTimeFmt);
        holder.mItemView.setBackgroundResource(storesBean.isClick() ? R.drawable.shape_gray_fb : R.drawable.shape_gray_f4);
        holder.mIndexNum.setVisibility(storesBean.isClick() ? View.VISIBLE : View.GONE);
        // The index number is set even while it is hidden, so it is already correct when the click
        // flag makes it visible.
        holder.mIndexNum.setText(storesBean.getIndexNumber() + "");

        // Listeners are set again on every bind and capture this row's storesBean, so a recycled
        // holder reports the store it currently shows.
        holder.mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Outside adjustment mode, row taps do nothing. The toggle changes only the bean.
                // The background and index number change when the row is bound again, for example
                // after the caller notifies the adapter.
                if (isAdjustmentOrder) {
                    storesBean.setClick(!storesBean.isClick());
                    // setAdapterInfterface must have been called before any tap, because the
                    // listener is not checked for null.
                    mAdapterInfterface.OnClick(storesBean);
                }
            }
        });
        holder.daohangImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapterInfterface.OnNavigation(storesBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A list that was never set, or was set to null, counts as empty.
        return list == null ? 0 : list.size();
    }

    /**
     * Looks up the row's views once per holder so that binding does not search the layout again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView mNumber;
        private final TextView mAddress;
        private final TextView mLinkman;
        private final TextView mSpecialFlag;
        private final TextView mFloorFlag;
        private final TextView mTime;
        RelativeLayout mItemView;
        private final TextView mIndexNum;
        ImageView daohangImage;

        public MyViewHolder(View view) {
            super(view);
            mNumber = view.findViewById(R.id.mNumber);
            mAddress = view.findViewById(R.id.mAddress);
            mLinkman = view.findViewById(R.id.mLinkman);
            mSpecialFlag = view.findViewById(R.id.mSpecialFlag);
            mFloorFlag = view.findViewById(R.id.mFloorFlag);
            mTime = view.findViewById(R.id.mTime);
            mItemView = view.findViewById(R.id.mItemView);
            mIndexNum = view.findViewById(R.id.mIndexNum);
            daohangImage = view.findViewById(R.id.daohangImage);
        }
    }

    public void setAdapterInfterface(AdapterInfterface mAdapterInfterface) {
        this.mAdapterInfterface = mAdapterInfterface;
    }

    public interface AdapterInfterface {
        void OnClick(SortDistributionDateBean.StoresBean storesBean);

        void OnNavigation(SortDistributionDateBean.StoresBean storesBean);
    }
}
