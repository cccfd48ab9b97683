/*
 * Lists ConsigneesDataBean entries by contact name and phone so the user can pick one. setList
 * replaces the backing list and setConsigneesListener registers the callback. Each MyView gets its
 * views from ButterKnife.bind, which fills the @BindView fields through the MyView_ViewBinding
 * class. Binding greys out the entry whose getChecked() equals 1, and tapping any other entry
 * hands that bean to the listener. The adapter itself never changes the checked flag.
 */
package com.wj.ps.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wj.ps.R;
import com.wj.ps.bean.ConsigneesDataBean;

import java.util.ArrayList;

public class AddOrderPopAdapter extends RecyclerView.Adapter<AddOrderPopAdapter.MyView> {
    private Context context;
    /**
     * Starts empty, but setList can still replace it with null, which getItemCount treats as zero
     * rows.
     */
    private ArrayList<ConsigneesDataBean> list=new ArrayList<>();
    public ConsigneesListener mConsigneesListener;

    public AddOrderPopAdapter(Context context) {
        this.context = context;

    }

    public void setList(ArrayList<ConsigneesDataBean> list) {
        this.list = list;
    }

    @Override
    public MyView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_addorderpop, parent, false);
        return new MyView(view);
    }

    @Override
    public void onBindViewHolder(MyView holder, final int position) {
        holder.mName.setText(list.get(position).getEndLinkman());
        holder.mPhone.setText(list.get(position).getEndPhone());
        // A checked value of 1 marks the consignee already chosen. Any other value, such as 0,
        // gets the white background and text_666 colours.
        if(list.get(position).getChecked()==1){
            holder.mLnLayout.setBackgroundColor(context.getResources().getColor(R.color.window_background));
            holder.mName.setTextColor(context.getResources().getColor(R.color.text_D2));
            holder.mPhone.setTextColor(context.getResources().getColor(R.color.text_D2));

        }else {
            holder.mLnLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.mName.setTextColor(context.getResources().getColor(R.color.text_666));
            holder.mPhone.setTextColor(context.getResources().getColor(R.color.text_666));
        }
        holder.mLnLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the consignee that is already chosen does nothing. mConsigneesListener
                // must be set before any other entry is tapped.
                if(list.get(position).getChecked()!=1){
                    mConsigneesListener.getConsignees(list.get(position));

                }

            }
        });


    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class MyView extends RecyclerView.ViewHolder{

        @BindView(R.id.mName)
        TextView mName;
        @BindView(R.id.mPhone)
        TextView mPhone;
        @BindView(R.id.mLnLayout)
        LinearLayout mLnLayout;

        public MyView(View view){
            super(view);
            // Must run in the constructor so that mName, mPhone and mLnLayout are set before
            // onBindViewHolder uses them.
            ButterKnife.bind(this,view);
        }
    }

    public void setConsigneesListener(ConsigneesListener consigneesListener) {
        mConsigneesListener = consigneesListener;
    }

    public interface ConsigneesListener {
        void getConsignees(ConsigneesDataBean dataBean);
    }

}
