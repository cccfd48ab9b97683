package com.wj.ps.income;

import android.os.Bundle;
import android.text.TextUtils;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.wj.ps.R;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.balance.MyWalletDataBean;
import com.wj.ps.bean.balance.WalletBean;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.common.view.CommonUI;
import com.wj.ps.income.fragment.IncomeFragmentMonth;
import com.wj.ps.service.RestClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The driver's income detail of one month, opened from the personal page with the "month" extra. The list itself is IncomeFragmentMonth (income detail, not balance).
 * With no month (before the income page has set one) it shows the current month, as the wallet's 本月收入 does: the month the wallet summary names.
 */
public class InComeDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_detail);
        setTitle("收入明细");
        if (getSupportFragmentManager().findFragmentById(R.id.mIncomeContainer) == null) {
            String month = getIntent().getStringExtra("month");
            if (TextUtils.isEmpty(month)) showCurrentMonth();
            else show(month);
        }
    }

    private void show(String month) {
        IncomeFragmentMonth fragment = IncomeFragmentMonth.newInstance(month, month, false);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.mIncomeContainer, fragment)
                .commitAllowingStateLoss();
    }

    private void showCurrentMonth() {
        WalletBean bean = new WalletBean();
        bean.loginName = PreferencesUtils.getString(this, "loginName");
        RestClient.getService().queryMyWallet(RestClient.getData("/api/v3/income/monthly/summary", bean)).enqueue(new Callback<Results<MyWalletDataBean>>() {
            @Override
            public void onResponse(Call<Results<MyWalletDataBean>> call, Response<Results<MyWalletDataBean>> response) {
                Results<MyWalletDataBean> results = response.body();
                if (isFinishing() || isDestroyed() || results == null) return;
                if (results.isSuccess) show(results.result.getNowMonth());
                else CommonUI.showFailToast(InComeDetailActivity.this, results.errorMsg);
            }

            @Override
            public void onFailure(Call<Results<MyWalletDataBean>> call, Throwable t) {
                CommonUI.showFailToast(InComeDetailActivity.this, "网络异常,请检测网络");
            }
        });
    }
}
