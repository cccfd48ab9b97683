/*
 * Lets the signed-in user move their account to a new phone number in three network steps: request
 * an SMS code for the typed number, submit that number with the code, then log out so the user
 * signs in again. A text watcher on the phone field keeps phone and isClick current, and the
 * get-code tap relies on isClick. A successful code request starts a one-second countdown driven
 * by handler messages with what equal to 1. Every request reads the stored loginName preference,
 * and after a successful change that preference is rewritten, so quitApp sends the new number.
 */
package com.wj.ps.person;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.apkfuns.logutils.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wj.ps.Config;
import com.wj.ps.R;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.Token;
import com.wj.ps.bean.UpdatePhoneBean;
import com.wj.ps.bean.request.Common;
import com.wj.ps.bean.request.FreeTime;
import com.wj.ps.common.ApplicationUtil;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.common.view.CommonUI;
import com.wj.ps.login.LoadingActivity;
import com.wj.ps.service.RestClient;

import retrofit2.Call;
import retrofit2.Response;

public class UpdatePhoneActivity extends BaseActivity {
    @BindView(R.id.phoneEdit)
    EditText phoneEdit;
    @BindView(R.id.smsCodeEdit)
    EditText smsCodeEdit;
    @BindView(R.id.getCode)
    TextView getCode;
    /**
     * phone is refreshed on every edit of phoneEdit and is used by both requests; smsCode is read
     * only when submit is tapped.
     */
    String phone, smsCode;
    /**
     * True only while the phone field holds exactly 11 characters; it gates the get-code request
     * and picks that button's colour.
     */
    boolean isClick;
    /**
     * Request body for the code request, reused across taps; its two fields are overwritten before
     * each send.
     */
    Common login = new Common();
    /**
     * call holds the code request and resultInfoList holds the logout request; both expect the
     * same Results<Token> response type.
     */
    Call<Results<Token>> call, resultInfoList;
    @BindView(R.id.myPhone)
    TextView myPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_phone);
        ButterKnife.bind(this);
        setTitle("更换手机号");
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                phone = phoneEdit.getText().toString();
                // Only the length decides: ten or twelve characters both give false and grey out
                // the get-code text, and the characters themselves are not checked.
                isClick = !TextUtils.isEmpty(phone) && phone.length() == 11;
                getCode.setTextColor(getResources().getColor(isClick ? R.color.primary_text_focused : R.color.text_grey_dark));
            }
        });

        // Shows the stored login name, which update() later replaces with the new phone number.
        myPhone.setText(PreferencesUtils.getString(this, "loginName"));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // RESULT_OK goes back to the caller whenever the user leaves through the home
                // button, whether or not the number was changed.
                setResult(RESULT_OK);
                finish();
                break;

            default:
                return super.onOptionsItemSelected(item);
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.getCode, R.id.btn_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.getCode:
                // Nothing is sent unless the latest text change produced an 11-character number.
                if (!isClick) {
                    CommonUI.showFailToast(this, "请输入正确的手机号");
                    return;
                }
                queryAppCommon();
                break;
            case R.id.btn_submit:
                smsCode = smsCodeEdit.getText().toString();
                // Submit checks only that some phone text and some code exist; the 11-character
                // rule applies to the get-code button alone.
                if (TextUtils.isEmpty(phone)) {
                    CommonUI.showFailToast(this, "请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(smsCode)) {
                    CommonUI.showFailToast(this, "请输入验证码");
                    return;
                }
                update();
                break;
        }
    }

    /**
     * Posts the login name and the new number to the modify-phone-code endpoint; on success it
     * restarts the 60-second countdown.
     */
    void queryAppCommon() {
        login.loginName = PreferencesUtils.getString(this, "loginName");
        login.newPhone = phone;
        call = RestClient.getService().queryAppCommon(RestClient.getData("/api/user/send/modifyPhoneCode", login));
        call.enqueue(new retrofit2.Callback<Results<Token>>() {
            @Override
            public void onResponse(Call<Results<Token>> call, Response<Results<Token>> response) {
                // Retrofit gives a null body for a non-2xx status, and that case is ignored, so
                // neither a countdown nor a toast follows.
                if (response.body() != null) {
                    Results results = response.body();
                    if (results.isSuccess) {
                        // Clearing pending ticks first keeps a repeated request from running two
                        // countdowns at once, which would take two seconds off time every second.
                        handler.removeMessages(1);
                        time = 60;
                        codeTime();
                        ToastUtils.showLong("发送验证码成功");
                    } else {
                        ToastUtils.showLong(results.errorMsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<Results<Token>> call, Throwable t) {
                getCode.setClickable(true);
                CommonUI.showFailToast(getApplicationContext(), "网络异常,请检测网络");
            }
        });
    }

    /**
     * Seconds left in the countdown, shared by the request callback, which resets it, and the
     * handler, which decrements it.
     */
    int time = 60;

    //验证码持续时间控制
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 1 is one tick: starting from 60, the first tick shows 59S and the 60th
            // reaches 0, which re-enables the button, shows the retry text and resets time to 60.
            // Each earlier tick schedules the next one through codeTime, so the chain stops by
            // itself. Message 2 finishes the activity.
            if (msg.what == 1) {
                time--;
                getCode.setText(time + "S");
                if (time <= 0) {
                    getCode.setClickable(true);
                    getCode.setText("重新获取");
                    time = 60;
                } else {
                    getCode.setClickable(false);
                    codeTime();
                }
            } else if (msg.what == 2) {
                finish();
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Schedules the next tick one second later; the handler calls this again until time reaches
     * zero.
     */
    void codeTime() {
        handler.sendEmptyMessageDelayed(1, 1000);
    }

    @Override
    protected void onDestroy() {
        // Drops pending ticks so the handler does not update views after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Request body for the change itself, reused across submits.
     */
    UpdatePhoneBean register = new UpdatePhoneBean();
    Call<Results> registercall;

    /**
     * Sends the new number, the SMS code and the current login name to the modify-phone endpoint
     * through the service's register call.
     */
    void update() {
        register.newPhone = phone;
        register.verfiyCode = smsCode;
        register.loginName = PreferencesUtils.getString(this, "loginName");
        registercall = RestClient.getService().register(RestClient.getData("/api/user/modify/phone", register));
        registercall.enqueue(new retrofit2.Callback<Results>() {
            @Override
            public void onResponse(Call<Results> call, Response<Results> response) {
                if (response.body() != null) {
                    Results results = response.body();
                    if (results.isSuccess) {
                        ToastUtils.showLong("修改成功");
                        // The new number is stored as loginName before quitApp runs, because
                        // quitApp reads this preference to build its request.
                        PreferencesUtils.putString(UpdatePhoneActivity.this, "loginName", phone);
                        quitApp();

                    } else {
                        CommonUI.showFailToast(UpdatePhoneActivity.this, results.errorMsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<Results> call, Throwable t) {
                getCode.setClickable(true);
                ToastUtils.showLong("网络异常,请检测网络");
            }
        });
    }

    /**
     * Calls the quit endpoint. Once any response arrives, it clears the saved password and login
     * name, finishes every tracked activity and opens LoadingActivity. On a network failure it
     * only logs the error, and the user stays on this screen.
     */
    void quitApp() {
        FreeTime freeTime = new FreeTime();
        freeTime.loginName = PreferencesUtils.getString(this, "loginName");
        resultInfoList = RestClient.getService().updateVer(RestClient.getData("/api/user/quitApp", freeTime));
        resultInfoList.enqueue(new retrofit2.Callback<Results<Token>>() {
            @Override
            public void onResponse(Call<Results<Token>> call, Response<Results<Token>> response) {
                PreferencesUtils.putString(UpdatePhoneActivity.this, "pass", "");
                PreferencesUtils.putString(UpdatePhoneActivity.this, "loginName", "");
                Config.LoginName = null;
                LogUtils.e(Config.LoginName);
                ApplicationUtil.getInstance().finishAllActivity();
                startActivity(new Intent(getApplicationContext(), LoadingActivity.class));
            }

            @Override
            public void onFailure(Call<Results<Token>> call, Throwable t) {
                LogUtils.e(t.getMessage());
            }
        });
    }

}
