/*
 * Shows only the checked tags of a TagListDataBean list, using the same row layout as the header
 * tag list. Unchecked entries still take a position, but their view is hidden with GONE, so they
 * take no space. There is no click handling here: the checked flags are set elsewhere, and the
 * list must be rebound for changes to show.
 */
package com.wj.ps.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wj.ps.R;
import com.wj.ps.bean.supplementorder.TagListDataBean;

import java.util.ArrayList;

public class FoundOrderItemAdapter extends RecyclerView.Adapter<FoundOrderItemAdapter.MyViewHolder> {
    private Context context;

    public FoundOrderItemAdapter(Context context) {
        this.context = context;
    }

    private ArrayList<TagListDataBean> list;

    public void setList(ArrayList<TagListDataBean> list) {
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_headerfoundorder , parent , false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Both branches set visibility because holders are recycled: a view hidden for an
        // unchecked bean would otherwise stay hidden when it is reused for a checked one.
        if (list.get(position).isChecked()){
            holder.mName.setText(list.get(position).getItemName());
            holder.mName.setSelected(list.get(position).isChecked());
            holder.mName.setVisibility(View.VISIBLE);
        }else {
            holder.mName.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return list == null ? 0 : list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView mName;

        public MyViewHolder(View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.mName);
        }
    }

}
