package com.wj.ps.common;

import android.os.Bundle;
import android.widget.TextView;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wj.ps.R;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.TaskDetialBean;
import com.wj.ps.bean.request.order.MesModel;
import com.wj.ps.service.RestClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Detail of one dispatched car task ("cardId" is its sendCarId): client, pick-up, car type,
 * freight, times and goods. "mID" is true when opened from the immediate (temporary) orders.
 */
public class TakDetialActivity extends BaseActivity {
    TextView clientName, transportationTypeDesc, carTypeName, freightDesc, pickUpAddress, distributionTime,
            deliveryCount, totalGoodsWeight, contacts;
    Call<Results<TaskDetialBean>> call;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tak_detial);
        setTitle(getIntent().getBooleanExtra("mID", false) ? "临时单详情" : getString(R.string.taskDetail));
        clientName = findViewById(R.id.clientName);
        transportationTypeDesc = findViewById(R.id.transportationTypeDesc);
        carTypeName = findViewById(R.id.carTypeName);
        freightDesc = findViewById(R.id.freightDesc);
        pickUpAddress = findViewById(R.id.pickUpAddress);
        distributionTime = findViewById(R.id.distributionTime);
        deliveryCount = findViewById(R.id.deliveryCount);
        totalGoodsWeight = findViewById(R.id.totalGoodsWeight);
        contacts = findViewById(R.id.contacts);
        getDetial();
    }

    void getDetial() {
        MesModel model = new MesModel();
        model.loginName = PreferencesUtils.getString(this, "loginName");
        model.sendCarId = getIntent().getStringExtra("cardId");
        showProgressDialog();
        call = RestClient.getService().getTaskDetial(RestClient.getData("/api/task/detail", model));
        call.enqueue(new Callback<Results<TaskDetialBean>>() {
            @Override
            public void onResponse(Call<Results<TaskDetialBean>> call, Response<Results<TaskDetialBean>> response) {
                dismissProgressDialog();
                Results<TaskDetialBean> ret = response.body();
                IsLogin(ret);
                if (ret != null && ret.isSuccess && ret.result != null) {
                    TaskDetialBean detail = ret.result;
                    clientName.setText(detail.getClientName());
                    transportationTypeDesc.setText(detail.getTransportationTypeDesc());
                    carTypeName.setText(detail.getCarTypeName());
                    freightDesc.setText(detail.getFreightDesc());
                    pickUpAddress.setText(detail.getPickUpAddress());
                    distributionTime.setText(detail.getDistributionTime() + "-" + detail.getDistributionTimeEnd());
                    deliveryCount.setText(detail.getDeliveryCount() + "个送货点");
                    totalGoodsWeight.setText(detail.getTotalGoodsWeight() + (detail.getWeightUnit() == null ? "" : detail.getWeightUnit()));
                    contacts.setText(detail.getContacts() + " " + detail.getContactsPhone());
                } else if (ret != null) {
                    ToastUtils.showLong(ret.errorMsg);
                }
            }

            @Override
            public void onFailure(Call<Results<TaskDetialBean>> call, Throwable t) {
                dismissProgressDialog();
                ToastUtils.showLong("网络异常,请检测网络");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (call != null) call.cancel();
    }
}
