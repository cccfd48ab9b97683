/*
 * Lets a driver claim a schedule line by scanning a QR code or by typing its number, then sends
 * that number with the stored login name to the sendcar endpoint. On open it starts the camera
 * scanner and fetches the allowed prefixes, which it shows as tags. Typing is refused until a tag
 * is picked, and picking one puts that prefix into the text box. The scan callback and the enter
 * button both go through getDetial. Its answer either finishes the screen with RESULT_OK or
 * schedules a delayed restart of scanning through the handler.
 */
package com.wj.ps.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.apkfuns.logutils.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wj.ps.R;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.Token;
import com.wj.ps.bean.request.SendCar;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.common.view.CommonUI;
import com.wj.ps.service.RestClient;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The scanner reports decoded text and camera-open errors through the QRCodeView.Delegate methods
 * below.
 */
public class GetOrderByCodeActivity extends BaseActivity implements QRCodeView.Delegate {
    private static final String TAG = GetOrderByCodeActivity.class.getSimpleName();

    private static final int REQUEST_CODE_CHOOSE_QRCODE_FROM_GALLERY = 666;
    @BindView(R.id.openLight)
    ImageView openLight;
    private ZXingView mQRCodeView;

    @BindView(R.id.et_order)
    EditText et_order;

    @BindView(R.id.id_flowlayout)
    TagFlowLayout mFlowLayout;

