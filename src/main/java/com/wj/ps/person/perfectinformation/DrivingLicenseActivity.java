/*
 * Shows a photo of a vehicle licence passed in the "path" extra, runs it through RecognizeService
 * and fills the owner, vehicle type, plate, identification code, engine number and two date fields
 * from the recognised JSON, where the user can still edit them. On submit the fields are checked.
 * uploadImage then fetches STS credentials through queryAppCommon if none are held yet, compresses
 * the photo with Luban and hands it to upload, which puts it to OSS. On success, upload passes the
 * object key to setCommit, which posts every field and closes the screen with RESULT_OK. The
 * mBoolean field links recognition to submission, since a recognition result that cannot be read
 * blocks the upload, and the two date fields can also be set from a bottom date-picker dialog.
 */
package com.wj.ps.person.perfectinformation;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.WelvaNix.Library.Utils.StringUtils;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.wj.ps.bean.request.RequestData;
import com.wj.ps.Config;
import com.wj.ps.ConfigAction;
import com.wj.ps.MD5Util;
import com.wj.ps.R;
import com.wj.ps.bean.ReceiptOrder;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.personal.CertificatesBean;
import com.wj.ps.bean.personal.CertificatesDataBean;
import com.wj.ps.bean.request.login.Login;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.service.RestClient;
import com.wj.ps.utils.RecognizeService;
import com.wj.ps.utils.ToastUtil;
import com.wj.ps.utils.Utils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import top.defaults.view.DateTimePickerView;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 行驶证
 */

public class DrivingLicenseActivity extends BaseActivity {


