/*
 * Lists ArriveTimeBean batches, each shown as its batch name and warehouse time, with a selection
 * icon that reflects the bean's checked flag. Rows reuse the item_carrygoodsadapter layout.
 * Selection is multi-choice: a tap toggles only the tapped bean's flag, which is stored on the
 * bean in the caller's list. The tap then reports that batch and its new state to the
 * ArriveTimeListener, leaving the caller to track which batches are chosen.
 */
package com.wj.ps.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wj.ps.R;
import com.wj.ps.bean.appointmentapply.ArriveTimeBean;

import java.util.ArrayList;

public class ArriveTimeAdapter extends RecyclerView.Adapter<ArriveTimeAdapter.ArriveTimeViewHolder> {
    private Context context;
    private ArrayList<ArriveTimeBean> list;
    public ArriveTimeListener mArriveTimeListener;

    public ArriveTimeAdapter(Context context) {
        this.context = context;
    }

    public void setList(ArrayList<ArriveTimeBean> list) {
        this.list = list;
    }

    @Override
    public ArriveTimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_carrygoodsadapter, parent, false);
        return new ArriveTimeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ArriveTimeViewHolder holder, final int position) {

        // The label joins the two values with two spaces, so batch name "B1" and time "09:00" give
        // "B1  09:00". The same string is sent to the listener.
        holder. mName.setText(list.get(position).getBatchName()+"  "+list.get(position).getWarehouseTime());
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArriveTimeBean arriveTimeBean=list.get(position);
                // Flipping the flag on the bean keeps the choice across recycling, because each
                // bind reads the icon state back from the bean.
                arriveTimeBean.setChecked(!arriveTimeBean.isChecked());
                holder.mImageView.setSelected(arriveTimeBean.isChecked());
                if (arriveTimeBean.isChecked()){
                    // mArriveTimeListener must be set before the first tap. The third argument is
                    // the state after the flip, so true means the batch was just selected.
                    mArriveTimeListener.OnArriveTimeCancel(list.get(position).getBatchId(),list.get(position).getBatchName()+"  "+list.get(position).getWarehouseTime(),arriveTimeBean.isChecked());
                }else {
                    mArriveTimeListener.OnArriveTimeCancel(list.get(position).getBatchId(),list.get(position).getBatchName()+"  "+list.get(position).getWarehouseTime(),arriveTimeBean.isChecked());
                }


            }
        });
        if(list.size()==1){
            holder. mImageView.setSelected(list.get(position).isChecked());
        }else {
            holder. mImageView.setSelected(list.get(position).isChecked());
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class ArriveTimeViewHolder extends RecyclerView.ViewHolder{
        private final TextView mName;
        private final ImageView mImageView;
        private final RelativeLayout linearLayout;
        private final View iView;

        public ArriveTimeViewHolder(View view){
            super(view);
            iView=view;
            mName = view.findViewById(R.id.name);
            mImageView=view.findViewById(R.id.carry_image);
            linearLayout=view.findViewById(R.id.carry_llayout);
        }
    }
    public void setArriveTimeListener(ArriveTimeListener arriveTimeListener) {
        mArriveTimeListener = arriveTimeListener;
    }
    public interface ArriveTimeListener {
        void OnArriveTimeCancel(int batchId, String batchName, boolean ischecked);
    }
}
