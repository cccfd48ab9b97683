package com.wj.ps.person.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.wj.ps.R;
import com.wj.ps.bean.VehicleTypeDateBean;

import java.util.ArrayList;

/**
 * Vehicle types with their pictures; tapping one hands it to the listener.
 */
public class VehicleTypeAdapter extends RecyclerView.Adapter<VehicleTypeAdapter.MyViewHolder> {

    private Context context;
    private ArrayList<VehicleTypeDateBean> list;
    private VehicleTypeListener mVehicleTypeListener;

    public VehicleTypeAdapter(Context context) {
        this.context = context;
    }

    public void setList(ArrayList<VehicleTypeDateBean> list) {
        this.list = list;
    }

    public void setVehicleType(VehicleTypeListener vehicleTypeListener) {
        this.mVehicleTypeListener = vehicleTypeListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_vehicle_type, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final VehicleTypeDateBean bean = list.get(position);
        holder.mName.setText(bean.getName());
        Glide.with(context).load(bean.getUrl()).into(holder.mImage);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mVehicleTypeListener != null) {
                    mVehicleTypeListener.onDialog(bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private final ImageView mImage;
        private final TextView mName;

        MyViewHolder(View view) {
            super(view);
            mImage = view.findViewById(R.id.mImage);
            mName = view.findViewById(R.id.mName);
        }
    }

    public interface VehicleTypeListener {
        void onDialog(VehicleTypeDateBean bean);
    }
}
