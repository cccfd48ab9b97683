/*
 * Shows groups of notifications, each group row holding its own nested list drawn by
 * MessageNewItemAdapter. A group's isBoolean flag means collapsed: setListData then cuts its items
 * down to the first two, and the arrow and text views switch to match. Tapping either arrow flips
 * the flag on groups with more than two items and rebinds the whole outer list. Only the mMageSX1
 * arrow also reports the group to the OnClickList set through setOnClickList.
 */
package com.wj.ps.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wj.ps.R;
import com.wj.ps.bean.MessageNewBean;
import com.wj.ps.bean.NotifyListBean;

import java.util.ArrayList;

/***
 * 消息
 */
public class MessageNewAdapter extends RecyclerView.Adapter<MessageNewAdapter.MyViewHolder> {

    /**
     * setList stores the caller's list itself, so later changes to it by the caller show up at the
     * next bind.
     */
    ArrayList<MessageNewBean> list = new ArrayList<>();

    Context mContext;

    public MessageNewAdapter(Context context) {
        this.mContext = context;

    }

    public void setList(ArrayList<MessageNewBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_message, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        MessageNewBean bean = list.get(position);
        // Each bind builds a new layout manager and item adapter for the nested list, so rebinding
        // resets the nested list.
        holder.mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        MessageNewItemAdapter adapter = new MessageNewItemAdapter(mContext);
        holder.mRecyclerView.setAdapter(adapter);
        // The same collapsed flag goes to the item adapter so its rows can show or hide their
        // mView divider.
        adapter.setList(setListData((ArrayList<NotifyListBean>) bean.getNotifyList(), bean.isBoolean()), bean.isBoolean());

        if (bean.isBoolean()) {
            holder.mMageSX1.setVisibility(View.VISIBLE);
            holder.mMageSX2.setVisibility(View.GONE);
            holder.mTextTop.setVisibility(View.GONE);
            holder.mText1.setVisibility(View.VISIBLE);
        } else {
            holder.mMageSX1.setVisibility(View.GONE);
            holder.mMageSX2.setVisibility(View.VISIBLE);
            holder.mTextTop.setVisibility(View.VISIBLE);
            holder.mText1.setVisibility(View.GONE);
            // A group of one or two items has nothing to expand, so the mMageSX2 arrow is hidden;
            // for 0 items, a null list or 3 or more items it stays shown.
            if (bean.getNotifyList() != null && 3 > bean.getNotifyList().size() && bean.getNotifyList().size() > 0) {
                holder.mMageSX2.setVisibility(View.GONE);
            } else {
                holder.mMageSX2.setVisibility(View.VISIBLE);
            }
        }

        holder.mMageSX1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Groups with two or fewer items ignore the tap. For larger ones the flag flips,
                // every row is rebound, and the group is passed to mOnClickList, which must be set
                // beforehand.
                if (bean.getNotifyList().size() > 2) {
                    bean.setBoolean(!bean.isBoolean());
                    notifyDataSetChanged();
                    mOnClickList.onClick(bean);
                }
            }
        });
        holder.mMageSX2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle as mMageSX1 but without notifying the click callback.
                if (bean.getNotifyList().size() > 2) {
                    bean.setBoolean(!bean.isBoolean());
                    notifyDataSetChanged();
                }

            }
        });
    }

    /**
     * Expanded groups get the list unchanged. Collapsed ones get a new list of at most the first
     * two items, e.g. five items give items 0 and 1, and a null or empty list gives an empty list.
     */
    private ArrayList<NotifyListBean> setListData(ArrayList<NotifyListBean> List, boolean isBoolean) {
        if (!isBoolean) {
            return List;
        }
        ArrayList<NotifyListBean> list = new ArrayList<>();
        if (List != null && List.size() > 0) {
            for (int i = 0; i < List.size(); i++) {
                if (i < 2) {
                    list.add(List.get(i));
                }
            }
        }
        return list;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mMageSX1)
        ImageView mMageSX1;
        @BindView(R.id.mRecyclerView)
        RecyclerView mRecyclerView;
        @BindView(R.id.mMageSX2)
        ImageView mMageSX2;
        @BindView(R.id.mTextTop)
        TextView mTextTop;
        @BindView(R.id.mText1)
        TextView mText1;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives a group after its mMageSX1 arrow has toggled it.
     */
    public interface OnClickList {
        void onClick(MessageNewBean bean);
    }

    public OnClickList mOnClickList;

    public void setOnClickList(OnClickList onClickList) {
        this.mOnClickList = onClickList;
    }
}
