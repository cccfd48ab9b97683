package com.wj.ps.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wj.ps.R;
import com.wj.ps.bean.ConsigneesListDataBean;

import java.util.ArrayList;

/**
 * Consignees offered when adding an order; tapping one hands it to the listener, which fills the
 * order form with it.
 */
public class ConsigneesListAdapter extends RecyclerView.Adapter<ConsigneesListAdapter.MyViewHolder> {

    private Context context;
    private ArrayList<ConsigneesListDataBean> list;
    private ConsigneesListListener mListener;

    public ConsigneesListAdapter(Context context) {
        this.context = context;
    }

    public void setList(ArrayList<ConsigneesListDataBean> list) {
        this.list = list;
    }

    public void setConsigneesListListener(ConsigneesListListener listener) {
        mListener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_consignees_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final ConsigneesListDataBean bean = list.get(position);
        holder.mName.setText(bean.getEndLinkman());
        holder.mPhone.setText(bean.getEndPhone());
        holder.mAddress.setText(bean.getEndAddress());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.getConsigneesList(bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView mName;
        private final TextView mPhone;
        private final TextView mAddress;

        MyViewHolder(View view) {
            super(view);
            mName = view.findViewById(R.id.mName);
            mPhone = view.findViewById(R.id.mPhone);
            mAddress = view.findViewById(R.id.mAddress);
        }
    }

    public interface ConsigneesListListener {
        void getConsigneesList(ConsigneesListDataBean bean);
    }
}
