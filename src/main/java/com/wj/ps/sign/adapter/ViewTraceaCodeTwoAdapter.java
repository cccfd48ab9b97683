/*
 * Lists BoxTorrDetailRsp entries, each row showing the entry's getContext text beside its
 * one-based position. Rows get no click handling. setList swaps the list without a refresh, so the
 * caller notifies afterwards.
 */
package com.wj.ps.sign.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wj.ps.R;
import com.wj.ps.bean.BoxTorrDetailRsp;

import java.util.ArrayList;

public class ViewTraceaCodeTwoAdapter extends RecyclerView.Adapter<ViewTraceaCodeTwoAdapter.MyViewHolder> {
    ArrayList<BoxTorrDetailRsp> list = new ArrayList<>();
    Context context;
    boolean isPda;
    public AdapterInfterface mAdapterInfterface;

    public ViewTraceaCodeTwoAdapter(Context context) {
        this.context = context;
    }

    public void setList(ArrayList<BoxTorrDetailRsp> list) {
        this.list = list;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_viewtraceacodetwo, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Reads the entry once per bind; mNumber gets position + 1, so the first row shows "1" and
        // the tenth "10".
        BoxTorrDetailRsp boxTorrDetailRsp = list.get(position);
        holder.mTextView.setText(boxTorrDetailRsp.getContext());
        holder.mNumber.setText((position + 1) + "");
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows, so onBindViewHolder is never reached with it.
        return list == null ? 0 : list.size();
    }

    public void setAdapterInfterface(AdapterInfterface mAdapterInfterface) {
        this.mAdapterInfterface = mAdapterInfterface;
    }

    public interface AdapterInfterface {
        void OnClick(int position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView mTextView;
        TextView mNumber;

        /**
         * Both TextViews are located once per inflated row, so binds skip findViewById.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            mTextView = itemView.findViewById(R.id.mTextView);
            mNumber = itemView.findViewById(R.id.mNumber);
        }
    }
}
