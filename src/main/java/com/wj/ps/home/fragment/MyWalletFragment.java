/*
 * Shows the signed-in user's income summary and wallet figures, loaded by two asynchronous
 * requests. The summary request fills the header title and total, a list of monthly incomes and a
 * bar chart. The wallet request fills this month's income and withdrawal amount, and stores the
 * current month and balance-visibility flag that the row click handlers read later. Both requests
 * run when the view is created and again on pull-to-refresh; only the summary is reloaded by the
 * "updateIncomeStatus" event. onDestroyView unregisters from events, cancels both calls and then
 * unbinds the views, in that order.
 */
package com.wj.ps.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.WelvaNix.Library.Utils.NetworkUtil;
import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.apkfuns.logutils.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wj.ps.R;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.ZywListModel;
import com.wj.ps.bean.balance.MyWalletDataBean;
import com.wj.ps.bean.balance.WalletBean;
import com.wj.ps.common.BaseFragment;
import com.wj.ps.common.view.CommonUI;
import com.wj.ps.income.MonthIncomeActivity;
import com.wj.ps.income.MyIncomeListBean;
import com.wj.ps.income.adapter.MyIncomeAdpter;
import com.wj.ps.income.balance.BalanceActivity;
import com.wj.ps.service.RestClient;
import com.wj.ps.view.BarChart;
import com.wj.ps.view.SListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

public class MyWalletFragment extends BaseFragment {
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
    @BindView(R.id.slistView)
    SListView slistView;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    /**
     * The same list instance is handed to the adapter, so it is cleared and refilled in place
     * rather than replaced; the item click handler indexes into it by row position.
     */
    List<MyIncomeListBean.MonthlyIncomesBean> list;
    MyIncomeAdpter myIncomeAdpter;
    @BindView(R.id.SR_Layout)
    SwipeRefreshLayout SRLayout;
    /**
     * Latest successful summary result, read by setData and by item clicks for the carJoinLeader
     * extra.
     */
    MyIncomeListBean myIncomeListBean;
    /**
     * Kept so onDestroyView can cancel a request still in flight.
     */
    Call<Results<MyIncomeListBean>> queryBean;
    /**
     * Reused for every summary request; loginName is read from preferences again each time.
     */
    ZywListModel orderModels = new ZywListModel();//参数
    /**
     * Stays false until a successful wallet response sets it, so tapping the balance row before
     * then shows the toast instead of opening BalanceActivity.
     */
    private boolean viewBalance; //余额是否可见
    /**
     * Null until the wallet response arrives, in which case the income row sends a null "month"
     * extra.
     */
    private String nowMonth; //本月
    private Unbinder mUnbinder;
    @BindView(R.id.ll_kym)
    LinearLayout llKym;
    @BindView(R.id.fr_task)
    FrameLayout frTask;




