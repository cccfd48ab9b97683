/*
 * Shows a plain list of strings, one TextView row per entry, and binds no click handling. setList
 * swaps the list without notifying, so the caller refreshes afterwards, and a null list yields
 * zero rows.
 */
package com.wj.ps.sign.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wj.ps.R;

import java.util.ArrayList;

public class ViewTraceaCodeOneAdapter extends RecyclerView.Adapter<ViewTraceaCodeOneAdapter.MyViewHolder> {
    ArrayList<String> list = new ArrayList<>();
    Context context;
    boolean isPda;
    public AdapterInfterface mAdapterInfterface;

    public ViewTraceaCodeOneAdapter(Context context) {
        this.context = context;
    }

    public void setList(ArrayList<String> list) {
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_viewtraceacodeone, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Each string is shown verbatim, and a null entry leaves the TextView empty.
        holder.mTextView.setText(list.get(position));
    }

    @Override
    public int getItemCount() {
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

        /**
         * The TextView is looked up once per inflated row, so each bind only sets its text.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            mTextView = itemView.findViewById(R.id.mTextView);
        }
    }
}
