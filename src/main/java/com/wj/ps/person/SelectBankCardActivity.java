/*
 * Lets the user pick one of their bound bank cards and submit a payment request for the amount and
 * month passed in by the caller. onCreate reads the "data" amount and the "month" extra, sets up
 * the swipe-refresh list, and loads the cards from "/api/bankcard/list" through getCardList. The
 * first load, pull-to-refresh and the return from AddBankCardActivity all use that same method.
 * Commit posts to "/api/income/payment" with the card at the first list position. On success a
 * confirmation dialog appears, and closing it closes the screen. onDestroy cancels both the
 * card-list call and the payment call if they are still pending.
 */
package com.wj.ps.person;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wj.ps.R;
import com.wj.ps.bean.BankCardAll;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.request.BaseModel;
import com.wj.ps.bean.request.Payment;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.common.view.CommonUI;
import com.wj.ps.common.view.SwipeRefreshRecyclerView;
import com.wj.ps.person.adapter.SelectCardAdapter;
import com.wj.ps.service.RestClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * description: 选择银行卡 <br>
 */
public class SelectBankCardActivity extends BaseActivity  {

    @BindView(R.id.mSwipeRefreshRecyclerView)
    SwipeRefreshRecyclerView mSwipeRefreshRecyclerView;
    @BindView(R.id.totaltext)
    TextView totaltext;
    /**
     * Backing list shared with selectCardAdapter. It is cleared and refilled in place, so the
     * adapter keeps seeing the same list object.
     */
    private List<BankCardAll> list;
    SelectCardAdapter selectCardAdapter;
    /**
     * Kept so onDestroy can cancel a card-list request that is still in flight.
     */
    Call<Results<List<BankCardAll>>> callSend;
    /**
     * Amount from the "data" extra. It is shown in the header only and is not sent with the
     * payment.
     */
    double total;
    /**
     * Forwarded unchanged as Payment.month when commit is pressed.
     */
    String month;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_bank_card);
        ButterKnife.bind(this);
        setTitle("银行卡");
        total = getIntent().getDoubleExtra("data",0);
        month = getIntent().getStringExtra("month");
        // Concatenating a double prints its Java form, so 100 shows as "￥100.0" and 12.5 as
        // "￥12.5". A missing extra falls back to 0 and shows "￥0.0".
        totaltext.setText("￥"+total);

        mSwipeRefreshRecyclerView.showRecyclerView(); // 默认
        mSwipeRefreshRecyclerView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getCardList(true);
            }

        });
        mSwipeRefreshRecyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        list = new ArrayList<>();
        selectCardAdapter = new SelectCardAdapter(this, list);
        mSwipeRefreshRecyclerView.setAdapter(selectCardAdapter);
        getCardList(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the add-card screen, started with request code 1, triggers a reload, and only when
        // it reports RESULT_OK. A cancelled add leaves the list as it is.
        if (resultCode == RESULT_OK&&requestCode == 1) {
            getCardList(true);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.select_bankcard, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.adds) {
            // Request code 1 matches the check in onActivityResult, which reloads the cards after
            // a card is added.
            startActivityForResult(new Intent(this,AddBankCardActivity.class),1);
            return super.onOptionsItemSelected(item);
        } else {
            return super.onOptionsItemSelected(item);
        }
    }


    /**
     * Shows the progress dialog and posts the stored loginName. On success with isRefresh true,
     * the current entries are replaced. A non-empty result gets its first card marked checked; a
     * null or empty result switches to the empty layout instead.
     */
    void getCardList(Boolean isRefresh) {
        showProgressDialog();
        BaseModel orderModel = new BaseModel();
        orderModel.loginName = PreferencesUtils.getString(SelectBankCardActivity.this, "loginName");
        callSend = RestClient.getService().bankcardCall(RestClient.getData("/api/bankcard/list", orderModel));
        callSend.enqueue(new Callback<Results<List<BankCardAll>>>() {
            @Override
            public void onResponse(Call<Results<List<BankCardAll>>> call, Response<Results<List<BankCardAll>>> response) {
                // Runs before the body is checked, so an earlier empty state is cleared even when
                // this response fails.
                mSwipeRefreshRecyclerView.showRecyclerView();
                Results results = response.body();
                dismissProgressDialog();
                if (results != null&&results.isSuccess) {
                    if (isRefresh) {
                        list.clear();
                    }
                    List<BankCardAll> result = (List<BankCardAll>) results.result;
                    if (result != null&&result.size() != 0) {
                        list.addAll(result);
                        // Entry 0 is marked as the preselected card. add() also reads entry 0 for
                        // the payee card id.
                        list.get(0).setCheck(true);
                        selectCardAdapter.notifyDataSetChanged();
                    } else {
                        mSwipeRefreshRecyclerView.showEmptyLayout("没有绑定银行卡\n\n点击右上角添加", R.drawable.bank_null);
                    }
                } else {
                    // When the body is null, for example on a non-2xx HTTP reply, the HTTP status
                    // message is shown instead of the server's errorMsg.
                    CommonUI.showFailToast(SelectBankCardActivity.this, results != null ? results.errorMsg : response.message());
                }

            }

            @Override
            public void onFailure(Call<Results<List<BankCardAll>>> call, Throwable t) {
                // A call cancelled in onDestroy arrives here. Returning early keeps the toast and
                // view updates off a closing screen.
                if (call.isCanceled()) {
                    return;
                }
                ToastUtils.showLong("网络异常,请检测网络");
                dismissProgressDialog();
                mSwipeRefreshRecyclerView.showRecyclerView();
            }
        });

    }


    @Override
    protected void onDestroy() {
        // Cancelled calls report through onFailure, where isCanceled() makes both callbacks return
        // early.
        if (callSend != null) {
            callSend.cancel();
        }
        if (callSendCommit != null) {
            callSendCommit.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.cancle, R.id.commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancle:
                finish();
                break;
            case R.id.commit:
                // With no cards loaded, a toast is shown and add() is never reached, so
                // list.get(0) is not read on an empty list.
                if(list==null||list.size()==0){
                    CommonUI.showFailToast(this,"请选择银行卡");
                    break;
                }
                add();
                break;
            default:
        }
    }

    /**
     * Kept so onDestroy can cancel a payment request that is still pending.
     */
    Call<Results<List<String>>> callSendCommit;
    /**
     * Builds a Payment from the stored loginName, the card id at list position 0 and the month
     * extra. A successful reply opens the confirmation dialog. A failed reply shows errorMsg, or
     * the HTTP message when the body is null.
     */
    public void add() {// 提交打款申请
        Payment orderModel = new Payment();
        orderModel.loginName = PreferencesUtils.getString(this, "loginName");
        orderModel.payeeCardId = list.get(0).getCardId();
        orderModel.month = month;
        callSendCommit = RestClient.getService().getInCome(RestClient.getData("/api/income/payment", orderModel));
        callSendCommit.enqueue(new Callback<Results<List<String>>>() {
            @Override
            public void onResponse(Call<Results<List<String>>> call, Response<Results<List<String>>> response) {
                Results results = response.body();
                dismissProgressDialog();
                if (results != null&&results.isSuccess) {
                    //弹出dialog
                    showDialog();
                } else {
                    CommonUI.showFailToast(SelectBankCardActivity.this, results != null ? results.errorMsg : response.message());
                }
            }

            @Override
            public void onFailure(Call<Results<List<String>>> call, Throwable t) {
                // A request cancelled by onDestroy is ignored, so no toast appears while the
                // screen closes.
                if (call.isCanceled()) {
                    return;
                }
                ToastUtils.showLong("网络异常,请检测网络");
            }
        });
    }


    /**
     * Shows a custom dialog titled "申请成功" with a "确认" button. The button finishes the activity and
     * dismisses the dialog. Any other dismissal, such as back or a touch outside, also finishes
     * the activity through the dismiss listener, so the screen does not stay open after the dialog
     * goes away.
     */
    public void showDialog(){
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_app_title, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        AlertDialog dialogIncome = null;
        builder.setView(layout);
        dialogIncome = builder.show();
        TextView mtitleversion = layout.findViewById(R.id.title_version);
        Button mupdate = layout.findViewById(R.id.btn_update);
        mtitleversion.setText("申请成功");
        mupdate.setText("确认");
        // Copied into a final local so the anonymous click listener can capture the dialog.
        final AlertDialog finalDialogIncome = dialogIncome;
        mupdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                finalDialogIncome.dismiss();
            }
        });
        dialogIncome.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        });
    }
}
