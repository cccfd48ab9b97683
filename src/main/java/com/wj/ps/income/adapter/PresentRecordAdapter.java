/*
 * Shows withdrawal records in a RecyclerView. Each row gets the transaction number, transaction
 * date, amount with a yuan suffix, income date, an optional remark and a state icon. The caller
 * supplies rows through setList, which only replaces the list reference, so the caller must notify
 * the adapter afterwards for the shown rows to change.
 */
package com.wj.ps.income.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.WelvaNix.Library.Utils.StringUtils;
import com.wj.ps.R;
import com.wj.ps.bean.balance.PresentRecordDataBean;

import java.util.ArrayList;

public class PresentRecordAdapter extends RecyclerView.Adapter<PresentRecordAdapter.PresentRecordViewHolder> {
    private Context context;
    /**
     * Starts empty, so a bind pass before setList shows no rows. setList(null) also yields a count
     * of zero through getItemCount.
     */
    private ArrayList<PresentRecordDataBean> list = new ArrayList<>();

    public PresentRecordAdapter(Context context) {
        this.context = context;
    }

    public void setList(ArrayList<PresentRecordDataBean> list) {
        this.list = list;
    }

    @Override
    public PresentRecordViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new PresentRecordViewHolder(LayoutInflater.from(this.context).inflate(R.layout.adapter_presentrecord, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(PresentRecordViewHolder presentRecordViewHolder, int i) {
        presentRecordViewHolder.mFlowNumber.setText(this.list.get(i).getTransactionNo());
        presentRecordViewHolder.mTime.setText(this.list.get(i).getTransactionDate());
        // The amount is shown as given with 元 appended; for example, an amount of 12.50 becomes
        // "12.50元".
        presentRecordViewHolder.mRMB.setText(this.list.get(i).getWithdrawAmount() + "元");
        presentRecordViewHolder.mIncomeDate.setText(this.list.get(i).getIncomeDate());
        // The remark row is hidden when StringUtils.isEmpty reports the remark empty and shown
        // otherwise. The text is set in both cases, so a recycled row never keeps an earlier
        // remark.
        if (StringUtils.isEmpty(this.list.get(i).getRemark())) {
            presentRecordViewHolder.remarks_layout.setVisibility(View.GONE);
        } else {
            presentRecordViewHolder.remarks_layout.setVisibility(View.VISIBLE);
        }
        presentRecordViewHolder.mRemarks.setText(this.list.get(i).getRemark());
        // Maps the state to an icon: 0 to state_1, 1 to state_0, 2 to state_2, 3 to state_5 and 10
        // to state_4. Any other value sets no image, so the ImageView keeps whatever it showed
        // before, whether the layout default or a recycled row's icon.
        int transactionState = this.list.get(i).getTransactionState();
        if (transactionState == 0) {
            presentRecordViewHolder.mState.setImageResource(R.drawable.state_1);
        }
        if (transactionState == 1) {
            presentRecordViewHolder.mState.setImageResource(R.drawable.state_0);
        }
        if (transactionState == 2) {
            presentRecordViewHolder.mState.setImageResource(R.drawable.state_2);
        }
        if (transactionState == 3) {
            presentRecordViewHolder.mState.setImageResource(R.drawable.state_5);
        }
        if (transactionState == 10) {
            presentRecordViewHolder.mState.setImageResource(R.drawable.state_4);
        }
    }

    @Override
    public int getItemCount() {
        if (this.list == null) {
            return 0;
        }
        return this.list.size();
    }

    /**
     * Finds the seven child views once per inflated row, so each bind only sets values.
     */
    class PresentRecordViewHolder extends RecyclerView.ViewHolder {
        private final TextView mFlowNumber;
        private final TextView mIncomeDate;
        private final TextView mRMB;
        private final TextView mRemarks;
        private final ImageView mState;
        private final TextView mTime;
        private final LinearLayout remarks_layout;

        public PresentRecordViewHolder(View view) {
            super(view);
            this.mFlowNumber = view.findViewById(R.id.p_FlowNumber);
            this.mTime = view.findViewById(R.id.p_time);
            this.mRMB = view.findViewById(R.id.p_number);
            this.mIncomeDate = view.findViewById(R.id.p_IncomeDate);
            this.mRemarks = view.findViewById(R.id.p_Remarks);
            this.remarks_layout = view.findViewById(R.id.Remarks_Layout);
            this.mState = view.findViewById(R.id.state);
        }
    }
}
