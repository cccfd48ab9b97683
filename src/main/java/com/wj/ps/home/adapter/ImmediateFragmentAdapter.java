/*
 * Lists pickup orders as rows showing car type, time, button text, start and end address, and the
 * start contact's name and phone, each read from an ImmediateDataBean.ListBean. Tapping a row
 * passes that item's getCodOrderId value to the Detailslistener, which setDetails must supply
 * before any tap. setImmediateList keeps the list by reference and does not refresh the view, so
 * the caller notifies the adapter after changing it.
 */
package com.wj.ps.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wj.ps.R;
import com.wj.ps.bean.ImmediateDataBean;

import java.util.ArrayList;

/**
 * <p>取单适配器</p>
 *
 */
public class ImmediateFragmentAdapter extends RecyclerView.Adapter<ImmediateFragmentAdapter.ViewHolder> {
    private Context context;

    public ImmediateFragmentAdapter(Context context) {
        this.context = context;
    }

    private ArrayList<ImmediateDataBean.ListBean> list;

    public void setImmediateList(ArrayList<ImmediateDataBean.ListBean> list) {
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_immetiate , parent , false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.mCarName.setText(list.get(position).getCarTypeName());
        holder.mTime.setText(list.get(position).getDistributionTime());
        // The view named mRMB gets the button description text from the bean, not an amount.
        holder.mRMB.setText(list.get(position).getBtnDesc());
        holder.mQD.setText(list.get(position).getStartAddress());
        holder.mZD.setText(list.get(position).getEndAddress());
        holder.mName.setText(list.get(position).getStartLinkman());
        holder.mPhone.setText(list.get(position).getStartLinkmanPhone());

        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item is read from the list when tapped, using the position captured when the
                // row was bound.
                mDetailslistener.onDetails(list.get(position).getCodOrderId());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so the adapter can be attached before data arrives.
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView mCarName , mTime , mRMB, mQD, mZD , mName , mPhone ;
        private final LinearLayout mView ;
        public ViewHolder(View itemView) {
            super(itemView);
            mCarName = itemView.findViewById(R.id.mCarName);
            mTime = itemView.findViewById(R.id.mTime);
            mRMB = itemView.findViewById(R.id.mRMB);
            mQD = itemView.findViewById(R.id.mQD);
            mZD = itemView.findViewById(R.id.mZD);
            mName = itemView.findViewById(R.id.mName);
            mPhone = itemView.findViewById(R.id.mPhone);
            // mView is a child LinearLayout found by id, not the item view itself, so only taps
            // inside that layout open details.
            mView = itemView.findViewById(R.id.mView);
        }
    }

    public interface Detailslistener{
        void onDetails(String codId);
    }

    public Detailslistener mDetailslistener;

    public void setDetails(Detailslistener detailslistener){
        mDetailslistener = detailslistener;
    }
}
