/*
 * Lists DialogMenuItem entries by operName and marks the entry whose name equals extraContent with
 * a visible image. setList must be given a non-null extraContent before rows are bound, and it
 * does not notify the adapter. A tap forwards the row position to the DialogListener, which must
 * be set before any tap.
 */
package com.wj.ps.register.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.flyco.dialog.entity.DialogMenuItem;
import com.wj.ps.R;

import java.util.ArrayList;

@SuppressLint("SetTextI18n")
public class DialogAdapter extends RecyclerView.Adapter<DialogAdapter.MyViewHolder> {

    private ArrayList<DialogMenuItem> list;
    private Context context;
    DialogListener mDialogListener;
    private String extraContent;


    public DialogAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list reference without copying or notifying, so the caller must call
     * notifyDataSetChanged to show it.
     */
    public void setList(ArrayList<DialogMenuItem> list, String extraContent) {
        this.list = list;
        this.extraContent = extraContent;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_dialogselect, parent, false);
        return new MyViewHolder(view);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, final int position) {
        myViewHolder.text.setText(list.get(position).operName);

        // extraContent is the receiver here, so a null selection throws, while a null operName
        // simply fails to match; with extraContent "B", the image shows only on the row named "B".
        if (extraContent.equals(list.get(position).operName)) {
            myViewHolder.mImageView.setVisibility(View.VISIBLE);
        } else {
            myViewHolder.mImageView.setVisibility(View.GONE);
        }

        myViewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at bind time; a null listener throws
                // NullPointerException.
                mDialogListener.onItem(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Before setList is called, or with a null list, no rows are shown.
        return list == null ? 0 : list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private final View view;
        private final TextView text;
        private final ImageView mImageView;

        public MyViewHolder(View view) {
            super(view);
            this.view = view;
            text = view.findViewById(R.id.text);
            mImageView = view.findViewById(R.id.mImageView);
        }
    }

    public void setDialogListener(DialogListener mDialogListener) {
        this.mDialogListener = mDialogListener;
    }

    public interface DialogListener {
        void onItem(int pos);
    }
}
