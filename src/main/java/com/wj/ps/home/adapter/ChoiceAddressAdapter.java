/*
 * Shows BaiDuAddressBean results as rows of name and address and hands the tapped result to a
 * ChoiceAddressListener. setList supplies the results and setChoiceAddressListener supplies the
 * callback. After reporting the choice, the click closes the soft keyboard.
 */
package com.wj.ps.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wj.ps.R;
import com.wj.ps.bean.BaiDuAddressBean;

import java.util.ArrayList;

public class ChoiceAddressAdapter  extends RecyclerView.Adapter<ChoiceAddressAdapter.MyViewHodler>{

    private Context context;
    private ArrayList<BaiDuAddressBean> list;
    public ChoiceAddressListener mChoiceAddressListener;

    public ChoiceAddressAdapter(Context context) {
        this.context = context;
    }

    public void setList(ArrayList<BaiDuAddressBean> list) {
        this.list = list;
    }

    @Override
    public MyViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_choiceaddress, parent, false);
        return new MyViewHodler(view);
    }

    @Override
    public void onBindViewHolder(MyViewHodler hodler, final int position) {
        hodler.mName.setText(list.get(position).getName());
        hodler.mAddress.setText(list.get(position).getAddress());
        // The listener goes on mAddress rather than the whole row, so only the address text reacts
        // to taps and a tap on the name does nothing.
        hodler.mAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before the keyboard is dismissed. It must be set through
                // setChoiceAddressListener beforehand.
                mChoiceAddressListener.getChoiceAddress(list.get(position));
                // The tapped view's window token identifies the window whose keyboard is closed.
                // Flag 0 hides the keyboard whether it was shown implicitly or explicitly.
                InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                manager.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list, as before the first setList, gives zero rows.
        return list == null ? 0 : list.size();
    }

    class MyViewHodler extends RecyclerView.ViewHolder{

        private final TextView mAddress;

        private final TextView mName;


        public MyViewHodler(View view){
            super(view);
            mAddress=view.findViewById(R.id.c_address);

            mName=view.findViewById(R.id.c_name);

        }
    }
    public void setChoiceAddressListener(ChoiceAddressListener choiceAddressListener) {
        mChoiceAddressListener = choiceAddressListener;
    }

    public interface ChoiceAddressListener {
        void getChoiceAddress(BaiDuAddressBean dataBean);
    }

}
