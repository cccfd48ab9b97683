/*
 * Collects a real name and an ID number and checks that both are non-empty. It then posts them,
 * with the stored login name, to the authentication endpoint under a progress dialog. On success
 * it starts ContractMessageRzActivity with the entered name and an ifAuthentication value of 2,
 * sets RESULT_OK and finishes. On failure it shows the server's errorMsg, or a generic failure
 * toast when the request itself fails.
 */
package com.wj.ps.person;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.wj.ps.R;
import com.wj.ps.bean.NameRzBean;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.Token;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.common.view.CommonUI;
import com.wj.ps.service.RestClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//实名认证
public class NameRzActivity extends BaseActivity {


    @BindView(R.id.nameEdit)
    EditText nameEdit;

    @BindView(R.id.cardEdit)
    EditText cardEdit;
    @BindView(R.id.confirm)
    Button confirm;
    Call<Results<Token>> callUdapteInfo;
    /**
     * Reused for every submission; loginName, name and identity are overwritten each time before
     * sending.
     */
    NameRzBean infoAll = new NameRzBean();

    /**
     * Filled from the inputs on each submit; the success callback reads name, so it forwards the
     * latest entry.
     */
    String name, card;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_name_rz);
        ButterKnife.bind(this);
        setTitle("实名认证");
    }

    /**
     * Checks the name first and then the ID number; the first empty field shows its own toast and
     * sends no request.
     */
    void udapteInfo() {
        name = nameEdit.getText().toString();
        card = cardEdit.getText().toString();
        if (TextUtils.isEmpty(name)) {
            CommonUI.showFailToast(this, "请输入真实姓名");
            return;
        }
        if (TextUtils.isEmpty(card)) {
            CommonUI.showFailToast(this, "请输入身份证号");
            return;
        }
        showProgressDialog();
        infoAll.loginName = PreferencesUtils.getString(this, "loginName");
        infoAll.name = name;
        infoAll.identity = card;
        callUdapteInfo = RestClient.getService().nameRz(RestClient.getData("/api/v1/ssq/authentication", infoAll));
        callUdapteInfo.enqueue(new Callback<Results<Token>>() {
            @Override
            public void onResponse(Call<Results<Token>> call, Response<Results<Token>> response) {
                dismissProgressDialog();
                Results<Token> results = response.body();
                IsLogin(results);
                dismissProgressDialog();
                // A null body only dismisses the dialog, with no toast and no navigation.
                if (results != null) {
                    if (results.isSuccess) {
                        startActivityForResult(new Intent(getApplicationContext(), ContractMessageRzActivity.class).putExtra("ifAuthentication", 2).putExtra("realName", name), 7);
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        CommonUI.showFailToast(NameRzActivity.this, results.errorMsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<Results<Token>> call, Throwable t) {
                dismissProgressDialog();
                CommonUI.showFailToast(NameRzActivity.this, "验证失败");

            }
        });
    }

    /**
     * cardEdit is listed here too, but only the confirm button reaches udapteInfo.
     */
    @OnClick({R.id.confirm, R.id.cardEdit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirm:
                udapteInfo();
                break;
        }
    }
}
