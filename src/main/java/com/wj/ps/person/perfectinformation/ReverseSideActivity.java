/*
 * Handles the back of an identity card: it shows the photo passed in the "filePath" extra, runs
 * Baidu OCR on it to fill in the validity date, and lets the user pick or correct that date in a
 * bottom date picker. On commit, it fetches temporary STS credentials from the server if none are
 * cached yet, compresses the photo with Luban, uploads it to Aliyun OSS under a generated object
 * name, and posts that name, the login name and the converted date to the server. Fields carry
 * state between these asynchronous steps: the credentials, mDate, the OCR flag mBoolean and the
 * picker's dateString. A success code in the final response sets RESULT_OK and closes the screen.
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
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.bumptech.glide.Glide;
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
import com.wj.ps.utils.ToastUtil;
import com.wj.ps.utils.Utils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

import retrofit2.Call;
import retrofit2.Response;

import top.defaults.view.DateTimePickerView;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 身份证反面
 */
public class ReverseSideActivity extends BaseActivity {
    @BindView(R.id.mBack)
    LinearLayout mBack;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mImage)
    ImageView mImage;
    @BindView(R.id.mYXQLayput)
    LinearLayout mYXQLayput;
    @BindView(R.id.mYXQ)
    TextView mYXQ;
    @BindView(R.id.mCommit)
    Button mCommit;
    /**
     * Local photo path from the intent; when present it is also the only entry of mImageList.
     */
    private String mPath;
    private String mDate;
    /**
     * Starts true, so commit still works when OCR never runs or fails; recIDCard sets it false
     * when the OCR result has no expiry date, and commit then shows an error instead of uploading.
     */
    private boolean mBoolean = true;
    /**
     * Filled by queryAppCommon from the STS response; an empty accessKeyId is what makes
     * uploadImage fetch the credentials first.
     */
    String accessKeyId;
    String accessKeySecret;
    String bucketName;
    String stsToken;
    /**
     * Server-given prefix placed in front of each OSS object name.
     */
    String filePath;
    String object;
    /**
     * Last date the user scrolled to in the picker; empty means the dialog was confirmed without
     * scrolling.
     */
    String dateString = "";
    public static int uploadCounter;
    ArrayList<String> mImageList = new ArrayList<>();
    Call<Results<ReceiptOrder>> call;
    Login login = new Login();

    /**
     * Gives a 17-digit timestamp down to milliseconds, which is mixed into the object-name hash.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_reverseside);
        // Must follow setContentView so the bound views exist before initView reads them.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mTitle.setText("证件上传");
        // OCR only starts when a path was passed; otherwise the image stays blank and mImageList
        // stays empty.
        mPath = getIntent().getStringExtra("filePath");
        if (!StringUtils.isEmpty(mPath)) {
            mImageList.add(mPath);
            Glide.with(this).load(mPath).into(mImage);
            recIDCard(IDCardParams.ID_CARD_SIDE_BACK, mPath);
        }
    }

    @OnClick({R.id.mBack, R.id.mYXQLayput, R.id.mCommit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mBack:
                finish();
                break;
            case R.id.mYXQLayput:
                selectValidDate();
                break;
            case R.id.mCommit:
                // The date text can come from OCR or from the picker; an empty one stops commit
                // before any network call.
                if (StringUtils.isEmpty(mYXQ.getText().toString().trim())) {
                    ToastUtil.showError(ReverseSideActivity.this, "请填有效日期");
                    return;
                }
                if (mBoolean) {
                    uploadImage();
                } else {
                    ToastUtil.showError(ReverseSideActivity.this, "请上传正确的信息");
                }
                // uploadImage only starts asynchronous work, so setCommit, which is reached from
                // later callbacks, reads this converted value. It is set even when mBoolean
                // blocked the upload.
                mDate = Utils.setDateOne(mYXQ.getText().toString());
                break;
        }
    }

    /**
     * 获取阿里云的key
     */
    void queryAppCommon() {
        login.loginName = PreferencesUtils.getString(ReverseSideActivity.this, "loginName");
        // Posts the login name to the STS endpoint; the result supplies the temporary OSS key
        // pair, token, bucket and object prefix.
        call = RestClient.getService().queryReceipt(RestClient.getData("/api/aliyun/sts", login));
        call.enqueue(new retrofit2.Callback<Results<ReceiptOrder>>() {
            @Override
            public void onResponse(Call<Results<ReceiptOrder>> call, Response<Results<ReceiptOrder>> response) {
                // A null body ends the flow with a network message and no upload.
                if (response.body() == null) {
                    ToastUtil.showError(ReverseSideActivity.this, "网络异常,请检测网络");
                    return;
                }
                Results results = response.body();
                if (results.isSuccess) {
                    ReceiptOrder result = (ReceiptOrder) results.result;
                    accessKeyId = result.accessKeyId;
                    accessKeySecret = result.accessKeySecret;
                    bucketName = result.receiptBucketName;
                    stsToken = result.securityToken;
                    filePath = result.filePath;
                    // Re-enters uploadImage, which now finds accessKeyId set and moves on to
                    // compression.
                    uploadImage();
                } else {
                    ToastUtil.showError(ReverseSideActivity.this, results.errorMsg);
                }
            }

            @Override
            public void onFailure(Call<Results<ReceiptOrder>> call, Throwable t) {
                LogUtils.e(t.getMessage());
                ToastUtil.showError(ReverseSideActivity.this, "网络异常,请检测网络");
            }
        });
    }

    private void uploadImage() {
        // Two-phase entry: without cached credentials it only fetches them, and queryAppCommon
        // calls back in here once they arrive. Later commits reuse the cached fields.
        if (TextUtils.isEmpty(accessKeyId)) {
            queryAppCommon();
        } else {
            Luban.with(this)
                    .load(mImageList)
                    .ignoreBy(100)
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            // uploadCounter is static, so the counter keeps growing across instances of this
                            // activity.
                            uploadCounter++;
                            long t = System.currentTimeMillis();
                            String dataTime = format.format(t);
                            // Object name is the server prefix, then the MD5 of login name,
                            // bucket, the 17-digit timestamp and the counter, then ".jpg"; the
                            // counter keeps two uploads in the same millisecond from producing the
                            // same name.
                            object = filePath + MD5Util.getMD5Str(PreferencesUtils.getString(ReverseSideActivity.this, "loginName") + bucketName + dataTime + uploadCounter) + ".jpg";
                            upload(object, file.getAbsolutePath());
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtil.showError(ReverseSideActivity.this, "图片上传失败");
                        }
                    }).launch();
        }
    }

    void upload(String object, String uploadFilePath) {
        showProgressDialog();
        // A new client is built for each upload from the STS key pair and token held in the
        // fields.
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, stsToken);
        OSS oss = new OSSClient(ReverseSideActivity.this, "https://oss-cn-shanghai.aliyuncs.com", credentialProvider);
        showProgressDialog();
        PutObjectRequest put = new PutObjectRequest(bucketName, object, uploadFilePath);
        // 异步上传时可以设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });
        // The upload runs asynchronously; the flow goes on to setCommit with the same object name
        // only on success.
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                LogUtils.e("图片张数----" + object);
                dismissProgressDialog();
                setCommit(object);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // The progress dialog is dismissed on both outcomes. Client and service exceptions
                // are logged separately, and either one may be null.
                dismissProgressDialog();
                ToastUtil.showError(ReverseSideActivity.this, "图片上传失败");
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                    Log.e("本地异常如网络异常等", String.valueOf(clientExcepion.getMessage()));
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

    /**
     * Sends the uploaded object name and mDate for the current login; the server's errorCode
     * decides the outcome.
     */
    private void setCommit(String object) {
        showProgressDialog();
        CertificatesBean bean = new CertificatesBean();
        bean.loginName = PreferencesUtils.getString(ReverseSideActivity.this, "loginName");
        bean.termValidity = mDate;
        bean.emblemIdentificationImg = object;

        RestClient.getService().getComit(RestClient.getData(ConfigAction.action_ID_ReverseSide, bean)).enqueue(new retrofit2.Callback<Results<CertificatesDataBean>>() {
            @Override
            public void onResponse(Call<Results<CertificatesDataBean>> call, Response<Results<CertificatesDataBean>> response) {
                dismissProgressDialog();
                Results body = response.body();
                if (body == null) {
                    ToastUtil.showError(ReverseSideActivity.this, "网络异常,请检测网络");
                    return;
                }
                // Only Config.CODE counts as success: the activity returns RESULT_OK with no data
                // and closes. Any other code shows the server's message and leaves the screen
                // open.
                if (body.errorCode == Config.CODE) {
                    Intent intent = new Intent();
                    intent.putExtra("body", mPath);
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtil.showError(ReverseSideActivity.this, body.errorMsg);
                }
            }

            @Override
            public void onFailure(Call<Results<CertificatesDataBean>> call, Throwable t) {
                dismissProgressDialog();
                ToastUtil.showError(ReverseSideActivity.this, "网络异常,请检测网络");
            }
        });
    }

    /**
     * 识别
     */
    private void recIDCard(final String idCardSide, String filePath) {
        // Sends the image to OCR as the back side with direction detection on; the result callback
        // fills the date field and sets mBoolean.
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像压缩质量
        param.setImageQuality(20);
        OCR.getInstance(ReverseSideActivity.this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                // A null result leaves mBoolean unchanged; a result with no expiry date sets it
                // false, so commit is refused until OCR succeeds on a retaken photo.
                if (result != null) {
                    Log.e("身份证", result.toString());
                    if (null != result.getExpiryDate()) {
                        mBoolean = true;
                        String string = result.getExpiryDate().toString();
                        if (!StringUtils.isEmpty(string)) {
                            // The OCR date is converted by Utils.setDateTwo for display, and
                            // commit converts the shown text back with Utils.setDateOne.
                            mYXQ.setText(Utils.setDateTwo(string));
                        }
                    } else {
                        mBoolean = false;
                    }
                }
            }

            @Override
            public void onError(OCRError error) {
                // OCR errors are only logged, so mBoolean keeps its value and the user can still
                // enter the date by hand.
                Log.e("", error.getMessage());
            }
        });
    }

    /**
     * 选择有效日期
     */
    private void selectValidDate() {
        //创建dialog
        View dialogView = LayoutInflater.from(ReverseSideActivity.this).inflate(R.layout.dialog_licenseplatenumber, null, false);
        // show() comes before setContentView because AlertDialog installs its own layout when
        // first shown, which would replace content set earlier.
        final AlertDialog mAlertDialogTurnIn = new AlertDialog.Builder(ReverseSideActivity.this).create();
        mAlertDialogTurnIn.show();
        mAlertDialogTurnIn.getWindow().setContentView(dialogView);
        mAlertDialogTurnIn.getWindow().setGravity(Gravity.BOTTOM);
        //获取屏幕
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        int height = defaultDisplay.getHeight();
        int mHeight = (height * 2) / 5;

        WindowManager.LayoutParams attributes = mAlertDialogTurnIn.getWindow().getAttributes();
        //设置dialog的宽带与手机屏幕一致
        int width = defaultDisplay.getWidth();
        // Makes the dialog as wide as the screen, so the picker spans the bottom edge.
        attributes.width = width;
        //设置dialog的背景为透明
        mAlertDialogTurnIn.getWindow().setBackgroundDrawable(null);
        mAlertDialogTurnIn.getWindow().setAttributes(attributes);
        //初始化dialog空间
        final DateTimePickerView dateTimePickerView = dialogView.findViewById(R.id.datePickerView);
        TextView mCancel = dialogView.findViewById(R.id.mCancel);
        TextView mDetermine = dialogView.findViewById(R.id.mDetermine);
        dateTimePickerView.setCurved(true);
        dateTimePickerView.setType(3);
        // The range runs from today to 31 December of Utils.getYear() plus 30; month 11 is
        // December because Calendar months count from 0.
        dateTimePickerView.setStartDate(Calendar.getInstance());
        dateTimePickerView.setSelectedDate(Calendar.getInstance());
        dateTimePickerView.setEndDate(new GregorianCalendar(Utils.getYear() + 30, 11, 31, 21, 30));
        dateTimePickerView.setOnSelectedDateChangedListener(new DateTimePickerView.OnSelectedDateChangedListener() {
            @Override
            public void onSelectedDateChanged(Calendar date) {
                // Only fires when the user scrolls; confirm falls back to the picker's selected
                // date while this is still empty.
                dateString = Utils.getDateString(date);
            }
        });
        mDetermine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (StringUtils.isEmpty(dateString)) {
                    String dateString2 = Utils.getDateString(dateTimePickerView.getSelectedDate());
                    mYXQ.setText(dateString2);
                } else {
                    mYXQ.setText(dateString);
                }
                mAlertDialogTurnIn.dismiss();
                // Cleared on both confirm and cancel, so a later opening of the dialog does not
                // reuse an old choice.
                dateString = "";
            }
        });

        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dateString = "";
                mAlertDialogTurnIn.dismiss();
            }
        });
    }
}
