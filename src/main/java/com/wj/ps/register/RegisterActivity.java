/*
 * Runs the driver sign-up screen. A captcha image is fetched on creation; the user then enters a
 * phone number, the captcha text and an SMS code, picks a city and submits a name and passwords.
 * The captcha id from randImg feeds queryAppCommon, which requests the SMS code and starts a
 * sixty-second countdown on the shared handler. register sends every collected field plus any
 * invite details and, on success, saves the phone and closes the screen a second later. Picker
 * screens report back through onActivityResult, and onDestroy cancels pending requests and handler
 * messages.
 */
package com.wj.ps.register;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.WelvaNix.Library.Utils.StringUtils;
import com.apkfuns.logutils.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wj.ps.Config;
import com.wj.ps.R;
import com.wj.ps.bean.CompanyBean;
import com.wj.ps.bean.RegisterBean;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.Token;
import com.wj.ps.bean.randImgBean;
import com.wj.ps.bean.request.BaseModel;
import com.wj.ps.bean.request.Common;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.common.FragmentActivity;
import com.wj.ps.common.view.CommonUI;
import com.wj.ps.dialog.ReInviteDialog;
import com.wj.ps.home.PrivacyActivity;
import com.wj.ps.service.RestClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterActivity extends BaseActivity implements ReInviteDialog.InviteEnter {
    /**
     * Guards the city picker against repeated launches. onResume sets it and a select_city click
     * clears it before starting the picker, so further taps do nothing until this screen resumes
     * again.
     */
    boolean go = false;

    @Override
    protected void onResume() {
        super.onResume();
        go = true;
    }

    @BindView(R.id.nameEdit)
    EditText nameEdit;
    @BindView(R.id.mImageCode)
    ImageView mImageCode;
    @BindView(R.id.mImageCodeEdit)
    EditText mImageCodeEdit;
    @BindView(R.id.smsCodeEdit)
    EditText smsCodeEdit;
    @BindView(R.id.newPasswordEdit)
    EditText newPasswordEdit;
    @BindView(R.id.phoneEdit)
    EditText phoneEdit;
    @BindView(R.id.mRadioButton)
    CheckBox mRadioButton;
    @BindView(R.id.passwordEdit)
    EditText passwordEdit;
    @BindView(R.id.getCode)
    TextView getCode;
    @BindView(R.id.companyTextView)
    TextView companyTextView;
    @BindView(R.id.cityTextView)
    TextView cityTextView;

    @BindView(R.id.mPrivacy)
    TextView mPrivacy;

    Call<Results<Token>> call;
    Call<Results<List<CompanyBean>>> querycallSend;
    Call<Results> registercall;
    Call<Results<randImgBean>> randImgCall;
    private String imgIdx;
    /**
     * phone is kept current by the phone field's text watcher. The other values are read from
     * their fields when submit is pressed, and companyId comes from the city picker result.
     */
    String name, phone, smsCode, password, newPassword, companyId, cityName;
    /**
     * True only when the phone field holds exactly 11 characters; it gates the SMS-code button.
     */
    boolean isClick;
    CompanyBean carType, companyBean;
    /**
     * Reused for every SMS-code request; each call overwrites its three fields.
     */
    Common login = new Common();
    RegisterBean register = new RegisterBean();
    ReInviteDialog reInviteDialog;
    String inviteName;
    String invitePhone;
    private Unbinder bind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        bind = ButterKnife.bind(this);
        setTitle(R.string.register_title);
        phoneEdit.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                phone = phoneEdit.getText().toString();
                // For example, ten digits give false and the grey colour, while an eleventh digit
                // gives true and the focused colour.
                isClick = !TextUtils.isEmpty(phone) && (phone.length() == 11);
                getCode.setTextColor(getResources().getColor(isClick ?
                        R.color.primary_text_focused : R.color.text_grey_dark));
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
        // Loads the first captcha so imgIdx is set before an SMS code can be requested.
        randImg();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
        // Cancelling makes each onFailure see isCanceled and return before touching views.
        if (call != null) call.cancel();
        if (registercall != null) registercall.cancel();
        if (randImgCall != null) randImgCall.cancel();
        // Drops a pending countdown tick or delayed finish so neither runs after the activity is
        // destroyed.
        handler.removeMessages(1);
        handler.removeMessages(2);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.select_company, R.id.getCode, R.id.btn_submit
            , R.id.select_city, R.id.xieyi, R.id.mRadioButton, R.id.mPrivacy, R.id.addInvite
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mPrivacy:
                startActivity(new Intent(this, PrivacyActivity.class));
                break;
            case R.id.addInvite:
                // The dialog is built once and reused; its entries come back through enter.
                if (reInviteDialog == null) {
                    reInviteDialog = new ReInviteDialog(this);
                    reInviteDialog.setInviteEnter(this);
                }
                reInviteDialog.show();
                reInviteDialog.showKeyboard();
                break;
            case R.id.mRadioButton:
                Log.e("sssss", "----" + mRadioButton.isChecked());
                break;

            case R.id.select_city:
                if (go) {
                    go = false;
                    // Request code 3 is handled by the city branch of onActivityResult.
                    startActivityForResult(new Intent(this, SelectCityActivity.class), 3);
                }
                break;
            case R.id.xieyi:
                startActivity(new Intent(this, FragmentActivity.class)
                        .putExtra("title", getString(R.string.xieyi_title))
                        .putExtra("url", "http://company.example//h5/register_agreement.html"));
                break;
            case R.id.select_company:
                // Request code 1 is handled by the company branch of onActivityResult.
                startActivityForResult(new Intent(this, RegisterCompanyActivity.class), 1);
                break;
            case R.id.getCode:
                // Both the phone length check and a non-blank captcha entry must pass before an
                // SMS code is requested.
                if (!isClick) {
                    CommonUI.showFailToast(this, "请输入正确的手机号");
                } else {
                    if (StringUtils.isEmpty(mImageCodeEdit.getText().toString().trim())) {
                        CommonUI.showFailToast(this, "请填写图形验证码");
                    } else {
                        queryAppCommon();
                    }
                }
                break;
            case R.id.btn_submit:
                smsCode = smsCodeEdit.getText().toString();
                password = passwordEdit.getText().toString();
                newPassword = newPasswordEdit.getText().toString();
                name = nameEdit.getText().toString();
                // Checks run in order and only the first failure is shown. For example, a
                // five-character password that matches its confirmation still stops at the length
                // rule. register runs only when every check passes, including the agreement
                // checkbox.
                if (TextUtils.isEmpty(phone)) CommonUI.showFailToast(this, "请输入正确的手机号");
                else if (TextUtils.isEmpty(smsCode)) CommonUI.showFailToast(this, "请输入验证码");
                else if (TextUtils.isEmpty(password)) CommonUI.showFailToast(this, "请输入密码");
                else if (TextUtils.isEmpty(newPassword)) CommonUI.showFailToast(this, "请确认密码");
                else if (password.length() < 6)
                    CommonUI.showFailToast(this, "密码长度不能低于6位");
                else if (!newPassword.equals(password))
                    CommonUI.showFailToast(this, "两次密码输入不一致");
                else if (TextUtils.isEmpty(companyId))
                    CommonUI.showFailToast(this, "请选择加盟城市");
                else if (TextUtils.isEmpty(name))
                    CommonUI.showFailToast(this, "请输入真实姓名");
                else if (!mRadioButton.isChecked())
                    CommonUI.showFailToast(this, "请仔细阅读并同意相关协议与政策");
                else
                    register();
                break;
        }
    }

    void queryAppCommon() {
        login.mobile = phone;
        // imgIdx ties the typed captcha text to the image last fetched by randImg.
        login.verifyCodeIdx = imgIdx;
        login.verifyCode = mImageCodeEdit.getText().toString().trim();
        call = RestClient.getService().queryAppCommon(
                RestClient.getData("/api/user/reg/sendsms", login));
        call.enqueue(new Callback<Results<Token>>() {
            @Override
            public void onResponse(Call<Results<Token>> call, Response<Results<Token>> response) {
                // A null body, as Retrofit returns for an HTTP error status, shows no message and
                // leaves the button as it was.
                if (response.body() != null) {
                    Results results = response.body();
                    if (results.isSuccess) {
                        CommonUI.showFailToast(RegisterActivity.this, "发送验证码成功");
                        getCode.setClickable(false);
                        codeTime();
                    } else {
                        // After a rejected request a new captcha is fetched, replacing the image
                        // and the imgIdx the user must answer next.
                        randImg();
                        CommonUI.showFailToast(RegisterActivity.this, results.errorMsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<Results<Token>> call, Throwable t) {
                if (call.isCanceled()) return;
                getCode.setClickable(true);
                ToastUtils.showLong("网络异常,请检测网络");
            }
        });
    }


    void randImg() {
        randImgBean login = new randImgBean();
        randImgCall = RestClient.getService().graphicCode(
                RestClient.getData("/api/user/verify/randImg", login));
        randImgCall.enqueue(new Callback<Results<randImgBean>>() {
            @Override
            public void onResponse(Call<Results<randImgBean>> call, Response<Results<randImgBean>> response) {
                if (response.body() != null) {
                    Results results = response.body();
                    if (results.isSuccess) {
                        randImgBean captcha = (randImgBean) results.result;
                        // imgIdx is stored before decoding, so it is updated even if the image
                        // below fails to decode and the old image stays on screen.
                        imgIdx = captcha.getImgIdx();
                        String stringBase64 = captcha.getImgContext();
                        byte[] decodedString;
                        // Any decode failure, such as a string with no comma or a null string, is
                        // swallowed and leaves the previous image shown.
                        try {
                            // image arrives as a data URI; decode the part after the comma
                            decodedString = Base64.decode(stringBase64.split(",")[1], Base64.DEFAULT);
                            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                            mImageCode.setImageBitmap(decodedByte);
                        } catch (Exception e) {
                        }
                    } else {
                        ToastUtils.showLong(results.errorMsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<Results<randImgBean>> call, Throwable t) {
                if (call.isCanceled()) return;
                getCode.setClickable(true);
                CommonUI.showFailToast(getApplicationContext(), "网络异常,请检测网络");
            }
        });
    }

    void register() {
        // Config.city is read at submit time; referenceName and referencePhone stay null unless
        // the invite dialog has called enter.
        register.city = Config.city;
        register.companyId = companyId;
        register.mobile = phone;
        register.newPassword = newPassword;
        register.password = password;
        register.smsCode = smsCode;
        register.driverName = name;
        register.referenceName = inviteName;
        register.referencePhone = invitePhone;
        registercall = RestClient.getService().register(
                RestClient.getData("/api/v3/user/register", register));
        registercall.enqueue(new Callback<Results>() {

            @Override
            public void onResponse(Call<Results> call, Response<Results> response) {
                if (response.body() != null) {
                    Results results = response.body();
                    if (results.isSuccess) {
                        ToastUtils.showLong("注册成功");
                        // The phone is saved under loginName, then message 2 finishes the activity
                        // after one second.
                        PreferencesUtils.putString(RegisterActivity.this, "loginName", phone);
                        handler.sendEmptyMessageDelayed(2, 1000);
                    } else {
                        CommonUI.showFailToast(RegisterActivity.this, results.errorMsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<Results> call, Throwable t) {
                if (call.isCanceled()) return;
                getCode.setClickable(true);
                CommonUI.showFailToast(getApplicationContext(), "网络异常,请检测网络");
            }
        });
    }

    // what 1: SMS code countdown tick, what 2: close after successful registration
    Handler handler = new Handler() {
        // Message 1 counts down one second per tick: from 60 the button shows 59S, then 58S and so
        // on. At 0 the button is re-enabled and relabelled, and time is reset to 60 for the next
        // request.
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                time--;
                getCode.setText(time + "S");
                if (time <= 0) {
                    getCode.setClickable(true);
                    getCode.setText("重新获取");
                    time = 60;
                } else {
                    getCode.setClickable(false);
                    // Each tick schedules the next one, so at most one tick is pending at a time.
                    codeTime();
                }
            } else if (msg.what == 2) {
                finish();
            }

            super.handleMessage(msg);
        }
    };
    int time = 60;

    void codeTime() {
        handler.sendEmptyMessageDelayed(1, 1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are ignored unless they come back with RESULT_OK and a non-null intent.
        if (Activity.RESULT_OK == resultCode && data != null) {
            if (requestCode == 1) {
                CompanyBean bean = (CompanyBean) data.getSerializableExtra("data");
                if (bean != null) {
                    // A different company replaces the stored one and clears carType; the same
                    // company keeps both.
                    if (companyBean == null || bean.companyId != companyBean.companyId) {
                        companyBean = bean;
                        carType = null;
                    }
                    companyTextView.setText(companyBean.companyName);
                }
            } else if (requestCode == 2) {
                carType = (CompanyBean) data.getSerializableExtra("data");
            } else if (requestCode == 3) {
                // The city picker supplies companyId, which submit requires.
                cityName = data.getStringExtra("cityName");
                companyId = data.getStringExtra("companyId");
                cityTextView.setText(cityName);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Requests the company list for Config.city and shows the first entry; an empty list keeps any
     * company already chosen.
     */
    public void query() {
        BaseModel login = new BaseModel();
        login.city = Config.city;
        LogUtils.e("json=" + Config.city);
        querycallSend = RestClient.getService().companyListCall(
                RestClient.getData("/openApi/company", login));
        querycallSend.enqueue(new Callback<Results<List<CompanyBean>>>() {
            @Override
            public void onResponse(Call<Results<List<CompanyBean>>> call,
                                   Response<Results<List<CompanyBean>>> response) {
                Results<List<CompanyBean>> results = response.body();
                dismissProgressDialog();
                // A null body and a failed result share the same message branch, differing only in
                // the text shown.
                if (results == null || !results.isSuccess) {
                    CommonUI.showFailToast(RegisterActivity.this,
                            results == null ? "网络异常,请检测网络" : results.errorMsg);
                } else {
                    List<CompanyBean> list = results.result;
                    if (list != null && list.size() >= 1) {
                        companyBean = list.get(0);
                    }
                    if (companyBean != null)
                        companyTextView.setText(companyBean.companyName);
                }
            }

            @Override
            public void onFailure(Call<Results<List<CompanyBean>>> call, Throwable t) {
                CommonUI.showFailToast(RegisterActivity.this, "网络异常,请检测网络");
            }
        });
    }

    @Override
    public void enter(String inviteName, String invitePhone) {
        this.inviteName = inviteName;
        this.invitePhone = invitePhone;
    }

}
