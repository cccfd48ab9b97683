package com.wj.ps.income;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wj.ps.R;
import com.wj.ps.bean.MonthDetialBean;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.request.RequestIncome;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.common.view.CommonUI;
import com.wj.ps.income.adapter.MonthIncomeAdpter;
import com.wj.ps.service.RestClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Income of one month, opened from the wallet and income pages with the "month" extra (and
 * "carJoinLeader" when known). Shows the month's payable, settled and unsettled totals and one row
 * per settlement period; a row's day list opens InComeDateDetailActivity.
 */
public class MonthIncomeActivity extends BaseActivity {

    /**
     * Action of the month detail request.
     */
    private static final String ACTION_MONTH_INCOME = "/api/income/monthly/detail";

    private final List<MonthDetialBean.MonthDetailsBean> list = new ArrayList<>();
    private MonthIncomeAdpter adapter;
    private TextView mMonth;
    private TextView mTotal;
    private TextView mSettled;
    private TextView mUnSettled;
    private TextView mEmpty;
    private String month;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_month_income);
        setTitle("月度收入");
        month = getIntent().getStringExtra("month");
        mMonth = findViewById(R.id.mMonth);
        mTotal = findViewById(R.id.mTotal);
        mSettled = findViewById(R.id.mSettled);
        mUnSettled = findViewById(R.id.mUnSettled);
        mEmpty = findViewById(R.id.mEmpty);
        mMonth.setText(month == null ? "" : month);
        ListView listView = findViewById(R.id.listView);
        adapter = new MonthIncomeAdpter(this, list);
        listView.setAdapter(adapter);
        queryMonthIncome();
    }

    /** Back from a day's 收入明细, whose check may have changed the month's rows. */
    @Override
    protected void onRestart() {
        super.onRestart();
        queryMonthIncome();
    }

    private void queryMonthIncome() {
        showProgressDialog();
        RequestIncome model = new RequestIncome();
        model.loginName = PreferencesUtils.getString(this, "loginName");
        model.month = month;
        RestClient.getService().queryMonthIncome(RestClient.getData(ACTION_MONTH_INCOME, model))
                .enqueue(new Callback<Results<MonthDetialBean>>() {
                    @Override
                    public void onResponse(Call<Results<MonthDetialBean>> call, Response<Results<MonthDetialBean>> response) {
                        dismissProgressDialog();
                        Results<MonthDetialBean> results = response.body();
                        if (results == null) {
                            return;
                        }
                        IsLogin(results);
                        if (results.isSuccess && results.result != null) {
                            MonthDetialBean bean = results.result;
                            if (bean.getMonth() != null) {
                                mMonth.setText(bean.getMonth());
                            }
                            mTotal.setText("应付：" + bean.getTotalPayableAmount() + "元");
                            mSettled.setText("已结算：" + bean.getSettledAmount() + "元");
                            mUnSettled.setText("未结算：" + bean.getUnSettledAmount() + "元");
                            list.clear();
                            if (bean.getMonthDetails() != null) {
                                list.addAll(bean.getMonthDetails());
                            }
                            adapter.notifyDataSetChanged();
                            mEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                        } else {
                            CommonUI.showFailToast(MonthIncomeActivity.this, results.errorMsg);
                        }
                    }

                    @Override
                    public void onFailure(Call<Results<MonthDetialBean>> call, Throwable t) {
                        dismissProgressDialog();
                        ToastUtils.showLong("网络异常,请检测网络");
                    }
                });
    }
}
