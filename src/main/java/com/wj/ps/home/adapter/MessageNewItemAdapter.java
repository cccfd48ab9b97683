/*
 * Shows the notification texts of one group inside a group row of MessageNewAdapter. The owner
 * passes the items and the group's collapsed state together through setList, and each bind shows
 * the item text and sets the divider's visibility from that state.
 */
package com.wj.ps.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wj.ps.R;
import com.wj.ps.bean.NotifyListBean;

import java.util.ArrayList;

/***
 * 消息
 */
public class MessageNewItemAdapter extends RecyclerView.Adapter<MessageNewItemAdapter.MyViewHolder> {

    ArrayList<NotifyListBean> list = new ArrayList<>();

    Context mContext;
    /**
     * Set only together with the list in setList and read by every row at bind time.
     */
    boolean isCollapsed;

    public MessageNewItemAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Stores the given list itself and redraws; a null list is allowed and shows no rows.
     */
    public void setList(ArrayList<NotifyListBean> list,boolean isCollapsed) {
        this.list = list;
        this.isCollapsed =isCollapsed;
        notifyDataSetChanged();
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_messageitem, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        NotifyListBean bean = list.get(position);
        holder.mText.setText(bean.getMsg());

        // Text is limited to two lines in both states; only the mView divider's visibility depends
        // on isCollapsed, hidden when collapsed and shown otherwise.
        if(isCollapsed){
            holder.mText.setMaxLines(2);
            holder.mView.setVisibility(View.GONE);
        }else{
            holder.mText.setMaxLines(2);
            holder.mView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than throwing.
        return list == null ? 0 : list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mText)
        TextView mText;
        @BindView(R.id.mView)
        View mView;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
