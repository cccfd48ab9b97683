package com.wj.ps.home.handover;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.WelvaNix.Library.Utils.AppUtil;
import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.wj.ps.R;
import com.wj.ps.bean.DriverListBean;
import com.wj.ps.bean.QueryDriverListBean;
import com.wj.ps.bean.Results;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.common.view.CommonUI;
import com.wj.ps.service.RestClient;
import com.wj.ps.utils.VXRecyclerView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lets the user pick the driver to hand over to from a paged, searchable list. The chosen
 * DriverListBean goes back as the "bean" extra with RESULT_OK; the "driverId" extra is pre-checked.
 */
public class SelectDriverActivity extends BaseActivity {

    private VXRecyclerView mRecyclerView;
    private OneSelectAdapter adapter;
    ArrayList<BaseSelect> list = new ArrayList<>();
    QueryDriverListBean orderModel = new QueryDriverListBean();
    String keyword;
    int driverId;
    private int requestSeq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_driver_car);
        mRecyclerView = findViewById(R.id.x_list);
        ((TextView) findViewById(R.id.mTitle)).setText("选择交接司机");
        findViewById(R.id.mBack).setOnClickListener(v -> finish());
        driverId = getIntent().getIntExtra("driverId", 0);

        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                queryList(true);
                mRecyclerView.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                queryList(false);
                mRecyclerView.loadMoreComplete();
            }
        });
        adapter = new OneSelectAdapter(this);
        mRecyclerView.setAdapter(adapter);
        adapter.setList(list);
        adapter.setOnclickListner(new OneSelectAdapter.OnclickListner() {
            @Override
            public void click(int i) {
                setResult(RESULT_OK, new Intent().putExtra("bean", (DriverListBean) list.get(i)));
                finish();
            }
        });
        ((EditText) findViewById(R.id.ed_search)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                keyword = editable.toString().trim();
                queryList(true);
            }
        });
        queryList(true);
    }

    void queryList(boolean isRefresh) {
        orderModel.loginName = PreferencesUtils.getString(getApplicationContext(), "loginName");
        if (isRefresh) {
            requestSeq++;
            list.clear();
            adapter.notifyDataSetChanged();
            orderModel.startPage = 1;
        } else {
            orderModel.startPage++;
        }
        orderModel.keyword = keyword;
        final int seq = requestSeq;
        RestClient.getService().queryDriverInfoList(RestClient.getData("/api/order/handover/queryDriver", orderModel))
                .enqueue(new Callback<Results<List<DriverListBean>>>() {
                    @Override
                    public void onResponse(Call<Results<List<DriverListBean>>> call, Response<Results<List<DriverListBean>>> response) {
                        if (seq != requestSeq) {
                            return;
                        }
                        Results<List<DriverListBean>> res = response.body();
                        if (res != null && res.isSuccess) {
                            if (res.result != null) {
                                list.addAll(res.result);
                                for (BaseSelect baseSelect : list) {
                                    if (driverId != 0 && driverId == baseSelect.getIds()) {
                                        baseSelect.setCheck(true);
                                        break;
                                    }
                                }
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            CommonUI.showFailToast(context, res != null ? res.errorMsg : "网络异常,请检测网络");
                        }
                    }

                    @Override
                    public void onFailure(Call<Results<List<DriverListBean>>> call, Throwable t) {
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
