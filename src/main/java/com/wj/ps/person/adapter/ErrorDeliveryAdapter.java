/*
 * Shows exception groups, each row holding a code label, an optional contact name and a vertical
 * nested list of that group's orders drawn by ErrorDeliveryItemAdapter. Both callbacks of the
 * nested adapter are forwarded unchanged to the ErrorInterface set through setErrorItemInterface,
 * so it must be set before any nested item is tapped. setFragemntList only swaps the list, and the
 * caller must refresh the view itself.
 */
package com.wj.ps.person.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.WelvaNix.Library.Utils.StringUtils;
import com.wj.ps.R;
import com.wj.ps.bean.ErrorDeliveryDataBean;

import java.util.ArrayList;

public class ErrorDeliveryAdapter extends RecyclerView.Adapter<ErrorDeliveryAdapter.MyViewHolder> {

    private Context context;
    private ArrayList<ErrorDeliveryDataBean.ExceptionListBean> list;
    private ErrorInterface mErrorInterface;

    public ErrorDeliveryAdapter(Context context) {
        this.context = context;
    }

    public void setFragemntList(ArrayList<ErrorDeliveryDataBean.ExceptionListBean> list) {
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_errordelover, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        holder.mCode.setText(list.get(position).getUnusualNoDesc());
        // The name view collapses with GONE when StringUtils.isEmpty reports the contact empty,
        // and is set VISIBLE otherwise, so a recycled row that hid it shows it again.
        if (!StringUtils.isEmpty(list.get(position).getEndLinkMan())) {
            holder.mName.setText(list.get(position).getEndLinkMan());
            holder.mName.setVisibility(View.VISIBLE);
        } else {
            holder.mName.setVisibility(View.GONE);
        }

        // A new layout manager and item adapter on each bind keep a recycled row from showing
        // another group's orders.
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        holder.mRecyclerView.setLayoutManager(manager);
        ErrorDeliveryItemAdapter adapter = new ErrorDeliveryItemAdapter(context);
        holder.mRecyclerView.setAdapter(adapter);
        // The order list must be an ArrayList at runtime, or this cast throws ClassCastException.
        adapter.setFragemntList((ArrayList<ErrorDeliveryDataBean.ExceptionListBean.OrderListBean>) list.get(position).getOrderList());
        adapter.notifyDataSetChanged();
        adapter.setErrorItemInterface(new ErrorDeliveryItemAdapter.ErrorItemInterface() {
            @Override
            public void onAppealReasonLayout(ErrorDeliveryDataBean.ExceptionListBean.OrderListBean orderListBean) {
                // mErrorInterface is read at tap time, so a null interface throws
                // NullPointerException only when a nested item fires.
                mErrorInterface.onAppealReasonLayout(orderListBean);
            }

            @Override
            public void onButton(ErrorDeliveryDataBean.ExceptionListBean.OrderListBean orderListBean) {
                mErrorInterface.onButton(orderListBean);
            }
        });
    }


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setErrorItemInterface(ErrorInterface errorInterface) {
        this.mErrorInterface = errorInterface;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private final RecyclerView mRecyclerView;
        TextView mCode;
        TextView mName;

        public MyViewHolder(View view) {
            super(view);

            mRecyclerView = view.findViewById(R.id.mRecyclerView);
            mCode = view.findViewById(R.id.mCode);
            mName = view.findViewById(R.id.mName);
        }
    }

    public interface ErrorInterface {
        void onAppealReasonLayout(ErrorDeliveryDataBean.ExceptionListBean.OrderListBean orderListBean);

        void onButton(ErrorDeliveryDataBean.ExceptionListBean.OrderListBean orderListBean);
    }
}
