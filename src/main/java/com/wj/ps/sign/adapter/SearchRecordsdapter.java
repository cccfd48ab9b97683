/*
 * Lists DriverListBean entries by name, one row each, and reports taps on a row's image view to an
 * OnclickListner by position. setList swaps the backing list and refreshes the whole view, and the
 * listener must be set before the first tap.
 */
package com.wj.ps.sign.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wj.ps.R;
import com.wj.ps.bean.DriverListBean;

import java.util.ArrayList;

public class SearchRecordsdapter extends RecyclerView.Adapter<SearchRecordsdapter.MyViewHolde> {
    /**
     * Starts empty, so the adapter reports zero rows until setList is called.
     */
    ArrayList<DriverListBean> list = new ArrayList<>();
    Context context;
    OnclickListner onclickListner;

    public SearchRecordsdapter(Context context) {
        this.context = context;
    }

    public void setList(ArrayList<DriverListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolde onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_searchrecords, parent, false);
        return new MyViewHolde(inflate);
    }

    @Override
    public void onBindViewHolder(MyViewHolde holder, int position) {
        holder.mCon.setText(list.get(position).getName());
        holder.mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured at bind time; the listener has to look up the entry
                // itself.
                onclickListner.click(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolde extends RecyclerView.ViewHolder {
        @BindView(R.id.mCon)
        TextView mCon;
        @BindView(R.id.mImageView)
        ImageView mImageView;

        public MyViewHolde(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the binding class for this holder, which throws
            // if either id is missing from the layout.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnclickListner {
        void click(int position);
    }

    public void setOnclickListner(OnclickListner onclickListner) {
        this.onclickListner = onclickListner;
    }
}
