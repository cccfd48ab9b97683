/*
 * Lists ConsigneesDataBean entries by contact name and phone for picking a consignee, with views
 * found through findViewById. Binding gives the entry whose getChecked() equals 1 the
 * window_background colour and text_D2 text, and every other entry white and text_666. A tap on an
 * entry's mLnLayout may report it to the ConsigneesListener. The adapter never changes the checked
 * flag, so the caller must update the list and rebind to move the highlight.
 */
package com.wj.ps.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wj.ps.R;
import com.wj.ps.bean.ConsigneesDataBean;

import java.util.ArrayList;

public class ChoiceConsigneeAdapter extends RecyclerView.Adapter<ChoiceConsigneeAdapter.MyViewHolder> {
    private Context context;
    private ArrayList<ConsigneesDataBean> list;
    public ConsigneesListener mConsigneesListener;

    public ChoiceConsigneeAdapter(Context context) {
        this.context = context;
    }

    public void setList(ArrayList<ConsigneesDataBean> list) {
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_choiceconsignee, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.mName.setText(list.get(position).getEndLinkman());
        holder.mPhone.setText(list.get(position).getEndPhone());
        // The colours go on the whole row view held in holder.view, while taps are taken by the
        // inner mLnLayout.
        if(list.get(position).getChecked()==1){
            holder.view.setBackgroundColor(context.getResources().getColor(R.color.window_background));
            holder.mName.setTextColor(context.getResources().getColor(R.color.text_D2));
            holder.mPhone.setTextColor(context.getResources().getColor(R.color.text_D2));

        }else {
            // Both branches set all three colours, so a recycled row never keeps the colours of
            // the entry it showed before.
            holder.view.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.mName.setTextColor(context.getResources().getColor(R.color.text_666));
            holder.mPhone.setTextColor(context.getResources().getColor(R.color.text_666));
        }
        holder.mLnLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an unchosen consignee reaches the listener, which must be set through
                // setConsigneesListener first.
                if(list.get(position).getChecked()!=1){
                    mConsigneesListener.getConsignees(list.get(position));

                }

            }
        });


    }

    @Override
    public int getItemCount() {
        // A null list, as before setList, gives zero rows.
        return list == null ? 0 : list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private final TextView mName;

        private final TextView mPhone;

        private final LinearLayout mLnLayout;

        /**
         * The row's root view, kept so onBindViewHolder can colour the whole row.
         */
        private final View view;

        public MyViewHolder(View view) {
            super(view);
            this.view = view;
            mName = view.findViewById(R.id.mName);

            mPhone = view.findViewById(R.id.mPhone);

            mLnLayout = view.findViewById(R.id.mLnLayout);
        }
    }

    public void setConsigneesListener(ConsigneesListener consigneesListener) {
        mConsigneesListener = consigneesListener;
    }

    public interface ConsigneesListener {
        void getConsignees(ConsigneesDataBean dataBean);
    }

}
