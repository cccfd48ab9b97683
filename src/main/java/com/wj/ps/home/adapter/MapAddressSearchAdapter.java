/*
 * Shows address search results as rows with a name, an address and a marker image whose selected
 * state follows each BaiDuAddressBean's isBoolean flag. Tapping the address text reports the bean
 * and its position to the ChoiceAddressListener, then hides the soft keyboard for the tapped
 * view's window. The listener must be set before a tap. setList keeps the list by reference
 * without refreshing, so the caller updates the flags and notifies the adapter.
 */
package com.wj.ps.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wj.ps.R;
import com.wj.ps.bean.BaiDuAddressBean;

import java.util.ArrayList;

/**
 * <p>地址搜索</p>
 */
public class MapAddressSearchAdapter extends RecyclerView.Adapter<MapAddressSearchAdapter.MyViewHolder> {
    private Context context;

    public MapAddressSearchAdapter(Context context) {
        this.context = context;
    }

    private ArrayList<BaiDuAddressBean> list;

    public void setList(ArrayList<BaiDuAddressBean> list) {
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_choiceaddress, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.mName.setText(list.get(position).getName());
        holder.mAddress.setText(list.get(position).getAddress());
        // The marker's state is set on every bind, so a recycled row does not keep a previous
        // result's selection.
        holder.carry_image.setSelected(list.get(position).isBoolean());
        // Only the address text takes taps; the name and the marker do not.
        holder.mAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before the keyboard is hidden, using the bean looked up by the
                // bound position at tap time.
                mChoiceAddressListener.getChoiceAddress(list.get(position),position);
                // The keyboard service comes from the adapter's context, and the window token
                // comes from the tapped view.
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView mAddress, mName;
        private final ImageView carry_image;

        public MyViewHolder(View itemView) {
            super(itemView);
            mAddress = itemView.findViewById(R.id.c_address);
            mName = itemView.findViewById(R.id.c_name);
            carry_image = itemView.findViewById(R.id.carry_image);
        }
    }

    /**
     *回传当前选择的地址
     */
    public interface ChoiceAddressListener {
        void getChoiceAddress(BaiDuAddressBean baiDuAddressBean, int position);
    }

    public ChoiceAddressListener mChoiceAddressListener;

    public void setChoiceAddressListener(ChoiceAddressListener choiceAddressListener) {
        mChoiceAddressListener = choiceAddressListener;
    }
}
