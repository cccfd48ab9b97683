/*
 * Collects a vehicle's document photos and plate number, then uploads the photos to object storage
 * and submits their keys to the server. The owner, insurance card and licence photos come from a
 * single-photo album picker. The plate photo comes from the OCR camera, and recognizing the plate
 * fills mCode and sets filePhoto2. On commit, the required photos are validated into mImageList.
 * If no storage credentials are cached yet, they are fetched first, and then uploadImage runs
 * again. Each photo is compressed and uploaded, and once uploadImageList holds as many keys as
 * mImageList, setCommit sends them.
 */
package com.wj.ps.person.perfectinformation;

import android.content.Context;
import android.content.Intent;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.apkfuns.logutils.LogUtils;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.bumptech.glide.Glide;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.wj.ps.Config;
import com.wj.ps.ConfigAction;
import com.wj.ps.MD5Util;
import com.wj.ps.R;
import com.wj.ps.bean.ReceiptOrder;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.personal.CertificatesBean;
import com.wj.ps.bean.personal.CertificatesDataBean;
import com.wj.ps.bean.personal.VehicleInformationImageBean;
import com.wj.ps.bean.request.login.Login;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.customview.GlideEngine;
import com.wj.ps.service.RestClient;
import com.wj.ps.utils.CarKeyboardUtil;
import com.wj.ps.utils.FileUtil;
import com.wj.ps.utils.RecognizeService;
import com.wj.ps.utils.ToastUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Response;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 车辆信息
 */

