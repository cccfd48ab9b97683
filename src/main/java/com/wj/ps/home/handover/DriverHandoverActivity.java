/*
 * Screen for handing a dispatch's orders over to another driver and car. initView reads the
 * dispatch id, number, time and order beans from the intent, collects the order ids, and requests
 * QR data from the server, which is rendered as a bitmap off the main thread. Picking a driver
 * (request 99) or car (request 98) returns through onActivityResult, which keeps driverId and
 * carInfoId consistent with each other. Submitting posts both ids, the remark and the order ids. A
 * 3108 error opens a confirm dialog whose positive button resends with confirmFlag set.
 */
package com.wj.ps.home.handover;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.WelvaNix.Library.Utils.AppUtil;
import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.apkfuns.logutils.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.wj.ps.R;
import com.wj.ps.bean.CarListBean;
import com.wj.ps.bean.CreateQrcBean;
import com.wj.ps.bean.DriverListBean;
import com.wj.ps.bean.HandoverListBean;
import com.wj.ps.bean.HandoverSubmit;
import com.wj.ps.bean.RequestCreateQrcBean;
import com.wj.ps.bean.Results;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.common.view.CommonUI;
import com.wj.ps.service.RestClient;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 描述:交接司机
 */
public class DriverHandoverActivity extends BaseActivity {
    /**
     * These view fields are filled by DriverHandoverActivity_ViewBinding when ButterKnife.bind
     * runs in onCreate, and they are nulled again on unbind.
     */
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.tv_person)
    TextView tv_person;
    @BindView(R.id.mOrderNumber)
    TextView mOrderNumber;
    @BindView(R.id.tv_car)
    TextView tv_car;
    @BindView(R.id.mDate)
    TextView mDate;
    @BindView(R.id.mNumber)
    TextView mNumber;
    @BindView(R.id.im_code)
    ImageView im_code;
    @BindView(R.id.im_phone)
    ImageView im_phone;
    @BindView(R.id.code_image)
    ImageView code_image;
    @BindView(R.id.ll_by_phone)
    LinearLayout ll_by_phone;
    @BindView(R.id.ll_by_code)
    LinearLayout ll_by_code;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.tv_remark)
    EditText tv_remark;
    /**
     * Order beans passed in under "beanList"; they are used only to build selectIdList.
     */
    ArrayList<HandoverListBean> selectList;
    /**
     * Dispatch id from the intent, 0 when absent; it is sent with both the QR request and the
     * submit.
     */
    int sendCarId;
    /**
     * Order ids shared by the QR request and the submit, so both describe the same set of orders.
     */
    ArrayList<Integer> selectIdList = new ArrayList<>();
    String sendcarTime;
    String sendCarNo;
    /**
     * 1 code
     * 2 phone
     */
    int button;
    /**
     * 0 means no driver chosen, and commit taps are rejected while it is 0; either picker result
     * can set or clear it.
     */
    int driverId;
    /**
     * 0 means no car chosen; like driverId, either picker result can set or clear it.
     */
    int carInfoId;
    /**
     * Last car picked; consulted when a driver without a bound car is picked, to decide whether
     * the current car stays.
     */
    CarListBean carListBean;
    /**
     * Last driver picked; plays the same role for car picks that carListBean plays for driver
     * picks.
     */
    DriverListBean driverListBean;
    /**
     * Captured at the commit tap, so a forced resend after the dialog reuses the same text even if
     * the field was edited.
     */
    String remark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_handover);
        ButterKnife.bind(this);
        // Must follow bind, because initView writes into the bound views.
        initView();
    }

    private void initView() {
        mTitle.setText("交接司机");
        sendCarId = getIntent().getIntExtra("sendCarId", 0);
        //获取派车单
        selectList = getIntent().getParcelableArrayListExtra("beanList");
        sendcarTime = getIntent().getStringExtra("sendcarTime");
        sendCarNo = getIntent().getStringExtra("sendCarNo");
        mOrderNumber.setText("派车单号: " + sendCarNo);
        mDate.setText(sendcarTime);
        mNumber.setText("" + selectList.size());
        if (selectList != null && selectList.size() != 0) {
            // Cleared before refilling so a repeated call does not duplicate ids in the request.
            selectIdList.clear();
            for (HandoverListBean bean : selectList) {
                selectIdList.add(bean.getOrderId());
            }
        }
        // Called only after selectIdList is built, because the request carries those ids.
        queryQrCode();
    }

    @OnClick({R.id.mBack, R.id.cb_car, R.id.cb_self, R.id.ll_drvier,R.id.ll_car,R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mBack:
                finish();
                break;
            case R.id.cb_car:
                // Code mode shows the QR panel and hides both the phone panel and the bottom bar;
                // cb_self reverses all three.
                im_code.setImageResource(R.mipmap.check_pay_type);
                im_phone.setImageResource(R.mipmap.check_pay_type_none);
                ll_by_code.setVisibility(View.VISIBLE);
                ll_by_phone.setVisibility(View.GONE);
                ll_bottom.setVisibility(View.GONE);
                button = 1;
                break;
            case R.id.cb_self:
                im_code.setImageResource(R.mipmap.check_pay_type_none);
                im_phone.setImageResource(R.mipmap.check_pay_type);
                ll_by_code.setVisibility(View.GONE);
                ll_by_phone.setVisibility(View.VISIBLE);
                ll_bottom.setVisibility(View.VISIBLE);
                button = 2;
                break;
            case R.id.ll_drvier:
                Bundle bundleDriver = new Bundle();
                bundleDriver.putInt("driverId", driverId);
                // The current driverId is passed along; the chosen bean comes back in
                // onActivityResult under request code 99.
                startActivityForResult(new Intent(this, SelectDriverActivity.class).putExtras(bundleDriver), 99);
                break;
            case R.id.ll_car:
                Bundle bundleCar = new Bundle();
                bundleCar.putInt("carInfoId", carInfoId);
                startActivityForResult(new Intent(this, SelectDriverCarActivity.class).putExtras(bundleCar),  98);
                break;
            case R.id.tv_commit:
                // Driver is checked before car, so with neither chosen only the driver prompt
                // appears.
                if (driverId == 0) {
                    ToastUtils.showLong("请选择司机");
                    return;
                }
                if (carInfoId == 0) {
                    ToastUtils.showLong("请选择车辆");
                    return;
                }
                //备注
                remark = tv_remark.getText().toString();
                // The first attempt is never forced; the server may answer 3108, which leads to
                // the confirm dialog.
                commit(false);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers are ignored, leaving the previous selection intact.
        if (resultCode == RESULT_OK) {
            if (requestCode == 99) {
                //司机
                driverListBean = (DriverListBean) data.getSerializableExtra("bean");
                tv_person.setText(driverListBean.getName() + "    " + driverListBean.getPhone());
                driverId = driverListBean.getDriverId();
                // A driver with a bound car fills in that car automatically. Otherwise the car is
                // cleared, unless the current car came from the car picker, has no driver of its
                // own, and is still selected. Example: the user picks car 12 with driverId 0, then
                // a driver with carInfoId 0; the check passes and car 12 stays.
                if (driverListBean.getCarInfoId() != 0) {
                    tv_car.setText(driverListBean.getCarTypeName() + "    " + driverListBean.getCarLicense());
                    carInfoId = driverListBean.getCarInfoId();
                } else {
                    if (carListBean != null && carListBean.getDriverId() == 0
                            && carListBean.getCarInfoId() == carInfoId) {
                        // Returning here skips resetting the car label and carInfoId.
                        return;
                    }
                    tv_car.setText("请选择交接车辆");
                    carInfoId = 0;
                }
            } else if (requestCode == 98) {
                //车辆
                carListBean = (CarListBean) data.getSerializableExtra("bean");
                tv_car.setText(carListBean.getCarTypeName() + "    " + carListBean.getCarLicense());
                carInfoId = carListBean.getCarInfoId();
                // Mirror of the driver branch: a car with a bound driver fills in that driver;
                // otherwise the driver is cleared unless it was a driver-picker choice with no car
                // that is still selected.
                if (carListBean.getDriverId() != 0) {
                    tv_person.setText(carListBean.getName() + "    " + carListBean.getPhone());
                    driverId = carListBean.getDriverId();
                } else {
                    if (driverListBean != null && driverListBean.getCarInfoId() == 0
                            && driverListBean.getDriverId() == driverId) {
                        return;
                    }
                    tv_person.setText("请选择交接司机");
                    driverId = 0;
                }
            }
        }

    }

    /**
     * 获取二维码
     */
    void queryQrCode() {
        // Both callbacks dismiss this dialog, but onResponse does nothing more when the body is
        // null.
        showProgressDialog();
        RequestCreateQrcBean bean = new RequestCreateQrcBean();
        // The login name stored in preferences identifies the user to the server.
        bean.loginName = PreferencesUtils.getString(getApplicationContext(), "loginName");
        bean.sendCarId = sendCarId;
        bean.selOrderIds = selectIdList;
        RestClient.getService().createQrcData(RestClient.getData("/api/order/qrc/createQrcData", bean)).enqueue(new Callback<Results<CreateQrcBean>>() {
            @Override
            public void onResponse(Call<Results<CreateQrcBean>> call, Response<Results<CreateQrcBean>> response) {
                Results results = response.body();
                dismissProgressDialog();
                if (results != null && results.isSuccess) {
                    CreateQrcBean result = (CreateQrcBean) results.result;
                    if (result != null) {
                        // The whole result bean is serialized with Gson, and that JSON text
                        // becomes the QR content.
                        createChineseQRCode(new Gson().toJson(result));
                    }
                } else if (results != null) {
                    CommonUI.showFailToast(context, results.errorMsg);
                }
            }

            @Override
            public void onFailure(Call<Results<CreateQrcBean>> call, Throwable throwable) {
                LogUtils.e(throwable.getMessage());
                dismissProgressDialog();
                ToastUtils.showLong("网络异常,请检测网络");
            }
        });
    }

    /**
     * 显示二维码
     */
    private void createChineseQRCode(final String content) {
        // Encoding runs in doInBackground to keep the main thread free; onPostExecute then sets
        // the image on the UI thread.
        new AsyncTask<Void, Void, Bitmap>() {

            @Override
            protected Bitmap doInBackground(Void... params) {
                // The side length is 150 dp converted to pixels for this device.
                return QRCodeEncoder.syncEncodeQRCode(content, BGAQRCodeUtil.dp2px(DriverHandoverActivity.this, 150));

            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                // A failed encode returns null and leaves the image view unchanged.
                if (bitmap != null) {
                    code_image.setImageBitmap(bitmap);
                }
            }
        }.execute();
    }

    /**
     * 提交
     *
     * @param confirmFlag true 时强制交接
     */
    void commit(boolean confirmFlag) {
        showProgressDialog();
        HandoverSubmit submit = new HandoverSubmit();
        submit.loginName = PreferencesUtils.getString(getApplicationContext(), "loginName");
        submit.sendCarId = sendCarId;
        submit.type = 4;
        submit.selDriverId = driverId;
        submit.selCarId = carInfoId;
        submit.remark = remark;
        submit.selOrderIds = selectIdList;
        // When false, confirmFlag is simply left unassigned.
        if (confirmFlag) {
            submit.confirmFlag = 1;
        }
        RestClient.getService().handoverSubmit(RestClient.getData("/api/order/handover/submit/before", submit)).enqueue(new Callback<Results>() {
            @Override
            public void onResponse(Call<Results> call, Response<Results> response) {
                Results results = response.body();
                dismissProgressDialog();
                // On success, RESULT_OK goes back to the launching activity before this screen
                // closes.
                if (results != null && results.isSuccess) {
                    ToastUtils.showLong("交接成功");
                    setResult(RESULT_OK);
                    finish();
                } else if (results != null) {
                    // Error 3108 turns into a confirmation carrying the server's message; any
                    // other error is only toasted.
                    if (results.errorCode == 3108) {
                        setDialog(results.errorMsg);
                    } else {
                        CommonUI.showFailToast(context, results.errorMsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<Results> call, Throwable throwable) {
                LogUtils.e(throwable.getMessage());
                dismissProgressDialog();
                ToastUtils.showLong("网络异常,请检测网络");
            }
        });
    }

    /**
     * The positive button repeats the submit with confirmFlag set; the negative button only closes
     * the dialog.
     */
    private void setDialog(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(DriverHandoverActivity.this);
        builder.setMessage(msg);
        builder.setPositiveButton("确认交接", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                commit(true);
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).show();
    }
    /**
     * Hides the soft keyboard after the activity starts finishing, so it does not stay open after
     * the remark field is gone.
     */
    @Override
    public void finish() {
        super.finish();
        AppUtil.hideSoftInput(this);
    }
}
