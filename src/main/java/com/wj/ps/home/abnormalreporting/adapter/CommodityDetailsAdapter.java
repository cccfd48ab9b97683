/*
 * Lists goods rows showing bar code, name and quantity with unit, each with a button for reporting
 * an exception on that item. A row whose abnormal count is above zero is drawn inverted: a red
 * card with white text and a white button. Any other row gets a white card with dark text and a
 * red button. Both branches restyle every view because holders are recycled between rows. A button
 * tap only reports the row position through ItemClickListener; the caller looks the item up in its
 * own list.
 */
package com.wj.ps.home.abnormalreporting.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wj.ps.R;
import com.wj.ps.bean.CommodityDetailsDataBean;

import java.util.ArrayList;

public class CommodityDetailsAdapter extends RecyclerView.Adapter<CommodityDetailsAdapter.MyHolder>{

    /**
     * Rows to display; replaced by setList, after which the caller must notify the adapter.
     */
    ArrayList<CommodityDetailsDataBean> list =new ArrayList<>();

    Context context;
    public CommodityDetailsAdapter(Context context) {
        this.context = context;
    }

    public void setList(ArrayList<CommodityDetailsDataBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public CommodityDetailsAdapter.MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view= LayoutInflater.from(context).inflate(R.layout.adapter_commoditydetails,parent,false);

        return new MyHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull CommodityDetailsAdapter.MyHolder holder, @SuppressLint("RecyclerView") int position) {

        CommodityDetailsDataBean bean =list.get(position);

        holder.mHuoHao.setText(bean.getBarCode());
        holder.mShopName.setText(bean.getGoodsName());

        // The sum and the unit are separated by two tabs; for example, a sum of 12 with the unit
        // box shows as 12, two tabs, then box.
        holder.mNumber.setText(bean.getGoodsSum()+"\t\t"+bean.getGoodsUnit());

        //判断异常数量
        if(bean.getAbnormalSum()>0){

            holder.view.setBackground(context.getDrawable(R.drawable.shape_red_8));

            holder.mButton.setBackground(context.getDrawable(R.drawable.shape_white_20));
            holder.mButton.setTextColor(context.getResources().getColor(R.color.primary_text));
            holder.mHuoHaoT.setTextColor(context.getResources().getColor(R.color.white));
            holder.mHuoHao.setTextColor(context.getResources().getColor(R.color.white));
            holder.mShopNameT.setTextColor(context.getResources().getColor(R.color.white));
            holder.mShopName.setTextColor(context.getResources().getColor(R.color.white));
            holder.mNumberT.setTextColor(context.getResources().getColor(R.color.white));
            holder.mNumber.setTextColor(context.getResources().getColor(R.color.white));

        }else {
            holder.view.setBackground(context.getDrawable(R.drawable.shape_white_radius8));

            holder.mButton.setBackground(context.getDrawable(R.drawable.shape_red));
            holder.mButton.setTextColor(context.getResources().getColor(R.color.white));
            holder.mHuoHaoT.setTextColor(context.getResources().getColor(R.color.text_333));
            holder.mHuoHao.setTextColor(context.getResources().getColor(R.color.text_333));
            holder.mShopNameT.setTextColor(context.getResources().getColor(R.color.text_333));
            holder.mShopName.setTextColor(context.getResources().getColor(R.color.text_333));
            holder.mNumberT.setTextColor(context.getResources().getColor(R.color.text_333));
            holder.mNumber.setTextColor(context.getResources().getColor(R.color.text_333));


        }

        //上报异常
        holder.mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the position this row was bound at; the suppression annotation lets the
                // parameter be captured here.
                mItemClickListener.onItemClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list==null? 0 :list.size();
    }

    /**
     * Keeps the root view so its background can change, along with three TextView pairs whose
     * names end in T and their plain counterparts, all recoloured together.
     */
    class MyHolder extends RecyclerView.ViewHolder {

        /**
         * The row's root view, restyled between the red and white card backgrounds.
         */
        private View view;
        private final TextView mHuoHaoT;

        private final TextView mHuoHao;

        private final TextView mShopNameT;

        private final TextView mShopName;

        private final TextView mNumberT;

        private final TextView mNumber;

        private final TextView mButton;

        public MyHolder(@NonNull View view) {
            super(view);
            this.view =view;
            mHuoHaoT = view.findViewById(R.id.mHuoHaoT);

            mHuoHao = view.findViewById(R.id.mHuoHao);

            mShopNameT = view.findViewById(R.id.mShopNameT);

            mShopName = view.findViewById(R.id.mShopName);

            mNumberT = view.findViewById(R.id.mNumberT);

            mNumber = view.findViewById(R.id.mNumber);

            mButton = view.findViewById(R.id.mButton);

        }
    }

    /**
     * Has to be set before any button is tapped, because the click handler calls it without a null
     * check.
     */
    private ItemClickListener mItemClickListener;

    public void setOnItemClickListener(ItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }

}
