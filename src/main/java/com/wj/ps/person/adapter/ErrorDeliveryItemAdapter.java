package com.wj.ps.person.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.WelvaNix.Library.Utils.StringUtils;
import com.wj.ps.R;
import com.wj.ps.bean.ErrorDeliveryDataBean;
import com.wj.ps.person.errordelivery.SeeMapActivity;

import java.util.ArrayList;

/**
 * The orders of one delivery exception. Each row shows the required and the actual sign-in, the
 * penalty and the processing state; one with a sign-in snapshot (showSnapshotMap 1) opens it on
 * the map (SeeMapActivity). While an order is unprocessed (processState 0) it also shows
 * the appeal part: tapping the reason line asks the listener to pick a reason, and the button
 * asks it to submit the appeal.
 */
public class ErrorDeliveryItemAdapter extends RecyclerView.Adapter<ErrorDeliveryItemAdapter.MyViewHolder> {

    private Context context;
    private ArrayList<ErrorDeliveryDataBean.ExceptionListBean.OrderListBean> list;
    private ErrorItemInterface mErrorItemInterface;

    public ErrorDeliveryItemAdapter(Context context) {
        this.context = context;
    }

    public void setFragemntList(ArrayList<ErrorDeliveryDataBean.ExceptionListBean.OrderListBean> list) {
        this.list = list;
    }

    public void setErrorItemInterface(ErrorItemInterface errorItemInterface) {
        this.mErrorItemInterface = errorItemInterface;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_error_delivery_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final ErrorDeliveryDataBean.ExceptionListBean.OrderListBean bean = list.get(position);
        holder.mUnusualNo.setText(text(bean.getUnusualNoDesc()));
        holder.mRequireSignInfo.setText(text(bean.getRequireSignInfo()));
        holder.mDriverSignInfo.setText(text(bean.getDriverSignInfo()));
        holder.mPenalty.setText(text(bean.getPenaltyDesc()));
        holder.mProcess.setText(text(bean.getProcessDesc()) + " " + text(bean.getProcessTime()));
        holder.mRemainTime.setText(text(bean.getRemainAppealTimeDesc()));
        holder.mSeeMap.setVisibility(bean.getShowSnapshotMap() == 1 ? View.VISIBLE : View.GONE);
        holder.mSeeMap.setOnClickListener(v -> context.startActivity(new Intent(context, SeeMapActivity.class)
                .putExtra("signLatitude", bean.getSignLatitude())
                .putExtra("signLongitude", bean.getSignLongitude())
                .putExtra("requireLatitude", bean.getRequireLatitude())
                .putExtra("requireLongitude", bean.getRequireLongitude())
                .putExtra("miles", bean.getMiles())
                .putExtra("signInDistance", bean.getSignInDistance())
                .putExtra("driverSignInfo", bean.getDriverSignInfo())));
        boolean canAppeal = bean.getProcessState() == 0;
        holder.mAppealLayout.setVisibility(canAppeal ? View.VISIBLE : View.GONE);
        holder.mButton.setVisibility(canAppeal ? View.VISIBLE : View.GONE);
        holder.mAppealReason.setText(StringUtils.isEmpty(bean.getAppealReason()) ? "请选择申请原因" : bean.getAppealReason());
        holder.mAppealLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mErrorItemInterface != null) {
                    mErrorItemInterface.onAppealReasonLayout(bean);
                }
            }
        });
        holder.mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mErrorItemInterface != null) {
                    mErrorItemInterface.onButton(bean);
                }
            }
        });
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView mUnusualNo;
        private final TextView mRequireSignInfo;
        private final TextView mDriverSignInfo;
        private final TextView mSeeMap;
        private final TextView mPenalty;
        private final TextView mProcess;
        private final TextView mRemainTime;
        private final LinearLayout mAppealLayout;
        private final TextView mAppealReason;
        private final TextView mButton;

        MyViewHolder(View view) {
            super(view);
            mUnusualNo = view.findViewById(R.id.mUnusualNo);
            mRequireSignInfo = view.findViewById(R.id.mRequireSignInfo);
            mDriverSignInfo = view.findViewById(R.id.mDriverSignInfo);
            mSeeMap = view.findViewById(R.id.mSeeMap);
            mPenalty = view.findViewById(R.id.mPenalty);
            mProcess = view.findViewById(R.id.mProcess);
            mRemainTime = view.findViewById(R.id.mRemainTime);
            mAppealLayout = view.findViewById(R.id.mAppealLayout);
            mAppealReason = view.findViewById(R.id.mAppealReason);
            mButton = view.findViewById(R.id.mButton);
        }
    }

    public interface ErrorItemInterface {
        void onAppealReasonLayout(ErrorDeliveryDataBean.ExceptionListBean.OrderListBean orderListBean);

        void onButton(ErrorDeliveryDataBean.ExceptionListBean.OrderListBean orderListBean);
    }
}
