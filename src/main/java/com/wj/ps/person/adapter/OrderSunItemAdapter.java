/*
 * Shows pickup entries from OrderNewBean in a BaseAdapter, with one order_sun_item row per
 * PickupInfoBean. getView inflates a row only when no recycled view is offered, and keeps the
 * ButterKnife-bound ViewHolder in the view's tag. Each bind writes the address, times, delivery
 * count and warehouse time. It sets two optional labels from the bean's flags. It also attaches
 * listeners that pass the bean's sendCarId and maxOrderId to the Collection callback given to
 * setCollection.
 */
package com.wj.ps.person.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.WelvaNix.Library.Utils.StringUtils;
import com.wj.ps.R;
import com.wj.ps.bean.OrderNewBean;

import java.util.List;

public class OrderSunItemAdapter extends BaseAdapter {
    public Context context;
    public Collection mCollection;
    public LayoutInflater mLayoutInflater;
    public List<OrderNewBean.PickupInfoBean> list;

    public void setCollection(Collection collection) {
        this.mCollection = collection;
    }

    /**
     * Receives the send-car id and max order id of the tapped row. Taps on numLinear and on mFrame
     * both arrive here.
     */
    public interface Collection {
        void onCollection(String sendCarId, String maxOrderId);
    }

    Intent intent;


    public OrderSunItemAdapter(Context context, List<OrderNewBean.PickupInfoBean> list) {
        this.context = context;
        mLayoutInflater = LayoutInflater.from(context);
        this.list = list;


    }

    public int getCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Returns null for every position, and getItemId returns 0, so rows can be reached only
     * through the public list field.
     */
    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its holder in the tag, so inflation and the view lookups
        // run only for new rows.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.order_sun_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        OrderNewBean.PickupInfoBean pickupInfoBean = list.get(position);
        holder.lable_StartAddress.setText(pickupInfoBean.getStipulPickupAddress());
        holder.arrivalTime.setText(pickupInfoBean.getStipulPickupTime());
        holder.descTextView.setText(pickupInfoBean.getActualPickupTime());
        holder.totalDeliveryNum.setText(pickupInfoBean.getTotalDeliveryNum() + "家");
        holder.warehouse.setText(pickupInfoBean.getWarehouseRequireTime());
        // The mCollection label shows only when the collection price state equals the string "0".
        // Visibility is set on every bind, because a recycled row would otherwise keep the
        // previous row's state.
        if (StringUtils.isEquals(pickupInfoBean.getCollectionGoodsPriceState(), "0")) {
            holder.mCollection.setVisibility(View.VISIBLE);
        } else {
            holder.mCollection.setVisibility(View.GONE);
        }
        // A new listener is set on each bind so that it captures this row's bean. The callback is
        // called without a null check, so setCollection must be called before the user can tap.
        holder.numLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCollection.onCollection(pickupInfoBean.getSendCarId(),pickupInfoBean.getMaxOrderId());
            }
        });
        // Only a returnBasketFlag of exactly 1 shows mFrame. Its click listener is attached even
        // when the label is hidden.
        if (pickupInfoBean.getReturnBasketFlag() == 1) {
            holder.mFrame.setVisibility(View.VISIBLE);
        } else {
            holder.mFrame.setVisibility(View.GONE);
        }
        holder.mFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCollection.onCollection(pickupInfoBean.getSendCarId(),pickupInfoBean.getMaxOrderId());
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.order_Title_localtion)
        TextView order_Title_localtion;
        @BindView(R.id.lable_StartAddress)
        TextView lable_StartAddress;
        @BindView(R.id.arrivalTime)
        TextView arrivalTime;
        @BindView(R.id.descTextView)
        TextView descTextView;
        @BindView(R.id.totalDeliveryNum)
        TextView totalDeliveryNum;
        @BindView(R.id.numLinear)
        LinearLayout numLinear;
        @BindView(R.id.warehouse)
        TextView warehouse;
        @BindView(R.id.mCollection)
        TextView mCollection;
        @BindView(R.id.mFrame)
        TextView mFrame;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
