/*
 * Shows a list of store rows in a RecyclerView. setList supplies the data, onCreateViewHolder
 * inflates one row layout, MyHolder looks up its five text views once, and onBindViewHolder fills
 * them from the bean at that position. A click on a row is passed as its position to the listener
 * given to setOnItemClickListener, so the host must set both the list and the listener before rows
 * are shown or tapped.
 */
package com.wj.ps.home.abnormalreporting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wj.ps.R;
import com.wj.ps.bean.StoreListDataBean;

import java.util.ArrayList;

//门店列表适配器
public class StoreListAdapter extends RecyclerView.Adapter<StoreListAdapter.MyHolder>{
    //创建监听回调
    private StoreListAdapter.ItemClickListener mItemClickListener;
    ArrayList<StoreListDataBean> list = new ArrayList<>();
    Context context;
    public StoreListAdapter(Context context){
        this.context=context;
    }

    /**
     * Only the reference is replaced and the adapter is not notified, so the caller has to refresh
     * the RecyclerView afterwards; a null list makes getItemCount report 0.
     */
    public void setList(ArrayList<StoreListDataBean> list) {
        this.list = list;
    }

    //1.创建viewholder
    @NonNull
    @Override
    public StoreListAdapter.MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params, and RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_storelist, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StoreListAdapter.MyHolder holder, int position) {
        //设置数据
        holder.mLuXian.setText(list.get(position).getLineName());
        holder.mHuoWei.setText(list.get(position).getCargoSpace());
        holder.mCode.setText(list.get(position).getEndlinkmanNo());
        holder.mName.setText(list.get(position).getEndLinkmanBackup());
        holder.mPhone.setText(list.get(position).getEndPhone());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position reported is the one bound to this row; mItemClickListener is called
                // without a null check, so it must be set first.
                mItemClickListener.onItemClick(position);//通过回调接口通知点击的位置
            }
        });
    }

    //返回条目的数量
    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    //自定义点击事件
    public void setOnItemClickListener (StoreListAdapter.ItemClickListener mItemClickListener){
        this.mItemClickListener = mItemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    /*
     定义MyHolder控制的是单个的view，找到xml中layout内的组件
     */
    class MyHolder extends RecyclerView.ViewHolder {
        private TextView mLuXian, mHuoWei, mCode, mName, mPhone;

        public MyHolder(View view) {
            super(view);
            //寻找当前视图中的具体控件
            mLuXian = view.findViewById(R.id.mLuXian);
            mHuoWei = view.findViewById(R.id.mHuoWei);
            mCode = view.findViewById(R.id.mCode);
            mName = view.findViewById(R.id.mName);
            mPhone = view.findViewById(R.id.mPhone);


        }
    }
}
