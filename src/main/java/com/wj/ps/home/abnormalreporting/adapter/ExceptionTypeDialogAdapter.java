/*
 * Lists exception types by their description and reports which row was tapped through
 * ItemClickListener. Only the row position is passed back, so the caller resolves the chosen
 * AbnormalBean by indexing the same list it gave to setList.
 */
package com.wj.ps.home.abnormalreporting.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wj.ps.R;
import com.wj.ps.home.abnormalreporting.bean.AbnormalBean;

import java.util.ArrayList;

public class ExceptionTypeDialogAdapter extends RecyclerView.Adapter<ExceptionTypeDialogAdapter.MyHolder> {

    ArrayList<AbnormalBean> list = new ArrayList<>();

    Context context;

    public ExceptionTypeDialogAdapter(Context context) {
        this.context = context;
    }

    public void setList(ArrayList<AbnormalBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ExceptionTypeDialogAdapter.MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.adapter_exceptiontypedialog, parent, false);

        return new ExceptionTypeDialogAdapter.MyHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull ExceptionTypeDialogAdapter.MyHolder holder, @SuppressLint("RecyclerView") int position) {

        // Shows only the description; the position given to the listener is the only link back to
        // the chosen bean.
        holder.mTextView.setText(list.get(position).getDesc());

        // The whole row is tappable, not just the text.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClickListener.onItemClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        private final TextView mTextView;


        public MyHolder(@NonNull View view) {
            super(view);
            mTextView = view.findViewById(R.id.mTextView);


        }
    }

    /**
     * Has to be set before the first tap, because the row click calls it without a null check.
     */
    private ExceptionTypeDialogAdapter.ItemClickListener mItemClickListener;

    public void setOnItemClickListener(ExceptionTypeDialogAdapter.ItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }

}
