/*
 * Screen where the user adds a bank card to their account. On creation it starts two requests at
 * once: query fills the mobile and account-name labels, and setAddress loads the region list that
 * the region popup needs. The user picks a bank in SelectCardTypeActivity, whose result arrives in
 * onActivityResult. They pick a region in the popup and request an SMS code, which starts the
 * countdown in TimeCount. Submitting runs check, which copies each input into the shared
 * AddCardModel and only then calls add. All network work goes through RestClient with Retrofit
 * callbacks that run back on the screen's views.
 */
package com.wj.ps.person;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wj.ps.Config;
import com.wj.ps.R;
import com.wj.ps.bean.AddOrderBean;
import com.wj.ps.bean.BankBean;
import com.wj.ps.bean.RegionAddressSelectDataBean;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.Token;
import com.wj.ps.bean.request.AddCardModel;
import com.wj.ps.bean.request.BaseModel;
import com.wj.ps.bean.request.Common;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.common.view.CommonUI;
import com.wj.ps.service.RestClient;
import com.wj.ps.utils.PopupU;
import com.wj.ps.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddBankCardActivity extends BaseActivity {

    @BindView(R.id.cardname)
    TextView cardname;
    @BindView(R.id.cityname)
    TextView cityname;
    @BindView(R.id.getCode)
    TextView getCode;
    @BindView(R.id.mobile)
    TextView mobile;
    @BindView(R.id.accountname_edit)
    TextView accountname_edit;
    @BindView(R.id.account_edit)
    EditText accountEdit;
    @BindView(R.id.sub_edit)
    EditText subEdit;
    @BindView(R.id.code)
    EditText code;
    /**
     * Set only when query succeeds; supplies the mobile and account name shown on screen.
     */
    BankBean bankBean;
    /**
     * Bank returned by SelectCardTypeActivity; stays null until one is picked, and check refuses
     * to submit while it is null.
     */
    BankBean.BankInfoBean.OtherBean otherBean;

    /**
     * Countdown of 60000 ms with 1000 ms ticks that drives the getCode label; it is cancelled in
     * onDestroy.
     */
    private TimeCount mTimeCount;
    /**
     * 0 when no region has been chosen yet, 1 otherwise; computed by checkType and passed to the
     * region popup.
     */
    private int mType;
    /**
     * Filled by the region popup callback; check requires selectedCity to be non-empty.
     */
    private String selectedProvince, selectedCity, selectedArea; // 选中的省市区
    /**
     * Request codes that tell the two kinds of result apart in onActivityResult.
     */
    public final int SELECT_TYPE = 1;
    public final int SELECT_CITY = 2;

    /**
     * call is used by queryAppCommon, callSend by add.
     */
    Call<Results<Token>> call, callSend;
    Call<Results<BankBean>> querycallSend;
    /**
     * Request body for the add call. It is filled field by field in check and reused across
     * submits, so values from an earlier attempt stay until they are overwritten.
     */
    AddCardModel common = new AddCardModel();
    AddOrderBean AddressBean;// 省市区
    /**
     * Seconds left for codeTime; each run lowers it by one.
     */
    int time = 60;

    String cardNo, cardType, city, cardSubBranch, smsCode, phone;

    Common login = new Common();// 账户


    /**
     * Appended to by setAddress and read by the region popup; the popup opens only when this holds
     * at least one entry.
     */
    ArrayList<RegionAddressSelectDataBean> resultList = new ArrayList<>(); // 全部省市区数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_acc_bank_card);
        ButterKnife.bind(this);
        setTitle("添加银行卡");
        // 60000 ms total with a 1000 ms interval, so the label counts down in whole seconds for
        // about one minute.
        mTimeCount = new TimeCount(60000, 1000);
        // Both requests run at the same time; only setAddress shows the progress dialog, but both
        // dismiss it.
        query();
        setAddress();
    }


    @Override
    protected void onDestroy() {
        // Stops the timer so onTick and onFinish no longer touch getCode once the screen is gone.
        mTimeCount.cancel();
        super.onDestroy();
    }

    // 添加
    public void add() {
        // Posts the AddCardModel to /api/bankcard/add; check must have filled it first.
        callSend = RestClient.getService().addbankcardCall(RestClient.
                getData("/api/bankcard/add", common));
        callSend.enqueue(new Callback<Results<Token>>() {
            @Override
            public void onResponse(Call<Results<Token>> call, Response<Results<Token>> response) {
                // The body is null when the response has no parsable content, so both branches
                // check for null before reading errorMsg.
                Results result = response.body();
                dismissProgressDialog();
                if (result != null && result.isSuccess) {
                    ToastUtil.showError(AddBankCardActivity.this, "添加成功");
                    // RESULT_OK tells the activity that opened this screen that a card was added.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    CommonUI.showFailToast(AddBankCardActivity.this,
                            result != null ? result.errorMsg : "网络异常,请检测网络");
                }
            }

            @Override
            public void onFailure(Call<Results<Token>> call, Throwable t) {
                ToastUtil.showError(AddBankCardActivity.this, "网络异常,请检测网络");

            }
        });
    }

    //获取验证码动态倒计时
    void codeTime() {
        int millis = 1000;//1000毫秒为1秒
        //利用handler更新ui：1秒钟更新
        Handler handler = new Handler();
        // Each run posts itself again after 1000 ms until time reaches 0. For example, starting at
        // 60, the label shows 59S, 58S and so on; at 0 the text is replaced and getCode becomes
        // clickable.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                time--;
                getCode.setText(time + "S");
                if (time == 0) {
                    getCode.setClickable(true);
                    getCode.setText("重新获取验证码");
                } else {//继续倒计时
                    codeTime();
                }
            }
        }, millis);
    }

    //发送验证码
    void queryAppCommon() {
        // The SMS-code request identifies the user only by the login name stored in preferences.
        login.loginName = PreferencesUtils.getString(this, "loginName");

        call = RestClient.getService().queryAppCommon(RestClient.getData("/api/bankcard/smscode", login));
        call.enqueue(new Callback<Results<Token>>() {
            @Override
            public void onResponse(Call<Results<Token>> call, Response<Results<Token>> response) {
                // Every path except success makes getCode clickable again, because onClick
                // disabled it before calling here.
                if (response.body() != null) {
                    Results results = response.body();
                    if (results.isSuccess) {

                        // On success the timer keeps getCode disabled and restores it in onFinish.
                        mTimeCount.start();  // 计时器开始计时
                        ToastUtils.showLong("发送验证码成功");
                    } else {
                        getCode.setClickable(true);
                        ToastUtils.showLong(results.errorMsg);
                    }
                } else {
                    getCode.setClickable(true);
                }
            }

            @Override
            public void onFailure(Call<Results<Token>> call, Throwable t) {
                getCode.setClickable(true);
                ToastUtils.showLong("网络异常,请检测网络");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without data are ignored, so earlier choices stay.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == SELECT_TYPE) {
                // The bank comes back as a Serializable extra under "data"; only its name is
                // shown, and its id is used later in check.
                otherBean = (BankBean.BankInfoBean.OtherBean) data.getSerializableExtra("data");
                if (otherBean != null) {
                    cardname.setText(otherBean.getBankName());
                }
            } else if (requestCode == SELECT_CITY) {
                // A city string from this result also lands in city; whichever of this or the
                // region popup runs last decides what check sends.
                city = data.getStringExtra("data");
                if (!TextUtils.isEmpty(city)) {
                    cityname.setText(city);
                }

            }
        }
    }

    @OnClick({R.id.cardtype, R.id.getCode, R.id.cardSubBranch, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            //选择银行
            case R.id.cardtype:
                // Passes the current bank id, or 0 if none is chosen yet, under "data".
                startActivityForResult(new Intent(this, SelectCardTypeActivity.class).putExtra("data", otherBean != null ?
                        otherBean.getBankId() : 0), SELECT_TYPE);
                break;
            case R.id.getCode://获取验证码
                // Disabled before the request to block repeat taps. It is re-enabled by the
                // failure paths in queryAppCommon or by TimeCount.onFinish.
                getCode.setClickable(false);//不可点击
                queryAppCommon();
                break;
            //选择城市
            case R.id.cardSubBranch:
                // Until setAddress has filled resultList, a tap here does nothing.
                if (resultList != null && resultList.size() > 0) {
                    // Must run before showing the popup so mType reflects the current selection.
                    checkType();
                    PopupU.showRegionView(this, resultList, mType, selectedProvince, selectedCity, selectedArea, new PopupU.OnRegionListener() {
                        @Override
                        public void onRegionListener(String tag_province, String tag_city, String tag_area) {
                            selectedProvince = tag_province;
                            selectedCity = tag_city;
                            selectedArea = tag_area;
                            cityname.setText(selectedProvince + selectedCity + selectedArea);
                            // city keeps only the province while the label shows all three parts.
                            // For example, picking province P, city C and area A shows "PCA", and
                            // check then sends P as cardCity and C as cardRealityCity.
                            city = selectedProvince;
                        }
                    });
                }
                break;
            case R.id.btn_submit:
                check();
                break;
        }
    }

    //校验输入后添加
    private void check(){
        // Validation stops at the first missing input with a toast. Fields assigned before that
        // return stay in common.
        cardNo = accountEdit.getText().toString();
        if (TextUtils.isEmpty(cardNo)) {
            CommonUI.showFailToast(AddBankCardActivity.this, "请输入银行账号");
            return;
        } else {
            common.cardNo = cardNo;
        }
        if (otherBean == null) {
            CommonUI.showFailToast(AddBankCardActivity.this, "请选择银行名称");
            return;
        } else {
            // The server receives the bank id, not the bank name.
            common.cardType = otherBean.getBankId();
        }
        if (TextUtils.isEmpty(city)) {
            CommonUI.showFailToast(AddBankCardActivity.this, "请选择开户城市");
            return;
        } else {
            common.cardCity = city;
        }

        if (TextUtils.isEmpty(selectedCity)) {
            CommonUI.showFailToast(AddBankCardActivity.this, "请选择开户城市");
            return;
        }else{
            common.cardRealityCity = selectedCity;
        }

        cardSubBranch = subEdit.getText().toString();
        if (TextUtils.isEmpty(cardSubBranch)) {
            CommonUI.showFailToast(AddBankCardActivity.this, "请输入开户行名称");
            return;
        } else {
            common.cardSubBranch = cardSubBranch;
        }

        smsCode = code.getText().toString();
        if (TextUtils.isEmpty(smsCode)) {
            CommonUI.showFailToast(AddBankCardActivity.this, "请输入验证码");
            return;
        } else {
            common.smsCode = smsCode;
        }
        // The login name is read from preferences at submit time rather than taken from the
        // screen.
        common.loginName = PreferencesUtils.getString(this, "loginName");

        // Reached only when every input above is present.
        add();

    }

    //查询银行列表及账户信息
    public void query() {
        BaseModel model = new BaseModel();
        model.loginName = PreferencesUtils.getString(this, "loginName");
        querycallSend = RestClient.getService().bankcardTypeCall(RestClient.
                getData("/api/bank/list", model));
        querycallSend.enqueue(new Callback<Results<BankBean>>() {
            @Override
            public void onResponse(Call<Results<BankBean>> call, Response<Results<BankBean>> response) {
                Results result = response.body();
                dismissProgressDialog();
                // On success, bankBean is kept and the mobile and account name are shown; phone is
                // read from it here.
                if (result != null && result.isSuccess) {
                    bankBean = ((Results<BankBean>) result).result;
                    phone = bankBean.getMobile();
                    mobile.setText(phone);
                    accountname_edit.setText(bankBean.getAccountName());
                } else {
                    CommonUI.showFailToast(AddBankCardActivity.this,
                            result != null ? result.errorMsg : "网络异常,请检测网络");
                }
            }

            @Override
            public void onFailure(Call<Results<BankBean>> call, Throwable t) {
                CommonUI.showFailToast(AddBankCardActivity.this, "网络异常,请检测网络");

            }
        });

    }

    /**
     * 纯数字判断
     *
     * @param str 传入的字符串
     * @return boolean 为纯数字时返回true, 否则返回false
     */
    public static boolean isNumeric(String str) {
        // With "*" the empty string also matches, so "" returns true, "123" returns true and "12a"
        // returns false. A null str makes matcher throw a NullPointerException.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        } else {
            return true;
        }
    }

    //获取全部城市联系地址
    public void setAddress() {
        AddressBean = new AddOrderBean();
        AddressBean.loginName = PreferencesUtils.getString(this, "loginName");
        // The dialog is dismissed in both onResponse and onFailure.
        showProgressDialog();
        RestClient.getService().getRegionAddressSelect(RestClient.
                getData("/api/city/list", AddressBean)).
                enqueue(new Callback<Results<List<RegionAddressSelectDataBean>>>() {
                    @Override
                    public void onResponse(Call<Results<List<RegionAddressSelectDataBean>>> call, Response<Results<List<RegionAddressSelectDataBean>>> response) {
                        dismissProgressDialog();
                        Results results = response.body();
                        if (results != null) {
                            // Success here is judged by errorCode == Config.CODE, not isSuccess as in the
                            // other calls. A null body only dismisses the dialog.
                            if (results.errorCode == Config.CODE) {
                                ArrayList<RegionAddressSelectDataBean> resultobject = (ArrayList<RegionAddressSelectDataBean>) results.result;
                                if (resultobject != null && resultobject.size() > 0) {
                                    // addAll appends, so another call to setAddress would add the
                                    // same regions a second time.
                                    resultList.addAll(resultobject);
                                }
                            } else {
                                ToastUtils.showLong(results.errorMsg);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<Results<List<RegionAddressSelectDataBean>>> call, Throwable t) {
                        dismissProgressDialog();
                        ToastUtils.showLong("网络异常,请检测网络");
                    }
                });
    }

    private void checkType() {
        // mType is 0 only when all three parts are empty; any one that is set gives 1.
        if (
                TextUtils.isEmpty(selectedProvince)
                        && TextUtils.isEmpty(selectedCity)
                        && TextUtils.isEmpty(selectedArea)) {
            mType = 0;
        } else {
            mType = 1;
        }
    }

    /**
     * Inner class, so its callbacks write directly to the activity's getCode view.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            getCode.setText("重新获取验证码");
            getCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示

            // Keeps getCode disabled on every tick, not just at the start.
            getCode.setClickable(false);
            // Integer division drops the fraction; for example, 45300 ms left shows "45s".
            getCode.setText(millisUntilFinished / 1000 + "s");
        }
    }
}
