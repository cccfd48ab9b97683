/*
 * Resets a password with an SMS code: the getCode tap requests a code for the entered phone, and
 * the btn_submit tap sends the code with the new password. Both taps go through queryAppCommon,
 * which picks the endpoint by its flag and posts the shared Common object login. It then handles
 * the reply. A code request stores the phone in login, where it stays for the later reset request.
 * After a code is sent, codeTime counts getCode down once a second and re-enables it at zero.
 * onDestroy unbinds the views and cancels the last request.
 */
package com.wj.ps.person;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.apkfuns.logutils.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wj.ps.R;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.Token;
import com.wj.ps.bean.request.Common;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.common.view.CommonUI;
import com.wj.ps.service.RestClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgetPasswordActivity extends BaseActivity {

    /**
     * Holds only the most recent request, which is the one onDestroy cancels.
     */
    Call<Results<Token>> call;
    /**
     * One request object is reused for both requests, so fields set for the code request are still
     * present when the reset is posted.
     */
    Common login = new Common();
    @BindView(R.id.mob)
    EditText mob;
    @BindView(R.id.getCode)
    Button getCode;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.pass)
    EditText pass;
    @BindView(R.id.passTo)
    EditText passTo;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Seconds left in the resend countdown; it is put back to 60 when the countdown reaches zero.
     */
    int time = 60;
    /**
     * ButterKnife 解绑
     */
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgetpassword);
        setTitle("忘记密码");
        mUnbinder = ButterKnife.bind(this);
        // getString with a default of "" keeps phone non-null even when the extras lack the key,
        // and the cursor is placed after the last digit.
        if (getIntent().getExtras() != null) {
            String phone = getIntent().getExtras().getString("phone", "");
            mob.setText(phone);
            mob.setSelection(phone.length());
        }

    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                finish();
                break;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.btn_submit, R.id.getCode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                String verifyCode = code.getText().toString();
                String password = pass.getText().toString();
                String repeatPassword = passTo.getText().toString();
                // The checks run in this order and the first one that fails shows its toast and
                // returns, so nothing is sent.
                if (TextUtils.isEmpty(verifyCode)) {
                    CommonUI.showFailToast(ForgetPasswordActivity.this, "验证码不能为空");
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    CommonUI.showFailToast(ForgetPasswordActivity.this, "密码不能为空");
                    return;
                }
                if (TextUtils.isEmpty(repeatPassword)) {
                    CommonUI.showFailToast(ForgetPasswordActivity.this, "密码不能为空");
                    return;
                }

                // Reached only with both fields non-empty; for example "abc" against "abd" stops
                // here with the mismatch toast.
                if (!repeatPassword.equals(password)) {
                    CommonUI.showFailToast(ForgetPasswordActivity.this, "两次密码不同");
                    return;
                }
                // The two fields are known to be equal at this point, so both request fields carry
                // the same text.
                login.confirmPassword = password;
                login.newPassword = repeatPassword;
                login.verifyCode = verifyCode;
                queryAppCommon(null, true);
                break;
            case R.id.getCode:
                String mobilePhone = mob.getText().toString();
                if (!TextUtils.isEmpty(mobilePhone) || mobilePhone.length() == 12) {
                    // The button stops taking taps before the request is sent. It becomes
                    // clickable again when the request fails, when the reply is refused or empty,
                    // or when the countdown ends.
                    getCode.setClickable(false);
                    queryAppCommon(mobilePhone, false);
                } else {
                    CommonUI.showFailToast(ForgetPasswordActivity.this, "手机有误");
                }
                break;
            default:
                break;
        }
    }


    void codeTime() {
        // Each run posts the next one a second later, forming a chain of delayed posts. For
        // example, with time at 60 the button shows 59 after one second. When time reaches 0, the
        // chain stops and the button shows the resend text again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    time--;
                    getCode.setText("" + time);
                    if (time == 0) {
                        time = 60;
                        getCode.setClickable(true);
                        getCode.setText("重新获取验证码");
                    } else {
                        codeTime();
                    }
                } catch (Exception e) {
                }

            }
        }, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //  ButterKnife 解绑
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }

        //  Retrofit Call 取消
        if (call != null) {
            // Retrofit reports a cancelled pending call through onFailure, which is why that
            // callback checks getCode for null after unbind has cleared it.
            this.call.cancel();
        }
    }

    /**
     * isReset true sends the password reset. isReset false asks for a code for mobilePhone and
     * stores mobilePhone in login.
     */
    void queryAppCommon(String mobilePhone, boolean isReset) {
        String urlString;
        // The flag selects both the endpoint and whether the phone is written into login; the
        // reset request sends whatever login already holds.
        if (isReset) {
            urlString = "/api/user/reset/pwd/by/code";
        } else {
            urlString = "/api/user/verify/code";
            login.mobilePhone = mobilePhone;
        }
        call = RestClient.getService().queryAppCommon(RestClient.getData(urlString, login));
        call.enqueue(new Callback<Results<Token>>() {
            @Override
            public void onResponse(Call<Results<Token>> call, Response<Results<Token>> response) {
                // A missing body gives the user no message; for a code request it only makes
                // getCode clickable again.
                if (response.body() != null) {
                    Results body = response.body();
                    if (body.isSuccess) {
                        //成功
                        if (isReset) {
                            ToastUtils.showLong("修改密码成功");
                            // finish runs 300 ms after the success toast rather than at once.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            }, 300);
                        } else {
                            // The countdown starts only after the server accepts the code request,
                            // so a refused request never locks the button for 60 seconds.
                            codeTime();
                            ToastUtils.showLong("发送验证码成功");
                        }
                    } else {
                        // A refused code request starts no countdown, so the button takes taps again.
                        if (!isReset) getCode.setClickable(true);
                        CommonUI.showFailToast(ForgetPasswordActivity.this, body.errorMsg);
                    }
                } else if (!isReset && getCode != null) {
                    getCode.setClickable(true);
                }
            }

            @Override
            public void onFailure(Call<Results<Token>> call, Throwable t) {
                LogUtils.e(t.getMessage());
                // The same re-enable rule as a refused reply applies here; a reset failure only
                // shows the network toast.
                if (!isReset && getCode != null) getCode.setClickable(true);
                ToastUtils.showLong("网络异常,请检测网络");
            }
        });
    }
}
