/*
 * Lists the deduction payments of a receivables record, one adapter_deduction row per payment
 * showing a type label and its amount.
 */
package com.wj.ps.collectionmoney.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wj.ps.R;
import com.wj.ps.bean.ReceivablesDataNewBean;

import java.util.ArrayList;

public class DeductionAdapter extends RecyclerView.Adapter<DeductionAdapter.MyHolder> {
    /**
     * Starts empty rather than null, so zero rows show before setList; setList can still replace
     * it with null, which getItemCount also treats as empty.
     */
    private ArrayList<ReceivablesDataNewBean.DeductDetailListBean.DeductPaymentListBean> list = new ArrayList<>();

    public void setList(ArrayList<ReceivablesDataNewBean.DeductDetailListBean.DeductPaymentListBean> list) {
        // Swaps the reference only; the caller must notify the adapter to redraw.
        this.list = list;
    }

    private Context context;

    public DeductionAdapter(Context context) {
        this.context = context;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_deduction, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // The label gets a colon appended, so a type description "X" shows as "X:" next to the
        // amount in the second TextView.
        holder.mDeductionText_1.setText(list.get(position).getDeductTypeDesc() + ":");
        holder.mDeductionText_2.setText(list.get(position).getDeductAmount());

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private final TextView mDeductionText_1, mDeductionText_2;

        public MyHolder(View view) {
            super(view);
            mDeductionText_1 = view.findViewById(R.id.mDeductionText_1);
            mDeductionText_2 = view.findViewById(R.id.mDeductionText_2);
        }
    }
}
