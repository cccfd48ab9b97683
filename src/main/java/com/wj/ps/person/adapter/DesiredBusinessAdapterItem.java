/*
 * Draws one group's modules as selectable labels and keeps each label's selected state in the
 * module bean's boolean flag, so the state lives in the shared data and survives rebinding. A
 * module whose checked value is 1 is forced to selected on every bind, while any other module
 * shows whatever its flag already holds. Each tap toggles the flag, restyles the label and reports
 * the module's favorId and the stored moduleId to the ChoiceListener given through setChoice.
 */
package com.wj.ps.person.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wj.ps.R;
import com.wj.ps.bean.DesiredBusinessDataBean;

import java.util.ArrayList;
import java.util.List;

public class DesiredBusinessAdapterItem extends RecyclerView.Adapter<DesiredBusinessAdapterItem.MyViewHolder> {

    private ArrayList<DesiredBusinessDataBean.FavorModuleBean.ModuleBean> list = new ArrayList<>();
    private Context context;
    public ChoiceListener mChoiceListener;
    /**
     * Holds the outer row position handed in by setList, not a value taken from the module data.
     */
    private int mModuleId;

    public DesiredBusinessAdapterItem(Context context){
        this.context = context;
    }

    public void setList(List<DesiredBusinessDataBean.FavorModuleBean.ModuleBean> list, int moduleId){
        // The caller must pass an ArrayList, because any other List type throws ClassCastException
        // at this cast.
        this.list = (ArrayList<DesiredBusinessDataBean.FavorModuleBean.ModuleBean>) list;
        mModuleId = moduleId;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_businessitem, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        holder.mItemContent.setText(list.get(position).getName());

        holder.mItemContent.setSelected(list.get(position).isBoolean());

        final DesiredBusinessDataBean.FavorModuleBean.ModuleBean moduleBean = list.get(position);

        // A checked value of 1 takes priority over the stored flag: the flag is set true, so the
        // label is white and selected, and a later tap toggles the flag to false.
        if (list.get(position).getChecked() == 1){
            moduleBean.setBoolean(true);
            holder.mItemContent.setTextColor(context.getResources().getColor(R.color.white));
            holder.mItemContent.setSelected(moduleBean.isBoolean());

        } else {
            holder.mItemContent.setSelected(moduleBean.isBoolean());
            moduleBean.setBoolean(moduleBean.isBoolean());
            holder.mItemContent.setTextColor(context.getResources().getColor(R.color.text_grey_dark));
        }
        holder.mItemContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final DesiredBusinessDataBean.FavorModuleBean.ModuleBean moduleBean = list.get(position);
                // The flag is toggled before styling so the selected state and text colour stay in
                // step: true gives white text and false gives dark grey.
                moduleBean.setBoolean(!moduleBean.isBoolean());
                holder.mItemContent.setSelected(moduleBean.isBoolean());
                // Throws NullPointerException if setChoice was never called.
                mChoiceListener.onChoice(list.get(position).getFavorId(), mModuleId, true);

                if (moduleBean.isBoolean()){
                    holder.mItemContent.setTextColor(context.getResources().getColor(R.color.white));
                } else {
                    holder.mItemContent.setTextColor(context.getResources().getColor(R.color.text_grey_dark));
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setChoice(ChoiceListener choiceListener){
        this.mChoiceListener = choiceListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private final TextView mItemContent;

        public MyViewHolder(View view) {
            super(view);

            mItemContent = view.findViewById(R.id.mItem);

        }
    }

    public interface ChoiceListener{
        void onChoice(int favorId, int moduleId, boolean isChecked);
    }

}
