/*
 * Binds a list of batch orders to rows that each have a check icon, an action button, a details
 * link and optional collection, delete, modify and receive-time controls, with each control's
 * label, background and visibility chosen from the order's state codes. setList supplies the rows
 * together with batchOptState, the order state a row must match to offer its check icon, and
 * zeroes checkedCount. Clicks go out through PaymentListener. That listener has to be set before
 * binding, because a row in state 2 whose collection state is 0 calls OnPayment during binding.
 * Each click handler reads the bean from the list again by its bound position when it fires.
 */
package com.wj.ps.sign.adapter;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.WelvaNix.Library.Utils.StringUtils;
import com.wj.ps.R;
import com.wj.ps.bean.BatchBean;
import com.wj.ps.collectionmoney.ReceivablesActivity_New;
import com.wj.ps.common.ApplicationUtil;
import com.wj.ps.order.OrderDetailActivity;
import com.wj.ps.utils.PermissionsUtils;

import java.util.ArrayList;

public class BatchAdapter extends RecyclerView.Adapter<BatchAdapter.BatchHolder> {

    /**
     * Null until setList is called, and getItemCount then reports 0. It is shared with the click
     * handlers, which read the current bean from it when they run rather than the bean captured at
     * bind time.
     */
    private ArrayList<BatchBean.OrderListBean> list;
    private Context context;
    /**
     * Unused here; setCheckedCount writes to checkedCount instead.
     */
    private boolean mboolean;

    /**
     * Running count of rows checked through the icon. It is reset by setList, overwritten by
     * setCheckedCount, and never goes below 0.
     */
    private int checkedCount;
    /**
     * Public and also set through setPaymentListener. Every call site uses it without a null
     * check.
     */
    public PaymentListener mPaymentListener;
    /**
     * The order state that gets batch handling. Only rows whose orderState equals it can show the
     * check icon.
     */
    private int batchOptState;

    public BatchAdapter(Context context) {
        this.context = context;

    }

    /**
     * Overwrites the checked-row count directly. Use it to keep checkedCount in step when checks are
     * changed outside this adapter.
     */
    public void setCheckedCount(int count) {
        checkedCount = count;


    }

    /**
     * Does not call notifyDataSetChanged, so the caller has to refresh the view. checkedCount goes
     * back to 0 even if beans in the new list already have isChecked set, so setCheckedCount is
     * needed to match such a list.
     */
    public void setList(ArrayList<BatchBean.OrderListBean> list, int batchOptState) {
        this.list = list;
        this.batchOptState = batchOptState;

        checkedCount = 0;
    }


