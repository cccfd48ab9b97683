/*
 * Shows a wallet screen filled by two separate server queries: a monthly income summary (header
 * text, month list and bar chart) and a wallet summary (current month income, withdrawable amount
 * and a flag that enables the balance tile). onCreate binds views, registers on the default
 * EventBus and starts the summary query. onStart starts the wallet query each time the screen
 * becomes visible, and swipe-to-refresh reruns both. List rows and the income tile open
 * MonthIncomeActivity with a "month" extra, while the balance tile opens BalanceActivity only when
 * the last wallet response allowed it.
 */
package com.wj.ps.income;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.apkfuns.logutils.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wj.ps.R;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.ZywListModel;
import com.wj.ps.bean.balance.MyWalletDataBean;
import com.wj.ps.bean.balance.WalletBean;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.common.view.CommonUI;
import com.wj.ps.income.adapter.MyIncomeAdpter;
import com.wj.ps.income.balance.BalanceActivity;
import com.wj.ps.service.RestClient;
import com.wj.ps.view.BarChart;
import com.wj.ps.view.SListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyIncomeActivity extends BaseActivity {
    @BindView(R.id.slistView)
    SListView slistView;
    /**
     * Reused as the request body for every summary query; only loginName is refreshed before each
     * call.
     */
    ZywListModel orderModels = new ZywListModel();
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.dateMoney)
    TextView dateMoney;
    @BindView(R.id.myBarchart)
    BarChart myBarchart;
    @BindView(R.id.Income_number)
    TextView IncomeNumber;
    @BindView(R.id.wallet_income)
    LinearLayout walletIncome;
    @BindView(R.id.balance_number)
    TextView balanceNumber;
    @BindView(R.id.wallet_balance)
    LinearLayout walletBalance;
    @BindView(R.id.SR_Layout)
    SwipeRefreshLayout SRLayout;
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place so the adapter
     * keeps the same reference.
     */
    List<MyIncomeListBean.MonthlyIncomesBean> list;
    Call<Results<MyIncomeListBean>> queryBean;
    MyIncomeListBean myIncomeListBean;
    MyIncomeAdpter myIncomeAdpter;
    Call<Results<MyWalletDataBean>> mWalletBean;
    WalletBean bean = new WalletBean();
    /**
     * Stays null until a wallet response succeeds, so tapping the income tile before then passes a
     * null month.
     */
    private String nowMonth;
    /**
     * Defaults to false, so the balance tile only shows the "not yet enabled" toast until a wallet
     * response returns true.
     */
    private boolean viewBalance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_income);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        setTitle("我的钱包");
        // The callback only runs after onCreate returns, because Retrofit on Android delivers
        // callbacks on the main thread, so list and adapter assigned below exist by then.
        getDetial();
        list = new ArrayList<>();
        myIncomeAdpter = new MyIncomeAdpter(this, list);
        slistView.setAdapter(myIncomeAdpter);
        slistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putString("month", list.get(position).getMonth());
                // Rows only exist after a response set myIncomeListBean, so it is non-null
                // whenever a row can be tapped.
                bundle.putBoolean("carJoinLeader", myIncomeListBean.isCarJoinLeader());
                startActivity(new Intent(MyIncomeActivity.this, MonthIncomeActivity.class).putExtras(bundle));
            }
        });

        setRefresh();
    }

    public void setRefresh() {
        // The colour comes from the app's resources through the deprecated getColor overload.
        SRLayout.setColorSchemeColors(getResources().getColor(R.color.red_ff));
        SRLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Both queries rerun on a pull, but only the summary callback stops the refresh
                // spinner.
                getDetial();
                getInData();
            }
        });
    }

    void getDetial() {
        showProgressDialog();
        orderModels.loginName = PreferencesUtils.getString(this, "loginName");
        queryBean = RestClient.getService().queryMyIncomeSix(RestClient.getData("/api/income/monthly/summary", orderModels));
        queryBean.enqueue(new Callback<Results<MyIncomeListBean>>() {
            @Override
            public void onResponse(Call<Results<MyIncomeListBean>> call, Response<Results<MyIncomeListBean>> response) {
                dismissProgressDialog();
                // A null body, as Retrofit gives for non-2xx replies, skips all processing, though
                // the dialog and spinner are already cleared above.
                Results res = response.body();
                SRLayout.setRefreshing(false);

                if (res != null) {
                    MyIncomeActivity.this.IsLogin(res);
                    if (res.isSuccess) {
                        myIncomeListBean = (MyIncomeListBean) res.result;
                        if (myIncomeListBean != null) {
                            setData();
                            // When monthlyIncomes is null the header still updates, but the list
                            // and chart keep their previous content.
                            if (myIncomeListBean.getMonthlyIncomes() != null) {
                                list.clear();
                                list.addAll(myIncomeListBean.getMonthlyIncomes());
                                myIncomeAdpter.notifyDataSetChanged();
                                // Scrolls back to the top so the refreshed header and chart are
                                // visible after the list changes size.
                                scrollView.smoothScrollTo(0, 0);
                                myBarchart.update(myIncomeListBean.getMonthlyIncomes());
                            }
                        }

                    } else {
                        CommonUI.showFailToast(MyIncomeActivity.this,res.errorMsg);
                    }

                }

            }

            @Override
            public void onFailure(Call<Results<MyIncomeListBean>> call, Throwable t) {
                LogUtils.e(t.getMessage());
                dismissProgressDialog();
                SRLayout.setRefreshing(false);

                ToastUtils.showLong("网络异常,请检测网络");
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every return to this screen, so the figures reload after coming back from
        // BalanceActivity or MonthIncomeActivity.
        getInData();

    }

    void getInData() {

        showProgressDialog();
        bean.loginName = PreferencesUtils.getString(this, "loginName");
        mWalletBean = RestClient.getService().queryMyWallet(RestClient.getData("/api/v3/income/monthly/summary", bean));
        mWalletBean.enqueue(new Callback<Results<MyWalletDataBean>>() {
            @Override
            public void onResponse(Call<Results<MyWalletDataBean>> call, Response<Results<MyWalletDataBean>> response) {
                Results res = response.body();
                // Unlike the summary callback, this one leaves the swipe spinner alone.
                dismissProgressDialog();
                if (res != null) {

                    if (res.isSuccess) {
                        MyWalletDataBean result = (MyWalletDataBean) res.result;
                        nowMonth = result.getNowMonth();
                        IncomeNumber.setText(result.getMonthTotalIncome());
                        balanceNumber.setText(result.getWithdrawalAmount());
                        // This flag decides what the balance tile does in onViewClicked.
                        viewBalance = result.isViewBalance();
                    } else {
                        CommonUI.showFailToast(MyIncomeActivity.this,res.errorMsg);
                    }

                }
            }

            @Override
            public void onFailure(Call<Results<MyWalletDataBean>> call, Throwable t) {
                LogUtils.e(t.getMessage());
                dismissProgressDialog();
                ToastUtils.showLong("网络异常,请检测网络");
            }
        });
    }

    public void setData() {
        // A null or empty title leaves just the "总收入" suffix, and a monthTotalIncome of "120.00"
        // shows as "￥120.00" (a bare "￥" when empty).
        date.setText((TextUtils.isEmpty(myIncomeListBean.getTitle())?"":myIncomeListBean.getTitle())+"总收入");
        dateMoney.setText("￥"+ (TextUtils.isEmpty(myIncomeListBean.getMonthTotalIncome())?"":myIncomeListBean.getMonthTotalIncome()));
    }

    @Subscribe
    public void onEventMainThread(String data) {
        // Only this exact string triggers a reload, and it reloads the summary only, not the
        // wallet figures.
        if ("updateIncomeStatus".equals(data)) {
            getDetial();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus no longer holds this destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.wallet_income, R.id.wallet_balance})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wallet_income:
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
                String date = df.format(new Date(System.currentTimeMillis()));// new Date()为获取当前系统时间

                Bundle bundle = new Bundle();
                // Uses the month from the wallet response rather than a list row.
                bundle.putString("month", nowMonth);
                startActivity(new Intent(MyIncomeActivity.this, MonthIncomeActivity.class).putExtras(bundle));
                break;
            case R.id.wallet_balance:
                // Gated by the flag from the most recent successful wallet response.
                if (viewBalance) {
                    startActivity(new Intent(this, BalanceActivity.class));
                } else {
                    CommonUI.showFailToast(MyIncomeActivity.this,"暂未开启！");

                }
                break;
            default:
                break;
        }
    }
}
