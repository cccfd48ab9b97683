/*
 * Binds a list of warehouse stops into RecyclerView rows and passes row taps to a caller-supplied
 * AdapterInfterface. setList stores the list and setAdapterInfterface stores the listener; neither
 * redraws anything, so the caller must trigger the refresh. Each row shows its 1-based position,
 * the address and the required arrival time. While setAdjustmentOrder(true) is in effect, a row
 * tap flips the bean's isClick and reports it through OnClick. The navigation icon reports
 * OnNavigation in either mode.
 */
package com.wj.ps.home.fragment.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.WelvaNix.Library.Utils.StringUtils;
import com.wj.ps.R;
import com.wj.ps.home.fragment.activity.bean.SortDistributionDateBean;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView配送点配送单排序适配器
 */

public class WareAdapter extends RecyclerView.Adapter<WareAdapter.MyViewHolder> {

    private Context context;
    /**
     * Read when a row is tapped, not when it is bound, so changing it also affects rows already on
     * screen.
     */
    private boolean isAdjustmentOrder;
    private ArrayList<SortDistributionDateBean.WarehousesBean> list;

    public void setAdjustmentOrder(boolean adjustmentOrder) {
        isAdjustmentOrder = adjustmentOrder;
    }

    public void setList(List<SortDistributionDateBean.WarehousesBean> list) {
        // Keeps the caller's list itself rather than a copy; the cast throws ClassCastException
        // for any List that is not an ArrayList.
        this.list = (ArrayList<SortDistributionDateBean.WarehousesBean>) list;
    }

    public WareAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_ware, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, final int i) {
        final SortDistributionDateBean.WarehousesBean bean = list.get(i);
        // The addition runs before the string concatenation, so position 0 shows as 1 and position
        // 4 shows as 5.
        myViewHolder.mNumber.setText(i + 1 + "");
        myViewHolder.mAddress.setText(bean.getAddress());

        String requireTime = "";
        if (!StringUtils.isEmpty(bean.getWarehouseRequireTime())) {
            requireTime = bean.getWarehouseRequireTime();
        }
        myViewHolder.mTime.setText("要求到仓时间：" + requireTime);

        // Selected rows get the fblan background and a visible index badge, while unselected rows
        // get the f4 background with the badge removed from the layout.
        myViewHolder.mItemView.setBackgroundResource(bean.isClick() ? R.drawable.shape_gray_fblan : R.drawable.shape_gray_f4);
        myViewHolder.mIndexNum.setVisibility(bean.isClick() ? View.VISIBLE : View.GONE);
        myViewHolder.mIndexNum.setText(bean.getIndexNumber()+"");

        // The listener captures the bean bound at this position, so a tap acts on whichever bean
        // the row held when it was last bound.
        myViewHolder.mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isAdjustmentOrder) {
                    bean.setClick(!bean.isClick());
                    mAdapterInfterface.OnClick(bean);
                }
            }
        });
        myViewHolder.daohangImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAdapterInfterface.OnNavigation(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so the adapter can be attached before setList is called.
        return list == null ? 0 : list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout mItemView;
        private final TextView mIndexNum;
        private final TextView mNumber;
        private final TextView mAddress;
        private final TextView mTime;
        ImageView daohangImage;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mNumber = itemView.findViewById(R.id.mNumber);
            mAddress = itemView.findViewById(R.id.mAddress);
            mTime = itemView.findViewById(R.id.mTime);
            mItemView = itemView.findViewById(R.id.mItemView);
            mIndexNum = itemView.findViewById(R.id.mIndexNum);
            daohangImage = itemView.findViewById(R.id.daohangImage);
        }
    }

    public interface AdapterInfterface{
        void OnClick(SortDistributionDateBean.WarehousesBean bean);
        void OnNavigation(SortDistributionDateBean.WarehousesBean bean);
    }

    public AdapterInfterface mAdapterInfterface;

    public void setAdapterInfterface(AdapterInfterface adapterInfterface) {
        mAdapterInfterface = adapterInfterface;
    }
}
