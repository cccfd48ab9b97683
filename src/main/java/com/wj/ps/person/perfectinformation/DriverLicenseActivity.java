/*
 * Lets the user enter driver's license details, prefilled by text recognition of an image whose
 * path arrives in the launching intent, then uploads that image and submits the form. A commit tap
 * checks the six fields and then calls uploadImage, which compresses the image. If no STS
 * credentials are held yet, uploadImage first calls queryAppCommon, which stores them and calls
 * uploadImage again. Each compressed file goes to OSS through upload, and a successful put passes
 * its object key to setCommit, which posts the form and finishes with RESULT_OK when the server's
 * error code equals Config.CODE. mBoolean, cleared by getJson when the recognition output cannot
 * be read, decides whether a commit may upload at all.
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
import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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

import retrofit2.Call;
import retrofit2.Response;

import top.defaults.view.DateTimePickerView;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class DriverLicenseActivity extends BaseActivity {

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
    @BindView(R.id.mData)
    TextView mData;
    @BindView(R.id.mAddress)
    EditText mAddress;
    @BindView(R.id.mVehicletype)
    EditText mVehicletype;
    @BindView(R.id.mCommit)
    Button mCommit;
    /**
     * Image path taken from the launching intent; when present it is the single entry added to
     * mImageList.
     */
    private String mPath;
    /**
     * Last date reported by the picker while its dialog is open; empty means the user has not
     * scrolled yet, and both dialog buttons reset it.
     */
    String dateString="";
    /**
     * The two choices shown by the picker in setDialog.
     */
    private String[] array = new String[]{"男","女"};
    /**
     * Starts true and is only ever set to false, by getJson; while false, a commit shows an error
     * instead of uploading.
     */
    private boolean  mBoolean=true;
    /**
     * Paths handed to Luban for compression; empty when the intent carried no path.
     */
    ArrayList<String> mImageList=new ArrayList<>();
    /**
     * Filled from Utils.setDateOne with the shown validity date after each commit tap that passes
     * the field checks.
     */
    private   String   mDate;
    /**
     * The latest STS request issued by queryAppCommon.
     */
    Call<Results<ReceiptOrder>> call;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pans the window instead of resizing it when the soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_driverlicense);
        // Must follow setContentView, because the generated binding looks up the views in the
        // inflated layout and fails on a missing required one.
        ButterKnife.bind(this);
        initView();
    }
    private void initView(){
        mTitle.setText("驾驶证");
        // Without a path the image stays blank, no recognition runs and mImageList stays empty, so
        // the user fills every field by hand.
        mPath=getIntent().getStringExtra("path");
        if (!StringUtils.isEmpty(mPath)){
            mImageList.add(mPath);
            Glide.with(this).load(mPath).into(mImage);
            // The recognizer returns its result as a JSON string; an empty result leaves the
            // fields untouched.
            RecognizeService.recDrivingLicense(this, mPath, new RecognizeService.ServiceListener() {
                @Override
                public void onResult(String result) {
                    Log.e("行驶证","+++++驾驶证+++++++"+ result);
                    if (!StringUtils.isEmpty(result)){
                        getJson(result);
                    }
                }
            });
        }
    }
    /**
     * Receives the clicks that the generated binding forwards from these four views.
     */
    @OnClick({R.id.mBack, R.id.mGender, R.id.mCommit,R.id.mData})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mBack:
               finish();
                break;
            case R.id.mGender:
                setDialog();
                break;
            case R.id.mData:

                setBottom();
                break;
            case R.id.mCommit:
                // Checks run in on-screen order, and the first empty field shows its message and
                // stops the commit; gender is not trimmed, the text fields are.
                if (StringUtils.isEmpty(mName.getText().toString().trim())){
                    ToastUtil.showError(this,"请填写姓名");
                    return;
                }
                if (StringUtils.isEmpty(mGender.getText().toString())){
                    ToastUtil.showError(this,"请选择性别");
                    return;
                }

                if (StringUtils.isEmpty(mID.getText().toString().trim())){
                    ToastUtil.showError(this,"请填写证号");
                    return;
                }
                if (StringUtils.isEmpty(mData.getText().toString().trim())){
                    ToastUtil.showError(this,"请选择有效期");
                    return;
                }
                if (StringUtils.isEmpty(mAddress.getText().toString().trim())){
                    ToastUtil.showError(this,"请填写地址");
                    return;
                }
                if (StringUtils.isEmpty(mVehicletype.getText().toString().trim())){
                    ToastUtil.showError(this,"请填写准驾车型");
                    return;
                }
                // The upload starts only if recognition output was read without failure.
                if (mBoolean){
                    uploadImage();
                }else {
                    ToastUtil.showError(this,"请上传正确的信息");
                }
                // Runs after the upload has been started or refused, using whatever date mData
                // shows.
                mDate= Utils.setDateOne(mData.getText().toString());
                break;
            default:break;
        }
    }

    Login login = new Login();

    /**
     * Fetches STS credentials for the signed-in user. Only a successful reply stores them and
     * re-enters uploadImage; any other reply shows the server's or the network message.
     */
    void queryAppCommon() {
        // The login name stored in preferences identifies the user to the STS endpoint.
        login.loginName = PreferencesUtils.getString(this, "loginName");
        call = RestClient.getService().queryReceipt(
                RestClient.getData("/api/aliyun/sts", login)
        );
        call.enqueue(new retrofit2.Callback<Results<ReceiptOrder>>() {
            @Override
            public void onResponse(Call<Results<ReceiptOrder>> call, Response<Results<ReceiptOrder>> response) {
                // A null body, as Retrofit gives for an unsuccessful HTTP status, is reported as a
                // network error.
                if (response.body() != null) {
                    Results<ReceiptOrder> results = response.body();
                    if (results.isSuccess) {
                        ReceiptOrder result = results.result;
                         // Storing the credentials before calling uploadImage again is what keeps
                         // that call from requesting them a second time.
                         accessKeyId = result.accessKeyId;
                         accessKeySecret = result.accessKeySecret;
                         bucketName = result.receiptBucketName;
                         stsToken = result.securityToken;
                         filePath = result.filePath;
                        uploadImage();
                        return;
                    }
                    ToastUtil.showError(DriverLicenseActivity.this, results.errorMsg);
                } else {
                    ToastUtil.showError(DriverLicenseActivity.this, "网络异常,请检测网络");
                }


            }

            @Override
            public void onFailure(Call<Results<ReceiptOrder>> call, Throwable t) {
                LogUtils.e(t.getMessage());
                ToastUtil.showError(DriverLicenseActivity.this,"网络异常,请检测网络");
            }
        });
    }
    /**
     * Produces a 17-digit timestamp down to milliseconds for building object keys.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS");
    // sts
    String accessKeyId;
    String accessKeySecret;
    String stsToken;
    String bucketName;
    /**
     * Key of the most recent object sent to OSS.
     */
    String object;
    String filePath;
    /**
     * Static, so shared by every instance; it grows by one per compressed file and is mixed into
     * the key, so two files in the same millisecond still get different keys.
     */
    public static int uploadCounter;
    private void uploadImage() {
        if (TextUtils.isEmpty(accessKeyId)) {
            queryAppCommon();
            return;
        }
        // Luban compresses each path in mImageList and reports every output file to onSuccess;
        // files under the ignoreBy threshold of 100 KB are passed through uncompressed.
        Luban.with(this)
                .load(mImageList)
                .ignoreBy(100)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        uploadCounter++;
                        // The key is filePath, then the MD5 string of loginName, bucketName,
                        // timestamp and counter joined together, then ".jpg".
                        String timeStamp = format.format(System.currentTimeMillis());
                        object = filePath +
                                MD5Util.getMD5Str(PreferencesUtils.getString(DriverLicenseActivity.this, "loginName") + bucketName + timeStamp + uploadCounter) + ".jpg";
                        upload(object, file.getAbsolutePath());
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showError(DriverLicenseActivity.this, "图片上传失败");
                    }
                })
                .launch();
    }

    /**
     * Builds a new OSS client from the stored STS credentials on every call and puts the local
     * file under key picUrl; only a successful put leads on to setCommit.
     */
    void upload(final String picUrl, String localPath) {
        showProgressDialog();
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, stsToken);
        OSS oss = new OSSClient(this, "https://oss-cn-shanghai.aliyuncs.com", credentialProvider);
        showProgressDialog();
        // bucketName comes from the STS reply, and the key doubles as the image reference sent
        // with the form.
        PutObjectRequest put = new PutObjectRequest(bucketName, picUrl, localPath);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });
        // The put runs asynchronously, and both outcomes dismiss the progress dialog before
        // acting.
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {

            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                LogUtils.e("图片张数----"+picUrl);
                dismissProgressDialog();
                setCommit(picUrl);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                dismissProgressDialog();
                ToastUtil.showError(DriverLicenseActivity.this, "图片上传失败");
                // Either exception may be null: the client one covers local problems such as the
                // network, the service one covers errors that OSS returned.
                if (clientException != null) {
                    clientException.printStackTrace();
                    Log.e("本地异常如网络异常等", String.valueOf(clientException.getMessage()));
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
     * Posts the form fields, trimmed where typed, with the uploaded key as the image reference;
     * success is judged by errorCode equal to Config.CODE, not by isSuccess as in queryAppCommon.
     */
    private void setCommit(String picUrl){
        showProgressDialog();
        CertificatesBean bean=new CertificatesBean();
        bean.loginName= PreferencesUtils.getString(this, "loginName");
        bean.driverLicenseName=mName.getText().toString().trim();
        bean.driverLicenseGender=mGender.getText().toString();
        bean.driverLicenseNo=mID.getText().toString().trim();
        bean.driverLicenseTermValidity=mData.getText().toString().trim();
        bean.driverLicenseAddress=mAddress.getText().toString().trim();
        bean.drivingVehicleType=mVehicletype.getText().toString().trim();
        bean.driverLicenseImage=picUrl;
        RestClient.getService().getComit(RestClient.getData(ConfigAction.action_DriverLicense,bean)).enqueue(new retrofit2.Callback<Results<CertificatesDataBean>>() {
            @Override
            public void onResponse(Call<Results<CertificatesDataBean>> call, Response<Results<CertificatesDataBean>> response) {
                dismissProgressDialog();
                Results<CertificatesDataBean> results=response.body();
                // A null body, from an unsuccessful HTTP status, is reported as a network error.
                if (results == null) {
                    ToastUtil.showError(DriverLicenseActivity.this,"网络异常,请检测网络");
                    return;
                }
                if (results.errorCode==Config.CODE){
                    Intent intent=new Intent();
                    intent.putExtra("body",mPath);
                    // The caller receives RESULT_OK with no data intent attached.
                    setResult(RESULT_OK);
                    finish();
                }else {
                    ToastUtil.showError(DriverLicenseActivity.this,results.errorMsg);
                }
            }

            @Override
            public void onFailure(Call<Results<CertificatesDataBean>> call, Throwable t) {
                dismissProgressDialog();
                ToastUtil.showError(DriverLicenseActivity.this,"网络异常,请检测网络");
            }
        });
    }
    /**
     * Fills the form from JSON shaped as words_result holding one object per field, each with a
     * "words" string, read in the order name, gender, number, validity end, address, vehicle type.
     * Gson's get returns null for an absent key, so the chained getAsJsonObject throws and the
     * catch clears mBoolean; fields filled before the missing key keep their values.
     */
    private void getJson(String api){
        try {
            JsonParser parser = new JsonParser();  //创建JSON解析器
            JsonObject object = (JsonObject) parser.parse(api);
           JsonObject json=object.get("words_result").getAsJsonObject();
            if (json!=null){
                JsonObject Name = json.get("姓名").getAsJsonObject();
                if (Name!=null){
                    String name=json.get("姓名").getAsJsonObject().get("words").getAsString();
                    this.mName.setText(name);
                    this.mName.setSelection(name.length());
                }else {
                    mBoolean=false;
                }
                JsonObject Gender = json.get("性别").getAsJsonObject();
                if (Gender!=null){
                    String gender=json.get("性别").getAsJsonObject().get("words").getAsString();
                    this.mGender.setText(gender);}else {
                    mBoolean=false;
                }
                JsonObject ID = json.get("证号").getAsJsonObject();
                if (ID!=null){ String ID1=json.get("证号").getAsJsonObject().get("words").getAsString();
                    this.mID.setText(ID1);}else {
                    mBoolean=false;
                }
                JsonObject time = json.get("至").getAsJsonObject();
                if (time!=null){String time1=json.get("至").getAsJsonObject().get("words").getAsString();
                    if (!StringUtils.isEmpty(time1)){
                        // An empty end date leaves mData as it was; otherwise the text shown is
                        // what Utils.setDateTwo returns.
                        this.mData.setText(Utils.setDateTwo(time1));
                    }

                }else {
                    mBoolean=false;
                }
                JsonObject address = json.get("住址").getAsJsonObject();
                if (address!=null){String address1=json.get("住址").getAsJsonObject().get("words").getAsString();
                    this.mAddress.setText(address1);
                }else {
                    mBoolean=false;
                }
                String vehicletype=json.get("准驾车型").getAsJsonObject().get("words").getAsString();
                JsonObject Vehicletype = json.get("准驾车型").getAsJsonObject();
                if (Vehicletype!=null){
                    this.mVehicletype.setText(vehicletype);}else {
                    mBoolean=false;
                }
            }else {
                mBoolean=false;
            }

        }catch (Exception e){
            e.printStackTrace();
            mBoolean=false;
        }

    }
    /**
     * Shows a full-width bottom dialog with a date picker that writes the confirmed date into
     * mData.
     */
    private void setBottom(){
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_licenseplatenumber, null, false);
        final AlertDialog mAlertDialogTurnIn = new AlertDialog.Builder(this).create();
        mAlertDialogTurnIn.show();
        mAlertDialogTurnIn.getWindow().setContentView(dialogView);
        mAlertDialogTurnIn.getWindow().setGravity(Gravity.BOTTOM);//可以设置显示的位置
        Display display = getWindowManager().getDefaultDisplay();
        int height = display.getHeight() * 2 / 5;
        WindowManager.LayoutParams params = mAlertDialogTurnIn.getWindow().getAttributes();
        params.width = display.getWidth();
        mAlertDialogTurnIn.getWindow().setBackgroundDrawable(null);
        mAlertDialogTurnIn.getWindow().setAttributes(params);
        final DateTimePickerView dateTimePickerView = dialogView.findViewById(R.id.datePickerView);
        TextView mCancel = dialogView.findViewById(R.id.mCancel);
        TextView mDetermine = dialogView.findViewById(R.id.mDetermine);
        dateTimePickerView.setCurved(true);
        dateTimePickerView.setType(3);
        // GregorianCalendar months count from zero, so 11 is December: the range starts on 31
        // December thirty years before Utils.getYear, at 21:30, and ends at the current moment,
        // which is also preselected.
        dateTimePickerView.setStartDate( new GregorianCalendar(Utils.getYear()-30, 11, 31,
                21, 30));
        dateTimePickerView.setSelectedDate(Calendar.getInstance());
        dateTimePickerView.setEndDate(Calendar.getInstance());
        dateTimePickerView.setOnSelectedDateChangedListener(new DateTimePickerView.OnSelectedDateChangedListener() {
            @Override
            public void onSelectedDateChanged(Calendar date) {
                dateString = Utils.getDateString(date);
            }


            });
        mDetermine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming without scrolling leaves dateString empty, so the date the picker
                // currently shows is used.
                if (StringUtils.isEmpty(dateString)){
                    String date = Utils.getDateString(dateTimePickerView.getSelectedDate());
                    mData.setText(date);
                }else {
                    mData.setText(dateString);
                }
                mAlertDialogTurnIn.dismiss();
                // Cleared so that the next opening of the dialog does not reuse this choice.
                dateString="";

            }
        });
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dateString="";
                mAlertDialogTurnIn.dismiss();
            }
        });
    }
    /**
     * Shows a full-width bottom dialog with a picker over array and copies the confirmed entry
     * into mGender.
     */
    public void  setDialog(){
        View dialogView  = LayoutInflater.from(this).inflate(R.layout.dialog_positive, null, false);
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        dialog.getWindow().setContentView(dialogView);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        Display display = getWindowManager().getDefaultDisplay();
        int height = display.getHeight() * 2 / 5;
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = display.getWidth();
        dialog.getWindow().setBackgroundDrawable(null);
        dialog.getWindow().setAttributes(params);
        TextView mCancel = dialogView.findViewById(R.id.mCancel);
        TextView mDetermine = dialogView.findViewById(R.id.mDetermine);
        final NumberPickerView mNumberPickerView = dialogView.findViewById(R.id.picker);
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
                String[] displayedValues = mNumberPickerView.getDisplayedValues();
                if(null != displayedValues){
                    // The picker value is offset by its minimum to index displayedValues; with
                    // minimum 0 and value 1, the second entry is chosen.
                    String province = displayedValues[mNumberPickerView.getValue()- mNumberPickerView.getMinValue()];
                    mGender.setText(province);
                    dialog.dismiss();
                }
            }
        });

    }
}
