/*
 * Loads from the server the orders that share one delivery stop, shows them in a checkable list
 * and runs one batch action whose kind the server picks through batchOptState: 1 marks loading
 * done, 2 signs for delivery, 9 signs in at the shop, 3 returns home and 0 hides the action bar.
 * getBatch fills list and counts the orders that action applies to into mState. The button leads
 * through setSignButton and setCommit to setBatch or setBatchSignCommit. setCommit first copies
 * the chosen orders into parallel lists. Successful server replies, and child screens that return
 * RESULT_OK, end in a fresh getBatch.
 */
package com.wj.ps.home;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.WelvaNix.Library.Utils.StringUtils;
import com.alibaba.fastjson.JSONObject;
import com.apkfuns.logutils.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wj.ps.Config;
import com.wj.ps.ConfigAction;
import com.wj.ps.MD5Util;
import com.wj.ps.R;
import com.wj.ps.bean.AddOrderBean;
import com.wj.ps.bean.ArriveShopSignBean;
import com.wj.ps.bean.BatchBean;
import com.wj.ps.bean.BatchStateBean;
import com.wj.ps.bean.ModifyDataBean;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.ShopSignBean;
import com.wj.ps.bean.VehicleTypeDateBean;
import com.wj.ps.bean.iPmsOtaOrderDetail;
import com.wj.ps.bean.request.order.OrderModel;
import com.wj.ps.collectionmoney.CollectFreightActivity;
import com.wj.ps.common.ApplicationUtil;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.home.supplementsheet.AddOrderActivity;
import com.wj.ps.home.supplementsheet.ReportingAnomaliesActivity;
import com.wj.ps.service.RestClient;
import com.wj.ps.sign.FrameActivity;
import com.wj.ps.sign.SignActivity;
import com.wj.ps.sign.adapter.BatchAdapter;
import com.wj.ps.utils.ActivityStackManger;
import com.wj.ps.utils.InterfaceCallback;
import com.wj.ps.utils.PermissionsUtils;
import com.wj.ps.utils.PopupDialog;
import com.wj.ps.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BatchActivity extends BaseActivity {

    @BindView(R.id.mBatch_back)
    ImageView mBatchBack;
    @BindView(R.id.mBatch_NotComplete)
    TextView mBatchNotComplete;
    @BindView(R.id.mBatch_Address)
    TextView mBatchAddress;
    @BindView(R.id.mRV_Batch)
    RecyclerView mRVBatch;
    /**
     * Its text doubles as the mode switch: getBatch sets it from batchOptState and setSignButton
     * picks its path by comparing this text.
     */
    @BindView(R.id.batch)
    Button mBatchOperation;
    /**
     * Select-all toggle; its selected state is kept equal to isSelected by the click handler,
     * getBatch and OnCheckoutState.
     */
    @BindView(R.id.ll_batchLayout)
    LinearLayout mBatchChoice;
    @BindView(R.id.mBatchadapter_Distance)
    TextView mBatchadapterDistance;
    /**
     * Bottom action bar, hidden when the server reports batchOptState 0 or 3.
     */
    @BindView(R.id.ll_layout_batch)
    LinearLayout llLayoutBatch;


    private BatchAdapter mBatchAdapter;
    /**
     * When true, setCommit takes every order that matches the current batch action and ignores the
     * per-row check marks.
     */
    private boolean isSelected = false;
    /**
     * Number of orders the current batch action applies to, counted in getBatch. OnCheckoutState
     * compares the adapter's checked count against it to decide whether select-all is lit.
     */
    private int mState;
    private String orderNo;
    /**
     * Orders of the current stop, refilled on every successful getBatch and handed to the adapter
     * through setList.
     */
    private ArrayList<BatchBean.OrderListBean> list = new ArrayList<>();
    private Call<Results<BatchBean>> mBatchOrder;
    private Call<Results<ShopSignBean>> arriveShopSign;
    private ArriveShopSignBean arriveShopSignBean;
    private boolean refresh = false;
    /**
     * Batch action chosen by the server. It drives the button text, the per-order filter in
     * setCommit and mState, and the batchOptState string sent by setBatch.
     */
    private int batchOptState;
    Call<Results<iPmsOtaOrderDetail>> callUpdate;
    /**
     * These five values are request codes for startActivityForResult. onActivityResult reloads the
     * batch when any of them comes back with RESULT_OK.
     */
    public final int RESULT_Code = 102;
    public final int RESULT_Code9 = 1009;
    public final int RESULT_Code0 = 1000;
    public final int RESULT_Code1 = 1001;
    public final int RESULT_Code2 = 1002;

    /**
     * Button text for batchOptState 1; setSignButton matches against it to choose the loading-done
     * confirmation.
     */
    private String mShipment = "批量装完货";
    private Call<Results<BatchStateBean>> mBatchStateOrder;
    /**
     * Set by the adapter through OnPayment. When true, the batch button first asks whether to sign
     * although cash on delivery has not been handled.
     */
    boolean mPaymentPending = false;
    /**
     * Taken from the last successful getBatch and passed to CollectFreightActivity; it stays 0
     * until a load succeeds.
     */
    private int sendCarId;
    /**
     * Read once from the launching intent, default 0. When it is 1, batch signing goes through
     * freight collection and the sign button gets a gray background.
     */
    private int mCollectFreightState;

    /**
     * Only delegates to the superclass.
     */
    @Override
    public Resources getResources() {
        return super.getResources();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_batch);
        // Binding must come before getBatch, because its callback writes to the bound views.
        ButterKnife.bind(BatchActivity.this);
        orderNo = getIntent().getStringExtra("orderNo");
        mCollectFreightState = getIntent().getIntExtra("mCollectFreightState",0);
        EventBus.getDefault().register(this);
        // The request is only enqueued here. Retrofit delivers its Android callback later on the
        // main thread, after onCreate has returned, so the adapter built by initView exists by
        // then.
        getBatch(orderNo);
        initView();
    }

    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRVBatch.setLayoutManager(layoutManager);
        // The adapter is created before setAdapter, which registers this screen's listener on it.
        mBatchAdapter = new BatchAdapter(this);
        mRVBatch.setAdapter(mBatchAdapter);
        setAdapter();
    }


    @OnClick({R.id.batch, R.id.ll_batchLayout, R.id.mBatch_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The back icon always opens HomeActivity and closes this screen instead of just
            // popping back.
            case R.id.mBatch_back:
                Intent intent = new Intent(this, HomeActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.ll_batchLayout:
                // When BatchViewModel reports return orders for this batch, select-all is refused
                // with a toast and the toggle state is left unchanged.
                boolean returnOfGoods = BatchViewModel.getReturnOfGoods(batchOptState,list);
                if (returnOfGoods){
                    ToastUtils.showLong("退货单不允许批量签收");
                    return;
                }
                // Flips select-all, then sets every row's check flag to match and tells the
                // adapter how many rows count as checked.
                isSelected = !isSelected;
                if (isSelected) {
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setChecked(true);
                    }
                    mBatchAdapter.setCheckedCount(mState);
                } else {
                    // Unchecking every row; the adapter's checked count ends at 0.
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setChecked(false);
                    }
                    mBatchAdapter.setCheckedCount(mState);
                    mBatchAdapter.setCheckedCount(0);
                }
                // A full redraw is needed because every row's check flag may have changed.
                mBatchAdapter.notifyDataSetChanged();
                mBatchChoice.setSelected(isSelected);
                Log.e("选择后的数据", JSONObject.toJSONString(list));
                break;
            case R.id.batch:
                // With cash on delivery still open, the user must confirm first; cancelling does
                // nothing, and confirming runs the same path as the else branch.
                if (mPaymentPending) {
                    PopupDialog.create(this, "", "当前还未操作代收货款，是否确认签收",
                            "签收",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    setSignButton();
                                }
                            },
                            "取消",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            },
                            true, true, true).show();
                } else {
                    setSignButton();
                }
                break;
        }
    }

    private void setSignButton() {
        // Signing requires both the device location service and fine-location permission; if
        // either is missing, only a toast asking to enable location is shown.
        boolean locServiceEnable = PermissionsUtils.isLocServiceEnable(this);
        boolean checkPermissionGranted = PermissionsUtils.checkPermissionGranted(this, Manifest.permission.ACCESS_FINE_LOCATION);
        if (locServiceEnable && checkPermissionGranted) {
            boolean returnOfGoods = BatchViewModel.getReturnOfGoods(batchOptState,list);
            if (returnOfGoods){
                ToastUtils.showLong("退货单不允许批量签收");
                return;
            }
            // BatchViewModel counts the selected orders. With zero selected, nothing is sent and
            // the user is asked to choose orders.
            int number = BatchViewModel.setSelectNumberList(list);
            if (number == 0) {
                Toast.makeText(BatchActivity.this, "请选择操作内容", Toast.LENGTH_SHORT).show();
                return;
            }
            // The button text carries the mode set in getBatch. For example, batchOptState 1 gives
            // mShipment and the loading-done confirmation, then setCommit.
            String batchOpt = mBatchOperation.getText().toString();
            if (batchOpt.equals(mShipment)) {
                BatchViewModel.setBatchCarryGoods(this, new InterfaceCallback<String>() {
                    @Override
                    public void callback(String str) {
                        setCommit();
                    }
                }, batchOpt);
            } else if (StringUtils.isEquals(batchOpt, "批量签收") && mCollectFreightState == 1) {
                BatchViewModel.setCollection(this, new InterfaceCallback<String>() {
                    @Override
                    public void callback(String str) {
                        startActivityForResult(new Intent(activity, CollectFreightActivity.class)
                                .putExtra("sendCarId",sendCarId), RESULT_Code1);
                    }
                });
            }else {
                // Every other mode, including batch sign without freight collection and shop
                // sign-in, confirms through BatchViewModel.setBatchDialog and then runs setCommit.
                BatchViewModel.setBatchDialog(this, new InterfaceCallback<String>() {
                    @Override
                    public void callback(String str) {
                        setCommit();
                    }
                }, batchOpt);
            }
        } else {
            Toast.makeText(BatchActivity.this, "请开启定位权限", Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Builds the selection from list into the parallel lists via setAddList and sends the order
     * IDs to setBatch. With select-all on, it filters by batchOptState; otherwise it takes the
     * rows whose check flag is set. It is also rerun from the fence dialog's retry button.
     */
    public void setCommit() {
        // All four lists are cleared first, so a rerun such as the fence retry does not append the
        // same orders twice.
        mOrderNoArr.clear();
        OrderNoList.clear();
        linkManList.clear();
        if (isSelected) {
            totalSelectionList.clear();
            // In select-all mode an empty list stops here with a toast and sends nothing.
            if (list == null || list.size() <= 0) {
                ToastUtils.showLong("请选择需要操作的订单");
                return;
            }
            for (int i = 0; i < list.size(); i++) {
                int orderState = list.get(i).getOrderState();
                // For batch signing, an order qualifies only with orderState 2 and a returnState
                // other than 1. For example, orders with (state 2, return 0), (2, 1) and (9, 0)
                // yield only the first.
                if (batchOptState == 2) {
                    BatchBean.OrderListBean orderListBean = list.get(i);
                    int returnState = orderListBean.getReturnState();
                    if (batchOptState != orderState || returnState == 1){
                        continue;
                    }
                    setAddList(orderListBean.getOrderNo(), orderListBean.getLinkMan(), orderListBean.getOrderId());
                } else if (batchOptState == orderState) {
                    BatchBean.OrderListBean orderListBean = list.get(i);
                    setAddList(orderListBean.getOrderNo(), orderListBean.getLinkMan(), orderListBean.getOrderId());
                }
            }
            // The IDs are collected in list order; an empty selection still reaches setBatch as a
            // zero-length array.
            String[] orderIds = totalSelectionList.toArray(new String[totalSelectionList.size()]);
            setBatch(orderIds);
        } else {
            totalSelectionList.clear();
            for (int i = 0; i < list.size(); i++) {

                if (list.get(i).isChecked()) {
                    BatchBean.OrderListBean orderListBean = list.get(i);
                    setAddList(orderListBean.getOrderNo(), orderListBean.getLinkMan(), orderListBean.getOrderId());
                }

            }
            String[] orderIds = totalSelectionList.toArray(new String[totalSelectionList.size()]);
            setBatch(orderIds);
        }
    }

    /**
     * Order IDs of the current selection; this is the array setBatch sends as orderIds.
     */
    private ArrayList<String> totalSelectionList = new ArrayList<>();

    /**
     * Appends one order to all four lists together, so index i refers to the same order in each.
     * OrderNoList and mOrderNoArr both receive the order number.
     */
    private void setAddList(String OrderNo, String LinkMan, String Id) {
        OrderNoList.add(OrderNo);
        mOrderNoArr.add(OrderNo);
        linkManList.add(LinkMan);
        totalSelectionList.add(Id);
    }

    /**
     * Fetches the stop's order list for orderNo with the saved login name and the coordinates held
     * in Config. On success it resets the selection state, fills the header, sets the button for
     * batchOptState, counts mState and refreshes the adapter. Every reload path in this screen
     * ends here.
     */
    public void getBatch(final String orderNo) {
        showProgressDialog();
        arriveShopSignBean = new ArriveShopSignBean();
        arriveShopSignBean.loginName = PreferencesUtils.getString(this, "loginName");
        arriveShopSignBean.latitude = Config.latitude;
        arriveShopSignBean.longitude = Config.longitude;
        arriveShopSignBean.orderNo = orderNo;
        mBatchOrder = RestClient.getService().getBatch(RestClient.getData("/api/order/batch/operation/list", arriveShopSignBean));
        mBatchOrder.enqueue(new Callback<Results<BatchBean>>() {
            @Override
            public void onResponse(Call<Results<BatchBean>> call, Response<Results<BatchBean>> response) {
                Results<BatchBean> results = response.body();
                dismissProgressDialog();
                // A missing body only closes the progress dialog, with no message shown.
                if (results == null) {
                    return;
                }
                if (results.errorCode == Config.CODE) {
                    // Each successful load starts from no selection, so select-all is turned off
                    // and mState is recounted from zero.
                    list.clear();
                    mState = 0;
                    mBatchChoice.setSelected(false);
                    isSelected = false;
                    BatchBean result = response.body().result;
                    mBatchNotComplete.setText("待完成：" + result.getIdenticalEndAddressWaitFinishedTotalNum());
                    mBatchAddress.setText(result.getEndAddressRemark());
                    mBatchadapterDistance.setText("距您大约：" + result.getDistance() + "公里");
                    batchOptState = result.getBatchOptState();
                    // Maps the server state to the button: 1 shows loading done, 2 shows batch
                    // sign, 9 shows batch sign-in, 3 leaves for HomeActivity and 0 hides the
                    // action bar.
                    if (batchOptState == 1) {
                        mBatchOperation.setText(mShipment);
                        mBatchOperation.setBackgroundResource(R.drawable.bg_button_normal_rect);
                    } else if (batchOptState == 2) {
                        mBatchOperation.setText("批量签收");
                        // With freight collection pending, batch sign gets the gray background.
                        if (mCollectFreightState == 1){
                            mBatchOperation.setBackgroundResource(R.drawable.bg_button_gray_btn_new);
                        }else{
                            mBatchOperation.setBackgroundResource(R.drawable.bg_btn_2f2f);
                        }
                    } else if (batchOptState == 9) {
                        mBatchOperation.setText("批量签到");
                        mBatchOperation.setBackgroundResource(R.drawable.bg_button_normal_rect);
                    } else if (batchOptState == 3) {
                        llLayoutBatch.setVisibility(View.GONE);
                        Intent intent = new Intent(BatchActivity.this, HomeActivity.class);
                        startActivity(intent);
                        finish();
                    } else if (batchOptState == 0) {
                        llLayoutBatch.setVisibility(View.GONE);
                    }
                    List<BatchBean.OrderListBean> orderList = result.getOrderList();
                    // A null order list returns early, leaving list empty, the adapter not given
                    // new data and sendCarId not updated.
                    if (orderList == null) {
                        return;
                    }
                    // Counts the actionable orders. For state 2, every order with returnState
                    // other than 1 counts; otherwise an order counts when its orderState equals
                    // batchOptState. For example, state 9 with orders in states 9, 9 and 2 gives
                    // mState 2.
                    for (int i = 0; i < orderList.size(); i++) {
                        BatchBean.OrderListBean orderBean = orderList.get(i);
                        if (batchOptState == 2){
                            int returnState = orderBean.getReturnState();
                            if (returnState != 1){
                                mState++;
                            }
                        }else if (batchOptState == orderBean.getOrderState()) {
                            mState++;
                        }
                    }
                    list.addAll(orderList);
                    mBatchAdapter.setList(list,batchOptState);
                    mBatchAdapter.notifyDataSetChanged();
                    sendCarId = result.getSendCarId();
                } else {
                    ToastUtils.showLong(results.errorMsg);
                }
            }

            @Override
            public void onFailure(Call<Results<BatchBean>> call, Throwable t) {
                dismissProgressDialog();
                ToastUtils.showLong("网络异常,请检测网络");
            }
        });
    }

    /**
     * Wires the adapter's row events to this screen: payment status, editing, deletion, time tips,
     * receipts, single-order actions and check changes.
     */
    private void setAdapter() {
        mBatchAdapter.setPaymentListener(new BatchAdapter.PaymentListener() {
            @Override
            public void OnPayment(boolean paymentPending) {
                mPaymentPending = paymentPending;
            }

            @Override
            public void OnModify(BatchBean.OrderListBean orderBean) {
                // Only the order ID is needed; setModify fetches the editable details itself.
                String orderId = orderBean.getOrderId();
                setModify(orderId);
            }


            @Override
            public void OnOrderDelete(String orderNo) {
                AlertDialog.Builder builder = new AlertDialog.Builder(BatchActivity.this);
                builder.setMessage("请确认是否删除订单，删除后将无法进行送货");
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setOrderDelete(orderNo);
                    }
                }).show();
            }

            @Override
            public void onReceiveTime(String time) {
                // Shows the given time text in the custom tips dialog.
                setDialogTips(BatchActivity.this, time);
            }

            @Override
            public void onReceipt(String ORDERID) {
                // The receipt screen uses request code RESULT_Code0, so a RESULT_OK return reloads
                // the batch.
                Intent intent = new Intent(BatchActivity.this, ReceiptActivity.class);
                intent.putExtra("mOrderId", ORDERID);
                startActivityForResult(intent, RESULT_Code0);
            }

            @Override
            public void OnSingleState(int count, String[] orderNums, String orderNo,int freightFlag,int payState) {
                if (count == 1) {
                    setSubmission(orderNums);
                }
                if (count == 2) {
                    // A freight flag of 1 blocks signing: the non-cancelable dialog either waits
                    // or opens CollectFreightActivity, and the method returns without opening
                    // SignActivity.
                    if (freightFlag == 1){
                        AlertDialog.Builder builder = new AlertDialog.Builder(BatchActivity.this);
                        builder.setCancelable(false);
                        builder.setMessage("需要先向收货人收取运费后才能签收哦");
                        builder.setNegativeButton("再等下", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                dialog.dismiss();
                            }
                        }).setPositiveButton("去收款", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                startActivityForResult(new Intent(BatchActivity.this,CollectFreightActivity.class)
                                        .putExtra("sendCarId",sendCarId), RESULT_Code1);

                                dialog.dismiss();
                            }
                        }).show();
                        return;
                    }
                    // payState 0 means cash on delivery is still open, so SignActivity opens only
                    // after confirmation; any other value opens it directly.
                    if (payState == 0){
                        PopupDialog.create(BatchActivity.this, "", "当前还未操作代收货款，是否确认签收",
                                "签收",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(context, SignActivity.class);
                                        intent.putExtra("ids", orderNo);
                                        startActivityForResult(intent, RESULT_Code0);
                                    }
                                },
                                "取消",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                },
                                true, true, true).show();
                    }else {
                        Intent intent = new Intent(context, SignActivity.class);
                        intent.putExtra("ids", orderNo);
                        startActivityForResult(intent, RESULT_Code0);
                    }
                }

                if (count == 9) {
                    setGoShopSign(orderNums);
                }
            }

            @Override
            public void OnCheckoutState(int count, String orderNo, boolean checked) {
                isSelected = count == mState ? true : false;
                if (count == mState) {
                    mBatchChoice.setSelected(true);
                } else {
                    mBatchChoice.setSelected(false);
                }
            }
        });
    }

    /**
     * One request object is reused by setSubmission, which overwrites its fields on every call.
     */
    OrderModel orderModelUpdate = new OrderModel();

    /**
     * Sends a state update with operation "2" for the given order numbers and reloads the batch
     * when the reply reports success.
     */
    public void setSubmission(String[] ids) {
        showProgressDialog();
        orderModelUpdate.loginName = PreferencesUtils.getString(this, "loginName");
        orderModelUpdate.orderNums = ids;
        orderModelUpdate.orderOperateSate = "2";
        orderModelUpdate.latitude = Config.latitude;
        orderModelUpdate.longitude = Config.longitude;
        callUpdate = RestClient.getService().updateOrderState(RestClient.getData("/api/order/updateOrderState", orderModelUpdate));
        callUpdate.enqueue(new Callback<Results<iPmsOtaOrderDetail>>() {
            @Override
            public void onResponse(Call<Results<iPmsOtaOrderDetail>> call, Response<Results<iPmsOtaOrderDetail>> response) {
                Results<iPmsOtaOrderDetail> results = response.body();
                dismissProgressDialog();
                if (results == null) {
                    return;
                }
                // Success here is judged by isSuccess, while the other requests in this screen
                // compare errorCode with Config.CODE.
                if (results.isSuccess) {
                    refresh = true;
                    list.clear();
                    getBatch(orderNo);
                } else {
                    ToastUtils.showLong(results.errorMsg);
                }
            }

            @Override
            public void onFailure(Call<Results<iPmsOtaOrderDetail>> call, Throwable t) {
                LogUtils.e(t.getMessage());
                dismissProgressDialog();
                ToastUtils.showLong("网络异常,请检测网络");
            }
        });
    }

    /**
     * Signs the given orders in at the shop with the current coordinates and address from Config.
     */
    public void setGoShopSign(String[] ids) {
        showProgressDialog();
        arriveShopSignBean = new ArriveShopSignBean();
        arriveShopSignBean.loginName = PreferencesUtils.getString(this, "loginName");
        arriveShopSignBean.latitude = Config.latitude;
        arriveShopSignBean.longitude = Config.longitude;
        arriveShopSignBean.orderNums = ids;
        arriveShopSignBean.address = Config.localAddress;
        arriveShopSign = RestClient.getService().getArriveShopSign(RestClient.getData("/api/order/shop/signin", arriveShopSignBean));
        arriveShopSign.enqueue(new Callback<Results<ShopSignBean>>() {
            @Override
            public void onResponse(Call<Results<ShopSignBean>> call, Response<Results<ShopSignBean>> response) {
                Results<ShopSignBean> results = response.body();
                dismissProgressDialog();
                if (results == null) {
                    return;
                }
                if (response.body().errorCode == Config.CODE) {
                    refresh = true;
                    list.clear();
                    getBatch(orderNo);
                } else if (response.body().errorCode == 500) {
                    Intent intent = new Intent(BatchActivity.this, ShopArrivalActivity.class);
                    intent.putExtra("sendCarNo", ids);
                    startActivityForResult(intent, RESULT_Code0);
                } else {
                    ToastUtils.showLong(results.errorMsg);
                }
            }

            @Override
            public void onFailure(Call<Results<ShopSignBean>> call, Throwable t) {
                dismissProgressDialog();
                ToastUtils.showLong("网络异常,请检测网络");
            }
        });
    }

    /**
     * Asks whether to sign in even though the position is outside the allowed range. Confirm
     * resends with the server's ticket: with signBoolean true through shopSignTicket, otherwise
     * through setBatchSign. Cancel does nothing.
     */
    public void fenceDialog(String[] ids, String ticket, boolean signBoolean) {
        new AlertDialog.Builder(this)
                .setMessage("你已超出签到范围是否继续签到")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (signBoolean) {
                            shopSignTicket(ids, ticket);
                        } else {
                            setBatchSign(ids, ticket);
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Repeats the shop sign-in request with the ticket attached and reloads on success.
     */
    public void shopSignTicket(String[] ids, String ticket) {
        showProgressDialog();
        arriveShopSignBean = new ArriveShopSignBean();
        arriveShopSignBean.loginName = PreferencesUtils.getString(this, "loginName");
        arriveShopSignBean.latitude = Config.latitude;
        arriveShopSignBean.longitude = Config.longitude;
        arriveShopSignBean.setTicket(ticket);
        arriveShopSignBean.orderNums = ids;
        arriveShopSignBean.address = Config.localAddress;
        arriveShopSign = RestClient.getService().getArriveShopSign(RestClient.getData("/api/order/shop/signin", arriveShopSignBean));
        arriveShopSign.enqueue(new Callback<Results<ShopSignBean>>() {
            @Override
            public void onResponse(Call<Results<ShopSignBean>> call, Response<Results<ShopSignBean>> response) {
                Results<ShopSignBean> results = response.body();
                dismissProgressDialog();
                if (results == null) {
                    return;
                }
                if (response.body().errorCode == Config.CODE) {
                    refresh = true;
                    list.clear();
                    getBatch(orderNo);
                } else {
                    ToastUtils.showLong(results.errorMsg);
                }
            }

            @Override
            public void onFailure(Call<Results<ShopSignBean>> call, Throwable t) {
                dismissProgressDialog();
                ToastUtils.showLong("网络异常,请检测网络");
            }
        });
    }

    /**
     * Sent with each setBatch call. The fence dialog's retry sets it to "1", and it stays "1" for
     * later setBatch calls until the report-address option sets it back to "0".
     */
    String retroactiveFlag = "0";
    /**
     * Order numbers of the current selection, cleared only by setCommit and passed to
     * BatchSignActivity.
     */
    ArrayList<String> mOrderNoArr = new ArrayList<>();

    /**
     * Sends the batch action for the selected order IDs. batchOptState 1 is sent as "2" and 9 as
     * "9". State 2 is sent as "3" through setBatchSignCommit instead. A success may ask about
     * basket records or run setRefresh; other replies open shop arrival, the fence dialog or a
     * toast.
     */
    public void setBatch(final String[] ids) {
        arriveShopSignBean = new ArriveShopSignBean();
        arriveShopSignBean.loginName = PreferencesUtils.getString(this, "loginName");
        arriveShopSignBean.latitude = Config.latitude;
        arriveShopSignBean.longitude = Config.longitude;
        arriveShopSignBean.retroactiveFlag = retroactiveFlag;
        arriveShopSignBean.orderIds = ids;
        arriveShopSignBean.address = Config.localAddress;
        // For any state other than 1, 2 or 9, the request goes out without this method setting
        // batchOptState.
        if (batchOptState == 1) {
            arriveShopSignBean.batchOptState = "2";
        } else if (batchOptState == 2) {
            arriveShopSignBean.batchOptState = "3";

            // Batch signing leaves here before the progress dialog and request below, because
            // setBatchSignCommit shows its own.
            setBatchSignCommit(arriveShopSignBean);
            return;
        } else if (batchOptState == 9) {
            arriveShopSignBean.batchOptState = batchOptState + "";
        }
        showProgressDialog();
        mBatchStateOrder = RestClient.getService().getBatchState(RestClient.getData("/api/order/batch/operation", arriveShopSignBean));
        mBatchStateOrder.enqueue(new Callback<Results<BatchStateBean>>() {
            @Override
            public void onResponse(Call<Results<BatchStateBean>> call, Response<Results<BatchStateBean>> response) {
                Results<BatchStateBean> results = response.body();
                dismissProgressDialog();
                if (results == null) {
                    return;
                }
                if (results.errorCode == Config.CODE) {
                    // Once the server accepts the batch, the number and contact lists are no
                    // longer needed and are emptied.
                    OrderNoList.clear();
                    linkManList.clear();
                    refresh = true;
                    BatchStateBean result = response.body().result;
                    int flag = result.getReturnBasketFlag();
                    // A return-basket flag of 1 asks whether to record baskets. Yes opens
                    // FrameActivity, whose RESULT_OK reloads; that path skips setRefresh, so no
                    // fence check or spoken notice runs. No runs setRefresh as usual.
                    if (flag == 1) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(BatchActivity.this);
                        builder.setMessage("是否录入回筐记录？");
                        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(BatchActivity.this, FrameActivity.class);
                                intent.putExtra("orderNums", ids);
                                startActivityForResult(intent, RESULT_Code);
                            }
                        }).setNegativeButton("否", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                setRefresh(result, ids);

                            }
                        }).show().setCancelable(false);
                    } else {
                        setRefresh(result, ids);
                    }
                } else if (response.body().errorCode == 500 && batchOptState == 9) {
                    Intent intent = new Intent(BatchActivity.this, ShopArrivalActivity.class);
                    String[] sendCarNo = OrderNoList.toArray(new String[OrderNoList.size()]);
                    intent.putExtra("sendCarNo", sendCarNo);
                    intent.putExtra("orderIds", ids);
                    startActivityForResult(intent, RESULT_Code9);
                } else {
                    // Config.ERROR_CODE opens the fence dialog. OrderNoList itself is passed, so
                    // clearing OrderNoList in that dialog also empties its list argument.
                    if (results.errorCode == Config.ERROR_CODE) {
                        setElectronicFence(results.errorMsg, OrderNoList);
                    } else {
                        ToastUtils.showLong(response.body().errorMsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<Results<BatchStateBean>> call, Throwable t) {
                dismissProgressDialog();
                ToastUtils.showLong("网络异常,请检测网络");
            }
        });
    }

    /**
     * Prepares batch signing: it marks typeFlag "1", asks the server for the signing settings and
     * opens BatchSignActivity. It passes the request bean, the server's form and image-upload
     * settings, the stop address and the three selection lists. A RESULT_OK return reloads through
     * RESULT_Code2.
     */
    private void setBatchSignCommit(ArriveShopSignBean signBean) {
        showProgressDialog();
        signBean.typeFlag = "1";
        mBatchStateOrder = RestClient.getService().getBatchState(RestClient.getData("/api/order/batch/after/operation", signBean));
        mBatchStateOrder.enqueue(new Callback<Results<BatchStateBean>>() {
            @Override
            public void onResponse(Call<Results<BatchStateBean>> call, Response<Results<BatchStateBean>> response) {
                Results<BatchStateBean> results = response.body();
                dismissProgressDialog();
                if (results == null) {
                    return;
                }
                if (results.errorCode == Config.CODE) {
                    BatchStateBean result = response.body().result;
                    // The BatchSignActivity extras are built only after the server reply, because
                    // backForm and the image-upload settings come from it.
                    int backForm = result.backForm;
                    Log.e("参数", signBean.toString());
                    Intent intent = new Intent(BatchActivity.this, BatchSignActivity.class);
                    intent.putExtra("bean", signBean);
                    intent.putExtra("backForm", backForm);

                    intent.putExtra("ImgUploadType", result.getImgUploadType());
                    intent.putExtra("mBatchAddress", mBatchAddress.getText().toString());
                    intent.putExtra("OrderNoList", OrderNoList);
                    intent.putExtra("linkManList", linkManList);
                    intent.putExtra("mOrderNoArr", mOrderNoArr);

                    intent.putExtra("imgUploadHint", result.getImgUploadHint());
                    intent.putExtra("uploadGoodsTraceFlag", result.getUploadGoodsTraceFlag());
                    startActivityForResult(intent, RESULT_Code2);
                } else {
                    ToastUtils.showLong(response.body().errorMsg);
                }
            }

            @Override
            public void onFailure(Call<Results<BatchStateBean>> call, Throwable t) {
                dismissProgressDialog();
                ToastUtils.showLong("网络异常,请检测网络");
            }
        });
    }

    /**
     * An out-of-range reply opens fenceDialog with the server's ticket and signBoolean false, so a
     * confirm resends through setBatchSign. Otherwise it reloads the list and speaks the server's
     * audio notice.
     */
    private void setRefresh(BatchStateBean result, String[] ids) {
        boolean isFence = result.isOutRange();
        String audioNotice = result.getAudioNotice();
        if (isFence) {
            fenceDialog(ids, result.getTicket(), false);
        } else {
            list.clear();
            getBatch(orderNo);
            // Speaking starts right after the reload request is enqueued, without waiting for the
            // new list.
            ApplicationUtil.ttsUtil.speak(audioNotice);
        }
    }

    /**
     * Order numbers and contacts of the current selection, filled by setAddList. They feed
     * ShopArrivalActivity, the fence dialog and BatchSignActivity.
     */
    ArrayList<String> OrderNoList = new ArrayList<>();
    ArrayList<String> linkManList = new ArrayList<>();

    /**
     * Leaving the screen, for example to a child activity, drops the number and contact lists;
     * setCommit rebuilds them on the next commit.
     */
    @Override
    protected void onPause() {
        super.onPause();
        OrderNoList.clear();
        linkManList.clear();
    }

    /**
     * Resends the batch action with the fence ticket after the user chose to continue out of
     * range. It maps states like setBatch, but state 2 also goes to the plain batch endpoint here.
     */
    public void setBatchSign(String[] ids, String ticket) {
        showProgressDialog();
        arriveShopSignBean = new ArriveShopSignBean();
        arriveShopSignBean.loginName = PreferencesUtils.getString(this, "loginName");
        arriveShopSignBean.latitude = Config.latitude;
        arriveShopSignBean.longitude = Config.longitude;
        if (batchOptState == 1) {
            arriveShopSignBean.batchOptState = "2";
        } else if (batchOptState == 2) {
            arriveShopSignBean.batchOptState = "3";
        } else if (batchOptState == 9) {
            arriveShopSignBean.batchOptState = batchOptState + "";
        }
        arriveShopSignBean.setTicket(ticket);
        arriveShopSignBean.orderIds = ids;
        arriveShopSignBean.address = Config.localAddress;
        mBatchStateOrder = RestClient.getService().getBatchState(RestClient.getData("/api/order/batch/operation", arriveShopSignBean));
        mBatchStateOrder.enqueue(new Callback<Results<BatchStateBean>>() {
            @Override
            public void onResponse(Call<Results<BatchStateBean>> call, Response<Results<BatchStateBean>> response) {
                Results<BatchStateBean> results = response.body();
                dismissProgressDialog();
                if (results == null) {
                    return;
                }
                if (response.body().errorCode == Config.CODE) {
                    refresh = true;
                    list.clear();
                    getBatch(orderNo);
                } else {
                    ToastUtils.showLong(response.body().errorMsg);
                }
            }

            @Override
            public void onFailure(Call<Results<BatchStateBean>> call, Throwable t) {
                dismissProgressDialog();
                ToastUtils.showLong("网络异常,请检测网络");
            }
        });
    }

    /**
     * Every request code used by this screen triggers the same reload on RESULT_OK; cancelled or
     * failed returns leave the current list as it is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RESULT_Code0 && resultCode == RESULT_OK) {
            refresh = true;
            list.clear();
            getBatch(orderNo);
        }else if (requestCode == RESULT_Code1 && resultCode == RESULT_OK) {
            refresh = true;
            list.clear();
            getBatch(orderNo);
        } else if (requestCode == RESULT_Code && resultCode == RESULT_OK) {
            refresh = true;
            list.clear();
            getBatch(orderNo);
        } else if (requestCode == RESULT_Code9 && resultCode == RESULT_OK) {
            refresh = true;
            list.clear();
            getBatch(orderNo);
        } else if (requestCode == RESULT_Code2 && resultCode == RESULT_OK) {
            refresh = true;
            list.clear();
            getBatch(orderNo);
        }
    }

    /**
     * Plays the raw payment sound once and releases the player when playback completes.
     */
    public void mPlayer() {
        MediaPlayer mp = MediaPlayer.create(this, R.raw.alipay);
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                player.release();
            }
        });
        mp.start();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(this, HomeActivity.class);
            startActivity(intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Fetches the editable details of one order and opens AddOrderActivity in modify mode, with
     * mOrderModify 1. It is started without a result code, so returning from it does not reload
     * this list.
     */
    public void setModify(String orderID) {
        showProgressDialog();
        addOrderBean = new AddOrderBean();
        addOrderBean.loginName = PreferencesUtils.getString(this, "loginName");
        addOrderBean.orderId = orderID;
        RestClient.getService().getModify(RestClient.getData("/api/order/edit/detail",
                addOrderBean)).enqueue(new Callback<Results<ModifyDataBean>>() {
            @Override
            public void onResponse(Call<Results<ModifyDataBean>> call,
                                   Response<Results<ModifyDataBean>> response) {
                Results<ModifyDataBean> results = response.body();
                dismissProgressDialog();
                if (results == null) {
                    return;
                }
                if (results.errorCode == Config.CODE) {
                    ModifyDataBean data = results.result;
                    Intent intent = new Intent(BatchActivity.this, AddOrderActivity.class);
                    intent.putExtra("mModifyDataBean", data);
                    intent.putExtra("mOrderModify", 1);
                    intent.putExtra("upstreamNumber",data.getUpstreamNumber());
                    startActivity(intent);
                } else {
                    ToastUtils.showLong(results.errorMsg);
                }

            }

            @Override
            public void onFailure(Call<Results<ModifyDataBean>> call, Throwable t) {
                dismissProgressDialog();
                ToastUtils.showLong("网络异常,请检测网络");
            }
        });
    }

    /**
     * Shows message in a dialog with a custom layout; its confirm view only dismisses it.
     */
    public void setDialogTips(Context context, String message) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.dialog_tips, null, false);// 得到加载view
        TextView content = v.findViewById(R.id.content_1);// 提示文字
        TextView confirm = v.findViewById(R.id.know_1);// 确定按钮
        final AlertDialog dialogs = new AlertDialog.Builder(context).create();
        dialogs.show();
        dialogs.setContentView(v);// 自定义布局应该在这里添加，要在dialog.show()的后面
        content.setText(message);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogs.dismiss();
            }
        });
        Display display = ((WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        // 获取屏幕宽度
        int widths = display.getWidth();
        // 得到设置属性的对象
        android.view.WindowManager.LayoutParams params = dialogs.getWindow().getAttributes();
        // 宽度为屏幕宽度的2/3
        params.width = widths * 2 / 3;
        // For example, a 1080-pixel-wide screen gives a 720-pixel dialog. The params are read from
        // the window and written back after show.
        dialogs.getWindow().setAttributes(params);
        // The transparent window background leaves only the custom layout visible.
        dialogs.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * Deletes one order after confirmation and reloads on success; other error codes show the
     * server's message.
     */
    private void setOrderDelete(String orderNo) {
        showProgressDialog();
        AddOrderBean bean = new AddOrderBean();
        bean.loginName = PreferencesUtils.getString(this, "loginName");
        bean.orderNo = orderNo;
        // delSign is the MD5 string of the order number joined with a fixed suffix.
        bean.delSign = MD5Util.getMD5Str(orderNo + "DELETE_SIGN_SALT_PLACEHOLDER");
        RestClient.getService().getOrderDelete(RestClient.getData(ConfigAction.action_OrderDelete, bean))
                .enqueue(new Callback<Results<VehicleTypeDateBean>>() {
                    @Override
                    public void onResponse(Call<Results<VehicleTypeDateBean>> call, Response<Results<VehicleTypeDateBean>> response) {
                        dismissProgressDialog();
                        Results<VehicleTypeDateBean> results = response.body();
                        if (results == null) {
                            return;
                        }
                        if (results.errorCode == Config.CODE) {
                            // reload the batch this screen was opened for, not the deleted order
                            getBatch(BatchActivity.this.orderNo);
                        } else {
                            ToastUtil.show(BatchActivity.this,results.errorMsg);
                        }
                    }

                    // On failure only the progress dialog closes; no message is shown.
                    @Override
                    public void onFailure(Call<Results<VehicleTypeDateBean>> call, Throwable t) {
                        dismissProgressDialog();
                    }

                });
    }

    /**
     * Shows the non-cancelable out-of-fence dialog with the server's message. The address option
     * opens ReportingAnomaliesActivity with the order numbers, stop address and contacts. The
     * cancel view retries the commit with retroactiveFlag "1", and the close icon only drops the
     * selection lists.
     */
    public void setElectronicFence(String message, ArrayList<String> list) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_sign_address, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final AlertDialog dialog = builder.create();// 获取dialog
        dialog.show();// 显示对话框
        dialog.setContentView(view);
        dialog.setCancelable(false);
        TextView mAddress = view.findViewById(R.id.mAddress);
        TextView mMessage = view.findViewById(R.id.mMessage);
        ImageView mDismiss = view.findViewById(R.id.mDismiss);
        TextView mCancel = view.findViewById(R.id.mCancel);
        mMessage.setText(message);
        mAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The report path resets retroactiveFlag to "0" and starts the report screen
                // without a result code, so no reload follows its return.
                retroactiveFlag = "0";
                Intent intent = new Intent(BatchActivity.this, ReportingAnomaliesActivity.class);
                intent.putStringArrayListExtra("orderNo", list);
                String address = mBatchAddress.getText().toString();
                intent.putExtra("address", address);
                intent.putStringArrayListExtra("mName", linkManList);
                Log.e("集合内容", OrderNoList.toString() + "=======" + linkManList.toString());
                startActivity(intent);
                dialog.dismiss();
            }
        });
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry clears the lists and sets retroactiveFlag "1"; setCommit then rebuilds the
                // selection and sends it through setBatch again.
                OrderNoList.clear();
                linkManList.clear();
                retroactiveFlag = "1";
                dialog.dismiss();
                setCommit();
            }
        });
        mDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing just empties the lists; nothing is resent.
                OrderNoList.clear();
                linkManList.clear();
                dialog.dismiss();
            }
        });


    }

    /**
     * Request object for setModify, replaced on each call.
     */
    AddOrderBean addOrderBean;


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so posted events stop reaching a destroyed
        // screen.
        EventBus.getDefault().unregister(this);

        // Empties the whole stack held by ActivityStackManger, not only this screen's entry.
        ActivityStackManger.getInstance().getStack().clear();

    }

    @Subscribe
    public void userEventBus(String result) {
        if ("true".equals(result)) {
            getBatch(orderNo);
        }
    }


}
