/*
 * Collects a person's ID-card details and submits them together with the card image. An image path
 * passed in the launching intent is shown and sent to ID-card OCR, whose fields prefill the form
 * and set the mBoolean gate. On commit, the four fields are checked, then uploadImage runs: with
 * no cached STS credentials it calls queryAppCommon, which stores them and calls uploadImage
 * again. With credentials, it compresses the image with Luban, names the object from an MD5 hash,
 * and upload puts it to OSS. A successful put calls setCommit, which posts the form plus the
 * object key and finishes with RESULT_OK when the server's error code equals Config.CODE.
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

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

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

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class PositiveActivity extends BaseActivity {

    @BindView(R.id.mBack)
    LinearLayout mBack;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mImage)
    ImageView mImage;
    @BindView(R.id.mName)
    EditText mName;
    @BindView(R.id.mGender)
    TextView mGender;
    @BindView(R.id.mID)
    EditText mID;
    @BindView(R.id.mAddress)
    EditText mAddress;
    @BindView(R.id.mCommit)
    Button mCommit;
    /**
     * Gates the upload on commit. It starts true, so the form can be sent when no image was passed
     * or OCR failed. An OCR result sets it true only when name, gender, ID number and address are all
     * recognised.
     */
    private boolean mBoolean = true;
    /**
     * Path from the intent's "filePath" extra; it is also the only entry added to mImageList.
     */
    private String mPath;
    /**
     * Choices shown by the gender picker in setDialog; the chosen string becomes mGender's text.
     */
    private String[] array = {"男", "女"};
    /**
     * STS values cached by queryAppCommon for the life of this activity; an empty accessKeyId is
     * what makes uploadImage request them first.
     */
    String accessKeyId;
    String accessKeySecret;
    String bucketName;
    /**
     * Object-key prefix from the server, distinct from the local image path in mPath.
     */
    String filePath;
    String stsToken;
    String object;
    /**
     * Holds at most the one intent path, added in initView, and is the input list for Luban.
     */
    ArrayList<String> mImageList = new ArrayList<>();
    /**
     * Reused request body; queryAppCommon overwrites loginName before each call.
     */
    Login login = new Login();
    /**
     * Gives a 17-digit string down to milliseconds, one input to the object-name hash.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS");
    /**
     * Static, so the count keeps rising across instances of this activity within the process; it
     * varies the hash when two images share a timestamp.
     */
    public static int imageCount;
    Call<Results<ReceiptOrder>> call;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pan keeps the focused field visible above the keyboard without resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_positive);
        // Must bind before initView, which uses mImage and the text fields.
        ButterKnife.bind(this);
        mTitle.setText("证件上传");
        initView();
    }

    private void initView() {
        mPath = getIntent().getStringExtra("filePath");
        Log.e("车牌", "--------" + mPath);
        // Without a path there is no OCR, mBoolean stays true and the user fills the form by hand.
        if (!StringUtils.isEmpty(mPath)) {
            mImageList.add(mPath);
            Glide.with(PositiveActivity.this).load(mPath).into(mImage);
            // Recognises the front side; results arrive asynchronously in recIDCard's listener.
            recIDCard("front", mPath);
        }

    }

    @OnClick({R.id.mBack, R.id.mCommit, R.id.mGender})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mBack:
                finish();
                break;
            case R.id.mCommit:
                // Checks run in form order and stop at the first empty field with its own toast;
                // name, ID number and address are trimmed first, while gender comes only from OCR
                // or the picker.
                if (StringUtils.isEmpty(mName.getText().toString().trim())) {
                    ToastUtil.showError(PositiveActivity.this, "请填写姓名");
                    return;
                }
                if (StringUtils.isEmpty(mGender.getText().toString())) {
                    ToastUtil.showError(PositiveActivity.this, "请填选择性别");
                    return;
                }
                if (StringUtils.isEmpty(mID.getText().toString().trim())) {
                    ToastUtil.showError(PositiveActivity.this, "请填写身份证号");
                    return;
                }
                if (StringUtils.isEmpty(mAddress.getText().toString().trim())) {
                    ToastUtil.showError(PositiveActivity.this, "请填写地址");
                    return;
                }
                // A false gate means OCR ran but missed a field, so the commit is refused even if
                // the user has since typed it in.
                if(mBoolean) uploadImage();
                else ToastUtil.showError(PositiveActivity.this, "请上传正确的信息");
                break;

            case R.id.mGender:
                setDialog();
                break;
        }
    }

    /**
     * Fetches STS credentials for the stored login name. On success it caches them in fields and
     * re-enters uploadImage, which then finds accessKeyId set and compresses. An unsuccessful or
     * empty body shows the server's or the network message.
     */
    void queryAppCommon() {
        // The STS request is made for the login name stored in preferences.
        login.loginName=PreferencesUtils.getString(this,"loginName");
        call = RestClient.getService().queryReceipt(RestClient.getData("/api/aliyun/sts", login));
        call.enqueue(new retrofit2.Callback<Results<ReceiptOrder>>() {
            @Override
            public void onResponse(Call<Results<ReceiptOrder>> call, Response<Results<ReceiptOrder>> response) {
                // A null body, such as from an error status, is reported as a network problem.
                if (response.body() != null) {
                    Results<ReceiptOrder> mBody = response.body();
                    if (mBody.isSuccess) {
                        ReceiptOrder bean = mBody.result;
                        accessKeyId = bean.accessKeyId;
                        accessKeySecret = bean.accessKeySecret;
                        bucketName = bean.receiptBucketName;
                        stsToken = bean.securityToken;
                        filePath = bean.filePath;
                        // accessKeyId is now set, so this second pass goes straight to
                        // compression.
                        uploadImage();
                    } else {
                        ToastUtil.showError(PositiveActivity.this, mBody.errorMsg);
                    }
                } else {
                    ToastUtil.showError(PositiveActivity.this, "网络异常,请检测网络");
                }

            }

            @Override
            public void onFailure(Call<Results<ReceiptOrder>> call, Throwable t) {
                LogUtils.e(t.getMessage());
                ToastUtil.showError(PositiveActivity.this, "网络异常,请检测网络");
            }
        });
    }

    /**
     * 压缩图片后上传，未取得上传凭证时先获取凭证
     */
    private void uploadImage() {
        // Once credentials are cached, later commits skip the STS request.
        if (TextUtils.isEmpty(accessKeyId)) queryAppCommon();
        else
            Luban.with(this)
                    .load(mImageList)
                    .ignoreBy(100)
                    .setCompressListener(new OnCompressListener() { //设置回调
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            // 压缩成功后调用，返回压缩后的图片文件
                            //根据登录名、bucket、当前时间戳和计数生成Md5字符串
                            imageCount++;
                            // Example: with filePath "p/", the key becomes "p/" plus the
                            // 32-character MD5 hex of loginName + bucketName + timestamp +
                            // imageCount, plus ".jpg".
                            String timestamp = format.format(System.currentTimeMillis());
                            object = filePath + MD5Util.getMD5Str(PreferencesUtils.getString(PositiveActivity.this, "loginName")  +bucketName+ timestamp+imageCount) + ".jpg";
                            // Each compressed file is uploaded separately, and each successful put
                            // leads to its own setCommit.
                            upload(object, file.getAbsolutePath());
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtil.showError(PositiveActivity.this, "图片上传失败");
                        }
                    }).launch();    //启动压缩

    }

    /**
     * Builds a fresh OSS client per call from the cached STS values. On success, the object key
     * (not a URL) goes to setCommit. On failure it logs and tells the user the upload failed.
     */
    void upload(String object, String localPath) {
        showProgressDialog();
        // The three STS values sign every request made by this client.
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, stsToken);
        OSS oss = new OSSClient(this, "https://oss-cn-shanghai.aliyuncs.com", credentialProvider);
        showProgressDialog();
        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest(bucketName, object, localPath);

        // 异步上传时设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });

        // Asynchronous put; the result is delivered only through the callbacks below.
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                LogUtils.e("图片张数----" + object);
                dismissProgressDialog();
                // The key passed here is the method's parameter, which shadows the field of the
                // same name.
                setCommit(object);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                dismissProgressDialog();
                ToastUtil.showError(PositiveActivity.this, "图片上传失败");
                // Either exception may be null, so each is checked on its own.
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
     * Sends the form values plus the uploaded object key to the server; the fields are read at
     * response time of the upload, so edits made meanwhile are included.
     */
    private void setCommit(String faceIdentificationImg) {
        showProgressDialog();
        CertificatesBean bean = new CertificatesBean();
        bean.loginName = PreferencesUtils.getString(this, "loginName");
        bean.address = mAddress.getText().toString().trim();
        bean.gender = mGender.getText().toString().trim();
        bean.idNo = mID.getText().toString().trim();
        bean.name = mName.getText().toString().trim();
        bean.faceIdentificationImg = faceIdentificationImg;
        // Goes through the same RestClient wrapper as the STS call, with a separate action path.
        RestClient.getService().getComit(RestClient.getData(ConfigAction.action_ID_Positive, bean)).enqueue(new retrofit2.Callback<Results<CertificatesDataBean>>() {
            @Override
            public void onResponse(Call<Results<CertificatesDataBean>> call, Response<Results<CertificatesDataBean>> response) {
                dismissProgressDialog();
                Results<CertificatesDataBean> body = response.body();
                if (body == null) {
                    ToastUtil.showError(PositiveActivity.this, "网络异常,请检测网络");
                    return;
                }
                // Only an errorCode equal to Config.CODE counts as success; any other code shows
                // the server's message and keeps the form open.
                if (body.errorCode == Config.CODE) {
                    Intent data = new Intent();
                    data.putExtra("body",mPath);
                    // The result carries only RESULT_OK with no data intent.
                    setResult(RESULT_OK);
                    finish();
                } else ToastUtil.showError(PositiveActivity.this, body.errorMsg);
            }

            @Override
            public void onFailure(Call<Results<CertificatesDataBean>> call, Throwable t) {
                dismissProgressDialog();
                ToastUtil.showError(PositiveActivity.this, "网络异常,请检测网络");
            }
        });
    }

    /**
     * Runs ID-card OCR on the given file and copies each recognised field into the form; a field
     * missing from the result leaves that view unchanged.
     */
    private void recIDCard(String idCardSide, String filePath) {
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像压缩质量
        param.setImageQuality(20);
        OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {

                // A null result leaves the form and mBoolean as they were.
                if (result != null) {
                    Log.e("身份证", result.toString());
                    if (result.getName() != null) {
                        mBoolean = true;
                        mName.setText(result.getName().toString());
                        // Puts the cursor at the end of the filled name.
                        mName.setSelection(result.getName().toString().length());
                    } else mBoolean = false;
                    if (result.getGender() != null) {
                        mGender.setText(result.getGender().toString());
                    } else mBoolean = false;
                    if (result.getIdNumber() != null) {
                        mID.setText(result.getIdNumber().toString());
                    } else mBoolean = false;
                    if (result.getAddress() != null) {
                        mAddress.setText(result.getAddress().toString());
                    } else mBoolean = false;
                    if (result.getIdNumber() != null) {
                        Log.e("身份证", result.getIdNumber().toString());
                    }
                }
            }

            @Override
            public void onError(OCRError error) {
                // Errors are only logged; mBoolean keeps its earlier value, so a failed OCR still
                // allows manual submission.
                Log.e("", error.getMessage());
            }
        });
    }

    /**
     * Opens a bottom sheet with a number picker over the two gender choices; confirming writes the
     * choice to mGender.
     */
    public void setDialog() {
        View view = LayoutInflater.from(PositiveActivity.this).inflate(R.layout.dialog_positive, null, false);
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        // show() comes first so the dialog's own layout is installed before the custom view
        // replaces the window content.
        dialog.show();
        dialog.getWindow().setContentView(view);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        int height = d.getHeight() * 2 / 5;
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Full screen width; together with the bottom gravity this docks the sheet to the screen's
        // bottom edge.
        lp.width = d.getWidth(); // 宽度
        // A null background removes the dialog's default framed background.
        dialog.getWindow().setBackgroundDrawable(null);
        dialog.getWindow().setAttributes(lp);

        TextView mCancel = view.findViewById(R.id.mCancel);
        TextView mDetermine = view.findViewById(R.id.mDetermine);
        final NumberPickerView mNumberPickerView = view.findViewById(R.id.picker);
        mNumberPickerView.refreshByNewDisplayedValues(array);
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        mDetermine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String[] displayedValues = mNumberPickerView.getDisplayedValues();
                if (displayedValues != null) {
                    // The index is value minus min; with min 0 and value 1 the second choice is
                    // picked.
                    final String content = displayedValues[mNumberPickerView.getValue() - mNumberPickerView.getMinValue()];
                    mGender.setText(content);
                    dialog.dismiss();
                }
            }
        });
    }
}
