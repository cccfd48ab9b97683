/*
 * Lists an order's goods, one row per entry, showing name, quantity, price and the goods unit-sum
 * text. Rows stay empty until setList supplies the list. Only the reference is stored, so later
 * changes to that list appear after the caller notifies the adapter.
 */
package com.wj.ps.collectionmoney.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.WelvaNix.Library.Utils.StringUtils;
import com.wj.ps.R;
import com.wj.ps.bean.ReceivablesDataNewBean;

import java.util.ArrayList;

public class Receivables_Goods_Adapter extends RecyclerView.Adapter<Receivables_Goods_Adapter.MyViewHolder> {

    private Context context;
    private ArrayList<ReceivablesDataNewBean.OrderGoodsBean> list;

    public Receivables_Goods_Adapter(Context context) {
        this.context = context;
    }

    public void setList(ArrayList<ReceivablesDataNewBean.OrderGoodsBean> list) {
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.adapter_receivables_goods,parent,false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Each field is read from the entry at this position; the row does no calculation of its
        // own.
        holder.mName.setText(list.get(position).getGoodsName());
        // The unit is added in parentheses only when it is present. For example, sum 3 with unit
        // "box" shows "3(box)", and with no unit just "3".
        if (StringUtils.isEmpty(list.get(position).getGoodsUnit())){
            // Concatenating with "" hands setText a String, whatever type getGoodsSum returns.
            holder.mNumber.setText(""+list.get(position).getGoodsSum());
        }else {
            holder.mNumber.setText(""+list.get(position).getGoodsSum()+"("+list.get(position).getGoodsUnit()+")");
        }
        holder.mRMB.setText(list.get(position).getGoodsPrice());
        holder.goodsUnitSum.setText(list.get(position).getGoodsUnitSum());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private final TextView mName;
        private final TextView mNumber;
        private final TextView mRMB;
        private final TextView goodsUnitSum;

        /**
         * The four text views are looked up once per holder, so binding does no view searches.
         */
        public MyViewHolder(View itemView) {
            super(itemView);

            mName = itemView.findViewById(R.id.mName);
            mNumber = itemView.findViewById(R.id.mNumber);
            mRMB = itemView.findViewById(R.id.mRMB);
            goodsUnitSum = itemView.findViewById(R.id.goodsUnitSum);
        }
    }

}
