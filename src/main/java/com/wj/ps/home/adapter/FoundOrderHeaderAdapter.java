/*
 * Shows selectable tags in a RecyclerView, one text view per TagListDataBean, with each view's
 * selected state taken from the bean's checked flag. A tap flips that flag on the bean in place,
 * redraws the selected state and passes the bean to the HeaderListener. The list is held by
 * reference, so the caller who passed it in sees every flipped flag. setHeaderListener has to be
 * called before the first tap, because the click handler calls the listener directly.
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

/**
 * <p>选择标签</p>
 */
public class FoundOrderHeaderAdapter extends RecyclerView.Adapter<FoundOrderHeaderAdapter.MyViewHolder> {
    private Context context;

    public FoundOrderHeaderAdapter(Context context) {
        this.context = context;
    }

    private ArrayList<TagListDataBean> list;

    /**
     * The list is stored as given, not copied, and no notify call is made here, so callers refresh
     * the adapter themselves after replacing it.
     */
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
        holder.mName.setText(list.get(position).getItemName());
        holder.mName.setVisibility(View.VISIBLE);
        // Setting the selected state on every bind means a recycled holder shows the current
        // bean's flag and not the flag of the row it showed before.
        holder.mName.setSelected(list.get(position).isChecked());
        holder.mName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bean is looked up when the tap happens, using the position fixed when the
                // row was bound.
                TagListDataBean bean = list.get(position);
                bean.setChecked(!bean.isChecked());
                holder.mName.setSelected(bean.isChecked());
                /**
                 *  mHeaderListener 回传标签数据
                 */
                mHeaderListener.onLabel(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so the adapter can be attached before setList is
        // called.
        return list == null ? 0 : list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView mName;

        public MyViewHolder(View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.mName);
        }
    }

    /**
     * isChecked 被选中
     */
    public interface HeaderListener {
        void onLabel(TagListDataBean label);
    }

    public HeaderListener mHeaderListener;

    public void setHeaderListener(HeaderListener headerListener) {
        mHeaderListener = headerListener;
    }

    /**
     * The id is the position itself, so an item's id changes whenever items move.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }
}
