/*
 * Renders SuperFenceBean options as a list of text chips whose look follows each bean's selection
 * flag: selected ones get the red shape and white text, others the gray shape and text_333 colour.
 * A tap hands the whole bean to AdapterInfterface. The adapter never flips isSelect itself, so the
 * listener updates the beans and the caller refreshes the list.
 */
package com.wj.ps.sign.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wj.ps.R;

import java.util.ArrayList;

public class SuperFenceAdapter extends RecyclerView.Adapter<SuperFenceAdapter.MyViewHolder> {
    ArrayList<SuperFenceBean> list = new ArrayList<>();
    Context context;
    public AdapterInfterface mAdapterInfterface;

    public SuperFenceAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the list without notifying, so a notify call has to follow.
     */
    public void setList(ArrayList<SuperFenceBean> list) {
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_superfence, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        SuperFenceBean bean = list.get(position);
        holder.mTextView.setText(bean.getName());
        // Both backgrounds are fetched on every bind, and isSelect picks one of them.
        Drawable red = context.getDrawable(R.drawable.shape_red_25);
        Drawable gray = context.getDrawable(R.drawable.shape_gray_25);
        Drawable drawable = bean.isSelect() ? red : gray;
        holder.mTextView.setBackground(drawable);

        int white = context.getResources().getColor(R.color.white);
        int _333 = context.getResources().getColor(R.color.text_333);
        int color = bean.isSelect() ? white : _333;
        holder.mTextView.setTextColor(color);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks the bean up at click time from the current list using the bind-time
                // position.
                mAdapterInfterface.OnClick(list.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list, so setList(null) shows nothing.
        return list == null ? 0 : list.size();
    }

    public void setAdapterInfterface(AdapterInfterface mAdapterInfterface) {
        this.mAdapterInfterface = mAdapterInfterface;
    }

    public interface AdapterInfterface {
        void OnClick(SuperFenceBean bean);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView mTextView;

        public MyViewHolder(View itemView) {
            super(itemView);
            mTextView = itemView.findViewById(R.id.mTextView);
        }
    }
}
