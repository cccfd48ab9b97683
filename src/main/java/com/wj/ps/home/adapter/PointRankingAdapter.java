/*
 * Shows a ranking list in which each row's rank cell, name, score and level come from the
 * DriverAssessListBean at that position. The list order is taken as the ranking, and the first
 * three rows show an image instead of a number.
 */
package com.wj.ps.home.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wj.ps.R;
import com.wj.ps.bean.DriverAssessListBean;

import java.util.ArrayList;

public class PointRankingAdapter extends RecyclerView.Adapter<PointRankingAdapter.MyViewHolder> {
    Context context;
    ArrayList<DriverAssessListBean> list = new ArrayList<>();

    public PointRankingAdapter(Context context) {
        this.context = context;
    }

    public void setList(ArrayList<DriverAssessListBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public PointRankingAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_pointranking, parent, false);
        return new PointRankingAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PointRankingAdapter.MyViewHolder holder, int position) {
        DriverAssessListBean bean = list.get(position);

        // Positions 0 to 2 get image backgrounds with no text. From position 3 on, the saved
        // background is restored and the one-based rank is printed, so position 3 shows 4.
        // Restoring matters because a recycled holder may still carry a top-three background.
        if (position == 0) {
            holder.mPaim.setBackgroundResource(R.mipmap.image_jfr1);
            holder.mPaim.setText("");
        } else if (position == 1) {
            holder.mPaim.setBackgroundResource(R.mipmap.image_jfr2);
            holder.mPaim.setText("");
        } else if (position == 2) {
            holder.mPaim.setBackgroundResource(R.mipmap.image_jfr3);
            holder.mPaim.setText("");
        } else {
            holder.mPaim.setBackground(holder.mPaimBg);
            holder.mPaim.setText("" + (position + 1));
        }

        holder.mName.setText(bean.getDriverName());
        holder.mJF.setText(bean.getScoreInt());
        holder.mXJ.setText(bean.getLevel());

    }

    @Override
    public int getItemCount() {
        // A null list reads as empty.
        return list == null ? 0 : list.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView mPaim;
        private final TextView mName;
        private final TextView mJF;
        private final TextView mXJ;
        /**
         * Background of mPaim as inflated, kept so rows below the top three can reset it after the
         * holder was reused from a top-three row.
         */
        private final Drawable mPaimBg;

        public MyViewHolder(View view) {
            super(view);
            mPaim = view.findViewById(R.id.mPaim);
            mName = view.findViewById(R.id.mName);
            mJF = view.findViewById(R.id.mJF);
            mXJ = view.findViewById(R.id.mXJ);
            mPaimBg = mPaim.getBackground();
        }
    }
}
