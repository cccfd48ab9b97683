/*
 * Lists scanned SignBarBean entries with a one-based index, the boxContext text and two optional
 * extra lines. Each bind sets visibility from the bean: mTuom carries torrContext, mXiang carries
 * supportCodeNumber, and mView is shown whenever at least one of them is present. The delete text
 * reports the row position to AdapterInfterface and leaves any removal to it. setList does not
 * notify, so the caller refreshes afterwards.
 */
package com.wj.ps.sign.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.wj.ps.R;
import com.wj.ps.bean.SignBarBean;

import java.util.ArrayList;

public class TraceabilityCodeAdapter extends RecyclerView.Adapter<TraceabilityCodeAdapter.MyViewHolder> {
    ArrayList<SignBarBean> list = new ArrayList<>();
    Context context;
    boolean isPda;
    public AdapterInfterface mAdapterInfterface;

    public TraceabilityCodeAdapter(Context context) {
        this.context = context;
    }

    public void setList(ArrayList<SignBarBean> list) {
        this.list = list;
    }

    public void setIsPda(boolean isPda) {
        this.isPda = isPda;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_traceabilitycode, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        SignBarBean bean = list.get(position);
        // Converts the zero-based position to a one-based label, e.g. position 0 shows "1".
        holder.mIndex.setText(position + 1 + "");
        holder.mTextView.setText(bean.boxContext);

        // blankj StringUtils.isEmpty treats null and zero-length text as empty. Both branches set
        // visibility because recycled holders would otherwise keep the previous row's state.
        if (StringUtils.isEmpty(bean.torrContext)) {
            holder.mTuom.setVisibility(View.GONE);
        } else {
            holder.mTuom.setVisibility(View.VISIBLE);
            holder.mTuom.setText(bean.torrContext);
        }

        if (StringUtils.isEmpty(bean.supportCodeNumber)) {
            holder.mXiang.setVisibility(View.GONE);
        } else {
            holder.mXiang.setVisibility(View.VISIBLE);
            holder.mXiang.setText(bean.supportCodeNumber);
        }

        // mView is hidden only when both extras are empty; e.g. an empty torrContext with a
        // non-empty supportCodeNumber leaves mXiang and mView visible and mTuom gone.
        if (StringUtils.isEmpty(bean.torrContext) && StringUtils.isEmpty(bean.supportCodeNumber)) {
            holder.mView.setVisibility(View.GONE);
        } else {
            holder.mView.setVisibility(View.VISIBLE);
        }

        // Delete reports only the bind-time position; the listener owns the removal and any
        // refresh.
        holder.mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapterInfterface.OnClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setAdapterInfterface(AdapterInfterface mAdapterInfterface) {
        this.mAdapterInfterface = mAdapterInfterface;
    }

    public interface AdapterInfterface {
        void OnClick(int position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        View mItemView;
        TextView mIndex;
        TextView mTextView;
        TextView mTuom;
        TextView mXiang;
        View mView;
        TextView mDelete;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.mItemView = itemView;
            mIndex = itemView.findViewById(R.id.mIndex);
            mTextView = itemView.findViewById(R.id.mTextView);
            mTuom = itemView.findViewById(R.id.mTuom);
            mXiang = itemView.findViewById(R.id.mXiang);
            mView = itemView.findViewById(R.id.mView);
            mDelete = itemView.findViewById(R.id.mDelete);
        }
    }
}
