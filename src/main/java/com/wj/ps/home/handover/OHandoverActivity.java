package com.wj.ps.home.handover;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.WelvaNix.Library.Utils.AppUtil;
import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wj.ps.R;
import com.wj.ps.bean.HandoverListBean;
import com.wj.ps.bean.HandoverSubmit;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.StoreListBean;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.common.view.CommonUI;
import com.wj.ps.service.RestClient;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 交接网点: hands the checked orders of a send-car ("beanList", "sendCarId", "sendCarNo",
 * "sendcarTime") over to a store picked in SelectStoreActivity, submitted as type 5 with selAreaId.
 * RESULT_OK tells the caller the handover went through.
 */
public class OHandoverActivity extends BaseActivity {

    private static final int REQUEST_STORE = 97;
    ArrayList<Integer> selectIdList = new ArrayList<>();
    int sendCarId;
    int areaId;
    private TextView tv_store;
    private EditText tv_remark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_handover);
        ((TextView) findViewById(R.id.mTitle)).setText("交接网点");
        tv_store = findViewById(R.id.tv_store);
        tv_remark = findViewById(R.id.tv_remark);
        sendCarId = getIntent().getIntExtra("sendCarId", 0);
        ArrayList<HandoverListBean> selectList = getIntent().getParcelableArrayListExtra("beanList");
        ((TextView) findViewById(R.id.mOrderNumber)).setText("派车单号: " + getIntent().getStringExtra("sendCarNo"));
        ((TextView) findViewById(R.id.mDate)).setText(getIntent().getStringExtra("sendcarTime"));
        if (selectList != null) {
            for (HandoverListBean bean : selectList) {
                selectIdList.add(bean.getOrderId());
            }
        }
        ((TextView) findViewById(R.id.mNumber)).setText("" + selectIdList.size());
        findViewById(R.id.mBack).setOnClickListener(v -> finish());
        findViewById(R.id.ll_store).setOnClickListener(v -> startActivityForResult(
                new Intent(this, SelectStoreActivity.class).putExtra("ids", areaId), REQUEST_STORE));
        findViewById(R.id.tv_commit).setOnClickListener(v -> {
            if (areaId == 0) {
                ToastUtils.showLong("请选择交接网点");
                return;
            }
            commit();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_STORE && resultCode == RESULT_OK) {
            StoreListBean store = (StoreListBean) data.getSerializableExtra("bean");
            areaId = store.getAreaId();
            tv_store.setText(store.getAreaName());
        }
    }

    void commit() {
        showProgressDialog();
        HandoverSubmit submit = new HandoverSubmit();
        submit.loginName = PreferencesUtils.getString(getApplicationContext(), "loginName");
        submit.sendCarId = sendCarId;
        submit.type = 5;
        submit.selAreaId = areaId;
        submit.remark = tv_remark.getText().toString();
        submit.selOrderIds = selectIdList;
        RestClient.getService().handoverSubmit(RestClient.getData("/api/order/handover/submit/before", submit)).enqueue(new Callback<Results>() {
            @Override
            public void onResponse(Call<Results> call, Response<Results> response) {
                Results results = response.body();
                dismissProgressDialog();
                if (results != null && results.isSuccess) {
                    ToastUtils.showLong("交接成功");
                    setResult(RESULT_OK);
                    finish();
                } else if (results != null) {
                    CommonUI.showFailToast(context, results.errorMsg);
                }
            }

            @Override
            public void onFailure(Call<Results> call, Throwable throwable) {
                dismissProgressDialog();
                ToastUtils.showLong("网络异常,请检测网络");
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        AppUtil.hideSoftInput(this);
    }
}
