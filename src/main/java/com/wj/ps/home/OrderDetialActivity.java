/*
 * Shows one order passed in the launching intent under the key "bean" and lets the driver grab it
 * by releasing the right-swipe slider. onCreate binds the views, reads the bean, wires the back
 * button and the slider, builds the progress dialog, and fills the fields only when a bean
 * arrived. Releasing the slider calls enterOrder, which enqueues the grab request. Its callback
 * dismisses the dialog, shows a toast and finishes the screen 1100 ms later, returning RESULT_OK
 * with extra "boolean" true only on success. onDestroy cancels any pending call so that its
 * failure callback returns early.
 */
package com.wj.ps.home;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.wj.ps.home.adapter.OrderDetialAddressAdpter;
import com.wj.ps.service.RestClient;
import com.wj.ps.view.SListView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 订单详情
 */
public class OrderDetialActivity extends BaseActivity {

    @BindView(R.id.mBack)
    LinearLayout back;
    @BindView(R.id.listView)
    SListView listView;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mTime)
    TextView mTime;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.mRMB)
    TextView mRMB;
    @BindView(R.id.distance)
    TextView distance;
    @BindView(R.id.remark)
    TextView remark;
    @BindView(R.id.mCarName)
    TextView mCarName;
    @BindView(R.id.swipe_right)
    SlideRightViewDragHelper swipe_right;
    @BindView(R.id.mAttentionMsg)
    TextView mAttentionMsg;
    @BindView(R.id.mPaid)
    TextView mPaid;

    /**
     * Order read from the intent extra "bean". It is null when the extra is missing; then initData
     * is skipped and enterOrder returns at once.
     */
    TaskOrderBean taskOrderBean;
    private ProgressDialog progressDialog;
    private EnterOrderBean enterOrderBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detial);
        ButterKnife.bind(this);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        taskOrderBean = (TaskOrderBean) getIntent().getSerializableExtra("bean");
        // The title is blanked here, and mTitle also serves as the view whose postDelayed
        // schedules the delayed finish calls below.
        mTitle.setText("");
        // Each release of the slider sends a new grab request, and immediateCall keeps only the
        // most recent one.
        swipe_right.setOnReleasedListener(new SlideRightViewDragHelper.OnReleasedListener() {
            @Override
            public void onReleased() {
                enterOrder();
            }
        });
        // initView must run before any slider release, because enterOrder shows the dialog that
        // initView creates.
        initView();
        if (taskOrderBean != null) {
            initData();
        }
    }

    /**
     * Creates the non-cancelable wait dialog shown during a grab request; only the request
     * callbacks and onDestroy dismiss it.
     */
    private void initView() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("急速抢单中....");
    }

    /**
     * 初始化数据
     */
    public void initData() {

        mCarName.setText(taskOrderBean.getCarTypeName());
        mTime.setText(taskOrderBean.getDistributionTimeFormat());
        mRMB.setText("¥" + taskOrderBean.getTotalAmount());
        distance.setText(taskOrderBean.getDistance());
        remark.setText(taskOrderBean.getRemark());
        // A realTimeOrder value of 0 labels the order as real-time, and any other value labels it
        // as a booking.
        status.setText(taskOrderBean.getRealTimeOrder() == 0 ? "实时订单" : "预约订单");
        // Hides the remark line when the remark is null or empty.
        remark.setVisibility(TextUtils.isEmpty(taskOrderBean.getRemark()) ? View.GONE : View.VISIBLE);
        // The address list appears only when both a start address and an end-address list exist.
        // The start address is inserted at index 0 so it is listed first; for example, start A
        // with ends [B, C] gives [A, B, C].
        if (!TextUtils.isEmpty(taskOrderBean.getStartAddress()) && taskOrderBean.getEndAddressList() != null) {
            List<String> stringList = taskOrderBean.getEndAddressList();
            stringList.add(0, taskOrderBean.getStartAddress());
            OrderDetialAddressAdpter adpter = new OrderDetialAddressAdpter(context, stringList);
            listView.setAdapter(adpter);
        }
        // Only charge mode "2" changes the paid label and reveals the attention message; otherwise
        // both keep their layout defaults.
        if (StringUtils.isEquals(taskOrderBean.getChargeMode(), "2")) {
            mPaid.setText("代收运费");
            mAttentionMsg.setVisibility(View.VISIBLE);
            mAttentionMsg.setText(taskOrderBean.getAttentionMsg());
        }

    }

    /**
     * Latest grab request, kept so that onDestroy can cancel it.
     */
    Call<Results<String>> immediateCall;

    /**
     * Builds the grab request from the login name stored in preferences, the order's id, sign and
     * type, and the coordinates held in Config, then enqueues it.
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
                // A null body only dismisses the dialog and leaves the screen open, with no toast.
                Results results = response.body();
                progressDialog.dismiss();
                if (results != null) {
                    // An errorCode equal to Config.CODE counts as success; the 1100 ms delay lets
                    // the toast show before the screen finishes.
                    if (results.errorCode == Config.CODE) {
                        ToastUtils.showLong("抢单成功，跳转至派单中心");
                        mTitle.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent();
                                intent.putExtra("boolean", true);
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        }, 1100);
                    } else {
                        ToastUtils.showLong(results.errorMsg);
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
                // A cancelled call comes from onDestroy, so the toast and the delayed finish are
                // skipped for a screen that is already closing.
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
     * Cancels the pending request before destruction so that its failure callback returns early
     * instead of toasting and finishing.
     */
    @Override
    protected void onDestroy() {
        if (immediateCall != null) {
            immediateCall.cancel();
        }
        progressDialog.dismiss();
        super.onDestroy();

    }
}