    LayoutInflater mInflater;
    String[] mVals = new String[]{"123", "456", "789"};
    /**
     * Shared request body: getHead and getDetial both set loginName from preferences before
     * sending, and only getDetial sets scheduleLineNo.
     */
    SendCar orderModels = new SendCar();
    Call<Results<String[]>> queryHead;
    /**
     * headPrefix stays null until the first tag click, which also sets checkHead, so the watcher's
     * prefix checks only run once a prefix exists.
     */
    String headPrefix;
    Call<Results<Token>> queryBean;
    boolean checkHead = false;
    Thread thread;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_order_by_code);
        ButterKnife.bind(this);
        mInflater = LayoutInflater.from(this);

        mQRCodeView = findViewById(R.id.zxingview);
        mQRCodeView.changeToScanQRCodeStyle();
        // Only two-dimensional codes are decoded.
        mQRCodeView.setType(BarcodeType.TWO_DIMENSION, null);
        mQRCodeView.startSpotAndShowRect();
        setTitle(" 扫一扫");
        mQRCodeView.setDelegate(this);
        mQRCodeView.startSpot();

        // The order number must start with one of the prefixes chosen below; deleting into the prefix restores it
        et_order.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                // Marks an edit that starts from exactly the bare prefix, so onTextChanged can
                // tell when a deletion cuts into it.
                if (checkHead) {
                    if (charSequence.toString().equals(headPrefix)) {
                        deleteHead = true;
                    }
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // With no prefix chosen, any typed text is wiped; the setText call re-enters this
                // watcher with empty text, which passes the emptiness check, so it does not loop.
                if (!checkHead) {
                    if (!TextUtils.isEmpty(charSequence.toString())) {
                        ToastUtils.showLong("请选择下方排线号前缀");
                        et_order.setText("");
                    }
                }
                // Example with prefix AB: the box holds AB, one backspace gives A, its length 1 is
                // under 2, so setEtOrder writes AB back with the cursor at the end. Text that
                // grows past the prefix, such as ABC, is left alone and deleteHead stays set.
                if (deleteHead) {
                    if (!charSequence.toString().equals(headPrefix)) {
                        if (charSequence.toString().length() < headPrefix.length()) {
                            setEtOrder();
                            deleteHead = false;
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        getHead();
    }

    void getDetial(String result) {
        // handResult dismisses this dialog on every outcome except a cancelled call.
        showProgressDialog();
        orderModels.loginName = PreferencesUtils.getString(this, "loginName");
        orderModels.scheduleLineNo = result;
        queryBean = RestClient.getService()
                .sendCar(RestClient.getData("/api/order/convert/sendcar", orderModels));
        queryBean.enqueue(new Callback<Results<Token>>() {
            @Override
            public void onResponse(Call<Results<Token>> call, Response<Results<Token>> response) {
                Results<Token> data = response.body();
                // A null body is reported as a network error; otherwise isSuccess decides, and the
                // server's errorMsg is shown on failure.
                if(data != null){
                    if (data.isSuccess){
                        handResult(true);
                    } else {
                        handResult(false);
                        ToastUtils.showLong(response.body().errorMsg);
                    }
                }
                else {
                    handResult(false);
                    ToastUtils.showLong("网络异常,请检测网络");
                }
            }

            @Override
            public void onFailure(Call<Results<Token>> call, Throwable t) {
                // The only cancel in this class is in onDestroy, so nothing is shown or restarted
                // for a screen that is closing.
                if (call.isCanceled()) {
                    return;
                }
                LogUtils.e(t.getMessage());
                ToastUtils.showLong("网络异常,请检测网络");
                handResult(false);
            }
        });
    }

    void getHead() {
        orderModels.loginName = PreferencesUtils.getString(this, "loginName");
        queryHead = RestClient.getService()
                .getHead(RestClient.getData("/api/order/scheduleLine/pefix/list", orderModels));
        queryHead.enqueue(new Callback<Results<String[]>>() {
            @Override
            public void onResponse(Call<Results<String[]>> call, Response<Results<String[]>> response) {
                // Without a body no tags appear, so checkHead stays false and the text box keeps
                // rejecting input.
                if (response.body() == null) {
                    CommonUI.showFailToast(GetOrderByCodeActivity.this, "网络异常,请检测网络");
                    return;
                }
                mFlowLayout.setAdapter(new TagAdapter<String>(response.body().result) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        TextView tv = (TextView) mInflater.inflate(R.layout.tv,
                                mFlowLayout, false);
                        tv.setText(s);
                        return tv;
                    }
                });
                mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        checkHead = true;
                        // The position indexes the same result array the adapter was built from,
                        // so the prefix is the text on the tapped tag.
                        headPrefix = response.body().result[position];
                        setEtOrder();
                        return false;
                    }


                });

            }

            @Override
            public void onFailure(Call<Results<String[]>> call, Throwable t) {
                LogUtils.e(t.getMessage());

                CommonUI.showFailToast(GetOrderByCodeActivity.this, "网络异常,请检测网络");
            }
        });
    }

    /**
     * Replaces the whole text with the prefix and puts the cursor after it; this re-enters the
     * text watcher and needs headPrefix to be set.
     */
    public void setEtOrder() {
        et_order.setText(headPrefix);
        et_order.setSelection(headPrefix.length());
    }

    boolean deleteHead = false;

    /**
     * Also called with false after a typed number fails, so scanning is restarted in that case
     * too.
     */
    public void handResult(boolean isSuccess) {
        dismissProgressDialog();
        if (isSuccess) {
            Toast.makeText(GetOrderByCodeActivity.this, "领取成功", Toast.LENGTH_SHORT).show();
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            // Resume scanning after a short pause
            handler.sendEmptyMessageDelayed(1, 2000);
        }

    }

    //返回二维码扫码结果
    @Override
    public void onScanQRCodeSuccess(String result) {

        // Each decoded string is sent as the schedule line number after a 200 ms vibration;
        // startSpot is called again only from the handler after a failed claim.
        LogUtils.e("result:" + result);
        vibrate();
        getDetial(result);
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    /**
     * Any message restarts recognition; handResult sends what 1 after 2000 ms, and onDestroy
     * removes pending what-1 messages so none reaches a destroyed scanner.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mQRCodeView.startSpot();

        }
    };

    @Override
    public void onScanQRCodeOpenCameraError() {
        LogUtils.e("打开相机出错");

    }

    @Override
    protected void onStart() {
        super.onStart();
        // The camera opens each time the screen becomes visible and closes in onStop, so it is not
        // held while another screen is in front.
        mQRCodeView.startCamera();

        mQRCodeView.startSpotAndShowRect(); // 显示扫描框，并开始识别
    }

    @Override
    protected void onStop() {
        mQRCodeView.stopCamera(); // 关闭摄像头预览，并且隐藏扫描框
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mQRCodeView.onDestroy();
        // Drops a pending scan restart and cancels the claim request, whose callbacks would
        // otherwise touch a finished screen.
        handler.removeMessages(1);
        if (queryBean != null) {
            queryBean.cancel();
        }

        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The scan box is shown again on every return, whatever the request or result.
        mQRCodeView.showScanRect();
    }

    boolean isOpen = false;

    @OnClick({R.id.toolbar, R.id.enter, R.id.openLight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.enter:
                // The typed text already starts with the chosen prefix, so it is sent as is.
                String order = et_order.getText().toString();
                if (TextUtils.isEmpty(order)) {
                    CommonUI.showFailToast(this, "请输入排线号");
                    return;
                } else {
                    getDetial(order);
                }
                break;
            case R.id.openLight:
                if (mQRCodeView == null) {
                    return;
                }
                // isOpen mirrors the flashlight state; the icon shows close_light while the light
                // is on.
                if (!isOpen) {
                    mQRCodeView.openFlashlight();
                } else {
                    mQRCodeView.closeFlashlight();
                }
                isOpen = !isOpen;
                openLight.setImageResource(isOpen ? R.drawable.close_light : R.drawable.open_light);
                break;
        }
    }
}
