/*
 * Shows a fixed order passed under the intent key "bean" and lets the driver grab it by releasing
 * the right-swipe slider. initData shows the first start address and the first end address inline
 * and hands the remaining ones to two vertical RecyclerViews, whose visibility the "more" links
 * toggle. setText then fills the vehicle, task, goods and price fields. The grab flow enqueues a
 * request; its callback dismisses the dialog, shows a toast and finishes after 1100 ms, and on
 * success it returns RESULT_OK with extra "boolean" false. onDestroy cancels any pending call and
 * dismisses the dialog.
 */
package com.wj.ps.home;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.WelvaNix.Library.Utils.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wj.ps.Config;
import com.wj.ps.R;
import com.wj.ps.SlideRightViewDragHelper;
import com.wj.ps.bean.EnterOrderBean;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.TaskOrderBean;
import com.wj.ps.common.ApplicationUtil;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.common.view.CommonUI;
import com.wj.ps.home.adapter.OrderFixedDetialAdapter;
import com.wj.ps.home.adapter.OrderFixedDetial_SAdapter;
import com.wj.ps.service.RestClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 固定订单详情
 */
public class OrderFixedDetialActivity extends BaseActivity {

    @BindView(R.id.mBack)
    LinearLayout back;
    @BindView(R.id.mTime)
    TextView mTime;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.mNameT)
    TextView mNameT;
    @BindView(R.id.mMoreT)
    TextView mMoreT;
    @BindView(R.id.mRecyclerViewT)
    RecyclerView mRecyclerViewT;
    @BindView(R.id.distance)
    TextView distance;
    @BindView(R.id.mNameS)
    TextView mNameS;
    @BindView(R.id.mMoreS)
    TextView mMoreS;
    @BindView(R.id.mRecyclerViewS)
    RecyclerView mRecyclerViewS;
    @BindView(R.id.mBasics_1)
    TextView mBasics1;
    @BindView(R.id.mBasics_2)
    TextView mBasics2;
    @BindView(R.id.mBasics_3)
    TextView mBasics3;
    @BindView(R.id.mTask_1)
    TextView mTask1;
    @BindView(R.id.mTask_2)
    TextView mTask2;
    @BindView(R.id.mTask_3)
    TextView mTask3;
    @BindView(R.id.mTask_4)
    TextView mTask4;
    @BindView(R.id.mTask_5)
    TextView mTask5;
    @BindView(R.id.mTask_6)
    TextView mTask6;
    @BindView(R.id.mTask_7)
    TextView mTask7;
    @BindView(R.id.mGoods_1)
    TextView mGoods1;
    @BindView(R.id.mGoods_2)
    TextView mGoods2;
    @BindView(R.id.mGoods_3)
    TextView mGoods3;
    @BindView(R.id.mGoods_4)
    TextView mGoods4;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.swipe_right)
    SlideRightViewDragHelper swipe_right;
    @BindView(R.id.mRemark)
    TextView mRemark;

    /**
     * Expansion flags for the start (T) and end (S) address lists. Both start false, so the first
     * click on a more link shows its list.
     */
    boolean isExpandedT = false;
    boolean isExpandedS = false;
    TaskOrderBean taskOrderBean;
    String deliveryDemands = "";
    private ProgressDialog progressDialog;
    private EnterOrderBean enterOrderBean;
    private OrderFixedDetialAdapter adapter;
    private OrderFixedDetial_SAdapter adapterS;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_fixed_detial);
        ButterKnife.bind(this);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        taskOrderBean = (TaskOrderBean) getIntent().getSerializableExtra("bean");
        mTitle.setText("");
        swipe_right.setOnReleasedListener(new SlideRightViewDragHelper.OnReleasedListener() {
            @Override
            public void onReleased() {
                enterOrder();
            }
        });
        initView();
        if (taskOrderBean != null) {
            initData();
        }
    }

    /**
     * Creates the non-cancelable dialog that enterOrder shows; it must exist before the slider can
     * be released.
     */
    private void initView() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("急速抢单中....");
    }

    /**
     * Each click flips the matching flag, then either shows the list with the collapse label or
     * hides it with the more label, so label and visibility follow the flag.
     */
    @OnClick({R.id.mMoreS, R.id.mMoreT})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mMoreT:
                isExpandedT = !isExpandedT;
                if (isExpandedT) {
                    mRecyclerViewT.setVisibility(View.VISIBLE);
                    mMoreT.setText("收起");
                } else {
                    mRecyclerViewT.setVisibility(View.GONE);
                    mMoreT.setText("更多");
                }
                break;
            case R.id.mMoreS:
                isExpandedS = !isExpandedS;

                if (isExpandedS) {
                    mRecyclerViewS.setVisibility(View.VISIBLE);
                    mMoreS.setText("收起");
                } else {
                    mRecyclerViewS.setVisibility(View.GONE);
                    mMoreS.setText("更多");
                }
                break;
        }
    }


    /**
     * 初始化数据
     */
    public void initData() {
        mTime.setText(taskOrderBean.getDistributionTimeFormat());
        distance.setText(taskOrderBean.getDistance());
        status.setText("固定订单");

        // The cast requires the bean's start-address list to be an ArrayList instance, or it
        // throws ClassCastException.
        ArrayList<String> startAddressList = (ArrayList<String>) taskOrderBean.getStartAddressList();
        // The first start address goes into mNameT. When more entries follow, the first is removed
        // so the RecyclerView holds only the rest; for example, [A, B, C] shows A inline and B, C
        // under more. With a single entry the more link is hidden and the list keeps that entry.
        if (startAddressList != null && startAddressList.size() > 0) {
            mNameT.setText(startAddressList.get(0));
            if (startAddressList.size() > 1) {
                mMoreT.setVisibility(View.VISIBLE);
                startAddressList.remove(0);
            } else {
                mMoreT.setVisibility(View.GONE);
            }

        }
        // End addresses follow the same rule, using mNameS and mMoreS.
        ArrayList<String> endAddressList = (ArrayList<String>) taskOrderBean.getEndAddressList();
        if (endAddressList != null && endAddressList.size() > 0) {
            mNameS.setText(endAddressList.get(0));
            if (endAddressList.size() > 1) {
                mMoreS.setVisibility(View.VISIBLE);
                endAddressList.remove(0);
            } else {
                mMoreS.setVisibility(View.GONE);
            }
        }


        // Each RecyclerView gets its own vertical layout manager and adapter, filled with what
        // remains of its list after the removal above.
        LinearLayoutManager oneManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRecyclerViewT.setLayoutManager(oneManager);
        adapter = new OrderFixedDetialAdapter(this);
        mRecyclerViewT.setAdapter(adapter);
        adapter.setList(startAddressList);
        adapter.notifyDataSetChanged();

        LinearLayoutManager oneManager2 = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRecyclerViewS.setLayoutManager(oneManager2);
        adapterS = new OrderFixedDetial_SAdapter(this);
        mRecyclerViewS.setAdapter(adapterS);
        adapterS.setList(endAddressList);
        adapterS.notifyDataSetChanged();

        // setText dereferences taskOrderBean freely; this holds because onCreate calls initData
        // only for a non-null bean.
        setText();


    }

    /**
     * 赋值
     */
    private void setText() {
        mBasics1.setText(taskOrderBean.getCarTypeName()); // 车辆类型
        // Demands are joined only when the list has entries; otherwise mBasics2 keeps its layout
        // text.
        if (taskOrderBean.getDeliveryDemandList() != null && taskOrderBean.getDeliveryDemandList().size() > 0) {
            List<String> listS = taskOrderBean.getDeliveryDemandList();
            for (int i = 0; i < listS.size(); i++) {
                // Every demand is followed by a full-width comma "，", and the substring drops the
                // trailing one. For example, ["冷链","搬运"] becomes "冷链，搬运，" and then "冷链，搬运". deliveryDemands
                // is a field that starts as "", so it keeps what earlier calls appended.
                deliveryDemands += listS.get(i) + "，";
                mBasics2.setText(deliveryDemands.substring(0, deliveryDemands.length() - 1));
            }// 特殊要求
        }
        mBasics3.setText(taskOrderBean.getRefrigerateRemark()); // 保温要求
        // The picking line and the price remark are written only when non-empty, so their layout
        // text stays otherwise; the other fields are set unconditionally.
        if (!StringUtils.isEmpty(taskOrderBean.getPickingLineName())) {
            mTask1.setText(taskOrderBean.getPickingLineName());
        } // 配送线路
        mTask2.setText(taskOrderBean.getWarehouseCount());
        mTask3.setText(taskOrderBean.getShopCount());
        mTask4.setText(taskOrderBean.getTotalKilometre());
        mTask5.setText(taskOrderBean.getWarehouseRequireTime());
        mTask6.setText(taskOrderBean.getDistributionTimeEnd());
        mTask7.setText(taskOrderBean.getPredictTime());

        mGoods1.setText(taskOrderBean.getGoodsTypeName());
        mGoods2.setText(taskOrderBean.getGoodsSize());
        mGoods3.setText(taskOrderBean.getGoodsWeight());
        mGoods4.setText(taskOrderBean.getNeedRemoval());

        if (!StringUtils.isEmpty(taskOrderBean.getPriceRemark())) {
            mRemark.setText(taskOrderBean.getPriceRemark());
        }
    }


    /**
     * Latest grab request, kept so that onDestroy can cancel it; each new slider release replaces
     * it.
     */
    Call<Results<String>> immediateCall;

    /**
     * Sends the grab request built from the stored login name, the order's id, sign and type, and
     * the Config coordinates. It does nothing without a bean.
     */
    void enterOrder() {
        if (taskOrderBean == null) {
            return;
        }
        progressDialog.show();
        enterOrderBean = new EnterOrderBean();
        enterOrderBean.loginName = PreferencesUtils.getString(ApplicationUtil.getInstance(), "loginName");
        enterOrderBean.primaryOrderId = taskOrderBean.getPrimaryOrderId();
        enterOrderBean.sign = taskOrderBean.getSign();
        enterOrderBean.orderType = taskOrderBean.getOrderType();
        enterOrderBean.latitude = Config.latitude;
        enterOrderBean.longitude = Config.longitude;

        immediateCall = RestClient.getService().enterOrder(RestClient.getData("/api/order/task/grab", enterOrderBean));
        immediateCall.enqueue(new Callback<Results<String>>() {
            @Override
            public void onResponse(Call<Results<String>> call, Response<Results<String>> response) {
                // A null body only dismisses the dialog; the screen stays open and no toast
                // appears.
                Results results = response.body();
                progressDialog.dismiss();
                if (results != null) {
                    // Success means an errorCode equal to Config.CODE. The result intent carries
                    // extra "boolean" false and is set just before finishing.
                    if (results.errorCode == Config.CODE) {
                        ToastUtils.showLong("抢单成功，跳转至派单中心");
                        mTitle.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent();
                                intent.putExtra("boolean", false);
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        }, 1100);
                    } else {
                        // Server-reported failures show the server message through CommonUI's fail
                        // toast, then close after the same 1100 ms delay.
                        CommonUI.showFailToast(OrderFixedDetialActivity.this, results.errorMsg);
                        mTitle.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 1100);
                    }
                }
            }

            @Override
            public void onFailure(Call<Results<String>> call, Throwable t) {
                // Calls cancelled in onDestroy return here, skipping the toast and the delayed
                // finish.
                if (call.isCanceled()) {
                    return;
                }
                ToastUtils.showLong("抢单失败");
                mTitle.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 1100);
                progressDialog.dismiss();
            }
        });
    }


    /**
     * Cancels the pending call first so that a late failure callback returns early, then dismisses
     * the dialog if it was created.
     */
    @Override
    protected void onDestroy() {
        if (immediateCall != null) {
            immediateCall.cancel();
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();

    }
}
