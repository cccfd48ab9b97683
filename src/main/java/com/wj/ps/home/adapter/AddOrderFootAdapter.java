/*
 * Shows TagListDataBean tags as toggleable labels, one TextView per tag. The caller supplies the
 * list with setList and a HeaderListener with setHeaderListener. Binding copies each bean's
 * checked flag onto its label's selected state. A tap flips that flag on the bean itself, updates
 * the label at once and passes the bean to the listener. The checked state therefore lives in the
 * caller's list, and that is what keeps it across view recycling.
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

public class AddOrderFootAdapter extends RecyclerView.Adapter<AddOrderFootAdapter.MyViewHolder> {
    private Context context;
    private ArrayList<TagListDataBean> list;
    public HeaderListener mHeaderListener;

    public AddOrderFootAdapter(Context context) {
        this.context = context;
    }

    public void setList(ArrayList<TagListDataBean> list) {
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_headerfoundorder, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        holder.mName.setText(list.get(position).getItemName());
        // Set on every bind, so the label is visible whatever state the recycled view was in.
        holder.mName.setVisibility(View.VISIBLE);
        holder.mName.setSelected(list.get(position).isChecked());
        holder.mName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                    TagListDataBean labelsDataBean = list.get(position);
                    labelsDataBean.setChecked(!labelsDataBean.isChecked());
                    holder.mName.setSelected(labelsDataBean.isChecked());
                    // mHeaderListener must be set before the first tap. It receives the bean after
                    // its flag has already been flipped, so a tag that was unchecked arrives with
                    // isChecked() true.
                    mHeaderListener.onLabel(labelsDataBean);

            }
        });
    }



    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private final TextView mName;

        public MyViewHolder(View view) {
            super(view);
            mName = view.findViewById(R.id.mName);
        }
    }

    public void setHeaderListener(HeaderListener headerListener) {
        mHeaderListener = headerListener;
    }

    public interface HeaderListener {
        void onLabel(TagListDataBean labelsDataBean);
    }

    /**
     * Uses the position as the item id, so a tag's id changes whenever its position in the list
     * changes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
