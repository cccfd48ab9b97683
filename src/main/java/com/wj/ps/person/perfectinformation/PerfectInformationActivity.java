/*
 * Shows a person's certificate photos (ID card front and back, driver's licence, vehicle licence)
 * and car info, and lets each photo be retaken through the OCR camera screen. On create it starts
 * OCR token setup and requests saved data for the stored loginName, loading any returned image
 * URLs into the four image views. Tapping an image picks a new file path and opens the camera. A
 * two-stage onActivityResult chain then passes that path to a follow-up screen before the file is
 * shown. The shared absolutePath field links these stages, so only the latest capture's path is
 * displayed.
 */
package com.wj.ps.person.perfectinformation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.WelvaNix.Library.Utils.StringUtils;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.bumptech.glide.Glide;
import com.wj.ps.Config;
import com.wj.ps.ConfigAction;
import com.wj.ps.R;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.personal.CertificatesBean;
import com.wj.ps.bean.personal.PersonInformationDateBean;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.service.RestClient;
import com.wj.ps.utils.ToastUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 完善信息
 */
public class PerfectInformationActivity extends BaseActivity {


    /**
     * Tapping this closes the screen; every clickable view bound below is handled by a case in
     * onViewClicked.
     */
    @BindView(R.id.mBack)
    LinearLayout mBack;

    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mJD_Image)
    ImageView mJDImage;
    @BindView(R.id.mExplain)
    TextView mExplain;
    @BindView(R.id.mIntegral)
    TextView mIntegral;
    @BindView(R.id.mCarInformation)
    TextView mCarInformation;
    /**
     * The whole row is clickable and opens AuthenticationUploadActivity, while mCarInformation
     * shows the car summary text from the server.
     */
    @BindView(R.id.mmCarInformationLayou)
    LinearLayout mmCarInformationLayou;
    /**
     * The four image views get server URLs from getDate and are replaced by the local file after a
     * successful capture chain.
     */
    @BindView(R.id.mSFZ_Z)
    ImageView mSFZZ;
    @BindView(R.id.mSFZ_F)
    ImageView mSFZF;
    @BindView(R.id.mJS)
    ImageView mJS;
    @BindView(R.id.mXS)
    ImageView mXS;
    @BindView(R.id.mCommit)
    Button mCommit;

    /**
     * Codes for the follow-up screens started after a capture: 1001 and 1002 are the ID front and
     * back, 1003 the driver's licence, 1004 the vehicle licence, and each ends in a Glide load of
     * absolutePath into its view.
     */
    public static final int REQUEST_CODE_1 = 1001;
    public static final int REQUEST_CODE_2 = 1002;
    public static final int REQUEST_CODE_3 = 1003;
    public static final int REQUEST_CODE_4 = 1004;

    /**
     * Codes for the camera screen itself; both ID sides share 102 and are told apart by the
     * returned contentType, while the two licences get their own codes because both are shot as
     * general.
     */
    private static final int REQUEST_CODE_CAMERA = 102;
    private static final int REQUEST_CODE_VEHICLE_LICENSE = 120;
    private static final int REQUEST_CODE_DRIVING_LICENSE = 121;
    /**
     * Path of the current capture, reset by every setPhotograph call and read by each later stage
     * of onActivityResult; if a second capture starts before the first chain ends, both stages use
     * the newer path.
     */
    private String absolutePath;
    /**
     * Becomes true once the OCR token request succeeds.
     */
    private boolean hasGotToken = false;
    /**
     * Held so onDestroy can cancel the load request; the submit request in setCommit is not stored
     * here.
     */
    Call<Results<PersonInformationDateBean>> call;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personperfectinformation);
        ButterKnife.bind(this);
        mTitle.setText("证件上传");
        initView();

    }


    /**
     * Token setup and the data request both run asynchronously and neither waits for the other.
     */
    private void initView() {
        initAccessToken();//百度ocr扫描权限
        getDate();
    }

    /**
     * Each image tap passes a fixed number from 1 to 4, which setPhotograph maps to a contentType
     * and a camera request code.
     */
    @OnClick({R.id.mBack, R.id.mCommit, R.id.mJS, R.id.mSFZ_Z, R.id.mXS, R.id.mSFZ_F, R.id.mmCarInformationLayou})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mmCarInformationLayou://车辆列表
                startActivity(new Intent(PerfectInformationActivity.this, AuthenticationUploadActivity.class));
                break;
            case R.id.mBack:
                finish();
                break;
            case R.id.mSFZ_Z://身份证
                setPhotograph(1);
                break;
            case R.id.mSFZ_F://反面
                setPhotograph(2);
                break;
            case R.id.mJS://驾照
                setPhotograph(3);
                break;
            case R.id.mXS://行驶证
                setPhotograph(4);
                break;
            case R.id.mCommit://提交
                setCommit();
                break;
            default:
                break;
        }
    }

    /**
     * 获取信息
     */
    private void getDate() {
        // The request body carries only the loginName kept in preferences, and action_ID_Person
        // selects the server action.
        CertificatesBean certificatesBean = new CertificatesBean();
        certificatesBean.loginName = PreferencesUtils.getString(PerfectInformationActivity.this, "loginName");

        call = RestClient.getService().getPersonInformation(RestClient.getData(ConfigAction.action_ID_Person, certificatesBean));
        call.enqueue(new Callback<Results<PersonInformationDateBean>>() {
            @Override
            public void onResponse(Call<Results<PersonInformationDateBean>> call, final Response<Results<PersonInformationDateBean>> response) {
                Results<PersonInformationDateBean> results = response.body();
                // A null body, as Retrofit gives for a non-2xx status, is reported to the user as
                // a network problem.
                if (results == null) {
                    ToastUtil.showError(PerfectInformationActivity.this, "网络异常,请检测网络");
                    return;
                }
                // Only a matching errorCode counts as success; each field is applied only when
                // non-empty, so a missing image leaves its view as it was.
                if (results.errorCode == Config.CODE) {
                    PersonInformationDateBean result = results.result;
                    if (!StringUtils.isEmpty(result.getUserCarInfo())) {
                        mCarInformation.setText(results.result.getUserCarInfo());
                    }
                    if (!StringUtils.isEmpty(result.getFaceIdentificationImg())) {
                        Glide.with(PerfectInformationActivity.this).load(results.result.getFaceIdentificationImg()).into(mSFZZ);
                    }
                    if (!StringUtils.isEmpty(result.getEmblemIdentificationImg())) {
                        Glide.with(PerfectInformationActivity.this).load(results.result.getEmblemIdentificationImg()).into(mSFZF);
                    }
                    if (!StringUtils.isEmpty(result.getDriverLicenseImage())) {
                        Glide.with(PerfectInformationActivity.this).load(results.result.getDriverLicenseImage()).into(mJS);
                    }
                    if (!StringUtils.isEmpty(result.getDrivingLicenseImage())) {
                        Glide.with(PerfectInformationActivity.this).load(results.result.getDrivingLicenseImage()).into(mXS);
                    }
                } else {
                    ToastUtil.showError(PerfectInformationActivity.this, results.errorMsg);
                }
            }

            @Override
            public void onFailure(Call<Results<PersonInformationDateBean>> call, Throwable t) {
                // Any transport failure gets the same generic network message; the call cancelled
                // when the screen closes shows nothing.
                if (call.isCanceled()) return;
                ToastUtil.showError(PerfectInformationActivity.this, "网络异常,请检测网络");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A cancelled Retrofit call reports onFailure, not onResponse, so no photo is loaded for
        // the closed screen.
        if (call != null) call.cancel();
    }

    /**
     * 提交保存
     */
    private void setCommit(){
        CertificatesBean certificatesBean = new CertificatesBean();
        certificatesBean.loginName = PreferencesUtils.getString(PerfectInformationActivity.this, "loginName");

        // Same endpoint and body as getDate but with action_Next_Step; only failures produce
        // visible feedback here.
        RestClient.getService().getPersonInformation(RestClient.getData(ConfigAction.action_Next_Step, certificatesBean)).enqueue(new Callback<Results<PersonInformationDateBean>>() {
            @Override
            public void onResponse(Call<Results<PersonInformationDateBean>> call, final Response<Results<PersonInformationDateBean>> response) {
                Results<PersonInformationDateBean> results = response.body();
                if (results == null) {
                    ToastUtil.showError(PerfectInformationActivity.this, "网络异常,请检测网络");
                    return;
                }
                if (results.errorCode == Config.CODE) {
                    PersonInformationDateBean result = results.result;
                } else {
                    ToastUtil.showError(PerfectInformationActivity.this, results.errorMsg);
                }
            }

            @Override
            public void onFailure(Call<Results<PersonInformationDateBean>> call, Throwable t) {
                ToastUtil.showError(PerfectInformationActivity.this, "网络异常,请检测网络");
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each block below tests requestCode and RESULT_OK separately rather than with else-if;
        // the codes are all distinct, so at most one block runs per result, and a cancelled result
        // runs none.
        super.onActivityResult(requestCode, resultCode, data);

        // 拍照成功回调，行驶证
        if (requestCode == REQUEST_CODE_VEHICLE_LICENSE && resultCode == Activity.RESULT_OK) {
            Intent intent = new Intent(PerfectInformationActivity.this, DrivingLicenseActivity.class);
            intent.putExtra("path", absolutePath);
            startActivityForResult(intent, REQUEST_CODE_4);
        }
        // 拍照成功回调，驾驶证
        if (requestCode == REQUEST_CODE_DRIVING_LICENSE && resultCode == Activity.RESULT_OK) {
            Intent intent = new Intent(PerfectInformationActivity.this, DriverLicenseActivity.class);
            intent.putExtra("path", absolutePath);
            startActivityForResult(intent, REQUEST_CODE_3);
        }
        // 拍照成功回调，身份证
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {
            // Both ID sides arrive under one code; with null data or an empty contentType extra,
            // the capture is dropped and no follow-up screen opens.
            if (data != null) {
                String contentType = data.getStringExtra("contentType");
                if (!TextUtils.isEmpty(contentType)) {
                    //如果是正面
                    if ("IDCardFront".equals(contentType)) {
                        //拍照处理
                        Intent intent = new Intent(PerfectInformationActivity.this, PositiveActivity.class);
                        // The ID screens read the file under the key filePath, unlike the licence
                        // screens, which use path.
                        intent.putExtra("filePath", absolutePath);
                        startActivityForResult(intent, REQUEST_CODE_1);
                    }
                    //如果是反面
                    else if ("IDCardBack".equals(contentType)) {
                        //拍照处理
                        Intent intent = new Intent(PerfectInformationActivity.this, ReverseSideActivity.class);
                        intent.putExtra("filePath", absolutePath);
                        startActivityForResult(intent, REQUEST_CODE_2);
                    }
                }
            }
        }

        /**
         * 身份证处理
         */
        //正面
        if (requestCode == REQUEST_CODE_1 && resultCode == Activity.RESULT_OK) {
            // This loads from absolutePath, not from anything in data, so the view shows whatever
            // file that path holds when the result arrives.
            Glide.with(PerfectInformationActivity.this).load(absolutePath).into(mSFZZ);
        }
        //反面
        if (requestCode == REQUEST_CODE_2 && resultCode == Activity.RESULT_OK) {
            Glide.with(PerfectInformationActivity.this).load(absolutePath).into(mSFZF);
        }
        /**
         * 驾照处理
         */
        if (requestCode == REQUEST_CODE_3 && resultCode == Activity.RESULT_OK) {
            Glide.with(PerfectInformationActivity.this).load(absolutePath).into(mJS);
        }
        /**
         * 行驶证处理
         */
        if (requestCode == REQUEST_CODE_4 && resultCode == Activity.RESULT_OK) {
            Glide.with(PerfectInformationActivity.this).load(absolutePath).into(mXS);
        }
    }

    /**
     * 调取相机
     */
    private void setPhotograph(int mClick) {
        // A fresh timestamped path is stored before the camera opens so the whole result chain can
        // reuse it; an mClick outside 1 to 4 still resets the path but opens nothing.
        absolutePath = PerfectInformationActivity.getSaveFile(getApplication()).getAbsolutePath();
        //身份证正面
        if (mClick == 1) {
            Intent intent = new Intent(PerfectInformationActivity.this, CameraActivity.class);
            intent.putExtra("outputFilePath",
                    absolutePath);
            intent.putExtra("contentType",
                    "IDCardFront");
            startActivityForResult(intent, REQUEST_CODE_CAMERA);//请求码
        }
        //身份证反面
        else if (mClick == 2) {
            Intent intent1 = new Intent(PerfectInformationActivity.this, CameraActivity.class);
            intent1.putExtra("outputFilePath",
                    absolutePath);
            intent1.putExtra("contentType",
                    "IDCardBack");
            startActivityForResult(intent1, REQUEST_CODE_CAMERA);//请求码
        }
        //驾驶证
        else if (mClick == 3) {
            Intent intent1 = new Intent(PerfectInformationActivity.this, CameraActivity.class);
            intent1.putExtra("outputFilePath",
                    absolutePath);
            // Both licences use the general contentType, which is why their results are routed by
            // request code instead.
            intent1.putExtra("contentType",
                    "general");
            startActivityForResult(intent1, REQUEST_CODE_DRIVING_LICENSE);//请求码
        }
        //行驶证
        else if (mClick == 4) {
            Intent intent1 = new Intent(PerfectInformationActivity.this, CameraActivity.class);
            intent1.putExtra("outputFilePath",
                    absolutePath);
            intent1.putExtra("contentType",
                    "general");
            startActivityForResult(intent1, REQUEST_CODE_VEHICLE_LICENSE);//请求码
        }
    }


    /**
     * 生成文件
     */
    public static File getSaveFile(Context context) {
        // The name is the local time to the second followed by pic.jpg, in the app's private files
        // directory: 14 digits then pic.jpg. Two calls within the same second return the same
        // path.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        String date = simpleDateFormat.format(new Date());
        File file = new File(context.getFilesDir(), date + "pic.jpg");
        return file;
    }

    /**
     * 初始化百度OCR
     */
    private void initAccessToken() {
        // The result arrives asynchronously; success only sets hasGotToken and errors are just
        // printed, and setPhotograph does not check the flag, so the camera opens either way.
        OCR.getInstance(PerfectInformationActivity.this).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                accessToken.getAccessToken();
                hasGotToken = true;
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
            }
        }, getApplicationContext());
    }

}