    public static MyWalletFragment newInstance(boolean showDividend) {
        return new MyWalletFragment();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_my_income, container, false);
        // Binding must come before initView, which touches bound views; the returned Unbinder is
        // kept for onDestroyView.
        mUnbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }
    /**
     * The requests start before the list and adapter exist; this works because Retrofit on Android
     * delivers callbacks on the main thread after this method has returned.
     */
    public void initView(){
        // Paired with the unregister in onDestroyView; EventBus throws if the same object is
        // registered twice.
        EventBus.getDefault().register(this);
        getDetial();
        getInData();
        list = new ArrayList<>();
        myIncomeAdpter = new MyIncomeAdpter(getActivity(), list);
        slistView.setAdapter(myIncomeAdpter);
        slistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The tapped row's month and the leader flag from the latest summary go to
                // MonthIncomeActivity as extras.
                bundle.putString("month", list.get(position).getMonth());
                bundle.putBoolean("carJoinLeader", myIncomeListBean.isCarJoinLeader());
                Intent intent = new Intent(getActivity(), MonthIncomeActivity.class).putExtras(bundle);
                startActivity(intent);
            }
        });
        setRefresh();
    }
    public void setRefresh() {
        SRLayout.setColorSchemeResources(R.color.red_ff);
        SRLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Without a network the spinner is stopped at once and no request is made.
                if (!NetworkUtil.isNetworkAvailable(getActivity())) {
                    Toast.makeText(getActivity(), "请检查网络", Toast.LENGTH_SHORT).show();
                    SRLayout.setRefreshing(false);
                    return;
                }
                // Only the summary callback stops the refresh spinner.
                getDetial();
                getInData();
            }
        });

    }
    /**
     * Posts the summary request; on success it stores the result, rewrites the header, replaces
     * the list contents, scrolls to the top and redraws the chart from the same monthly data.
     */
    void getDetial() {
        showProgressDialog();
        orderModels.loginName = PreferencesUtils.getString(getActivity(), "loginName");
        queryBean = RestClient.getService().queryMyIncomeSix(RestClient.getData("/api/income/monthly/summary", orderModels));
        queryBean.enqueue(new retrofit2.Callback<Results<MyIncomeListBean>>() {
            @Override
            public void onResponse(Call<Results<MyIncomeListBean>> call, Response<Results<MyIncomeListBean>> response) {
                dismissProgressDialog();
                Results<MyIncomeListBean> results = response.body();
                // The spinner stops on any HTTP response, including one whose body is null.
                SRLayout.setRefreshing(false);
                // Retrofit returns a null body for non-2xx responses, in which case nothing on
                // screen changes.
                if (results != null) {
                    IsLogin(results);
                    if (results.isSuccess) {
                        MyIncomeListBean incomeBean = results.result;
                        if (incomeBean != null) {
                            myIncomeListBean = incomeBean;
                            setData();
                            // The header is still updated when the monthly list is null; the list
                            // and chart then keep their previous contents.
                            if (myIncomeListBean.getMonthlyIncomes() != null) {
                                list.clear();
                                list.addAll(myIncomeListBean.getMonthlyIncomes());
                                myIncomeAdpter.notifyDataSetChanged();
                                scrollView.smoothScrollTo(0, 0);
                                myBarchart.update(myIncomeListBean.getMonthlyIncomes());
                            }
                        }
                    } else {
                        CommonUI.showFailToast(getActivity(), results.errorMsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<Results<MyIncomeListBean>> call, Throwable t) {
                LogUtils.e(t.getMessage());
                dismissProgressDialog();
                // A cancelled call comes from onDestroyView, so returning here avoids touching
                // SRLayout after unbind has set it to null.
                if (call.isCanceled()) {
                    return;
                }
                SRLayout.setRefreshing(false);
                ToastUtils.showLong("网络异常,请检测网络");
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    Call<Results<MyWalletDataBean>> mWalletBean;

    WalletBean bean = new WalletBean();

    /**
     * Posts the wallet request and, on success, writes the two amounts to the screen and saves
     * nowMonth and viewBalance for the click handlers.
     */
    void getInData() {
        showProgressDialog();
        bean.loginName = PreferencesUtils.getString(getActivity(), "loginName");
        mWalletBean = RestClient.getService().queryMyWallet(RestClient.getData("/api/v3/income/monthly/summary", bean));
        mWalletBean.enqueue(new retrofit2.Callback<Results<MyWalletDataBean>>() {
            @Override
            public void onResponse(Call<Results<MyWalletDataBean>> call, Response<Results<MyWalletDataBean>> response) {
                Results<MyWalletDataBean> results = response.body();
                dismissProgressDialog();
                if (results != null) {
                    if (results.isSuccess) {
                        MyWalletDataBean result = results.result;
                        if (result != null) {
                            nowMonth = result.getNowMonth();
                            IncomeNumber.setText(result.getMonthTotalIncome());
                            balanceNumber.setText(result.getWithdrawalAmount());
                            viewBalance = result.isViewBalance();
                        }
                    } else {
                        CommonUI.showFailToast(getActivity(), results.errorMsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<Results<MyWalletDataBean>> call, Throwable t) {
                LogUtils.e(t.getMessage());
                dismissProgressDialog();
                // Same cancellation check as the summary call, so no toast appears once the view
                // is gone.
                if (call.isCanceled()) {
                    return;
                }
                ToastUtils.showLong("网络异常,请检测网络");
            }
        });
    }


    /**
     * Empty values fall back to blank text: a null title gives "总收入", and a total of "120.50"
     * gives "￥120.50", while an empty total gives just "￥".
     */
    public void setData() {
        date.setText((TextUtils.isEmpty(myIncomeListBean.getTitle()) ? "" : myIncomeListBean.getTitle()) + "总收入");
        dateMoney.setText("￥" + (!TextUtils.isEmpty(myIncomeListBean.getMonthTotalIncome()) ? myIncomeListBean.getMonthTotalIncome() : ""));
    }

    /**
     * Only the exact string "updateIncomeStatus" triggers a reload, and it reloads the summary
     * only; any other string event is ignored.
     */
    @Subscribe
    public void onEventMainThread(String s) {
        if ("updateIncomeStatus".equals(s)) {
            getDetial();
        }
    }

    /**
     * The income row opens MonthIncomeActivity for nowMonth without the carJoinLeader extra; the
     * balance row opens BalanceActivity only when viewBalance is true.
     */
    @OnClick({R.id.wallet_income, R.id.wallet_balance})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wallet_income:
                Bundle bundle = new Bundle();
                bundle.putString("month", nowMonth);
                Intent intent = new Intent(getActivity(), MonthIncomeActivity.class).putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.wallet_balance:
                if (viewBalance) {
                    startActivity(new Intent(getActivity(), BalanceActivity.class));
                } else {
                    CommonUI.showFailToast(getActivity(), "暂未开启！");
                }
                break;
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Cancelling makes each callback's onFailure see isCanceled and return before it touches
        // unbound views.
        if (queryBean != null) {
            queryBean.cancel();
        }
        if (mWalletBean != null) {
            mWalletBean.cancel();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
            // Nulled so a repeated call skips unbind, which would throw on a second call.
            mUnbinder = null;
        }
    }
}
