/*
 * Shows the user's balance screen: the withdrawable and frozen amounts, a list of detail items,
 * the days of the month on which withdrawal is allowed, and a withdraw button. Each time the
 * activity starts, getData and getExplainData send asynchronous requests built from one shared
 * WalletBean that carries the stored login name. Their Retrofit callbacks fill the views and save
 * totalWithdrawAmount, withdrawState and days in fields. Clicks then read those fields: the
 * explain label opens a dialog that includes days, and the withdraw button runs getCheck only when
 * withdrawState is true; getCheck either disables the button or opens PutForwardActivity.
 */
package com.wj.ps.income.balance;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.WelvaNix.Library.Utils.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wj.ps.R;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.balance.BalanceDataBean;
import com.wj.ps.bean.balance.WalletBean;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.common.view.CommonUI;
import com.wj.ps.income.adapter.BalanceAdapter;
import com.wj.ps.service.RestClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
* 余额
* */
public class BalanceActivity extends BaseActivity implements BalanceAdapter.ItemListener{
    /**
     * These views are assigned by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.mBack)
    LinearLayout Back;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mRight_Enter)
    TextView RightEnter;
    @BindView(R.id.RMB)
    TextView RMB;
    @BindView(R.id.Frozen_RMB)
    TextView FrozenRMB;
    @BindView(R.id.balance_Explain)
    TextView balanceExplain;
    @BindView(R.id.commit_RMB)
    Button commitRMB;
    @BindView(R.id.total_number)
    TextView totalNumber;
    @BindView(R.id.Balance_RV)
    RecyclerView BalanceRV;
    @BindView(R.id.rl_layout)
    RelativeLayout rlLayout;
    private BalanceAdapter adapter;
    /**
     * Backing list given to the adapter. getData clears it on every non-null response body and
     * refills it from the details, so repeated starts do not duplicate rows.
     */
    ArrayList<BalanceDataBean.DetailsBean> list = new ArrayList<>();

    /**
     * Holds whichever of the three requests was enqueued last; each request method overwrites it.
     */
    Call<Results<BalanceDataBean>> balanceBean;
    /**
     * One request body reused by all three requests; its loginName is reloaded from preferences
     * right before each request.
     */
    WalletBean bean = new WalletBean();

