package com.wj.ps.person.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wj.ps.R;
import com.wj.ps.home.handover.BaseSelect;

import java.util.ArrayList;

/**
 * Multi-select list of drivers, stores or basket types (any BaseSelect). A tap only reports the
 * position; the caller toggles the row's check and refreshes.
 */
public class SelectDriverAdapter extends RecyclerView.Adapter<SelectDriverAdapter.MyHolder> {

    private Context context;
    private ArrayList<BaseSelect> list;
    private OnclickListner onclickListner;

    public SelectDriverAdapter(Context context) {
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
        View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_one_select, parent, false);
        return new MyHolder(inflate);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        BaseSelect baseSelect = list.get(position);
        holder.tv_left.setText(baseSelect.getLeftStr());
        holder.tv_right.setText(baseSelect.getRightStr());
        holder.im_mChoiceImage.setVisibility(baseSelect.isCheck() ? View.VISIBLE : View.INVISIBLE);
        holder.ll_content.setBackgroundResource(baseSelect.isCheck() ? R.color.select_driver_bg : R.color.white);
        holder.tv_left.setTextColor(context.getResources().getColor(baseSelect.isCheck() ? R.color.red_EB : R.color.text_333));
        holder.tv_right.setTextColor(context.getResources().getColor(baseSelect.isCheck() ? R.color.red_EB : R.color.text_333));
        holder.ll_content.setOnClickListener(new View.OnClickListener() {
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
        private final LinearLayout ll_content;

        MyHolder(View itemView) {
            super(itemView);
            im_mChoiceImage = itemView.findViewById(R.id.im_mChoiceImage);
            tv_left = itemView.findViewById(R.id.tv_left);
            tv_right = itemView.findViewById(R.id.tv_right);
            ll_content = itemView.findViewById(R.id.ll_content);
        }
    }

    public interface OnclickListner {
        void click(int position);
    }
}
