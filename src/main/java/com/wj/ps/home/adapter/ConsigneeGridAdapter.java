package com.wj.ps.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wj.ps.R;
import com.wj.ps.bean.AreaBean;

import java.util.ArrayList;

/**
 * Options of the consignee filter popup, three to a row: either areas (index 0) or delivery
 * history ranges (index 1). The checked option is shown selected; a tap reports the option with
 * the index of the list it belongs to, and the caller moves the check.
 */
public class ConsigneeGridAdapter extends RecyclerView.Adapter<ConsigneeGridAdapter.MyViewHolder> {

    private Context context;
    private ArrayList<AreaBean> list;
    private int index;
    private ConsigneesListener mConsigneesListener;

    public ConsigneeGridAdapter(Context context) {
        this.context = context;
    }

    public void setList(ArrayList<AreaBean> list, int index) {
        this.list = list;
        this.index = index;
    }

    public void setConsigneesListener(ConsigneesListener consigneesListener) {
        mConsigneesListener = consigneesListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_consignee_grid, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final AreaBean bean = list.get(position);
        holder.mName.setText(bean.getAreaName());
        holder.mName.setSelected(bean.isCheck());
        holder.mName.setTextColor(context.getResources().getColor(bean.isCheck() ? R.color.red_EB : R.color.text_666));
        holder.mName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mConsigneesListener != null) {
                    mConsigneesListener.setOnPou(position, index, bean.getAreaId(), bean.getAreaName());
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

        MyViewHolder(View view) {
            super(view);
            mName = view.findViewById(R.id.mName);
        }
    }

    public interface ConsigneesListener {
        /**
         * @param position position of the tapped option
         * @param index    0 for the area list, 1 for the history list
         * @param id       the option's area id
         * @param name     the option's text
         */
        void setOnPou(int position, int index, int id, String name);
    }
}