    @BindView(R.id.mBack)
    LinearLayout mBack;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mImage)
    ImageView mImage;
    @BindView(R.id.mName)
    EditText mName;
    @BindView(R.id.mVehicletype)
    EditText mVehicletype;
    @BindView(R.id.mCarCode)
    EditText mCarCode;
    @BindView(R.id.mIdentificationCode)
    EditText mIdentificationCode;
    @BindView(R.id.mEngineNumber)
    EditText mEngineNumber;
    @BindView(R.id.mRegistrationdate)
    TextView mRegistrationdate;
    @BindView(R.id.mDateIssue)
    TextView mDateIssue;
    @BindView(R.id.mCommit)
    Button mCommit;
    /**
     * Local image path from the launching intent; it is also the only entry ever added to
     * mImageList.
     */
    private String path;
    private String mDate;
    /**
     * STS credentials, bucket name and key prefix filled by queryAppCommon; an empty accessKeyId
     * is what makes uploadImage fetch them first, and once set they are reused for later submits
     * on this screen.
     */
    String accessKeyId;
    String accessKeySecret;
    String bucketName;
    /**
     * Key of the object most recently built in uploadImage.
     */
    String object;
    String stsToken;
    String filePath;
    /**
     * Date picked while scrolling the picker; "" means the user confirmed without scrolling, in
     * which case the picker's current selection is read instead.
     */
    String dateString = "";
    /**
     * Starts true and is set false by getJson whenever the recognition result cannot be read in
     * full; nothing here sets it back to true, so once false the submit button only shows an
     * error.
     */
    private boolean mBoolean = true;
    ArrayList<String> mImageList = new ArrayList<>();
    Login login = new Login();
    /**
     * Static, so it keeps counting across instances of this activity; it is mixed into the
     * object-key hash so two uploads in the same millisecond still get different keys.
     */
    public static int uploadCounter;
    Call<Results<ReceiptOrder>> call;
    /**
     * Millisecond timestamp pattern, giving a 17-digit string as one input of the object key.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pans the window instead of resizing it when the keyboard opens over the edit fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_drivinglicense);
        // Must follow setContentView, because the bindings look up views in the content just set;
        // initView then relies on the bound views.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mTitle.setText("行驶证");
        path = getIntent().getStringExtra("path");
        // Without a path nothing is shown or recognised, and mImageList stays empty.
        if (StringUtils.isEmpty(path)) return;
        Glide.with(this).load(path).into(mImage);
        mImageList.add(path);
        //识别行驶证
        RecognizeService.recVehicleLicense(this, path, new RecognizeService.ServiceListener() {
            @Override
            public void onResult(String result) {
                Log.e("行驶证", "----行驶证-----" + result);
                if (!StringUtils.isEmpty(result)) {
                    getJson(result);
                }
            }
        });
    }


    @OnClick({R.id.mBack, R.id.mCommit, R.id.mRegistrationdate, R.id.mDateIssue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mBack:
                finish();
                break;
            // Fields are checked in screen order and the first empty one stops the submit with its
            // own message; the dates can only be filled by recognition or by the picker dialog.
            case R.id.mCommit:
                if (StringUtils.isEmpty(mName.getText().toString().trim())) {
                    ToastUtil.showError(this, "请填写姓名");
                    return;
                }
                if (StringUtils.isEmpty(mVehicletype.getText().toString())) {
                    ToastUtil.showError(this, "请填写车辆类型");
                    return;
                }
                if (StringUtils.isEmpty(mCarCode.getText().toString().trim())) {
                    ToastUtil.showError(this, "请填写车牌号");
                    return;
                }
                if (StringUtils.isEmpty(mIdentificationCode.getText().toString().trim())) {
                    ToastUtil.showError(this, "请填写车辆识别代号");
                    return;
                }

                if (StringUtils.isEmpty(mEngineNumber.getText().toString().trim())) {
                    ToastUtil.showError(this, "请填写发动机号");
                    return;
                }
                if (StringUtils.isEmpty(mRegistrationdate.getText().toString().trim())) {
                    ToastUtil.showError(this, "请选择注册日期");
                    return;
                }
                if (StringUtils.isEmpty(mDateIssue.getText().toString().trim())) {
                    ToastUtil.showError(this, "请选择发证日期");
                    return;
                }
                // Once recognition has failed, filling the fields by hand still cannot get past
                // this check.
                if (mBoolean) {
                    uploadImage();
                } else {
                    ToastUtil.showError(this, "请上传正确的信息");
                }
                break;
            case R.id.mRegistrationdate:
                // true makes the picker write the registration date, false the issue date.
                setBottom(true);
                break;
            case R.id.mDateIssue:
                setBottom(false);
                break;
            default:
                break;
        }
    }

    /**
     * Fetches temporary OSS credentials for the logged-in user from "/api/aliyun/sts", stores them
     * in the fields and calls uploadImage again, which now takes the compress-and-upload branch. A
     * null body or a failed call only shows a network error, so the user has to tap submit again.
     */
    void queryAppCommon() {
        login.loginName = PreferencesUtils.getString(this, "loginName");
        RequestData data = RestClient.getData("/api/aliyun/sts", login);
        call = RestClient.getService().queryReceipt(data);
        call.enqueue(new Callback<Results<ReceiptOrder>>() {
            @Override
            public void onResponse(Call<Results<ReceiptOrder>> call, Response<Results<ReceiptOrder>> response) {
                if (response.body() != null) {
                    Results<ReceiptOrder> result = response.body();
                    if (result.isSuccess) {
                        ReceiptOrder receiptOrder = result.result;
                        accessKeyId = receiptOrder.accessKeyId;
                        accessKeySecret = receiptOrder.accessKeySecret;
                        bucketName = receiptOrder.receiptBucketName;
                        stsToken = receiptOrder.securityToken;
                        filePath = receiptOrder.filePath;
                        uploadImage();
                    } else {
                        ToastUtil.showError(DrivingLicenseActivity.this, result.errorMsg);
                    }
                } else {
                    ToastUtil.showError(DrivingLicenseActivity.this, "网络异常,请检测网络");
                }
            }

            @Override
            public void onFailure(Call<Results<ReceiptOrder>> call, Throwable t) {
                LogUtils.e(t.getMessage());
                ToastUtil.showError(DrivingLicenseActivity.this, "网络异常,请检测网络");
            }
        });
    }

    /**
     * Works in two phases: a call without credentials only triggers queryAppCommon, whose success
     * re-enters here. With credentials, Luban compresses each path in mImageList, leaving files
     * under 100 KB as they are, and each resulting file is uploaded on its own.
     */
    private void uploadImage() {
        if (TextUtils.isEmpty(accessKeyId)) {
            queryAppCommon();
        } else {
            Luban.with(this).load(mImageList).ignoreBy(100).setCompressListener(new OnCompressListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(File file) {
                    // Incremented before the key is built so every compressed file gets its own
                    // counter value.
                    uploadCounter++;
                    String timestamp = format.format(System.currentTimeMillis());
                    String username = PreferencesUtils.getString(DrivingLicenseActivity.this, "loginName");
                    // The key is filePath, then the MD5 hex of login name + bucket + timestamp +
                    // counter, then ".jpg"; for example, with counter 3 the hashed string ends in
                    // the 17-digit timestamp followed by "3".
                    object = filePath + MD5Util.getMD5Str(username + bucketName + timestamp + uploadCounter) + ".jpg";
                    upload(object, file.getAbsolutePath());
                }

                @Override
                public void onError(Throwable e) {
                    ToastUtil.showError(DrivingLicenseActivity.this, "图片上传失败");
                }
            }).launch();
        }

    }

    /**
     * Builds a new OSS client from the STS id, secret and token on each call and puts the local
     * file under the given key asynchronously. Success dismisses the progress dialog and passes
     * the key to setCommit. Failure dismisses it, shows an error and logs whichever of the client
     * or service exception is present.
     */
    void upload(final String object, String localFile) {
        showProgressDialog();
        final OSSStsTokenCredentialProvider provider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, stsToken);
        OSS oss = new OSSClient(DrivingLicenseActivity.this, "https://oss-cn-shanghai.aliyuncs.com", provider);
        showProgressDialog();
        PutObjectRequest putObjectRequest = new PutObjectRequest(bucketName, object, localFile);
        // Only logs the bytes sent so far; nothing is shown on screen.
        putObjectRequest.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });
        oss.asyncPutObject(putObjectRequest, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                LogUtils.e("图片张数----" + object);
                dismissProgressDialog();
                setCommit(object);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                dismissProgressDialog();
                ToastUtil.showError(DrivingLicenseActivity.this, "图片上传失败");
                if (clientException != null) {
                    // 本地异常如网络异常等
                    clientException.printStackTrace();
                    Log.e("本地异常如网络异常等", String.valueOf(clientException.getMessage()));
                }

                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", String.valueOf(serviceException.getRawMessage()));
                }
            }
        });
    }

    /****
     * 行驶证提交数据
     * @param drivingLicenseImage
     */
    private void setCommit(String drivingLicenseImage) {
        // Posts all trimmed form values together with the uploaded OSS object key to
        // ConfigAction.action_DrivingLicense.
        showProgressDialog();
        CertificatesBean order = new CertificatesBean();
        order.loginName = PreferencesUtils.getString(DrivingLicenseActivity.this, "loginName");
        order.drivingLicenseOwnUser = mName.getText().toString().trim();
        order.vehicleType = mVehicletype.getText().toString().trim();
        order.licensePlateNo = mCarCode.getText().toString().trim();
        order.vehicleIdentificationNo = mIdentificationCode.getText().toString().trim();
        order.engineNo = mEngineNumber.getText().toString().trim();
        order.registrationDate = mRegistrationdate.getText().toString().trim();
        order.issueDate = mDateIssue.getText().toString().trim();
        order.drivingLicenseImage = drivingLicenseImage;
        RequestData data = RestClient.getData(ConfigAction.action_DrivingLicense, order);
        Call<Results<CertificatesDataBean>> call = RestClient.getService().getComit(data);
        call.enqueue(new Callback<Results<CertificatesDataBean>>() {
            @Override
            public void onResponse(Call<Results<CertificatesDataBean>> call, Response<Results<CertificatesDataBean>> response) {
                dismissProgressDialog();
                Results<CertificatesDataBean> results = response.body();
                // With no body the dialog is already dismissed and the method returns without any
                // message.
                if (results == null) {
                    return;
                }
                // Only an errorCode equal to Config.CODE counts as success; the screen then
                // finishes with RESULT_OK for the caller.
                if (results.errorCode == Config.CODE) {
                    Intent intent = new Intent();
                    intent.putExtra("body", path);
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtil.showError(DrivingLicenseActivity.this, results.errorMsg);
                }
            }

            @Override
            public void onFailure(Call<Results<CertificatesDataBean>> call, Throwable t) {
                dismissProgressDialog();
                ToastUtil.showError(DrivingLicenseActivity.this, "网络异常,请检测网络");
            }
        });
    }

    /**
     * Reads the "words_result" object from the recognition JSON and copies each entry's "words"
     * string into its form field. If a key is missing, get returns null and the chained call
     * throws. The catch then sets mBoolean false, keeping the fields filled so far and leaving
     * later ones untouched. A body that is not a JSON object fails the same way.
     */
    private void getJson(String body) {
        try {
            JsonParser jsonParser = new JsonParser();
            JsonObject jsonObject = jsonParser.parse(body).getAsJsonObject();
            JsonObject result = jsonObject.get("words_result").getAsJsonObject();

            if (result != null) {
                if (result.get("所有人").getAsJsonObject() != null) {
                    String key = result.get("所有人").getAsJsonObject().get("words").getAsString();
                    mName.setText(key);
                    // Puts the cursor at the end of the recognised name.
                    mName.setSelection(key.length());
                } else {
                    mBoolean = false;
                }

                if (result.get("车辆类型").getAsJsonObject() != null) {
                    String key = result.get("车辆类型").getAsJsonObject().get("words").getAsString();
                    mVehicletype.setText(key);
                } else {
                    mBoolean = false;
                }

                if (result.get("号牌号码").getAsJsonObject() != null) {
                    String key = result.get("号牌号码").getAsJsonObject().get("words").getAsString();
                    mCarCode.setText(key);
                } else {
                    mBoolean = false;
                }

                if (result.get("车辆识别代号").getAsJsonObject() != null) {
                    String key = result.get("车辆识别代号").getAsJsonObject().get("words").getAsString();
                    mIdentificationCode.setText(key);
                } else {
                    mBoolean = false;
                }

                if (result.get("发动机号码").getAsJsonObject() != null) {
                    String key = result.get("发动机号码").getAsJsonObject().get("words").getAsString();
                    mEngineNumber.setText(key);
                } else {
                    mBoolean = false;
                }

                // Both dates go through Utils.setDateTwo; an empty value leaves the field to be
                // filled with the picker.
                if (result.get("发证日期").getAsJsonObject() != null) {
                    String key = result.get("发证日期").getAsJsonObject().get("words").getAsString();
                    if (!StringUtils.isEmpty(key)) {
                        mDateIssue.setText(Utils.setDateTwo(key));
                    }
                } else {
                    mBoolean = false;
                }

                if (result.get("注册日期").getAsJsonObject() != null) {
                    String key = result.get("注册日期").getAsJsonObject().get("words").getAsString();
                    if (!StringUtils.isEmpty(key)) {
                        mRegistrationdate.setText(Utils.setDateTwo(key));
                    }
                } else {
                    mBoolean = false;
                }
            } else {
                mBoolean = false;
            }

        } catch (Exception e) {
            e.printStackTrace();
            mBoolean = false;
        }

    }

    /**
     * The parameter shadows the field mBoolean and here only chooses the target field: true for
     * the registration date, false for the issue date.
     */
    private void setBottom(boolean mBoolean) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_licenseplatenumber, null, false);
        final AlertDialog mAlertDialogTurnIn = new AlertDialog.Builder(this).create();
        mAlertDialogTurnIn.show();
        // The custom view is set on the window after show(), and the window is then anchored to
        // the bottom with the full display width and no background drawable.
        mAlertDialogTurnIn.getWindow().setContentView(view);
        mAlertDialogTurnIn.getWindow().setGravity(Gravity.BOTTOM);
        Display display = getWindowManager().getDefaultDisplay();
        int height = display.getHeight() * 2 / 5;
        WindowManager.LayoutParams p = mAlertDialogTurnIn.getWindow().getAttributes();
        p.width = display.getWidth();
        mAlertDialogTurnIn.getWindow().setBackgroundDrawable(null);
        mAlertDialogTurnIn.getWindow().setAttributes(p);
        //时间选择器
        final DateTimePickerView dateTimePickerView = view.findViewById(R.id.datePickerView);
        TextView mCancel = view.findViewById(R.id.mCancel);
        TextView mDetermine = view.findViewById(R.id.mDetermine);
        dateTimePickerView.setCurved(true);
        dateTimePickerView.setType(3);
        // Selectable range runs from 31 December at 21:30 (month 11 is December, zero-based)
        // thirty years before Utils.getYear() up to the current moment, and the selection starts
        // at now.
        dateTimePickerView.setStartDate(new GregorianCalendar(Utils.getYear() - 30, 11, 31, 21, 30));
        dateTimePickerView.setSelectedDate(Calendar.getInstance());
        dateTimePickerView.setEndDate(Calendar.getInstance());
        dateTimePickerView.setOnSelectedDateChangedListener(new DateTimePickerView.OnSelectedDateChangedListener() {
            @Override
            public void onSelectedDateChanged(Calendar calendar) {
                // Keeps the latest scrolled date, formatted, until the dialog is confirmed or
                // cancelled.
                dateString = getDateString(calendar);
            }
        });
        mDetermine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the mBoolean parameter captured from setBottom, not the field.
                if (mBoolean) {//注册日期
                    if (StringUtils.isEmpty(dateString)) {
                        String eMonth = getDateString(dateTimePickerView.getSelectedDate());
                        mRegistrationdate.setText(eMonth);
                    } else {
                        mRegistrationdate.setText(dateString);
                    }
                } else {//发证日期
                    if (StringUtils.isEmpty(dateString)) {
                        String eMonth = getDateString(dateTimePickerView.getSelectedDate());
                        mDateIssue.setText(eMonth);
                    } else {
                        mDateIssue.setText(dateString);
                    }
                }
                mAlertDialogTurnIn.dismiss();
                // Cleared so the next dialog does not start with a stale pick.
                dateString = "";
            }
        });

        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same reset on cancel; the target field keeps its previous text.
                dateString = "";
                mAlertDialogTurnIn.dismiss();
            }
        });

    }

    /**
     * Formats year, two-digit month and two-digit day with Chinese unit characters; MONTH is
     * zero-based, so MONTH 2 and day 5 in year Y give "Y年03月05日".
     */
    private String getDateString(Calendar newCalendar) {
        int year = newCalendar.get(Calendar.YEAR);
        int month = newCalendar.get(Calendar.MONTH);
        int day = newCalendar.get(Calendar.DAY_OF_MONTH);
        int hour = newCalendar.get(Calendar.HOUR_OF_DAY);
        int minute = newCalendar.get(Calendar.MINUTE);
        return String.format(Locale.getDefault(),
                "%d年%02d月%02d日",
                year,
                month + 1,
                day,
                hour,
                minute);
    }
}
