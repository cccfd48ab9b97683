/*
 * Lists scanned code records with a one-based index and the box text, shows the two optional code
 * fields and their container only when present, and reports delete taps by position through
 * AdapterInfterface. Whether the divider under each row is shown depends on isExpandState. setList
 * does not refresh the view, while setIsExpandState does.
 */
package com.wj.ps.sign.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.wj.ps.R;
import com.wj.ps.bean.SignBarBean;

import java.util.ArrayList;

public class BwQRCodeAdapter extends RecyclerView.Adapter<BwQRCodeAdapter.MyViewHolder> {
    /**
     * Starts empty. setList may replace it with null, which getItemCount treats as 0 rows.
     */
    ArrayList<SignBarBean> list = new ArrayList<>();
    public void setList(ArrayList<SignBarBean> list) {
        this.list  =list;
    }
    Context context;

    public BwQRCodeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_bwqrcode, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        SignBarBean bean = list.get(position);
        // The addition happens before the string concatenation, so position 2 shows "3", not "21".
        holder.mIndex.setText(position + 1 + "");
        holder.mTextView.setText(bean.boxContext);

        //托码
        if (StringUtils.isEmpty(bean.torrContext)) {
            holder.mTuom.setVisibility(View.GONE);
        } else {
            holder.mTuom.setVisibility(View.VISIBLE);
            holder.mTuom.setText(bean.torrContext);
        }
        //箱码
        if (StringUtils.isEmpty(bean.supportCodeNumber)) {
            holder.mXiang.setVisibility(View.GONE);
        } else {
            holder.mXiang.setVisibility(View.VISIBLE);
            holder.mXiang.setText(bean.supportCodeNumber);
        }
        // The container is hidden only when both codes are empty. For example, a tray code alone
        // keeps it visible.
        if (StringUtils.isEmpty(bean.torrContext) && StringUtils.isEmpty(bean.supportCodeNumber)) {
            holder.mView.setVisibility(View.GONE);
        } else {
            holder.mView.setVisibility(View.VISIBLE);
        }

        holder.mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured at bind time. mAdapterInfterface has to be set
                // before the user can tap delete.
                mAdapterInfterface.OnClick(position);

            }
        });
        //改变分割线
        if (isExpandState) {
            // When expanded, every row has a divider except the last. For example, with 3 rows
            // only position 2 hides it.
            if (position == list.size() - 1) {
                holder.mfgx.setVisibility(View.GONE);
            } else {
                holder.mfgx.setVisibility(View.VISIBLE);
            }
        } else {
            Log.e("开始扫描", "__1111111___" + list.size());
            // When collapsed, the list size alone decides. With exactly 2 rows every row shows the
            // divider, and any other size hides it on all rows.
            if (list.size() == 2) {
                holder.mfgx.setVisibility(View.VISIBLE);
            } else {
                holder.mfgx.setVisibility(View.GONE);
            }
        }

    }

    boolean isExpandState;
    /**
     * Rebinds every row because the divider rule depends on this flag.
     */
    public void setIsExpandState(boolean state){
        isExpandState = state;
        notifyDataSetChanged();
    }
    
    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Public and also set through setAdapterInfterface. It is called without a null check.
     */
    public AdapterInfterface mAdapterInfterface;

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView mIndex;
        TextView mTextView;
        TextView mTuom;
        TextView mXiang;
        View mView;
        TextView mfgx;
        View mItemView;
        TextView mDelete;

        public MyViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            mIndex = itemView.findViewById(R.id.mIndex);
            mTextView = itemView.findViewById(R.id.mTextView);
            mTuom = itemView.findViewById(R.id.mTuom);
            mXiang = itemView.findViewById(R.id.mXiang);
            mView = itemView.findViewById(R.id.mView);
            mfgx = itemView.findViewById(R.id.mfgx);
            mDelete = itemView.findViewById(R.id.mDelete);
        }
    }

    public void setAdapterInfterface(AdapterInfterface adapterInfterface) {
        this.mAdapterInfterface = adapterInfterface;
    }

    /**
     * Receives the bound position of the row whose delete control was tapped.
     */
    public interface AdapterInfterface {
        void OnClick(int position);
    }
}
