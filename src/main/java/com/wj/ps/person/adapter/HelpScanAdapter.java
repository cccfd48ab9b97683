/*
 * Shows HelpScanDataBean records in a RecyclerView, one card per record. Each card lists
 * consignee, driver, delivery time, address, order number, consignee code and total pieces to
 * scan. setList swaps in a new list and redraws everything, and onBindViewHolder fills each row
 * from the bean at its position. Tapping a row passes its bean to the ClickInterdace registered
 * through setChioce, so that listener is expected to be set before rows can be tapped.
 */
package com.wj.ps.person.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wj.ps.R;
import com.wj.ps.bean.HelpScanDataBean;

import java.util.ArrayList;

/**
 * 普通 RecyclerView 的适配器
 */
public class HelpScanAdapter extends RecyclerView.Adapter<HelpScanAdapter.MyViewHolde> {
    /**
     * Starts empty, so getItemCount returns 0 before setList is first called.
     */
    ArrayList<HelpScanDataBean> list = new ArrayList<>();
    Context context;

    public HelpScanAdapter(Context context) {
        this.context = context;

    }

    /**
     * Keeps the caller's list object itself. Later changes by the caller appear only after another
     * notify call, and the list must not be null because getItemCount calls size() on it.
     */
    public void setList(ArrayList<HelpScanDataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolde onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolde(LayoutInflater.from(context).inflate(R.layout.adapter_helpscan, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolde viewHolde, int position) {
        HelpScanDataBean bean = list.get(position);
        viewHolde.mPeople.setText("收货人：" + bean.getEndLinkman());
        viewHolde.mDriver.setText("所属司机：" + bean.getNeedHelpUserName());
        viewHolde.mTime.setText("送货时间：" + bean.getDistributionTime());
        viewHolde.mAddress.setText("收货地址：" + bean.getEndAddress());
        viewHolde.mOrderNo.setText("订单号：" + bean.getOrderNo());
        viewHolde.mShouCode.setText("收货人编码：" + bean.getEndLinkmanNo());
        viewHolde.mNumber.setText("需扫码总件数：" + bean.getGoodsTraceCount());
        // The sign label is shown only when the order state is 3 and hidden for every other state.
        // Because both cases are set, a recycled row never keeps a stale label.
        viewHolde.mSign.setVisibility(bean.getOrderState() == 3 ? View.VISIBLE : View.GONE);
        viewHolde.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the bean captured when this row was bound, so the callback gets the record
                // the row is showing.
                mClickInterdace.onChoice(bean);
            }
        });
    }


    @Override
    public int getItemCount() {
        return this.list.size();
    }

    class MyViewHolde extends RecyclerView.ViewHolder {


        @BindView(R.id.mPeople)
        TextView mPeople;
        @BindView(R.id.mTime)
        TextView mTime;
        @BindView(R.id.mDriver)
        TextView mDriver;
        @BindView(R.id.mAddress)
        TextView mAddress;
        @BindView(R.id.mOrderNo)
        TextView mOrderNo;
        @BindView(R.id.mShouCode)
        TextView mShouCode;
        @BindView(R.id.mNumber)
        TextView mNumber;
        @BindView(R.id.mSign)
        TextView mSign;

        public MyViewHolde(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Row-tap callback; null until setChioce is called.
     */
    public ClickInterdace mClickInterdace;

    public void setChioce(ClickInterdace mClickInterdace) {
        this.mClickInterdace = mClickInterdace;
    }

    public interface ClickInterdace {
        void onChoice(HelpScanDataBean bean);
    }
}