    /**
     * Withdrawable amount as the server's string. getCheck parses it, and while it is null or
     * empty a passing check does nothing further.
     */
    private String totalWithdrawAmount;
    private AlertDialog mDialog;
    /**
     * Day count shown in the explain dialog; it stays 0 until getExplainData succeeds.
     */
    private int days;
    /**
     * Gate for the withdraw button. It is false until a successful getData, so earlier taps on the
     * button do nothing.
     */
    private boolean withdrawState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance);
        ButterKnife.bind(this);
        mTitle.setText("余额");
        RightEnter.setText("提现记录");
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, not only the first, so the figures refresh when the user comes back
        // from another screen.
        getData();
        getExplainData();
    }


    @OnClick({R.id.balance_Explain, R.id.commit_RMB,R.id.mBack,R.id.mRight_Enter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mBack:
                finish();
                break;
            case R.id.mRight_Enter:
                startActivity(new Intent(this, PresentRecordActivity.class));
                break;
            case R.id.balance_Explain:
                // The text is split on "。" by setDialog, so the two numbered points show on
                // separate lines.
                setDialog("1：最后一笔派车单前"+days+"天的业务收入。2：已核对未结算的收入");
                break;
            case R.id.commit_RMB:
                if (withdrawState){
                    getCheck();
                }
                break;
        }
    }

    /**
     * Called once from onCreate after binding. Sets up a vertical list and registers this activity
     * as the adapter's item listener, which receives OnCancel.
     */
    public void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        BalanceRV.setLayoutManager(manager);
        adapter = new BalanceAdapter(this);
        adapter.setItemListener(this);
        BalanceRV.setAdapter(adapter);
    }

    /**
     * Fetches the balance summary and details, then fills the header, the withdraw button and the
     * list from the result.
     */
    public void getData() {
        showProgressDialog();
        bean.loginName = PreferencesUtils.getString(this,"loginName");
        balanceBean = RestClient.getService().getBalance(RestClient.getData("/api/balance/detail",bean));
        balanceBean.enqueue(new Callback<Results<BalanceDataBean>>() {
            @Override
            public void onResponse(Call<Results<BalanceDataBean>> call, Response<Results<BalanceDataBean>> response) {
                // Retrofit gives a null body for unsuccessful HTTP codes. In that case no view
                // changes and only the progress dialog is dismissed.
                Results results = response.body();
                dismissProgressDialog();
                if (null != results){
                    // Shows again the sections that onFailure hides, so a later good response
                    // restores them.
                    rlLayout.setVisibility(View.VISIBLE);
                    commitRMB.setVisibility(View.VISIBLE);
                    totalNumber.setVisibility(View.VISIBLE);
                    BalanceRV.setVisibility(View.VISIBLE);
                    list.clear();
                    if (results.isSuccess){
                        BalanceDataBean dataBean = (BalanceDataBean) results.result;
                        totalWithdrawAmount = dataBean.getTotalWithdrawAmount();
                        /*可提金*/
                        RMB.setText(totalWithdrawAmount+"");
                        /*冻结*/
                        FrozenRMB.setText("冻结"+dataBean.getTotalFreezingAmount());
                        /*明细*/
                        totalNumber.setText("余额明细共"+dataBean.getIncomeItemCount()+"笔");
                        /*提现日期*/
                        List<Integer> withdrawCycles = dataBean.getWithdrawCycles();
                        // Builds the day text from the list's printed form. For example, [5, 20]
                        // prints as "[5, 20]", the brackets are cut to give "5, 20", and each
                        // comma becomes " /", giving "5 / 20".
                        String withdrawDays = withdrawCycles.toString().substring(1, withdrawCycles.toString().length() - 1).replace(",", " /");
                        commitRMB.setText("每月"+withdrawDays+"号提现");
                        /*是否可以提现*/
                        withdrawState = dataBean.isWithdrawState();
                        // The background only marks the state; clicks are gated by the
                        // withdrawState field in onViewClicked.
                        if (withdrawState){
                            commitRMB.setBackground(getResources().getDrawable(R.drawable.balance_withdrwals01));
                        }else {
                            commitRMB.setBackground(getResources().getDrawable(R.drawable.balance_withdrwals02));
                        }
                        // A null details list leaves the list empty, and the adapter still
                        // refreshes.
                        List<BalanceDataBean.DetailsBean> details = dataBean.getDetails();
                        if (details != null){
                            list.addAll(details);
                        }
                        adapter.setList(list);
                        adapter.notifyDataSetChanged();
                    }else {
                        CommonUI.showFailToast(BalanceActivity.this,results.errorMsg);
                    }
                }
            }
            @Override
            public void onFailure(Call<Results<BalanceDataBean>> call, Throwable throwable) {
                // Hides the balance sections so that no stale or empty figures stay on screen
                // after a network error.
                rlLayout.setVisibility(View.GONE);
                commitRMB.setVisibility(View.GONE);
                totalNumber.setVisibility(View.GONE);
                BalanceRV.setVisibility(View.GONE);
                dismissProgressDialog();
                ToastUtils.showLong("网络异常,请检测网络");
            }
        });


    }
    /**
     * Loads only the day count used by the explain dialog; any other fields of this response are
     * not read.
     */
    public void getExplainData(){
        showProgressDialog();
        bean.loginName = PreferencesUtils.getString(this,"loginName");
        balanceBean = RestClient.getService().getBalanceExplain(RestClient.getData("/api/balance/help",bean));
        balanceBean.enqueue(new Callback<Results<BalanceDataBean>>() {
            @Override
            public void onResponse(Call<Results<BalanceDataBean>> call, Response<Results<BalanceDataBean>> response) {
                dismissProgressDialog();
                Results results = response.body();
                if (null != results){
                    if (results.isSuccess){
                        BalanceDataBean dataBean = (BalanceDataBean) results.result;
                        days = dataBean.getDays();
                    }else {
                        CommonUI.showFailToast(BalanceActivity.this,results.errorMsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<Results<BalanceDataBean>> call, Throwable throwable) {
                rlLayout.setVisibility(View.GONE);
                commitRMB.setVisibility(View.GONE);
                totalNumber.setVisibility(View.GONE);
                dismissProgressDialog();
                ToastUtils.showLong("网络异常,请检测网络");
            }
        });

    }
    /**
     * Asks the server whether withdrawal is currently allowed before opening the withdrawal
     * screen.
     */
    public void getCheck(){
        showProgressDialog();
        bean.loginName = PreferencesUtils.getString(this,"loginName");
        balanceBean = RestClient.getService().getCheck(RestClient.getData("/api/balance/withdraw/check",bean));
        balanceBean.enqueue(new Callback<Results<BalanceDataBean>>() {
            @Override
            public void onResponse(Call<Results<BalanceDataBean>> call, Response<Results<BalanceDataBean>> response) {
                dismissProgressDialog();
                Results results = response.body();
                if (null != results){
                    // Error code 60030 disables the button and shows the server's message. onPause
                    // re-enables the button.
                    if (results.errorCode == 60030){
                        commitRMB.setEnabled(false);
                        commitRMB.setBackground(getResources().getDrawable(R.drawable.balance_withdrwals02));
                        CommonUI.showFailToast(BalanceActivity.this,results.errorMsg);
                    }else {
                        commitRMB.setEnabled(true);
                        commitRMB.setBackground(getResources().getDrawable(R.drawable.balance_withdrwals01));
                        if (!StringUtils.isEmpty(totalWithdrawAmount)){
                            // For example, "0.00" shows the no-amount toast, while "12.5" opens
                            // PutForwardActivity.
                            if (Double.valueOf(totalWithdrawAmount) <=0){
                                CommonUI.showFailToast(BalanceActivity.this,"无可提现金额！");
                            }else {
                                startActivity(new Intent(BalanceActivity.this,PutForwardActivity.class));
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<Results<BalanceDataBean>> call, Throwable throwable) {
                dismissProgressDialog();
                ToastUtils.showLong("网络异常,请检测网络");
            }
        });


    }

    @Override
    protected void onPause() {
        super.onPause();
        // Undoes the disable that getCheck applies, so the button is clickable again when the
        // screen returns. getData in onStart then resets withdrawState and the background.
        commitRMB.setEnabled(true);
    }

    @Override
    public void OnCancel(String date) {

    }
    /**
     * Shows msg in a custom dialog, one line per "。"-separated part. For example, "a。b" becomes
     * "a\nb\n".
     */
    public void setDialog(String msg){
        String[] split = msg.split("。");
        String message = "";
        for (int i = 0; i < split.length; i++) {
            message = message +split[i]+"\n";
        }
        View dialog = LayoutInflater.from(this).inflate(R.layout.item_balance_explain, null);
        TextView dl_content = dialog.findViewById(R.id.dl_content);
        dl_content.setText(message);
        TextView dl_button = dialog.findViewById(R.id.dl_button);
        // The custom layout is set after show(), because AlertDialog installs its own content when
        // it is first shown and would replace a view set earlier.
        mDialog = new AlertDialog.Builder(this).create();
        mDialog.show();
        mDialog.setContentView(dialog);
        dl_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog's own button is the only control in the layout that closes it.
                mDialog.dismiss();
            }
        });




    }
}
