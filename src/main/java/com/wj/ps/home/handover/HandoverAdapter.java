/*
 * Draws one row per handover order and lets the user toggle each order's checked flag or open its
 * details. It holds the caller's list by reference, so flags set here are read by the activity.
 * Every toggle is reported through the ClickInterdace callback so the owner can recount.
 */
package com.wj.ps.home.handover;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wj.ps.R;
import com.wj.ps.bean.HandoverListBean;
import com.wj.ps.order.OrderDetailActivity;

import java.util.ArrayList;

public class HandoverAdapter extends RecyclerView.Adapter<HandoverAdapter.MyHolder> {

    private Context context;
    /**
     * Not copied; callers that add to their own list then call notifyDataSetChanged.
     */
    private ArrayList<HandoverListBean> list;


    public HandoverAdapter(Context context) {
        this.context = context;

    }

    public void setList(ArrayList<HandoverListBean> list) {
        this.list = list;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_handover, parent, false);

        return new MyHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {

        // The consignee line appends two spaces and the line name only when that name is non-empty
        // and not the literal text "null"; link man "A" with line "L1" gives "收货人：A  L1", while
        // line "null" gives "收货人：A".
        holder.mPeople.setText("收货人："+ list.get(position).getLinkMan() +(
                !TextUtils.isEmpty(list.get(position).getLineName()) && !("null".equals(list.get(position).getLineName())  ) ? "  "+list.get(position).getLineName():"" ));
        holder.mTime.setText("送货时间："+list.get(position).getDeilveryTimeFormat());
        holder.mAddress.setText("收货地址："+list.get(position).getAddress());
        // The image's selected state is set from the bean's flag on every bind, so recycled rows
        // show the right mark.
        holder.mChoiceImage.setSelected(list.get(position).isChecked());

        holder.ll_im.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HandoverListBean handoverListBean = list.get(position);
                // The image is updated at once, then onChoice lets the owner refresh its counts; a
                // callback must be set with setChioce before any row is tapped.
                handoverListBean.setChecked(!handoverListBean.isChecked());
                holder.mChoiceImage.setSelected(handoverListBean.isChecked());
                mClickInterdace.onChoice();
            }
        });


        holder.mDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the order detail screen, passing the order number under "orderNum".
                context.startActivity(new Intent(context, OrderDetailActivity.class)
                        .putExtra("orderNum", list.get(position).getOrderNo()));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A list that was never set counts as empty.
        return list == null ? 0 : list.size();
    }



    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mChoice_Image)
        ImageView mChoiceImage;
        @BindView(R.id.mPeople)
        TextView mPeople;
        @BindView(R.id.mTime)
        TextView mTime;
        @BindView(R.id.mAddress)
        TextView mAddress;
        @BindView(R.id.mDetails)
        LinearLayout mDetails;
        @BindView(R.id.ll_im)
        LinearLayout ll_im;

        MyHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }
    }

    /**
     * 回调接口
     */
    public ClickInterdace mClickInterdace;

    public void setChioce(ClickInterdace mClickInterdace){
        this.mClickInterdace = mClickInterdace;
    }

    public interface ClickInterdace{
        /**
         * 选择回调
         */
        void onChoice();
    }
}
