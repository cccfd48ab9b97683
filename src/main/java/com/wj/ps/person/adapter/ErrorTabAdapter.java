package com.wj.ps.person.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.WelvaNix.Library.Utils.StringUtils;
import com.wj.ps.R;
import com.wj.ps.bean.ErrorDeliveryDataBean;

import java.util.ArrayList;

/**
 * Horizontal tabs of the delivery-exception screen, one per processing state with its count. The
 * tab whose status equals the current filter is shown selected; a tap hands the tab to the
 * listener, which reloads with that filter.
 */
public class ErrorTabAdapter extends RecyclerView.Adapter<ErrorTabAdapter.MyViewHolder> {

    private Context context;
    private ArrayList<ErrorDeliveryDataBean.ExceptionCountBean> list;
    /**
     * The status of the selected tab.
     */
    private String mStatus;
    private ErrorTabInterface mErrorTabInterface;

    public ErrorTabAdapter(Context context) {
        this.context = context;
    }

    public void setFragemntList(ArrayList<ErrorDeliveryDataBean.ExceptionCountBean> list) {
        this.list = list;
    }

    public void setStatus(String status) {
        this.mStatus = status;
    }

    public void setErrorItemInterface(ErrorTabInterface errorTabInterface) {
        this.mErrorTabInterface = errorTabInterface;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_error_tab, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final ErrorDeliveryDataBean.ExceptionCountBean bean = list.get(position);
        holder.mTabName.setText(bean.getItemName() + "(" + bean.getCount() + ")");
        boolean selected = StringUtils.isEquals(bean.getStatus(), mStatus);
        holder.mTabName.setSelected(selected);
        holder.mTabName.setTextColor(context.getResources().getColor(selected ? R.color.red_EB : R.color.text_666));
        holder.mTabName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mStatus = bean.getStatus();
                notifyDataSetChanged();
                if (mErrorTabInterface != null) {
                    mErrorTabInterface.onItem(bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView mTabName;

        MyViewHolder(View view) {
            super(view);
            mTabName = view.findViewById(R.id.mTabName);
        }
    }

    public interface ErrorTabInterface {
        void onItem(ErrorDeliveryDataBean.ExceptionCountBean exceptionCountBean);
    }
}
