/*
 * Shows a list of groups, each row holding a name label and a nested three-column grid of that
 * group's modules drawn by DesiredBusinessAdapterItem. Choices made in any nested grid are relayed
 * up through this adapter to one Father callback, so setFather must be called before the user can
 * tap an item. setList only swaps the list, and the caller must refresh the view itself.
 */
package com.wj.ps.person.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wj.ps.R;
import com.wj.ps.bean.DesiredBusinessDataBean;

import java.util.ArrayList;

public class DesiredBusinessAdapter extends RecyclerView.Adapter<DesiredBusinessAdapter.MyViewHolder> {

    /**
     * Starts empty so getItemCount returns 0 before setList is called, and setList(null) also
     * gives 0.
     */
    private ArrayList<DesiredBusinessDataBean.FavorModuleBean> list = new ArrayList<>();
    private Context context;
    public Father mFather;

    public DesiredBusinessAdapter(Context context){
        this.context = context;
    }

    public void setList(ArrayList<DesiredBusinessDataBean.FavorModuleBean> list){
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_desiredbusiness, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        holder.mItemContent.setText(list.get(position).getName());
        //每行3个
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        // A new layout manager and inner adapter are built on every bind, so a recycled row never
        // keeps the grid of the group it showed before.
        final DesiredBusinessAdapterItem item = new DesiredBusinessAdapterItem(context);
        holder.mRecyclerView.setLayoutManager(manager);
        holder.mRecyclerView.setAdapter(item);

        item.setChoice(new DesiredBusinessAdapterItem.ChoiceListener() {
            @Override
            public void onChoice(int favorId, int moduleId, boolean isChecked) {
                // Throws NullPointerException if setFather was never called, but only once a
                // nested item is tapped.
                mFather.onChoice(favorId, moduleId, isChecked);
            }
        });
        // The outer row position is passed as the second argument, and the inner adapter sends it
        // back as moduleId in each choice.
        item.setList(list.get(position).getModule(), position);
        item.notifyDataSetChanged();
    }

    public void setFather(Father father){
        this.mFather = father;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        private final TextView mItemContent;
        private final RecyclerView mRecyclerView;

        public MyViewHolder(View view) {
            super(view);

            mItemContent = view.findViewById(R.id.mItem);
            mRecyclerView = view.findViewById(R.id.mTypeRecyclerView);

        }
    }

    public interface Father{
        void onChoice(int favorId, int moduleId, boolean isChecked);
    }

}
