package com.wj.ps.home.handover;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wj.ps.R;

import java.util.ArrayList;

/**
 * Single-select list of stores, cars or drivers (any BaseSelect): the checked row is marked, and
 * a tap on a row reports its position.
 */
public class OneSelectAdapter extends RecyclerView.Adapter<OneSelectAdapter.MyHolder> {

    private final Context context;
    private ArrayList<BaseSelect> list;
    private OnclickListner onclickListner;

    public OneSelectAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list itself; the caller notifies after changing it.
     */
    public void setList(ArrayList<BaseSelect> list) {
        this.list = list;
    }

    public void setOnclickListner(OnclickListner onclickListner) {
        this.onclickListner = onclickListner;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.adapter_one_select, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        BaseSelect baseSelect = list.get(position);
        holder.tv_left.setText(baseSelect.getLeftStr());
        holder.tv_right.setText(baseSelect.getRightStr());
        holder.im_mChoiceImage.setVisibility(baseSelect.isCheck() ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onclickListner != null) {
                    onclickListner.click(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private final ImageView im_mChoiceImage;
        private final TextView tv_left;
        private final TextView tv_right;

        MyHolder(View itemView) {
            super(itemView);
            im_mChoiceImage = itemView.findViewById(R.id.im_mChoiceImage);
            tv_left = itemView.findViewById(R.id.tv_left);
            tv_right = itemView.findViewById(R.id.tv_right);
        }
    }

    public interface OnclickListner {
        void click(int position);
    }
}
