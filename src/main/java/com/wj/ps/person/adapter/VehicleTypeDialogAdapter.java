package com.wj.ps.person.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wj.ps.R;

import java.util.ArrayList;

/**
 * Choices of the bottom dialog on the vehicle type screen (e.g. vehicle lengths); tapping one hands its text to the listener.
 */
public class VehicleTypeDialogAdapter extends RecyclerView.Adapter<VehicleTypeDialogAdapter.MyViewHolder> {

    private Context context;
    private ArrayList<String> list;
    private VehicleTypeListener mListener;

    public VehicleTypeDialogAdapter(Context context) {
        this.context = context;
    }

    public void setList(ArrayList<String> list) {
        this.list = list;
    }

    public void setVehicleType(VehicleTypeListener listener) {
        this.mListener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_vehicle_dialog, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final String item = list.get(position);
        holder.mContent.setText(item);
        holder.mContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onDialog(item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView mContent;

        MyViewHolder(View view) {
            super(view);
            mContent = view.findViewById(R.id.mContent);
        }
    }

    public interface VehicleTypeListener {
        void onDialog(String item);
    }
}
