/*
 * Lists CarryGoodsBean pickup warehouses for a single choice, keeping the chosen pickupAreaId and
 * warehouse name in areaId and content. onBindViewHolder marks a row selected when its
 * pickupAreaId equals areaId. A tap updates both fields and reports the area id, warehouse name
 * and reserve end time to the CarryGoodsListener. getAreaId and getConttent let the caller read
 * the last choice.
 */
package com.wj.ps.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wj.ps.R;
import com.wj.ps.bean.appointmentapply.CarryGoodsBean;

import java.util.ArrayList;

/**
 *  领取货物地址适配器
 */
public class CarryGoodsAdapter extends RecyclerView.Adapter<CarryGoodsAdapter.CarryGoodsViewHolder> {
    private Context context;
    private ArrayList<CarryGoodsBean> list;
    int mSelectedPos = -1;
    public CarryGoodsListener mCarryGoodsListener;
    private String content;
    /**
     * Stays 0 until a row is tapped, so before then a row whose pickupAreaId is 0 is drawn
     * selected.
     */
    private int areaId;

    public CarryGoodsAdapter(Context context) {
        this.context = context;
    }

    public void setList(ArrayList<CarryGoodsBean> list) {
        this.list = list;
    }

    @Override
    public CarryGoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_carrygoodsadapter, parent, false);
        return new CarryGoodsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CarryGoodsViewHolder holder, final int position) {

        holder. mName.setText(list.get(position).getWarehouseName());
        int pickupAreaId=list.get(position).getPickupAreaId();
        // A one-entry list is always drawn selected, though areaId and content stay unset until
        // that row is tapped.
        if(list.size()==1){
            holder. mImageView.setSelected(true);
        }else {
            if (areaId == pickupAreaId) {
                holder.mImageView.setSelected(true);
            }else {
                holder. mImageView.setSelected(false);
            }
        }
        holder.iView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click does not notify the adapter, so icons follow the new choice only when
                // rows are bound again. For example, with ids 5, 7 and 9, tapping 7 sets areaId to
                // 7, and after the next bind only that row is selected.
                content=list.get(position).getWarehouseName();
                areaId=list.get(position).getPickupAreaId();

                mCarryGoodsListener.OnCancel(list.get(position).getPickupAreaId(),list.get(position).getWarehouseName(),list.get(position).getReserveEndTime());

            }
        });
    }
    public int getAreaId(){
        return   areaId;
    }
    /**
     * Returns the name of the last tapped warehouse, or null before any tap.
     */
    public String getConttent(){

         return   content;
    }
    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class CarryGoodsViewHolder extends RecyclerView.ViewHolder{
        private final TextView mName;
        private final ImageView mImageView;
        private final RelativeLayout linearLayout;
        private final View iView;

        public CarryGoodsViewHolder(View view){
            super(view);
            iView=view;
            mName = view.findViewById(R.id.name);
            mImageView=view.findViewById(R.id.carry_image);
            linearLayout=view.findViewById(R.id.carry_llayout);
        }
    }
    public void setCarryGoodsListener(CarryGoodsListener carryGoodsListener) {
        mCarryGoodsListener = carryGoodsListener;
    }
    public interface CarryGoodsListener {
        void OnCancel(int pickupAreaId, String warehouseName, String reserveEndTime);
    }
}