public class VehicleInformationActivity extends BaseActivity implements View.OnTouchListener {
    /**
     * Request codes for the three album pickers. onViewClicked passes the same numbers to start()
     * as literals, and onActivityResult compares them as literals too, so changing a constant here
     * changes neither.
     */
    public static final int REQUEST_CODE_1 = 1;
    public static final int REQUEST_CODE_2 = 2;
    public static final int REQUEST_CODE_3 = 3;
    @BindView(R.id.mBack)
    LinearLayout mBack;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mHeadPhoto)
    ImageView mHeadPhoto;
    @BindView(R.id.mInsuranceCard)
    ImageView mInsuranceCard;
    @BindView(R.id.mLicence)
    ImageView mLicence;
    /**
     * Set to true when plate recognition yields a non-empty number, and to false when the reply
     * lacks one or cannot be parsed.
     */
    private boolean mBoolean = true;
    @BindView(R.id.mDetermine)
    TextView mDetermine;
    @BindView(R.id.keyboard_view)
    KeyboardView keyboardView;
    @BindView(R.id.mCancel)
    TextView mCancel;
    @BindView(R.id.mphoto)
    ImageView mphoto;
    /**
     * Local paths to upload, rebuilt on each commit in the order filePhoto1, filePhoto2,
     * filePhoto3, then filePhoto4 if present. Its size is the number of finished uploads needed
     * before submission starts.
     */
    ArrayList<String> mImageList = new ArrayList<>();
    Login login = new Login();
    /**
     * Credentials and key prefix taken from the credential reply. An empty accessKeyId means they
     * have not been fetched yet, and uploadImage uses that to decide whether to request them.
     * object holds the last key built.
     */
    String accessKeyId, accessKeySecret, bucketName, stsToken, filePath, object;
    /**
     * Millisecond timestamp that becomes part of each object key's hash input.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS");
    /**
     * Object keys of finished uploads. Its count is compared with mImageList, and the list itself
     * is sent in setCommit.
     */
    ArrayList<String> uploadImageList = new ArrayList<>();
    Call<Results<ReceiptOrder>> call;
    @BindView(R.id.mDialog_Layout)
    RelativeLayout mDialog_Layout;
    @BindView(R.id.mCode)
    EditText mCode;
    @BindView(R.id.mEdit_1)
    ImageView mEdit1;

    private CarKeyboardUtil keyboardUtil;
    @BindView(R.id.mCommit)
    Button mCommit;
    /**
     * filePhoto1 is the owner photo, filePhoto2 the plate camera image (set only when recognition
     * finds a number), filePhoto3 the insurance card and filePhoto4 the licence. Only filePhoto4
     * may be empty at commit.
     */
    String filePhoto1, filePhoto2, filePhoto3, filePhoto4;
    private ArrayList<String> list;
    private String absolutePath;
    public static int uploadCounter = 0;
    /**
     * Distinct from the album codes 1 to 3, so the camera result reaches the plate recognition
     * branch of onActivityResult.
     */
    private static final int REQUEST_CODE_LICENSE_PLATE = 122;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicleinformation);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Binds the custom plate keyboard to mCode and shows it when mEdit_1 is touched. The OCR token
     * request starts as soon as the screen opens.
     */
    private void initView() {
        mTitle.setText("车辆信息");
        mEdit1.setOnTouchListener(this);
        keyboardUtil = new CarKeyboardUtil(this, mCode);
        initAccessToken();
    }

    /**
     * Becomes true once the OCR SDK returns an access token.
     */
    private boolean hasGotToken = false;

    @OnClick({R.id.mBack, R.id.mphoto, R.id.mDetermine, R.id.mCancel, R.id.mCommit, R.id.mInsuranceCard, R.id.mLicence, R.id.mHeadPhoto
            , R.id.mEdit
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mHeadPhoto:
                // Kept in a field because the recognition callback later shows this image and
                // copies the path into filePhoto2.
                absolutePath = FileUtil.getFile(getApplication()).getAbsolutePath();
                Intent intent2 = new Intent(this, CameraActivity.class);
                intent2.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH, absolutePath);
                intent2.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_GENERAL);
                startActivityForResult(intent2, REQUEST_CODE_LICENSE_PLATE);
                break;
            case R.id.mDetermine:
                // Confirm and cancel act the same: both close the keyboard and overlay, and
                // whatever was typed stays in mCode.
                keyboardUtil.hideKeyboard();
                mDialog_Layout.setVisibility(View.GONE);
                break;
            case R.id.mCancel:
                keyboardUtil.hideKeyboard();
                mDialog_Layout.setVisibility(View.GONE);
                break;
            case R.id.mphoto://车主头像
                // Picks one photo with code 1; the result becomes filePhoto1 and is shown in
                // mphoto.
                EasyPhotos.createAlbum(this, true, false, GlideEngine.getInstance())
                        .setFileProviderAuthority("com.wj.ps.fileprovider")
                        .setCount(1)
                        .setCameraLocation(0)
                        .setPuzzleMenu(false)
                        .start(1);
                break;
            case R.id.mInsuranceCard://保险卡
                EasyPhotos.createAlbum(this, true, false, GlideEngine.getInstance())
                        .setFileProviderAuthority("com.wj.ps.fileprovider")
                        .setCount(1)
                        .setCameraLocation(0)
                        .setPuzzleMenu(false)
                        .start(2);
                break;
            case R.id.mLicence://行驶证
                EasyPhotos.createAlbum(this, true, false, GlideEngine.getInstance())
                        .setFileProviderAuthority("com.wj.ps.fileprovider")
                        .setCount(1)
                        .setCameraLocation(0)
                        .setPuzzleMenu(false)
                        .start(3);
                break;
            case R.id.mBack:
                finish();
                break;
            case R.id.mCommit:
                // Cleared first so repeated commits do not accumulate paths. A failed check
                // returns with a partial list, which the next commit clears again.
                mImageList.clear();
                if (StringUtils.isEmpty(filePhoto1)) {
                    ToastUtil.showError(this, "请完善信息");
                    return;
                }
                mImageList.add(filePhoto1);
                if (StringUtils.isEmpty(filePhoto2)) {
                    ToastUtil.showError(this, "请完善信息");
                    return;
                }
                mImageList.add(filePhoto2);
                if (StringUtils.isEmpty(filePhoto3)) {
                    ToastUtil.showError(this, "请完善信息");
                    return;
                }
                mImageList.add(filePhoto3);
                // The licence photo is optional: with all four photos the list has 4 entries, and
                // without it 3. The upload round waits for exactly that many keys.
                if (!StringUtils.isEmpty(filePhoto4)) {
                    mImageList.add(filePhoto4);
                }
                // The plate text, typed or filled by recognition, must be non-empty before any
                // upload starts.
                if (StringUtils.isEmpty(mCode.getText().toString())) {
                    ToastUtil.showError(this, "请完善信息");
                    return;
                }
                uploadImage();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Literal codes 1, 2 and 3 match the album start() calls. With setCount(1) the loop sees
        // at most one path, and the last path assigned wins.
        if (resultCode == RESULT_OK && requestCode == 1) {
            if (data != null) {
                // 返回已选择相片地址 list
                java.util.ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);
                ArrayList<String> list = new ArrayList<>();
                for (int i = 0; i < resultPhotos.size(); i++) {
                    list.add(resultPhotos.get(i).path);
                }
                for (String imageBean : list) {
                    filePhoto1 = imageBean;
                    Glide.with(this).load(filePhoto1).into(mphoto);
                }
            }
        }
        if (resultCode == RESULT_OK && requestCode == 2) {//保险卡
            if (data != null) {
                // 返回已选择相片地址 list
                java.util.ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);
                ArrayList<String> list = new ArrayList<>();
                for (int i = 0; i < resultPhotos.size(); i++) {
                    list.add(resultPhotos.get(i).path);
                }
                for (String imageBean : list) {
                    filePhoto3 = imageBean;
                    Glide.with(this).load(filePhoto3).into(mInsuranceCard);
                }
            }
        }
        if (resultCode == RESULT_OK && requestCode == 3) {//行驶证
            if (data != null) {
                // 返回已选择相片地址 list
                java.util.ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);
                ArrayList<String> list = new ArrayList<>();
                for (int i = 0; i < resultPhotos.size(); i++) {
                    list.add(resultPhotos.get(i).path);
                }
                for (String imageBean : list) {
                    VehicleInformationImageBean vehicleInformationImageBean = new VehicleInformationImageBean();
                    filePhoto4 = imageBean;
                    Glide.with(this).load(filePhoto4).into(mLicence);
                }
            }
        }
        // Sends the saved camera image to plate recognition. The listener shows absolutePath in
        // mHeadPhoto whatever the result is.
        if (requestCode == REQUEST_CODE_LICENSE_PLATE && resultCode == RESULT_OK) {
            RecognizeService.recLicensePlate(this, FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath(),
                    new RecognizeService.ServiceListener() {
                        @Override
                        public void onResult(String result) {
                            Log.e("车牌", "--------" + result + "-----" + absolutePath);
                            Glide.with(VehicleInformationActivity.this).load(absolutePath).into(mHeadPhoto);
                            try {
                                JsonParser parser = new JsonParser();  //创建JSON解析器
                                JsonObject jsonObject = (JsonObject) parser.parse(result);
                                // The reply must hold an object words_result with a string number.
                                // If either is missing, get returns null and the next call throws,
                                // which the catch below turns into mBoolean = false.
                                JsonObject word_result = jsonObject.get("words_result").getAsJsonObject();

                                if (word_result != null) {
                                    JsonObject words = word_result.getAsJsonObject();
                                    JsonElement number = words.get("number");
                                    String plateNumber = number.getAsString();
                                    if (!StringUtils.isEmpty(plateNumber)) {
                                        // A reply such as {"words_result":{"number":"N"}} puts N
                                        // in mCode and records the photo as filePhoto2. Commit
                                        // needs that photo, so commit needs a successful
                                        // recognition.
                                        mCode.setText(plateNumber);
                                        mBoolean = true;
                                        filePhoto2 = absolutePath;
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
                    });
        }
    }

    /**
     * Requests temporary storage credentials for the stored login name. On success it calls
     * uploadImage again, which now takes its upload branch because accessKeyId is filled.
     */
    void queryAppCommon() {
        login.loginName = PreferencesUtils.getString(this, "loginName");
        call = RestClient.getService().queryReceipt(RestClient.getData("/api/aliyun/sts", login));
        call.enqueue(new retrofit2.Callback<Results<ReceiptOrder>>() {
            @Override
            public void onResponse(Call<Results<ReceiptOrder>> call, Response<Results<ReceiptOrder>> response) {
                // Dismissed before branching because the success path calls uploadImage, which
                // shows the dialog again.
                dismissProgressDialog();
                // Only a non-null, successful body stores the credentials and resumes the upload,
                // which shows the progress dialog again; any other response says why and ends the
                // chain here.
                if (response.body() != null) {
                    Results body = response.body();
                    if (body.isSuccess) {
                        ReceiptOrder receiptOrder = (ReceiptOrder) body.result;
                        accessKeyId = receiptOrder.accessKeyId;
                        accessKeySecret = receiptOrder.accessKeySecret;
                        bucketName = receiptOrder.receiptBucketName;
                        stsToken = receiptOrder.securityToken;
                        filePath = receiptOrder.filePath;
                        uploadImage();
                    } else {
                        ToastUtil.showError(VehicleInformationActivity.this, body.errorMsg);
                    }
                } else {
                    ToastUtil.showError(VehicleInformationActivity.this, "网络异常,请检测网络");
                }
            }

            @Override
            public void onFailure(Call<Results<ReceiptOrder>> call, Throwable t) {
                LogUtils.e(t.getMessage());
                dismissProgressDialog();
                ToastUtil.showError(VehicleInformationActivity.this, "网络异常,请检测网络");
            }
        });
    }

    /**
     * Shows progress, then either fetches credentials first or compresses each path in mImageList.
     * ignoreBy(100) leaves files under 100 KB uncompressed. onSuccess fires once per compressed
     * file and starts that file's upload.
     */
    private void uploadImage() {
        showProgressDialog();
        if (TextUtils.isEmpty(accessKeyId)) {
            queryAppCommon();
        } else {
            // Clears keys from an earlier round so only this round's uploads count toward the
            // total.
            uploadImageList.clear();
            //压缩上传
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
                            // activity. Adding it to the hash input gives files compressed within
                            // the same millisecond different object keys.
                            uploadCounter++;
                            String loginName = PreferencesUtils.getString(VehicleInformationActivity.this, "loginName");
                            // The key is filePath, then the MD5 of loginName + bucketName +
                            // timestamp + counter, then .jpg. For example, with filePath "p/" the
                            // key is "p/" followed by the hash and ".jpg".
                            String imgBeforeTimeStr = format.format(System.currentTimeMillis());
                            object =
                                    filePath + MD5Util.getMD5Str(loginName + bucketName + imgBeforeTimeStr + uploadCounter) + ".jpg";
                            // The key is passed as an argument. The callbacks in upload use that
                            // parameter, so later overwrites of the object field do not change
                            // which key gets recorded.
                            upload(object, file.getAbsolutePath());
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A compression failure shows an error, and no upload starts for that
                            // file.
                            ToastUtil.showError(VehicleInformationActivity.this, "图片上传失败");
                        }
                    }).launch();
        }
    }

    /**
     * 上传图片
     */
    void upload(String object, String file) {
        // Builds a client for each file from the cached temporary credentials and the fixed
        // endpoint, then puts the file under the given key asynchronously.
        showProgressDialog();
        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, stsToken);
        OSS oss = new OSSClient(this, "https://oss-cn-shanghai.aliyuncs.com", credentialProvider);
        showProgressDialog();
        PutObjectRequest put = new PutObjectRequest(bucketName, object, file);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // Progress is only logged; the screen shows the indeterminate progress dialog.
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest requests, PutObjectResult result) {
                // The storage calls back on its own threads: each finished upload is counted on the
                // main thread.
                runOnUiThread(() -> {
                    uploadImageList.add(object);
                    LogUtils.e("图片张数" + uploadImageList.size() + "----" + object);
                    // Submission starts once a key is collected for each photo of mImageList. Keys
                    // arrive in upload completion order, not in filePhoto1..4 order, so the server
                    // list need not match the order of mImageList.
                    if (uploadImageList.size() == mImageList.size()) {
                        dismissProgressDialog();
                        setCommit();
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest requests, ClientException clientExcepion, ServiceException serviceException) {
                dismissProgressDialog();
                // The user is told and the collected keys are cleared. Uploads still in flight
                // may add theirs after this, so each upload round also clears them at its start.
                runOnUiThread(() -> {
                    uploadImageList.clear();
                    ToastUtil.showError(VehicleInformationActivity.this, "图片上传失败");
                });
                // Either exception may be null: the client one covers local failures such as the
                // network, and the service one covers errors the storage service returned.
                if (clientExcepion != null) {
                    clientExcepion.printStackTrace();
                    Log.e("本地异常如网络异常等", String.valueOf(clientExcepion.getMessage()));
                }
                if (serviceException != null) {
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", String.valueOf(serviceException.getRawMessage()));
                }
            }
        });
    }

    /**
     * 提交证件信息
     */
    private void setCommit() {
        // Sends the login name with the collected keys to the document submission action.
        showProgressDialog();
        CertificatesBean certificatesBean = new CertificatesBean();
        certificatesBean.loginName = PreferencesUtils.getString(this, "loginName");
        // The same list object is sent, and the reply or failure below clears it, so the next
        // commit starts with no keys.
        certificatesBean.imagelist = uploadImageList;
        RestClient.getService().getComit(RestClient.getData(ConfigAction.action_ID_Positive, certificatesBean)).enqueue(new retrofit2.Callback<Results<CertificatesDataBean>>() {
            @Override
            public void onResponse(Call<Results<CertificatesDataBean>> call, Response<Results<CertificatesDataBean>> response) {
                dismissProgressDialog();
                // Cleared on every reply, so a later commit cannot resend old keys.
                uploadImageList.clear();
                Results results = response.body();
                if (results == null) {
                    ToastUtil.showError(VehicleInformationActivity.this, "网络异常,请检测网络");
                    return;
                }
                // Only an error code different from Config.CODE shows the server message. A
                // matching code shows nothing, and the screen stays open.
                if (results.errorCode != Config.CODE) {
                    ToastUtil.showError(VehicleInformationActivity.this, results.errorMsg);
                }
            }

            @Override
            public void onFailure(Call<Results<CertificatesDataBean>> call, Throwable t) {
                // A transport failure also clears the keys, so a retry starts a fresh upload
                // round.
                dismissProgressDialog();
                uploadImageList.clear();
                ToastUtil.showError(VehicleInformationActivity.this, "网络异常,请检测网络");
            }
        });
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Touching mEdit_1 suppresses the system input method and opens the plate keyboard and its
        // overlay if they are not already showing. Touches on other views close them.
        switch (view.getId()) {
            case R.id.mEdit_1:
                keyboardUtil.hideSystemKeyBroad();
                keyboardUtil.hideSoftInputMethod();
                if (!keyboardUtil.isShow()) {
                    keyboardUtil.showKeyboard();
                    mDialog_Layout.setVisibility(View.VISIBLE);
                }
                break;
            default:
                if (keyboardUtil.isShow()) {
                    keyboardUtil.hideKeyboard();
                    mDialog_Layout.setVisibility(View.GONE);
                }
        }
        // Returning false lets the touched view still handle the event itself.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that no child view consumes reach the activity, so tapping empty space closes
        // the plate keyboard.
        if (keyboardUtil.isShow()) {
            keyboardUtil.hideKeyboard();
            mDialog_Layout.setVisibility(View.GONE);
        }
        return super.onTouchEvent(event);
    }


    /**
     * 获取 OCR 的 AccessToken
     */
    private void initAccessToken() {
        // Requests the OCR access token once. Success only sets hasGotToken, and errors are
        // printed.
        OCR.getInstance(this).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                String token = accessToken.getAccessToken();
                hasGotToken = true;
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
            }
        }, getApplicationContext());
    }

    /**
     * Names a file in the app's files directory after a timestamp with one-second resolution plus
     * "pic.jpg", so two calls within the same second return the same file.
     */
    public static File getSaveFile(Context context) {
        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        String imageFileName = timeStamp + "pic.jpg";
        return new File(context.getFilesDir(), imageFileName);
    }
}