    @Override
    public BatchHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_batchadapter, parent, false);

        return new BatchHolder(view);
    }

    @Override
    public void onBindViewHolder(BatchHolder holder, int position) {
        final BatchBean.OrderListBean bean = list.get(position);
        holder.mName.setText("收货人：" + bean.getLinkMan());
        holder.mTime.setText("要求送货时间：" + bean.getEndTime());
        holder.mDetails.setText("查看详情");
        String orderNo = bean.getOrderNo();
        // The order number is split on commas and passed to OnSingleState along with the whole
        // string. For example "A1,A2" gives ["A1", "A2"], and a value with no comma gives a
        // one-element array.
        String[] split = orderNo.split(",");
        final int orderState = bean.getOrderState();
        // Chooses the button label for states 1, 2 and 9; state 2 also depends on returnState.
        // Later steps for state 3, collection state and freight state can overwrite both the label
        // and the background chosen here.
        if (orderState == 1) {
            holder.mButton.setText("完成装货");
        }
        if (orderState == 2) {
            holder.mButton.setText(bean.getReturnState() == 1 ? "退货" : "签收");
            holder.mButton.setBackgroundResource(R.drawable.bg_btn_2f2f);
        } else {
            holder.mButton.setBackgroundResource(R.drawable.bg_button_normal_rect);
        }

        if (orderState == 9) {
            holder.mButton.setText("到店签到");
        }

        //设置item中的icon显示逻辑
        if (orderState != batchOptState) {
            //状态不是对应要处理的订单状态 都显示圆 圈
            holder.mImage.setVisibility(View.GONE);//√（选中状态）
            holder.mBatchadapter_quan.setVisibility(View.VISIBLE);//图下 （未选中状态）
        } else {

            // When batchOptState is 2, rows with returnState 1 keep the unchecked circle and never
            // show the clickable check icon, so they cannot be toggled in a batch.
            if (batchOptState == 2) {
                if (bean.getReturnState() == 1) {
                    holder.mImage.setVisibility(View.GONE);
                    holder.mBatchadapter_quan.setVisibility(View.VISIBLE);
                } else {
                    holder.mImage.setVisibility(View.VISIBLE);
                    holder.mBatchadapter_quan.setVisibility(View.GONE);
                }
            } else {
                holder.mImage.setVisibility(View.VISIBLE);
                holder.mBatchadapter_quan.setVisibility(View.GONE);
            }
        }

        // Both branches set visibility so that a rebound holder does not keep another bind's
        // marker.
        if (bean.getReturnState() == 1) {
            holder.mReturnState.setVisibility(View.VISIBLE);
        } else {
            holder.mReturnState.setVisibility(View.GONE);
        }

        // This runs after the icon logic, so it wins over it. Even with batchOptState 3, a state-3
        // row shows the circle and a grey, signed button.
        if (orderState == 3) {
            holder.mButton.setText("已签收");
            holder.mImage.setVisibility(View.GONE);
            holder.mBatchadapter_quan.setVisibility(View.VISIBLE);
            holder.mButton.setBackgroundResource(R.drawable.shape_noneditable);
        }

        //没到装货确认的时候 只有一个没有多选框
        if (orderState == 0) {
            // State 0 hides both the check icon and the action button. Every other state shows the
            // button again, because an earlier bind of this holder may have hidden it.
            holder.mImage.setVisibility(View.GONE);
            holder.mButton.setVisibility(View.GONE);
            holder.mBatchadapter_quan.setVisibility(View.VISIBLE);
        } else {
            holder.mButton.setVisibility(View.VISIBLE);
        }

        // Mirrors the bean's flag so that a check survives rebinding.
        holder.mImage.setSelected(list.get(position).isChecked());


        holder.mImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the bean's flag, moves checkedCount up or down (never below 0) and
                // reports the new count, the order id and the new flag. For example, with 2
                // checked, unchecking one row reports (1, id, false).
                BatchBean.OrderListBean listBean = list.get(position);
                listBean.setChecked(!listBean.isChecked());
                holder.mImage.setSelected(listBean.isChecked());
                if (listBean.isChecked()) {
                    checkedCount++;
                    mPaymentListener.OnCheckoutState(checkedCount, list.get(position).getOrderId(), listBean.isChecked());
                } else {
                    if (checkedCount > 0) {
                        checkedCount--;
                    }
                    mPaymentListener.OnCheckoutState(checkedCount, list.get(position).getOrderId(), listBean.isChecked());
                }
            }
        });

        holder.mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The action needs the location service switched on and ACCESS_FINE_LOCATION
                // granted; otherwise only a toast appears. The state is read again at click time.
                // States 0, 2 and 9 call OnSingleState straight away, state 1 asks for
                // confirmation first, and any other state does nothing.
                boolean locServiceEnable = PermissionsUtils.isLocServiceEnable(context);
                boolean checkPermissionGranted = PermissionsUtils.checkPermissionGranted(context, Manifest.permission.ACCESS_FINE_LOCATION);
                if (locServiceEnable && checkPermissionGranted) {
                    if (list.get(position).getOrderState() == 0) {
                        // Arguments are passed in this order: state, split numbers, full order
                        // number, freight state, then collection state. These match the listener's
                        // foreigen and money parameters.
                        mPaymentListener.OnSingleState(list.get(position).getOrderState(), split, orderNo,
                                list.get(position).getCollectFreightState(),
                                list.get(position).getCollectionGoodsMoneyState());
                    }
                    // In state 1 a spoken prompt plays and a dialog opens. OnSingleState runs only
                    // when the positive button is pressed.
                    if (list.get(position).getOrderState() == 1) {
                        //这里弹框提示

                        ApplicationUtil.ttsUtil.speak("请装完货再点击哦!");

                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setMessage("请确认完成装货并核对订单");
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The state is read again when the user confirms, so it reflects
                                // the bean at that moment.
                                mPaymentListener.OnSingleState(list.get(position).getOrderState(), split, orderNo,
                                        list.get(position).getCollectFreightState(),
                                        list.get(position).getCollectionGoodsMoneyState());

                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();

                    }
                    if (list.get(position).getOrderState() == 2) {
                        mPaymentListener.OnSingleState(list.get(position).getOrderState(), split, orderNo,
                                list.get(position).getCollectFreightState(),
                                list.get(position).getCollectionGoodsMoneyState());
                    }

                    if (list.get(position).getOrderState() == 9) {
                        mPaymentListener.OnSingleState(list.get(position).getOrderState(), split, orderNo,
                                list.get(position).getCollectFreightState(),
                                list.get(position).getCollectionGoodsMoneyState());
                    }
                } else {
                    Toast.makeText(context, "请开启定位权限", Toast.LENGTH_SHORT).show();
                }
            }
        });

        holder.mDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the unsplit order number under the extra "orderNum".
                context.startActivity(new Intent(context, OrderDetailActivity.class).putExtra("orderNum", orderNo));

            }
        });

        /***
         * 获取代收货款的状态
         */
        int collectionGoodsMoneyState = list.get(position).getCollectionGoodsMoneyState();
        // A collection state of 1000 always hides the collection button. Otherwise only state-2
        // rows show it. Value 0 makes it an enabled green button and calls OnPayment(true) on
        // every bind of that row, while 999 hides it again. Any other value leaves it visible
        // without changing its text or enabled state.
        if (collectionGoodsMoneyState == 1000) {
            holder.mB_button.setVisibility(View.GONE);
            if (orderState == 2) {
                holder.mButton.setBackgroundResource(R.drawable.bg_btn_2f2f);
            }
        } else {
            if (orderState == 2) {
                holder.mB_button.setVisibility(View.VISIBLE);
                if (collectionGoodsMoneyState == 0) {
                    holder.mB_button.setText("代收货款");
                    holder.mB_button.setEnabled(true);
                    holder.mB_button.setTextColor(context.getResources().getColor(R.color.white));
                    holder.mB_button.setBackgroundResource(R.drawable.button_green);
                    holder.mButton.setEnabled(true);
                    holder.mButton.setBackgroundResource(R.drawable.bg_btn_2f2f);
                    mPaymentListener.OnPayment(true);
                }
                if (collectionGoodsMoneyState == 999) {
                    holder.mB_button.setVisibility(View.GONE);
                    holder.mButton.setEnabled(true);
                    holder.mButton.setBackgroundResource(R.drawable.bg_btn_2f2f);
                }
            } else {
                holder.mB_button.setVisibility(View.GONE);
            }
        }

        /***
         * 运费收取状态
         */
        int collectFreightState = list.get(position).getCollectFreightState();
        // This runs after every earlier background choice. So a state-2 row with freight state 1
        // always ends up with the grey background, whatever the collection state set.
        if (orderState == 2) {
            if (collectFreightState == 1) {
                holder.mButton.setBackgroundResource(R.drawable.bg_button_gray_btn_new);
            }
        }


        holder.mB_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A receipt image state of 1 hands the order id to onReceipt. Any other value
                // opens the collection screen with the order number under the extra "ids".
                if (list.get(position).getReceiptImageState() == 1) {
                    mPaymentListener.onReceipt(list.get(position).getOrderId());
                } else {
                    //否则跳转到收款页面
                    context.startActivity(new Intent(context, ReceivablesActivity_New.class).putExtra("ids", list.get(position).getOrderNo()));
                }
            }
        });

        /***
         * 删除
         */
        if (StringUtils.isEquals(list.get(position).getDeleteable(), "1")) {
            // Shown only when deleteable is the string "1". The editable check below compares an
            // int instead.
            holder.mDelelte.setVisibility(View.VISIBLE);
        } else {
            holder.mDelelte.setVisibility(View.GONE);
        }
        holder.mDelelte.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order number is read from the list at click time.
                mPaymentListener.OnOrderDelete(list.get(position).getOrderNo());
            }
        });


        /***
         * 修改
         */
        if (list.get(position).getEditable() == 1) {
            holder.mModify.setVisibility(View.VISIBLE);
        } else {
            holder.mModify.setVisibility(View.GONE);
        }
        holder.mModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BatchBean.OrderListBean orderListBean = list.get(position);
                // Hands over the bean itself, not a copy, so changes the listener makes land in
                // this adapter's list.
                mPaymentListener.OnModify(orderListBean);
            }
        });

        /***
         * 收货时间提示
         */
        String receiveTime = list.get(position).getReceiveTime();
        if (StringUtils.isEmpty(receiveTime)) {
            // Hidden when receiveTime is null or empty. The click below passes the value captured
            // at bind time.
            holder.mll_Tips.setVisibility(View.GONE);
        } else {
            holder.mll_Tips.setVisibility(View.VISIBLE);
        }
        holder.mll_Tips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPaymentListener.onReceiveTime(receiveTime);
            }
        });

    }
    /**
     * Needs to be called before the first bind, because onBindViewHolder may call OnPayment.
     */
    public void  setPaymentListener(PaymentListener mPaymentListener){
        this.mPaymentListener = mPaymentListener;
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {


        // Returning the position gives every row its own view type. RecyclerView therefore reuses
        // a holder only for the same position, and onCreateViewHolder runs for each new position.
        return position;
    }

    /**
     * OnCheckoutState gets the running checked count, not an order state. OnSingleState carries
     * the state, split numbers, order number, freight state and collection state.
     */
    public interface PaymentListener {
        void OnCheckoutState(int state, String OrderId, boolean checked);
        void OnSingleState(int status, String[] str, String orderNo, int foreigen, int money);
        void OnPayment(boolean state);

        void onReceipt(String orderId);

        void onReceiveTime(String receiveTime);

        void OnOrderDelete(String orderNo);

        void OnModify(BatchBean.OrderListBean orderListBean);
    }
    /**
     * Looks up the row's child views once so that binding does not search the view tree again.
     */
    class BatchHolder extends RecyclerView.ViewHolder {

        private final ImageView mImage;
        private final TextView mName;
        private final TextView mTime;
        private final TextView mDetails;
        private final Button mButton;
        private final ImageView mBatchadapter_quan;
        private final TextView mReturnState;
        private final Button mB_button;
        private final LinearLayout mll_Tips;
        private final ImageView mDelelte;
        private final ImageView mModify;

        public BatchHolder(View itemView) {
            super(itemView);
            mReturnState = itemView.findViewById(R.id.mReturnState);
            mImage = itemView.findViewById(R.id.mBatchadapter_Image);
            mBatchadapter_quan = itemView.findViewById(R.id.mBatchadapter_quan);
            mName = itemView.findViewById(R.id.mBatchadapter_Name);
            mTime = itemView.findViewById(R.id.mBatchadapter_Time);
            mDetails = itemView.findViewById(R.id.mBatchadapter_Details);
            mB_button = itemView.findViewById(R.id.mB_button);
            mButton = itemView.findViewById(R.id.mBatchadapter_button);
            mModify = itemView.findViewById(R.id.h_mModify);
            mDelelte = itemView.findViewById(R.id.mDelelte);
            mll_Tips = itemView.findViewById(R.id.mll_Tips);
        }
    }
}
