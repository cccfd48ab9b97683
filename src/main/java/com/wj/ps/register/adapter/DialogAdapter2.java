/*
 * Shows CompanyListBean entries by company name in the same row layout as the other dialog
 * adapter, leaving the row's other views untouched. The caller sets the list, notifies the adapter
 * itself, and sets a DialogListener to receive the tapped row's position.
 */
package com.wj.ps.register.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wj.ps.R;
import com.wj.ps.bean.CompanyCityBean;

import java.util.ArrayList;

@SuppressLint("SetTextI18n")
public class DialogAdapter2 extends RecyclerView.Adapter<DialogAdapter2.MyViewHolder> {

    private ArrayList<CompanyCityBean.CompanyListBean> list;
    private Context context;
    DialogListener mDialogListener;


    public DialogAdapter2(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list reference and does not notify, so later changes to that list appear
     * only after the next notify.
     */
    public void setList(ArrayList<CompanyCityBean.CompanyListBean> list) {
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_dialogselect, parent, false);
        return new MyViewHolder(view);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, final int position) {
        myViewHolder.text.setText(list.get(position).getCompanyName());
        myViewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position bound with this row; a tap before setDialogListener throws
                // NullPointerException.
                mDialogListener.onItem(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // There are zero rows until setList receives a non-null list.
        return list == null ? 0 : list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private final View view;
        private final TextView text;

        public MyViewHolder(View view) {
            super(view);
            this.view = view;
            text = view.findViewById(R.id.text);
        }
    }

    public void setDialogListener(DialogListener mDialogListener) {
        this.mDialogListener = mDialogListener;
    }

    public interface DialogListener {
        void onItem(int pos);
    }
}
