package com.wj.ps.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wj.ps.R;
import com.wj.ps.bean.ConsigneesListDataBean;

import java.util.ArrayList;

/**
 * Multi-select list of consignees. A row whose getChecked() is 1 is already on the order: it is
 * drawn greyed and cannot be ticked. Every tick or untick updates the selected count and reports
 * it to the listener.
 */
public class ConsigneeAdapter extends RecyclerView.Adapter<ConsigneeAdapter.MyViewHolder> {

    private Context context;
    private ArrayList<ConsigneesListDataBean> list;
    private ConsigneesListener mConsigneesListener;
    /**
     * Number of rows ticked here. The caller sets it after select-all or clear-all.
     */
    private int number;

    public ConsigneeAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list itself; the caller notifies after changing it.
     */
    public void setList(ArrayList<ConsigneesListDataBean> list) {
        this.list = list;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setConsigneesListener(ConsigneesListener consigneesListener) {
        mConsigneesListener = consigneesListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_consignee, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final ConsigneesListDataBean bean = list.get(position);
        holder.mName.setText(bean.getEndLinkman());
        holder.mPhone.setText(bean.getEndPhone());
        String address = bean.getEndAddress() == null ? "" : bean.getEndAddress();
        if (bean.getEndAddressRemark() != null) {
            address += bean.getEndAddressRemark();
        }
        holder.mAddress.setText(address);
        final boolean fixed = bean.getChecked() == 1;
        int textColor = context.getResources().getColor(fixed ? R.color.text_D2 : R.color.text_666);
        holder.mName.setTextColor(textColor);
        holder.mPhone.setTextColor(textColor);
        holder.mAddress.setTextColor(textColor);
        holder.mChoiceImage.setEnabled(!fixed);
        holder.mChoiceImage.setSelected(fixed || bean.isChecked());
        holder.mLnLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fixed) {
                    return;
                }
                bean.setChecked(!bean.isChecked());
                number += bean.isChecked() ? 1 : -1;
                if (number < 0) {
                    number = 0;
                }
                holder.mChoiceImage.setSelected(bean.isChecked());
                if (mConsigneesListener != null) {
                    mConsigneesListener.getConsignees(bean.isChecked(), number);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout mLnLayout;
        private final ImageView mChoiceImage;
        private final TextView mName;
        private final TextView mPhone;
        private final TextView mAddress;

        MyViewHolder(View view) {
            super(view);
            mLnLayout = view.findViewById(R.id.mLnLayout);
            mChoiceImage = view.findViewById(R.id.mChoiceImage);
            mName = view.findViewById(R.id.mName);
            mPhone = view.findViewById(R.id.mPhone);
            mAddress = view.findViewById(R.id.mAddress);
        }
    }

    public interface ConsigneesListener {
        /**
         * @param isChecked the new state of the row just tapped
         * @param number    the number of rows now ticked
         */
        void getConsignees(boolean isChecked, int number);
    }
}
