package com.wj.ps.home.abnormalreporting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wj.ps.R;
import com.wj.ps.bean.CommodityDetailsDataBean;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.request.BaseModel;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.common.view.CommonUI;
import com.wj.ps.home.abnormalreporting.adapter.CommodityDetailsAdapter;
import com.wj.ps.service.RestClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The goods of an order being signed, opened from the sign page with the extras "orderId",
 * "consigneeNo", "consignee" and "consigneeTelephone". The consignee is shown on top; each goods
 * row's button opens AbnormalReportingActivity to report a problem with that item ("bean").
 */
public class CommodityDetailsActivity extends BaseActivity {

    /**
     * Action of the order goods list request.
     */
    private static final String ACTION_PRODUCT_LIST = "/api/order/goods/list";

    private final ArrayList<CommodityDetailsDataBean> list = new ArrayList<>();
    private CommodityDetailsAdapter adapter;
    private TextView mEmpty;
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity_details);
        setTitle("商品明细");
        orderId = getIntent().getStringExtra("orderId");
        String consignee = getIntent().getStringExtra("consignee");
        String consigneeNo = getIntent().getStringExtra("consigneeNo");
        String consigneeTelephone = getIntent().getStringExtra("consigneeTelephone");
        ((TextView) findViewById(R.id.mConsignee)).setText(text(consignee) + "  " + text(consigneeTelephone));
        ((TextView) findViewById(R.id.mConsigneeNo)).setText(text(consigneeNo));
        mEmpty = findViewById(R.id.mEmpty);

        RecyclerView recyclerView = findViewById(R.id.mRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommodityDetailsAdapter(this);
        adapter.setList(list);
        adapter.setOnItemClickListener(new CommodityDetailsAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(CommodityDetailsActivity.this, AbnormalReportingActivity.class);
                intent.putExtra("bean", list.get(position));
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
        getProductList();
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }

    private void getProductList() {
        showProgressDialog();
        BaseModel model = new BaseModel();
        model.loginName = PreferencesUtils.getString(this, "loginName");
        model.orderId = orderId;
        RestClient.getService().getProductList(RestClient.getData(ACTION_PRODUCT_LIST, model))
                .enqueue(new Callback<Results<List<CommodityDetailsDataBean>>>() {
                    @Override
                    public void onResponse(Call<Results<List<CommodityDetailsDataBean>>> call, Response<Results<List<CommodityDetailsDataBean>>> response) {
                        dismissProgressDialog();
                        Results<List<CommodityDetailsDataBean>> results = response.body();
                        if (results == null) {
                            return;
                        }
                        IsLogin(results);
                        if (results.isSuccess) {
                            list.clear();
                            if (results.result != null) {
                                list.addAll(results.result);
                            }
                            adapter.notifyDataSetChanged();
                            mEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                        } else {
                            CommonUI.showFailToast(CommodityDetailsActivity.this, results.errorMsg);
                        }
                    }

                    @Override
                    public void onFailure(Call<Results<List<CommodityDetailsDataBean>>> call, Throwable t) {
                        dismissProgressDialog();
                        ToastUtils.showLong("网络异常,请检测网络");
                    }
                });
    }
}
