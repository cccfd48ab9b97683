/*
 * Lets the user pick one or more deposit types, totals their amounts and asks the server for a
 * payment order. onCreate connects the adapter's check callback and loads the types through
 * getPayList. Each checkbox change rebuilds totalAmount, depositType and isHave from the list. The
 * confirm button then calls getOrderDetail, which passes the returned PayBean to PayUtil.goPay.
 * The list is shared with the adapter, so it is changed in place and followed by
 * notifyDataSetChanged.
 */
package com.wj.ps.person;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.apkfuns.logutils.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wj.ps.R;
import com.wj.ps.bean.PayOrderCreateBean;
import com.wj.ps.bean.PayTypeListBean;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.request.BaseModel;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.payment.PayBean;
import com.wj.ps.payment.PayUtil;
import com.wj.ps.person.adapter.PayTypeListAdapter;
import com.wj.ps.service.RestClient;
import com.wj.ps.view.SListView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PayMoneyActivity extends BaseActivity {

    @BindView(R.id.listView)
    SListView listView;
    @BindView(R.id.confirm)
    Button confirm;

    PayTypeListAdapter payTypeListAdapter;

    /**
     * The same list instance the adapter shows; it is assigned only in onCreate.
     */
    List<PayTypeListBean> list;

    /**
     * Deposit type codes of the checked rows, as strings, sent as the order request's depositType.
     */
    List<String> depositType;

    double totalAmount = 0;
    /**
     * True when at least one row is checked; it sets the button state and drives the guard in
     * onClick.
     */
    boolean isHave;

    Call<Results<List<PayTypeListBean>>> callSend;
    PayOrderCreateBean requestOrder;
    Call<Results<PayBean>> resultInfoList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_money);
        ButterKnife.bind(this);
        setTitle("押金缴纳");
        list = new ArrayList<>();
        depositType = new ArrayList<>();
        payTypeListAdapter = new PayTypeListAdapter(this, list);
        payTypeListAdapter.setCheckPayTypeIn(new PayTypeListAdapter.CheckPayTypeIn() {
            @Override
            public void checkChange() {
                // Everything is recomputed from the whole list on each change, so the result
                // depends only on the current check states. With rows of 100.0 and 50.5 checked,
                // the button reads ￥150.5, then two tabs, then the pay label.
                totalAmount = 0;
                isHave=false;
                depositType.clear();
                for (PayTypeListBean typeListBean : list) {
                    if (typeListBean.isCheck()) {
                        totalAmount = sum(typeListBean.getAmount(), totalAmount);
                        depositType.add(typeListBean.getDepositType() + "");
                        isHave=true;
                    }
                }
                confirm.setText(isHave ? "￥"+totalAmount + "\t\t确认支付" : "确认支付");
                confirm.setEnabled(isHave);

            }
        });
        listView.setAdapter(payTypeListAdapter);
        getPayList();
    }

    /**
     * Adds through BigDecimal values built from each double's shortest decimal string, so 0.1 plus
     * 0.2 returns 0.3 rather than 0.30000000000000004; the sum is still returned as a double.
     */
    public double sum(double first, double second) {
        BigDecimal firstDecimal = new BigDecimal(Double.toString(first));
        BigDecimal secondDecimal = new BigDecimal(Double.toString(second));
        return firstDecimal.add(secondDecimal).doubleValue();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.pay_money_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Opens the payment history screen, then still passes the item to the superclass.
        if (id == R.id.rz_go) {
            startActivity(new Intent(this, HistoryPayActivity.class));
            return super.onOptionsItemSelected(item);
        }
        return super.onOptionsItemSelected(item);
    }

    void getPayList() {
        showProgressDialog();
        BaseModel baseModel = new BaseModel();
        // The request carries only the saved login name, which is given to RestClient.getData with
        // the deposit type path.
        baseModel.loginName = PreferencesUtils.getString(this, "loginName");
        callSend = RestClient.getService().getPayTypeList(RestClient.getData("/api/deposit/type", baseModel));
        callSend.enqueue(new Callback<Results<List<PayTypeListBean>>>() {
            @Override
            public void onResponse(Call<Results<List<PayTypeListBean>>> call, Response<Results<List<PayTypeListBean>>> response) {
                Results<List<PayTypeListBean>> body = response.body();
                // The dialog is closed before any check, so every path, including the early
                // returns, leaves it dismissed.
                dismissProgressDialog();
                // A missing body shows no message; a body marked unsuccessful shows the server's
                // errorMsg.
                if (body == null || !body.isSuccess) {
                    if (body != null) {
                        ToastUtils.showLong(body.errorMsg);
                    }
                    return;
                }

                List<PayTypeListBean> result = body.result;
                // A null or empty result returns early and leaves any rows shown before in place.
                if (result == null || result.size() == 0) return;
                list.clear();
                list.addAll(result);
                payTypeListAdapter.notifyDataSetChanged();

            }

            @Override
            public void onFailure(Call<Results<List<PayTypeListBean>>> call, Throwable t) {
                ToastUtils.showLong("网络异常,请检测网络");
                dismissProgressDialog();
            }
        });
    }

    public void getOrderDetail() {
        requestOrder = new PayOrderCreateBean();
        requestOrder.loginName = PreferencesUtils.getString(this, "loginName");
        // Sends the depositType list built by the last checkChange, so it matches the rows checked
        // when confirm was tapped.
        requestOrder.depositType = depositType;
        resultInfoList = RestClient.getService().queryPayOrderDetail(RestClient.getData("/api/deposit/add", requestOrder));
        showProgressDialog();
        resultInfoList.enqueue(new Callback<Results<PayBean>>() {
            @Override
            public void onResponse(Call<Results<PayBean>> call, Response<Results<PayBean>> response) {
                dismissProgressDialog();
                if (response.body() != null) {
                    Results<PayBean> info = response.body();
                    // The result goes to IsLogin before isSuccess is read; only a successful
                    // result's PayBean reaches PayUtil.goPay.
                    IsLogin(info);
                    if (info.isSuccess) {
                        PayBean body = info.result;
                        PayUtil.goPay(PayMoneyActivity.this, body);
                    } else {
                        ToastUtils.showLong(info.errorMsg);
                    }
                }

            }

            @Override
            public void onFailure(Call<Results<PayBean>> call, Throwable t) {
                LogUtils.e(t.getMessage());
                dismissProgressDialog();
                ToastUtils.showLong("网络异常,请检测网络");
            }
        });
    }


    @OnClick({R.id.confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirm:

                // confirm is enabled only once checkChange finds a checked row, but its starting
                // state comes from the layout, so this guard also covers a tap made before any row
                // was toggled.
                if(!isHave){
                    ToastUtils.showLong("请选择缴费类型");
                    return;
                }

                //确认支付功能
                getOrderDetail();
                break;
        }
    }
}
