/*
 * Shows the account-cancellation screen, where the first button sends a logoff request for the
 * login name stored in preferences. On a successful reply it clears the saved password and the
 * global login name, finishes the app's activities, stops the location services and opens the
 * loading screen. The back control and the second button only close this screen. A network
 * failure, an empty body or an unsuccessful result only dismisses the progress dialog, so the user
 * stays logged in.
 */
package com.wj.ps.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.apkfuns.logutils.LogUtils;
import com.wj.ps.Config;
import com.wj.ps.R;
import com.wj.ps.baidu.MyLBSService;
import com.wj.ps.baidu.MyLocationService;
import com.wj.ps.baidu.PushLocationService;
import com.wj.ps.bean.AccountCancellation;
import com.wj.ps.bean.NullBean;
import com.wj.ps.bean.Results;
import com.wj.ps.common.ApplicationUtil;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.login.LoadingActivity;
import com.wj.ps.service.RestClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AccountCancellationAcyivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accountcancellation);
        // Binding must come after setContentView, because it looks up the layout's ids and
        // attaches the three click handlers to onViewClicked.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.start_ph, R.id.mButton1, R.id.mButton2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // start_ph falls through into mButton2, so both close the screen without a request.
            case R.id.start_ph:
            case R.id.mButton2:
                finish();
                break;
            case R.id.mButton1:
                userCancellation();
                break;
        }
    }

    //注销账号
    private void userCancellation() {
        AccountCancellation cancellation = new AccountCancellation();
        cancellation.loginName = PreferencesUtils.getString(this , "loginName");
        // forceOff is always sent as 1 from this screen.
        cancellation.forceOff = 1;
        // The call is built first and the dialog shown before enqueue, so the dialog covers the
        // whole asynchronous request.
        Call<Results<NullBean>> call = RestClient.getService().userCancellation(RestClient.getData("/api/user/logoff", cancellation));
        showProgressDialog();
        call.enqueue(new Callback<Results<NullBean>>() {
            @Override
            public void onResponse(Call<Results<NullBean>> call, Response<Results<NullBean>> response) {
                dismissProgressDialog();
                // A null body, such as on an HTTP error, is treated like a failed result and
                // nothing is cleared.
                if (response.body() != null && response.body().isSuccess) {
                    PreferencesUtils.putString(AccountCancellationAcyivity.this, "pass", "");//清空保存的密码
                    Config.LoginName = null;
                    LogUtils.e(Config.LoginName);
                    // The activities are finished before the loading screen is started, so the new
                    // screen is launched after the old stack has been closed.
                    ApplicationUtil.getInstance().finishAllActivity();
                    MyLBSService.newInstance(getApplicationContext()).stop();
                    MyLocationService.getInstance(getApplicationContext()).stop();
                    Intent serviceIntent = new Intent(getApplicationContext(), PushLocationService.class);
                    stopService(serviceIntent);
                    startActivity(new Intent(getApplicationContext(), LoadingActivity.class));//跳转启动页
                }
            }

            @Override
            public void onFailure(Call<Results<NullBean>> call, Throwable t) {
                // The dialog is dismissed here as well, so it never stays open after a failed
                // call.
                LogUtils.e(t.getMessage());
                dismissProgressDialog();

            }
        });
    }

}
