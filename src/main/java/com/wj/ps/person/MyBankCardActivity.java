package com.wj.ps.person;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wj.ps.R;
import com.wj.ps.bean.BankCardAll;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.Token;
import com.wj.ps.bean.request.BaseModel;
import com.wj.ps.bean.request.Common;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.common.view.CommonUI;
import com.wj.ps.person.adapter.MyCardAdapter;
import com.wj.ps.service.RestClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The driver's bound bank cards, opened from the personal page. The add button opens
 * AddBankCardActivity; when it returns RESULT_OK the list is loaded again. A row's delete (after
 * a confirmation) and set-default go to the back end, then the list is loaded again.
 */
public class MyBankCardActivity extends BaseActivity implements MyCardAdapter.CardInterFace {

    private static final int REQUEST_ADD = 1;

    private final List<BankCardAll> list = new ArrayList<>();
    private MyCardAdapter adapter;
    private TextView mEmpty;
    private Call<Results<List<BankCardAll>>> callSend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bank_card);
        setTitle("我的银行卡");
        RecyclerView recyclerView = findViewById(R.id.mRecyclerView);
        mEmpty = findViewById(R.id.mEmpty);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyCardAdapter(this, list);
        adapter.setCardInterFace(this);
        recyclerView.setAdapter(adapter);
        findViewById(R.id.mAdd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(MyBankCardActivity.this, AddBankCardActivity.class), REQUEST_ADD);
            }
        });
        getCardList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ADD && resultCode == RESULT_OK) {
            getCardList();
        }
    }

    @Override
    public void delete(int position) {
        new AlertDialog.Builder(this)
                .setMessage("是否删除该银行卡")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        changeCard("/api/bankcard/delete", position);
                    }
                }).show();
    }

    @Override
    public void setDefault(int position) {
        changeCard("/api/bankcard/default", position);
    }

    /** Sends the action for the card at the position, then loads the list again. */
    private void changeCard(String action, int position) {
        Common model = new Common();
        model.loginName = PreferencesUtils.getString(this, "loginName");
        model.cardId = String.valueOf(list.get(position).getCardId());
        showProgressDialog();
        RestClient.getService().addbankcardCall(RestClient.getData(action, model)).enqueue(new Callback<Results<Token>>() {
            @Override
            public void onResponse(Call<Results<Token>> call, Response<Results<Token>> response) {
                dismissProgressDialog();
                Results<Token> results = response.body();
                if (results == null) {
                    return;
                }
                IsLogin(results);
                if (results.isSuccess) {
                    getCardList();
                } else {
                    CommonUI.showFailToast(MyBankCardActivity.this, results.errorMsg);
                }
            }

            @Override
            public void onFailure(Call<Results<Token>> call, Throwable t) {
                dismissProgressDialog();
                ToastUtils.showLong("网络异常,请检测网络");
            }
        });
    }

    private void getCardList() {
        showProgressDialog();
        BaseModel orderModel = new BaseModel();
        orderModel.loginName = PreferencesUtils.getString(this, "loginName");
        callSend = RestClient.getService().bankcardCall(RestClient.getData("/api/bankcard/list", orderModel));
        callSend.enqueue(new Callback<Results<List<BankCardAll>>>() {
            @Override
            public void onResponse(Call<Results<List<BankCardAll>>> call, Response<Results<List<BankCardAll>>> response) {
                dismissProgressDialog();
                Results<List<BankCardAll>> results = response.body();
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
                    CommonUI.showFailToast(MyBankCardActivity.this, results.errorMsg);
                }
            }

            @Override
            public void onFailure(Call<Results<List<BankCardAll>>> call, Throwable t) {
                dismissProgressDialog();
                ToastUtils.showLong("网络异常,请检测网络");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (callSend != null) {
            callSend.cancel();
        }
    }
}
