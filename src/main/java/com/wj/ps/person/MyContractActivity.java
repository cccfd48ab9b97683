package com.wj.ps.person;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wj.ps.R;
import com.wj.ps.bean.ContractListBean;
import com.wj.ps.bean.GetContractUrlBean;
import com.wj.ps.bean.GetContractUrlResultBean;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.request.BaseModel;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.common.FragmentActivity;
import com.wj.ps.common.view.CommonUI;
import com.wj.ps.person.adapter.MyContractListAdapter;
import com.wj.ps.service.RestClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The driver's contracts, opened from the personal page and after a contract is generated. Each
 * row's button first sends a driver not yet authenticated for the contract through the real-name
 * check (NameRzActivity) or the contract information (ContractMessageRzActivity); once
 * authenticated, it asks the server for the contract's signing page (the same request the
 * contract web page uses) and opens it: to sign an unsigned contract, or to view a signed one.
 */
public class MyContractActivity extends BaseActivity {

    /**
     * Action of the contract list request. No other screen loads this list, so the path follows
     * the neighbouring contract actions ("/api/v1/ssq/contract/sign").
     */
    private static final String ACTION_CONTRACT_LIST = "/api/v1/ssq/contract/list";
    private static final String ACTION_CONTRACT_SIGN = "/api/v1/ssq/contract/sign";

    private final List<ContractListBean> list = new ArrayList<>();
    private MyContractListAdapter adapter;
    private TextView mEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_contract);
        setTitle("我的合同");
        ListView listView = findViewById(R.id.listView);
        mEmpty = findViewById(R.id.mEmpty);
        adapter = new MyContractListAdapter(this, list);
        adapter.setConfirmin(new MyContractListAdapter.Confirm() {
            @Override
            public void confirmClick(ContractListBean contractListBean) {
                // ifAuthentication as ContractMessageRzActivity reads it: 2 real name checked, 3
                // information accepted, 4 information refused; below 2 the real name is still due.
                int state = contractListBean.getIfAuthentication();
                if (state == 3) {
                    openContract(contractListBean);
                } else if (state == 2 || state == 4) {
                    startActivity(new Intent(MyContractActivity.this, ContractMessageRzActivity.class)
                            .putExtra("ifAuthentication", state).putExtra("realName", contractListBean.getRealName()));
                } else {
                    startActivity(new Intent(MyContractActivity.this, NameRzActivity.class));
                }
            }
        });
        listView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every return, so a contract signed on the web page shows its new state.
        getContractList();
    }

    private void getContractList() {
        showProgressDialog();
        BaseModel model = new BaseModel();
        model.loginName = PreferencesUtils.getString(this, "loginName");
        RestClient.getService().getContractList(RestClient.getData(ACTION_CONTRACT_LIST, model))
                .enqueue(new Callback<Results<List<ContractListBean>>>() {
                    @Override
                    public void onResponse(Call<Results<List<ContractListBean>>> call, Response<Results<List<ContractListBean>>> response) {
                        dismissProgressDialog();
                        Results<List<ContractListBean>> results = response.body();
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
                            CommonUI.showFailToast(MyContractActivity.this, results.errorMsg);
                        }
                    }

                    @Override
                    public void onFailure(Call<Results<List<ContractListBean>>> call, Throwable t) {
                        dismissProgressDialog();
                        ToastUtils.showLong("网络异常,请检测网络");
                    }
                });
    }

    private void openContract(final ContractListBean contract) {
        GetContractUrlBean request = new GetContractUrlBean();
        request.loginName = PreferencesUtils.getString(this, "loginName");
        request.contractDetailId = contract.getContractDetailId();
        showProgressDialog();
        RestClient.getService().getContractUrl(RestClient.getData(ACTION_CONTRACT_SIGN, request))
                .enqueue(new Callback<Results<GetContractUrlResultBean>>() {
                    @Override
                    public void onResponse(Call<Results<GetContractUrlResultBean>> call, Response<Results<GetContractUrlResultBean>> response) {
                        dismissProgressDialog();
                        Results<GetContractUrlResultBean> results = response.body();
                        if (results == null) {
                            return;
                        }
                        IsLogin(results);
                        if (results.isSuccess && results.result != null) {
                            Intent intent = new Intent(MyContractActivity.this, FragmentActivity.class);
                            intent.putExtra("url", results.result.contractUrl);
                            intent.putExtra("title", contract.getTitle());
                            startActivity(intent);
                        } else {
                            CommonUI.showFailToast(MyContractActivity.this, results.errorMsg);
                        }
                    }

                    @Override
                    public void onFailure(Call<Results<GetContractUrlResultBean>> call, Throwable t) {
                        dismissProgressDialog();
                        ToastUtils.showLong("网络异常,请检测网络");
                    }
                });
    }
}
