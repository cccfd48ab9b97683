/*
 * Activity that binds its views with Butter Knife and can post the Login object to
 * "/openApi/user/queryAppCommon" through RestClient, receiving a Results<Token> asynchronously.
 * The Retrofit call is kept in a field so that onDestroy can cancel a request that is still
 * pending. onDestroy also releases the Butter Knife binding. On a successful response, the token
 * is read but not yet used.
 */
package com.wj.ps.activity;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.apkfuns.logutils.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wj.ps.R;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.Token;
import com.wj.ps.bean.request.login.Login;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.service.RestClient;

import retrofit2.Call;
import retrofit2.Response;

public class TestActivity extends BaseActivity {
    private Unbinder bind;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_handover);
        bind = ButterKnife.bind(this);
        setTitle("收入明细");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check and reset stop a second onDestroy pass from calling unbind twice.
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
        // Cancelling stops the request; without it, a request could still complete after the
        // activity is gone.
        if (call != null) {
            call.cancel();
        }
    }

    Login login = new Login();
    Call<Results<Token>> call;

    void queryAppCommon() {
        // Each call replaces the field, so only the most recent request can be cancelled in
        // onDestroy.
        call = RestClient.getService().queryAppCommon(RestClient.getData("/openApi/user/queryAppCommon", login));
        call.enqueue(new retrofit2.Callback<Results<Token>>() {
            @Override
            public void onResponse(Call<Results<Token>> call,
                                   Response<Results<Token>> response) {
                // A null body, for example from a non-2xx response, is ignored silently, and so is
                // a body whose isSuccess is false.
                if (response.body() != null) {
                    Results<Token> results = response.body();
                    if (results.isSuccess) {
                        Token token = results.result;
                        //TODO 请求成功的回调方法
                    }
                }
            }

            @Override
            public void onFailure(Call<Results<Token>> call, Throwable t) {
                LogUtils.e(t.getMessage());
                // Every transport failure shows the same network-error toast, whatever the
                // exception.
                ToastUtils.showLong("网络异常,请检测网络");

            }
        });
    }
}
