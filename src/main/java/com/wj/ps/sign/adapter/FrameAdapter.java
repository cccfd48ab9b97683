/*
 * Shows a row per detail entry with its name and an editable count. Each row's text watcher writes
 * the typed text back into that entry's num, so the list passed to setList holds the edited values
 * for the caller to read. getItemViewType returns the position, so each row gets its own view
 * type.
 */
package com.wj.ps.sign.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.WelvaNix.Library.Utils.StringUtils;
import com.wj.ps.R;
import com.wj.ps.bean.FrameDataBean;

import java.util.ArrayList;

public class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.MyViewHolder> {
    private ArrayList<FrameDataBean.DetailsBean> list;
    private Context context;

    public FrameAdapter(Context context) {
        this.context = context;
    }

    public void setList(ArrayList<FrameDataBean.DetailsBean> list) {
        // Keeps the caller's list rather than copying it, which is how edits reach the caller. It
        // does not notify the view.
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_frame, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        holder.mType.setText(list.get(position).getReturnBasketName());
        String num = list.get(position).getNum();
        holder.mNumber.setText(num);
        // Puts the cursor after the existing text. This is skipped when num is null or empty.
        if (!StringUtils.isEmpty(num))
            holder.mNumber.setSelection(list.get(position).getNum().length());

        // The watcher from the previous bind is replaced, so the field carries only one watcher.
        if (holder.mWatcher != null)
            holder.mNumber.removeTextChangedListener(holder.mWatcher);
        // Added after setText, so this watcher does not write the text set during binding back to
        // the bean.
        holder.mWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Stores the raw text without parsing or checks, so an empty or non-numeric entry
                // is saved as it is.
                list.get(position).setNum(holder.mNumber.getText().toString());
            }
        };
        holder.mNumber.addTextChangedListener(holder.mWatcher);


    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {


        // A unique type per position means a holder is reused only for its own position.
        return position;
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView mType;
        private final EditText mNumber;
        /**
         * Kept so the next bind of this holder can remove it before adding a new one.
         */
        private TextWatcher mWatcher;

        public MyViewHolder(View itemView) {
            super(itemView);
            mType = itemView.findViewById(R.id.mType);
            mNumber = itemView.findViewById(R.id.mNumber);
        }
    }
}
