/*
 * Lists address-correction records in a RecyclerView and passes a tapped record to a listener
 * registered with setChioce. setList swaps in a new list and a type string. An empty or null type
 * shows each record's audit state, and any other type hides that column. The audit-time and remark
 * rows appear only when their text is non-empty.
 */
package com.wj.ps.person.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.wj.ps.R;
import com.wj.ps.bean.CorrectAddressDataBean;

import java.util.ArrayList;

public class CorrectAddressAdapter extends RecyclerView.Adapter<CorrectAddressAdapter.MyViewHolde> {
    /**
     * Starts empty, so getItemCount returns 0 before setList is called.
     */
    ArrayList<CorrectAddressDataBean.AddressExceptionsBean> list = new ArrayList<>();
    String type = "";
    Context context;

    public CorrectAddressAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list object and does not call notifyDataSetChanged, so the caller has to
     * refresh the adapter for new rows to appear. A null list makes getItemCount throw.
     */
    public void setList(ArrayList<CorrectAddressDataBean.AddressExceptionsBean> list, String type) {
        this.list = list;
        this.type = type;
    }


    @Override
    public MyViewHolde onCreateViewHolder(ViewGroup parent, int viewType) {
        View vg = LayoutInflater.from(context).inflate(R.layout.adapter_correctaddress, parent, false);
        return new MyViewHolde(vg);
    }

    @Override
    public void onBindViewHolder(MyViewHolde holde, int position) {
        final CorrectAddressDataBean.AddressExceptionsBean addressExceptionsBean = list.get(position);
        holde.mName.setText(addressExceptionsBean.getEndLinkmanCompanyName());
        holde.mAddress.setText(addressExceptionsBean.getCorrectionEndAddress());
        holde.mOrderNo.setText(addressExceptionsBean.getOrderNo());
        holde.mStateTime.setText(addressExceptionsBean.getUploadTimeStr());
        holde.mEAVTime.setText(addressExceptionsBean.getAuditTimeStr());
        holde.mOpinion.setText(addressExceptionsBean.getRemark());
        // The whole row is hidden, not just the value, so an empty label never shows; for example,
        // a record with no audit time loses the entire audit-time row.
        holde.mEAVTimeLayout.setVisibility(StringUtils.isEmpty(addressExceptionsBean.getAuditTimeStr()) ? View.GONE : View.VISIBLE);
        holde.mOpinionLayout.setVisibility(StringUtils.isEmpty(addressExceptionsBean.getRemark()) ? View.GONE : View.VISIBLE);
        // For an audit state other than 0, 1 or 2, the state view stays visible but keeps the text
        // and colour the recycled holder last had.
        if (StringUtils.isEmpty(type)) {
            holde.mState.setVisibility(View.VISIBLE);
            // 0: not handled, 1: approved, 2: rejected
            if (addressExceptionsBean.getAuditState() == 0) {
                holde.mState.setText("未处理");
                holde.mState.setTextColor(context.getResources().getColor(R.color.red_EB8));
            } else if (addressExceptionsBean.getAuditState() == 1) {
                holde.mState.setText("审核通过");
                holde.mState.setTextColor(context.getResources().getColor(R.color.green_box));
            } else if (addressExceptionsBean.getAuditState() == 2) {
                holde.mState.setText("审核驳回");
                holde.mState.setTextColor(context.getResources().getColor(R.color.red_db5));
            }
        } else {
            holde.mState.setVisibility(View.GONE);
        }

        holde.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps go to the listener set by setChioce; if none was set, a tap throws
                // NullPointerException.
                mClickInterdace.onChoice(addressExceptionsBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    class MyViewHolde extends RecyclerView.ViewHolder {
        @BindView(R.id.mName)
        TextView mName;
        @BindView(R.id.mAddress)
        TextView mAddress;
        @BindView(R.id.mOrderNo)
        TextView mOrderNo;
        @BindView(R.id.mStartTime)
        TextView mStateTime;
        @BindView(R.id.mState)
        TextView mState;
        @BindView(R.id.mEAVTime)
        TextView mEAVTime;
        @BindView(R.id.mEAVTimeLayout)
        LinearLayout mEAVTimeLayout;
        @BindView(R.id.mOpinion)
        TextView mOpinion;
        @BindView(R.id.mOpinionLayout)
        LinearLayout mOpinionLayout;


        public MyViewHolde(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the record of a tapped row; it stays null until setChioce is called.
     */
    public ClickInterdace mClickInterdace;

    /**
     * Callback for row taps; it receives the bean bound to the tapped row.
     */
    public interface ClickInterdace {
        void onChoice(CorrectAddressDataBean.AddressExceptionsBean addressExceptionsBean);
    }

    public void setChioce(ClickInterdace clickInterdace) {
        this.mClickInterdace = clickInterdace;
    }

}
