/*
 * Shows one row per deduction entry: total amount, its description, an audit state coloured by
 * result, and a collapsible section. The section holds a two-column grid of deduction payments, a
 * remark, a four-column grid of deduction pictures, an audit remark and a four-column grid of
 * audit pictures. The expanded state is kept on each bean, so rows rebuilt after scrolling reopen
 * as the user left them. Rows come from the list passed to setList, and width is forwarded
 * unchanged to both picture adapters.
 */
package com.wj.ps.collectionmoney.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.WelvaNix.Library.Utils.StringUtils;
import com.wj.ps.R;
import com.wj.ps.bean.ReceivablesDataNewBean;

import java.util.ArrayList;
import java.util.List;

public class Receivables_DeductDetail_Adapter extends RecyclerView.Adapter<Receivables_DeductDetail_Adapter.MyViewHolder> {
    /**
     * context is used for inflating rows, reading colours and building the nested adapters; the
     * list stays null until setList is called.
     */
    private Context context;
    private int width;
    private ArrayList<ReceivablesDataNewBean.DeductDetailListBean> list;

    public Receivables_DeductDetail_Adapter(Context context, int width) {
        this.context = context;
        this.width = width;
    }

    /**
     * Stores the caller's list reference as is and does not notify; the caller has to call
     * notifyDataSetChanged for the rows to refresh.
     */
    public void setList(ArrayList<ReceivablesDataNewBean.DeductDetailListBean> list) {
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.adapter_receivables_deductdetail, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // The amount shows only when it is non-empty and the audit state is not 300; for example,
        // state 300 with amount "50.00" shows an empty field. The explicit clear matters because
        // recycled holders would otherwise keep a previous row's amount.
        holder.mkk.setText(list.get(position).getDeductTotalAmountDesc());
        if (!StringUtils.isEmpty(list.get(position).getDeductTotalAmount()) && list.get(position).getAuditState() != 300) {
            holder.mRMB.setText(list.get(position).getDeductTotalAmount());
        } else {
            holder.mRMB.setText("");
        }

        holder.mState.setText(list.get(position).getAuditStateDesc());
        // Green only when the description equals "审核通过" exactly; any other description, including
        // an empty one, gets red.
        if (StringUtils.isEquals(list.get(position).getAuditStateDesc(), "审核通过")) {
            holder.mState.setTextColor(context.getResources().getColor(R.color.green_4));
        } else {
            holder.mState.setTextColor(context.getResources().getColor(R.color.red_EB));
        }


        // The expanded flag lives on the bean, not on the holder, so rebinding a recycled holder
        // restores each row's own state.
        if (list.get(position).isBoolean()) {
            holder.mLinearLayout.setVisibility(View.VISIBLE);
            holder.mImageXia.setImageResource(R.drawable.ra_shang);
        } else {
            holder.mLinearLayout.setVisibility(View.GONE);
            holder.mImageXia.setImageResource(R.drawable.ra_xia);
        }

        holder.mOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReceivablesDataNewBean.DeductDetailListBean data = list.get(position);
                // data and list.get(position) are the same object, so this simply negates the
                // flag; the views are then updated directly, without notifying the adapter.
                data.setBoolean(!list.get(position).isBoolean());
                if (data.isBoolean()) {
                    holder.mLinearLayout.setVisibility(View.VISIBLE);
                    holder.mImageXia.setImageResource(R.drawable.ra_shang);
                } else {
                    holder.mLinearLayout.setVisibility(View.GONE);
                    holder.mImageXia.setImageResource(R.drawable.ra_xia);
                }
            }
        });

        //减款付款列表
        GridLayoutManager manager = new GridLayoutManager(context, 2);
        holder.mDeductionRecyclerView.setLayoutManager(manager);

        DeductionAdapter adpter = new DeductionAdapter(context);
        holder.mDeductionRecyclerView.setAdapter(adpter);
        adpter.setList((ArrayList<ReceivablesDataNewBean.DeductDetailListBean.DeductPaymentListBean>) list.get(position).getDeductPaymentList());

        adpter.notifyDataSetChanged();

        holder.deductRemark.setText("备注：" + list.get(position).getDeductRemark());

        //备注
        if (!StringUtils.isEmpty(list.get(position).getDeductRemark())) {
            holder.deductRemark.setText("备注：" + list.get(position).getDeductRemark());
        } else {
            holder.deductRemark.setText("备注：");
        }

        //实收减款截图
        {
            // Deduction pictures go four per row; width is passed through to the item adapter, and
            // getDeductPicList must return an ArrayList for the cast below.
            GridLayoutManager manager1 = new GridLayoutManager(context, 4);
            holder.mRecyclerView1.setLayoutManager(manager1);

            Receivables_DeductDetail_Item_Adapter adpter1 = new Receivables_DeductDetail_Item_Adapter(context, width);
            holder.mRecyclerView1.setAdapter(adpter1);
            adpter1.setList((ArrayList<String>) list.get(position).getDeductPicList());

            adpter1.notifyDataSetChanged();
        }

        //审核意见
        {
            // The audit remark is hidden only for state 100 and shown for every other state, with
            // the remark text appended when present. Visibility is set on both branches because
            // the holder may come from a row in the other state.
            if (list.get(position).getAuditState() != 100) {
                holder.auditRemark.setVisibility(View.VISIBLE);
                if (!StringUtils.isEmpty(list.get(position).getAuditRemark())) {
                    holder.auditRemark.setText("审核意见：" + list.get(position).getAuditRemark());
                } else {
                    holder.auditRemark.setText("审核意见：");
                }
            } else {
                holder.auditRemark.setVisibility(View.GONE);
            }
        }

        //审核截图
        {
            // Audit pictures use Receivables_DeductDetail_Item_2_Adapter, which sizes each
            // thumbnail from width / 4 and opens a full-screen viewer on tap.
            GridLayoutManager manager2 = new GridLayoutManager(context, 4);
            holder.mRecyclerView2.setLayoutManager(manager2);

            Receivables_DeductDetail_Item_2_Adapter adpter2 = new Receivables_DeductDetail_Item_2_Adapter(context, width);
            holder.mRecyclerView2.setAdapter(adpter2);
            adpter2.setList((ArrayList<String>) list.get(position).getAuditPicList());

            // Needed because that adapter's setList only stores the list.
            adpter2.notifyDataSetChanged();
        }


    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before setList is ever
        // called.
        return list == null ? 0 : list.size();
    }

    /**
     * Fills the fixed text slots from the payment list as "description：" and "¥amount" pairs. One
     * entry fills Text1–2 and shows Layout1, two fill Text1–4, and three fill Text1–6 and also
     * show Layout2. Four or more fill Text1–8, so with five entries the fifth is not shown. A null
     * or empty list hides both layouts.
     */
    private void setPayment(MyViewHolder holder, int position) {
        List<ReceivablesDataNewBean.DeductDetailListBean.DeductPaymentListBean> deductPaymentList = list.get(position).getDeductPaymentList();
        if (deductPaymentList != null && deductPaymentList.size() > 0) {
            if (deductPaymentList.size() == 1) {
                holder.mDeductionLayout1.setVisibility(View.VISIBLE);

                holder.mDeductionText1.setVisibility(View.VISIBLE);
                holder.mDeductionText2.setVisibility(View.VISIBLE);

                holder.mDeductionText1.setText(deductPaymentList.get(0).getDeductTypeDesc() + "：");
                holder.mDeductionText2.setText("¥" + deductPaymentList.get(0).getDeductAmount());

            } else if (deductPaymentList.size() == 2) {
                holder.mDeductionLayout1.setVisibility(View.VISIBLE);

                holder.mDeductionText1.setVisibility(View.VISIBLE);
                holder.mDeductionText2.setVisibility(View.VISIBLE);
                holder.mDeductionText3.setVisibility(View.VISIBLE);
                holder.mDeductionText4.setVisibility(View.VISIBLE);

                holder.mDeductionText1.setText(deductPaymentList.get(0).getDeductTypeDesc() + "：");
                holder.mDeductionText2.setText("¥" + deductPaymentList.get(0).getDeductAmount());
                holder.mDeductionText3.setText(deductPaymentList.get(1).getDeductTypeDesc() + "：");
                holder.mDeductionText4.setText("¥" + deductPaymentList.get(1).getDeductAmount());


            } else if (deductPaymentList.size() == 3) {
                holder.mDeductionLayout1.setVisibility(View.VISIBLE);
                holder.mDeductionLayout2.setVisibility(View.VISIBLE);

                holder.mDeductionText1.setVisibility(View.VISIBLE);
                holder.mDeductionText2.setVisibility(View.VISIBLE);
                holder.mDeductionText3.setVisibility(View.VISIBLE);
                holder.mDeductionText4.setVisibility(View.VISIBLE);
                holder.mDeductionText5.setVisibility(View.VISIBLE);
                holder.mDeductionText6.setVisibility(View.VISIBLE);

                holder.mDeductionText1.setText(deductPaymentList.get(0).getDeductTypeDesc() + "：");
                holder.mDeductionText2.setText("¥" + deductPaymentList.get(0).getDeductAmount());
                holder.mDeductionText3.setText(deductPaymentList.get(1).getDeductTypeDesc() + "：");
                holder.mDeductionText4.setText("¥" + deductPaymentList.get(1).getDeductAmount());
                holder.mDeductionText5.setText(deductPaymentList.get(2).getDeductTypeDesc() + "：");
                holder.mDeductionText6.setText("¥" + deductPaymentList.get(2).getDeductAmount());

            } else {
                holder.mDeductionLayout1.setVisibility(View.VISIBLE);
                holder.mDeductionLayout2.setVisibility(View.VISIBLE);

                holder.mDeductionText1.setVisibility(View.VISIBLE);
                holder.mDeductionText2.setVisibility(View.VISIBLE);
                holder.mDeductionText3.setVisibility(View.VISIBLE);
                holder.mDeductionText4.setVisibility(View.VISIBLE);
                holder.mDeductionText5.setVisibility(View.VISIBLE);
                holder.mDeductionText6.setVisibility(View.VISIBLE);
                holder.mDeductionText7.setVisibility(View.VISIBLE);
                holder.mDeductionText8.setVisibility(View.VISIBLE);

                holder.mDeductionText1.setText(deductPaymentList.get(0).getDeductTypeDesc() + "：");
                holder.mDeductionText2.setText("¥" + deductPaymentList.get(0).getDeductAmount());
                holder.mDeductionText3.setText(deductPaymentList.get(1).getDeductTypeDesc() + "：");
                holder.mDeductionText4.setText("¥" + deductPaymentList.get(1).getDeductAmount());
                holder.mDeductionText5.setText(deductPaymentList.get(2).getDeductTypeDesc() + "：");
                holder.mDeductionText6.setText("¥" + deductPaymentList.get(2).getDeductAmount());
                holder.mDeductionText7.setText(deductPaymentList.get(3).getDeductTypeDesc() + "：");
                holder.mDeductionText8.setText("¥" + deductPaymentList.get(3).getDeductAmount());
            }
        } else {
            holder.mDeductionLayout1.setVisibility(View.GONE);
            holder.mDeductionLayout2.setVisibility(View.GONE);
        }
    }


    /**
     * Fields are package-private so that Receivables_DeductDetail_Adapter$MyViewHolder_ViewBinding
     * can assign them directly.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        //金额
        @BindView(R.id.mRMB)
        TextView mRMB;
        @BindView(R.id.mkk)
        TextView mkk;

        //状态
        @BindView(R.id.mState)
        TextView mState;

        //展开管理的ImagView
        @BindView(R.id.mImage_Xia)
        ImageView mImageXia;
        /**
         * mOpen is the tap target that toggles mLinearLayout; mImageXia shows ra_shang while it is
         * expanded and ra_xia while it is collapsed.
         */
        @BindView(R.id.mOpen)
        LinearLayout mOpen;

        @BindView(R.id.mLinearLayout)
        LinearLayout mLinearLayout;

        //减款信息列表
        @BindView(R.id.mDeductionText_1)
        TextView mDeductionText1;
        @BindView(R.id.mDeductionText_2)
        TextView mDeductionText2;
        @BindView(R.id.mDeductionLayout_1)
        LinearLayout mDeductionLayout1;
        @BindView(R.id.mDeductionText_3)
        TextView mDeductionText3;
        @BindView(R.id.mDeductionText_4)
        TextView mDeductionText4;
        @BindView(R.id.mDeductionText_5)
        TextView mDeductionText5;
        @BindView(R.id.mDeductionText_6)
        TextView mDeductionText6;
        @BindView(R.id.mDeductionText_7)
        TextView mDeductionText7;
        @BindView(R.id.mDeductionText_8)
        TextView mDeductionText8;
        @BindView(R.id.mDeductionLayout_2)
        LinearLayout mDeductionLayout2;

        @BindView(R.id.mDeductionRecyclerView)
        RecyclerView mDeductionRecyclerView;

        //实收减款截图
        @BindView(R.id.mRecyclerView_1)
        RecyclerView mRecyclerView1;

        @BindView(R.id.deductRemark)
        TextView deductRemark;//减款备注

        @BindView(R.id.auditRemark)
        TextView auditRemark;//审核意见

        @BindView(R.id.mRecyclerView_2)
        RecyclerView mRecyclerView2;//审核截图列表

        public MyViewHolder(View itemView) {
            super(itemView);
            // Must run before any field is used in onBindViewHolder; the returned Unbinder is
            // dropped, so the views stay bound for the holder's lifetime.
            ButterKnife.bind(this, itemView);
        }
    }


}
