package com.wj.ps.income.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wj.ps.R;
import com.wj.ps.bean.InComeAll;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.Token;
import com.wj.ps.bean.request.Common;
import com.wj.ps.bean.request.RequestIncome;
import com.wj.ps.common.BaseFragment;
import com.wj.ps.common.listener.OnActionListener;
import com.wj.ps.common.view.CommonUI;
import com.wj.ps.common.view.SwipeRefreshRecyclerView;
import com.wj.ps.income.adapter.IncomeAllAdapter;
import com.wj.ps.service.RestClient;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The whole-month tag of IncomeFragmentTabDate: the month's total and one row per day with its
 * check and payoff state. IncomeFragmentTabDate hands it the summary through setList; tapping a
 * day selects that day in the strip. The button, when the summary enables it, confirms the
 * month's days that are not checked yet. Outside IncomeFragmentTabDate (in IncomeFragmentTab) it
 * loads the month's summary itself, again whenever setUpdateMonth names a month.
 */
public class IncomeFragmentAll extends BaseFragment {
    @BindView(R.id.monthTotalIncome)
    TextView monthTotalIncome;
    @BindView(R.id.payoffState)
    View payOff;
    @BindView(R.id.ll_btn)
    View ll_btn;
    @BindView(R.id.btn_submit)
    Button btn;
    @BindView(R.id.mSwipeRefreshRecyclerView)
    SwipeRefreshRecyclerView mListView;

    /** "yyyy-MM" of the month shown. */
    String month;
    IncomeAllAdapter mListAdapter;
    Call<Results<Token>> callSend;
    private Unbinder mUnbinder;

    public static IncomeFragmentAll newInstance(String month) {
        IncomeFragmentAll fragment = new IncomeFragmentAll();
        fragment.month = month;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_income_all, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        mListAdapter = new IncomeAllAdapter(getActivity(), new OnActionListener<InComeAll.IncomeSummaryEntity>() {
            @Override
            public void onAction(Action action, InComeAll.IncomeSummaryEntity item) {
                if (getParentFragment() instanceof IncomeFragmentTabDate) {
                    ((IncomeFragmentTabDate) getParentFragment()).setDateCur(item.date);
                }
            }
        });
        mListView.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        mListView.setAdapter(mListAdapter);
        mListView.setLoading();
        ll_btn.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!(getParentFragment() instanceof IncomeFragmentTabDate) && month != null) {
            getSummary();
        }
    }

    public void setUpdateMonth(String month) {
        this.month = month;
        if (mUnbinder != null && month != null) {
            getSummary();
        }
    }

    void getSummary() {
        RequestIncome model = new RequestIncome();
        model.loginName = PreferencesUtils.getString(getActivity(), "loginName");
        model.month = month;
        RestClient.getService().incomeAllCall(RestClient.getData("/api/income/summary", model)).enqueue(new Callback<Results<InComeAll>>() {
            @Override
            public void onResponse(Call<Results<InComeAll>> call, Response<Results<InComeAll>> response) {
                Results<InComeAll> body = response.body();
                IsLogin(body);
                if (body != null && body.isSuccess && body.result != null) {
                    InComeAll summary = body.result;
                    setList(summary.incomeSummary, "" + summary.monthTotalIncome, summary.partnership,
                            summary.button != null ? summary.button.enabled : -1, summary.button != null ? summary.button.desc : "");
                } else if (mUnbinder != null) {
                    mListView.showErrorLayout(R.string.error_network_default);
                }
            }

            @Override
            public void onFailure(Call<Results<InComeAll>> call, Throwable t) {
                if (mUnbinder != null) {
                    mListView.showErrorLayout(R.string.error_network_default);
                }
            }
        });
    }

    /**
     * Shows the month's summary. partnership other than 0 shows the payoff column; enabled 1
     * shows the button with desc as its text, any other value hides it.
     */
    public void setList(List<InComeAll.IncomeSummaryEntity> list, String total, int partnership, int enabled, String desc) {
        if (mUnbinder == null) {
            return;
        }
        monthTotalIncome.setText(total);
        payOff.setVisibility(partnership == 0 ? View.GONE : View.VISIBLE);
        ll_btn.setVisibility(enabled == 1 ? View.VISIBLE : View.GONE);
        btn.setText(desc);
        mListView.showRecyclerView();
        mListAdapter.setData(list, partnership);
        mListAdapter.setNoMoreData(true);
        if (list == null || list.isEmpty()) {
            mListView.showEmptyLayout(R.string.err_income, R.drawable.img_money_non);
        }
    }

    @OnClick(R.id.btn_submit)
    public void Onclick(View v) {
        showProgressDialog();
        Common common = new Common();
        common.loginName = PreferencesUtils.getString(getActivity(), "loginName");
        common.checkState = "1";
        common.date = month;
        callSend = RestClient.getService().updateInfo(RestClient.getData("/api/income/check", common));
        callSend.enqueue(new Callback<Results<Token>>() {
            @Override
            public void onResponse(Call<Results<Token>> call, Response<Results<Token>> res) {
                dismissProgressDialog();
                Results<Token> results = res.body();
                IsLogin(results);
                if (results != null && results.isSuccess) {
                    ll_btn.setVisibility(View.GONE);
                    Toast.makeText(getActivity(), "已核对", Toast.LENGTH_SHORT).show();
                    EventBus.getDefault().post("updateIncomeStatus");
                } else {
                    CommonUI.showFailToast(getActivity(), results != null ? results.errorMsg : getString(R.string.error_network_default));
                }
            }

            @Override
            public void onFailure(Call<Results<Token>> call, Throwable t) {
                dismissProgressDialog();
                if (call.isCanceled()) {
                    return;
                }
                ToastUtils.showLong("网络异常,请检测网络");
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (callSend != null) {
            callSend.cancel();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }
}
