/*
 * Lets a user attach watermarked camera photos to an order, upload them to object storage and then
 * submit the order's completion details with the stored file names. On creation it checks the
 * account (keeping the plate number), starts location updates and sets up a three-column photo
 * grid. Each returned photo is stamped with the current address, date, time and plate, and its
 * JPEG bytes are kept in imageList at the same index as its bean in list. Submitting fetches STS
 * credentials if none are held, uploads every image asynchronously and counts the successes on the
 * main thread. When that count equals the number of images, setCommit posts the form, and a
 * successful reply speaks the returned notice, sets result 1001 and closes the screen.
 */
package com.wj.ps.home.supplementsheet;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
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
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.blankj.utilcode.util.ToastUtils;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.wj.ps.Config;
import com.wj.ps.MD5Util;
import com.wj.ps.R;
import com.wj.ps.baidu.MyLocationClientOption;
import com.wj.ps.bean.CheckPerson;
import com.wj.ps.bean.ReceiptOrder;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.request.FreeTime;
import com.wj.ps.bean.request.login.Login;
import com.wj.ps.bean.supplementorder.ReportingAnomaliesCommitBean;
import com.wj.ps.bean.supplementorder.ReportingAnomaliesDataBean;
import com.wj.ps.common.ApplicationUtil;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.home.adapter.PerfectInformationAdapter;
import com.wj.ps.service.RestClient;
import com.wj.ps.utils.ImagePhotoUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Acts as the grid adapter's photo listener, so add, preview and delete events from the grid
 * arrive through onAddPhoto, onPhotoListener and onDetePhoto.
 */
public class PerfectInformationActivity extends BaseActivity implements PerfectInformationAdapter.AddPhotoListener {
    public static int uploadCounter;
    @BindView(R.id.imageview)
    ImageView imageview;
    @BindView(R.id.mBack)
    LinearLayout mBack;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mRight_Enter)
    TextView mRightEnter;
    @BindView(R.id.mRView)
    RecyclerView mRView;
    @BindView(R.id.mCollectPeople)
    EditText mCollectPeople;
    @BindView(R.id.mCollectAddress)
    TextView mCollectAddress;
    @BindView(R.id.mNumber)
    TextView mNumber;
    @BindView(R.id.mRemarks)
    EditText mRemarks;
    @BindView(R.id.mCommit)
    Button mCommit;
    private PerfectInformationAdapter adapter;
    private int width;
    /**
     * Photo beans shown in the grid; index i here and index i in imageList describe the same
     * photo, so every add and remove touches both lists at the same position.
     */
    private ArrayList<ReportingAnomaliesDataBean> list = new ArrayList<>();
    /**
     * Watermarked JPEG bytes for each photo, in the order they were added; its size is the count
     * that successful uploads must reach before the order is submitted.
     */
    ArrayList<byte[]> imageList = new ArrayList<>();
    /**
     * Selector values for setDataTime: passing mDataIndex gives the date pattern, and any other
     * value, such as mTimeIndex, gives the time of day.
     */
    private int mDataIndex = 1;// 年
    private int mTimeIndex = 2;//时间
    /**
     * Latest street address from the location listener; it starts empty, is stamped onto photos
     * and is sent as endAddressRemark.
     */
    private String address = "";
    private byte[] bytes;
    Login login = new Login();
    String object;
    Call<Results<ReceiptOrder>> call;
    SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS");
    /**
     * STS credentials, bucket and key prefix filled by queryAppCommon; an empty accessKeyId is
     * what makes uploadImage fetch them first, and once set they are reused for later submissions
     * from this screen.
     */
    private String accessKeyId;
    private String accessKeySecret;
    private String bucketName;
    private String stsToken;
    private String filePath;
    /**
     * Object names of images that finished uploading in the current round; cleared at the start of
     * each round, on an upload failure and on a rejected or failed submission.
     */
    ArrayList<String> uploadImageList = new ArrayList<>();
    /**
     * Plate number from checkPerson; it stays null until that reply arrives, so photos taken
     * earlier carry no plate value.
     */
    private String carLicense;
    private File outputImagepath;
    public static final int REQUEST_CameraCODE = 102;
    /**
     * Order number read from the launching intent under "orderNo" and sent back with the
     * submission.
     */
    private String orderNo;
    /**
     * Coordinates and province-city-district text, set only when a fix carries a non-empty
     * address; the submission sends whatever they hold at the moment setCommit runs.
     */
    private String mLongitude;
    private String mLatitude;
    private String mRegion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pans the window so the focused field stays visible above the keyboard instead of
        // resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_perfectinformation);
        // Binding must follow setContentView and come before any use of the annotated views below.
        ButterKnife.bind(this);
        mTitle.setText("完善信息");
        // The account check and location both answer asynchronously, so the plate and address
        // exist only for photos taken after their replies arrive.
        checkPerson();
        initLocation();
        initView();

    }

    @OnClick({R.id.mBack, R.id.mCommit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mBack:
                finish();
                break;
            case R.id.mCommit:
                // Refuses to submit with no photos.
                if(imageList.size()==0){
                    Toast.makeText(this,"请添加照片",Toast.LENGTH_LONG).show();
                }else {
                    // Without coordinates, location is restarted, but the upload starts at once
                    // without waiting; coordinates that arrive before setCommit runs are still
                    // included.
                    if (StringUtils.isEmpty(mLongitude) || StringUtils.isEmpty(mLatitude)) {
                        mLocationClient.start();
                    }
                    uploadImage();       //完善信息--提交
                }
                break;
        }
    }

    public void initView() {
        Intent intent = getIntent();
        orderNo = intent.getStringExtra("orderNo");
        WindowManager manager = this.getWindowManager();
        Display display = manager.getDefaultDisplay();
        // Screen width is handed to the adapter together with the three-column grid.
        width = display.getWidth();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mRView.setLayoutManager(gridLayoutManager);
        adapter = new PerfectInformationAdapter(this, width);
        adapter.setAddPhotoListener(this);
        adapter.setList(list);
        mRView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        mRemarks.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows typed and remaining characters against 100; for example, 30 characters
                // gives "30/70".
                int length = editable.length();
                mNumber.setText(length + "/" + (100 - length));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera result: EasyPhotos returns its photos under "keyOfEasyPhotosResult"; a photo with
        // an empty path is skipped for both lists, so list and imageList stay in step.
        if (requestCode == REQUEST_CameraCODE && resultCode == RESULT_OK && null != data) {
            ArrayList<Photo> photos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            for (int i = 0; i < photos.size(); i++) {
                String path = photos.get(i).path;
                if (!TextUtils.isEmpty(path)) {
                    ReportingAnomaliesDataBean bean = new ReportingAnomaliesDataBean();
                    bean.setAddress(address);
                    bean.setPath(path);
                    // Date and time are taken when the result arrives, and the address and plate
                    // are the values held at that moment.
                    bean.setData(setDataTime(mDataIndex));
                    bean.setTime(setDataTime(mTimeIndex));
                    bean.setPlatenumber(carLicense);
                    list.add(bean);
                    adapter.setList(list);
                    Log.e("水印图片", "----路径-------" + path + "----地址-------" + address + "----年月日-------" + setDataTime(mDataIndex) + "----小时-------" + setDataTime(mTimeIndex) + "----车牌号-------" + carLicense);
                    // Decoding and stamping run here on the main thread, once per photo; the bytes
                    // appended next line up with the bean just added to list.
                    bytes = setWatermarkPhoto(path, address, setDataTime(mDataIndex), setDataTime(mTimeIndex), carLicense);
                    imageList.add(bytes);
                    adapter.notifyDataSetChanged();
                }
            }
        }
        // Preview result: request 1000 answered with result code 1001 means delete, so the
        // returned index is removed from both lists, and a missing position falls back to 0.
        if (requestCode == 1000 && resultCode == 1001) {
            int mPosition = data.getIntExtra("mPosition", 0);
            list.remove(mPosition);
            imageList.remove(mPosition);
            adapter.notifyDataSetChanged();
        }
    }

    //获取当前时间
    public String setDataTime(int mIndex) {
        //时间格式转换
        String dateTime = null;
        // setDataTime(1) gives the yyyy年MM月dd日 pattern; setDataTime(2), or any value other than 1,
        // gives HH:mm:ss.
        if (mIndex == mDataIndex) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
            dateTime = simpleDateFormat.format(System.currentTimeMillis());
        } else {
            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("HH:mm:ss");
            dateTime = simpleDateFormat1.format(System.currentTimeMillis());
        }
        return dateTime;
    }

    @Override
    public void onAddPhoto() {
        //添加拍照
        mLocationClient.start();
        setDialog();
    }

    @Override
    public void onPhotoListener(ReportingAnomaliesDataBean bean, int mPosition) {
        // Sends the bean and its index; onActivityResult treats result 1001 for request 1000 as a
        // delete of the returned index.
        startActivityForResult(new Intent(this, PicturePreviewActivity.class).putExtra("mPath", bean).putExtra("mPosition", mPosition), 1000);
    }


    @Override
    public void onDetePhoto(int mPosition) {
        // Removes the same index from both parallel lists, so later uploads send only the photos
        // still shown.
        list.remove(mPosition);
        imageList.remove(mPosition);
        adapter.notifyDataSetChanged();
    }

    public void setDialog() {
        View rootView = LayoutInflater.from(this).inflate(R.layout.dialog_reportinganomalies, null);
        TextView mPhotograph = rootView.findViewById(R.id.mPhotograph);
        TextView mCancel = rootView.findViewById(R.id.mCancel);
        TextView mtp = rootView.findViewById(R.id.mtp);
        SpannableString tence = new SpannableString("请按照实例提交照片，请保持地点名称清晰面对目标正面拍摄效果最佳哦");
        // Colours the text from offset 10, the eleventh character, through to the end.
        tence.setSpan(new ForegroundColorSpan(Color.parseColor("#EA6205")), 10, tence.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mtp.setText(tence);
        // The dialog is shown before its window content, gravity and attributes are replaced, so
        // those window calls act on a dialog that already exists.
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        dialog.getWindow().setContentView(rootView);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        int height = d.getHeight();  //获取屏幕高度
        int width = height * 3 / 5;
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
        // With bottom gravity, y lifts the dialog 30 pixels above the bottom edge.
        p.y = 30;
        dialog.getWindow().setBackgroundDrawable(null);
        dialog.getWindow().setAttributes(p);  //设置生效
        mPhotograph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //拍照
                EasyPhotos.createCamera(PerfectInformationActivity.this, true)
                        .setFileProviderAuthority("com.wj.ps.fileprovider")
                        .start(REQUEST_CameraCODE);
                dialog.dismiss();
            }
        });
        mCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Gets temporary STS credentials, the bucket and the key prefix, then re-enters uploadImage.
     * If the reply is not a success it is told to the user, who must submit again.
     */
    void queryAppCommon() {
        login.loginName = PreferencesUtils.getString(this, "loginName");
        call = RestClient.getService().queryReceipt(RestClient.getData("/api/aliyun/sts", login));
        call.enqueue(new retrofit2.Callback<Results<ReceiptOrder>>() {
            @Override
            public void onResponse(Call<Results<ReceiptOrder>> call, Response<Results<ReceiptOrder>> response) {
                // A null body, as Retrofit gives for a non-2xx reply, ends the attempt with a
                // network toast, and the user must press Submit again.
                if (response.body() != null) {
                    Results results = response.body();
                    if (results.isSuccess) {      //查询到有数据
                        ReceiptOrder receiptOrder = (ReceiptOrder) results.result;
                        accessKeyId = receiptOrder.accessKeyId;
                        accessKeySecret = receiptOrder.accessKeySecret;
                        bucketName = receiptOrder.driverAddressBucketName;
                        stsToken = receiptOrder.securityToken;
                        filePath = receiptOrder.filePath;
                        // Re-entering uploadImage now takes the upload branch because accessKeyId
                        // has been set.
                        uploadImage();
                    } else {
                        ToastUtils.showLong(results.errorMsg);
                    }
                } else {
                    ToastUtils.showLong("网络异常,请检测网络");
                }
            }

            @Override
            public void onFailure(Call<Results<ReceiptOrder>> call, Throwable t) {
                LogUtils.e(t.getMessage());
                ToastUtils.showLong("网络异常,请检测网络");
            }
        });
    }

    private void uploadImage() {
        // On the first submission there are no credentials, so this call only triggers
        // queryAppCommon, which calls back into this method after storing them.
        if (TextUtils.isEmpty(accessKeyId)) {
            queryAppCommon();
        } else {
            // Starts a fresh count so names left over from an earlier failed round cannot count
            // toward this one.
            uploadImageList.clear();
            if (imageList.size() > 0) {
                for (int i = 0; i < imageList.size(); i++) {
                    byte[] data = imageList.get(i);
                    String upFilePath = format.format(System.currentTimeMillis());
                    // 序号保证同一毫秒内的多张图片文件名不重复
                    object = filePath + MD5Util.getMD5Str(PreferencesUtils.getString(this, "loginName") + upFilePath + i) + ".jpg";
                    // Uploads start one per image without waiting for each other, so completions
                    // can arrive in any order, and names are collected in completion order.
                    upload(object, data);
                }
            } else {
                Toast.makeText(this, "请添加拍照", Toast.LENGTH_LONG).show();
            }
        }
    }

    //上传图片
    void upload(final String fileName, byte[] data) {
        showProgressDialog();
        // Each upload builds its own client from the credentials currently held in the fields.
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, stsToken);
        OSS oss = new OSSClient(PerfectInformationActivity.this, "https://oss-cn-shanghai.aliyuncs.com", credentialProvider);
        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest(bucketName, fileName, data);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The storage calls back on its own threads: each finished upload is counted on
                // the main thread.
                runOnUiThread(() -> {
                    uploadImageList.add(fileName);
                    LogUtils.e("图片张数-----" + uploadImageList.size() + "----" + fileName);
                    //全部上传成功后提交
                    if (uploadImageList.size() == imageList.size()) {
                        dismissProgressDialog();
                        setCommit();
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // On a failure the collected names are cleared and the user is told; the next
                // Submit press uploads every image again under new names.
                dismissProgressDialog();
                runOnUiThread(() -> {
                    uploadImageList.clear();
                    ToastUtils.showLong("图片上传失败");
                });
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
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

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // what 0 shows the progress dialog, and any other value hides it.
            if (msg.what == 0) {
                showProgressDialog();
            } else {
                dismissProgressDialog();
            }
        }
    };

    public void setCommit() {
        showProgressDialog();
        ReportingAnomaliesCommitBean bean = new ReportingAnomaliesCommitBean();
        bean.loginName = PreferencesUtils.getString(this, "loginName");
        // The contact is sent as typed, with no check for an empty field.
        bean.endLinkman = mCollectPeople.getText().toString();
        bean.longitude = mLongitude;
        bean.latitude = mLatitude;
        bean.endAddress = mRegion;
        bean.endAddressRemark = address;
        bean.addressPhones = uploadImageList;
        bean.remark = mRemarks.getText().toString();
        bean.orderNo = orderNo;
        Call<Results<ReportingAnomaliesDataBean>> call = RestClient.getService().getCommitAbnormal(RestClient.getData("/api/order/quickSign", bean));
        call.enqueue(new retrofit2.Callback<Results<ReportingAnomaliesDataBean>>() {
            @Override
            public void onResponse(Call<Results<ReportingAnomaliesDataBean>> call, Response<Results<ReportingAnomaliesDataBean>> response) {
                dismissProgressDialog();
                if (response.body() == null) {
                    uploadImageList.clear();
                } else {
                    Results results = response.body();
                    // Only errorCode equal to Config.CODE counts as success here, while the STS
                    // and account calls test isSuccess instead.
                    if (results.errorCode == Config.CODE) {
                        ReportingAnomaliesDataBean result = (ReportingAnomaliesDataBean) results.result;
                        String audioNotice = result.getAudioNotice();
                        // Reads the returned notice aloud, then sets result 1001 for the calling
                        // screen and closes this one.
                        ApplicationUtil.ttsUtil.speak(audioNotice);
                        setResult(1001);
                        finish();
                    } else {
                        // A rejected submission clears the names, so the next Submit press
                        // re-uploads every image before it tries again.
                        uploadImageList.clear();
                        ToastUtils.showLong(results.errorMsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<Results<ReportingAnomaliesDataBean>> call, Throwable t) {
                uploadImageList.clear();
                dismissProgressDialog();
            }
        });
    }

    //用户账号信息校验
    public void checkPerson() {
        FreeTime freeTime = new FreeTime();
        freeTime.loginName = PreferencesUtils.getString(this, "loginName");
        Call<Results<CheckPerson>> call = RestClient.getService().checkPerson(RestClient.getData("/api/user/info/check", freeTime));
        call.enqueue(new retrofit2.Callback<Results<CheckPerson>>() {
            @Override
            public void onResponse(Call<Results<CheckPerson>> call, Response<Results<CheckPerson>> response) {
                if (null != response.body()) {
                    Results results = response.body();
                    // The whole reply goes to IsLogin before the plate is read from it.
                    IsLogin(results);
                    CheckPerson checkPerson = (CheckPerson) results.result;
                    if (checkPerson != null && results.isSuccess) {
                        // The plate is kept for stamping photos taken after this point; a failed
                        // check shows the server message and leaves the plate unset, and a network
                        // failure is only logged.
                        carLicense = checkPerson.carLicense;
                    } else {
                        ToastUtils.showLong(results.errorMsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<Results<CheckPerson>> call, Throwable t) {
                LogUtils.e(t.getMessage());
            }
        });
    }

    //定位
    private LocationClient mLocationClient;
    MyLocationListener myListener = new MyLocationListener();

    private void initLocation() {
        try {
            mLocationClient = new LocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Options come from the MyLocationClientOption helper; the listener is registered before
        // start so the first fix reaches it.
        LocationClientOption option = MyLocationClientOption.getInstance().initLocation(1000);
        // 设置定位参数
        mLocationClient.setLocOption(option);
        // 注册定位监听
        mLocationClient.registerLocationListener(myListener);
        mLocationClient.start();
    }

    //打水印
    public byte[] setWatermarkPhoto(String path, String address, String mTime, String mHour, String carLicense) {
        //压缩并旋转图片
        Bitmap newBitmap = BitmapFactory.decodeFile(path);
        Bitmap compressPicture = ImagePhotoUtil.getImagCcompress(newBitmap);
        Bitmap bitmap = ImagePhotoUtil.ImgUpdateDirection(compressPicture, path);
        Bitmap returnBm;
        // Four text lines are drawn in turn, each call taking the bitmap from the one before:
        // address, date and time pass 15 and final arguments 50, 70 and 90, and the plate passes
        // 20 and 130. An empty value is swapped for an empty string, so both branches draw the
        // same way.
        if (StringUtils.isEmpty(address)) {
            address = "";
            returnBm = ImagePhotoUtil.drawTextToLeftBottom(context, bitmap, address, 15, context.getResources().getColor
                    (R.color.white), 10, 50);
        } else {
            returnBm = ImagePhotoUtil.drawTextToLeftBottom(context, bitmap, address, 15, context.getResources().getColor
                    (R.color.white), 10, 50);
        }
        if (StringUtils.isEmpty(mTime)) {
            mTime = "";
            returnBm = ImagePhotoUtil.drawTextToLeftBottom(context, returnBm, mTime, 15, context.getResources().getColor
                    (R.color.white), 10, 70);
        } else {
            returnBm = ImagePhotoUtil.drawTextToLeftBottom(context, returnBm, mTime, 15, context.getResources().getColor
                    (R.color.white), 10, 70);
        }
        if (StringUtils.isEmpty(mHour)) {
            mHour = "";
            returnBm = ImagePhotoUtil.drawTextToLeftBottom(context, returnBm, mHour, 15, context.getResources().getColor
                    (R.color.white), 10, 90);
        } else {
            returnBm = ImagePhotoUtil.drawTextToLeftBottom(context, returnBm, mHour, 15, context.getResources().getColor
                    (R.color.white), 10, 90);
        }
        if (StringUtils.isEmpty(carLicense)) {
            carLicense = "";
            returnBm = ImagePhotoUtil.drawTextToLeftBottom(context, returnBm, carLicense, 20, context.getResources()
                    .getColor(R.color.white), 10, 130);
        } else {
            returnBm = ImagePhotoUtil.drawTextToLeftBottom(context, returnBm, carLicense, 20, context.getResources()
                    .getColor(R.color.white), 10, 130);
        }
        // bitmapToBytes turns the stamped bitmap into the bytes stored in imageList.
        return bitmapToBytes(returnBm);
    }

    public byte[] bitmapToBytes(Bitmap bitmap) {
        //将Bitmap压缩为JPEG字节
        byte[] bytes = null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 100 asks for the highest JPEG quality, so the byte size follows the pixel count
        // left after processing.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        bytes = baos.toByteArray();
        Base64.encodeToString(bytes, Base64.DEFAULT);
        // The returned array holds raw JPEG bytes, which upload sends as the object body.
        return bytes;
    }

    /**
     * Location callbacks feed the address field, the watermark text and the coordinates used by
     * the submission.
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // address is overwritten on every fix, even with an empty value, while the view,
            // coordinates and region change only when it is non-empty.
            address = location.getAddrStr();
            int locType = location.getLocType();
            if (!StringUtils.isEmpty(address)) {
                mCollectAddress.setText(address);
                if (location != null) {
                    //获取经纬度
                    mLatitude = String.valueOf(location.getLatitude());
                    mLongitude = String.valueOf(location.getLongitude());
                    //获取省-市-区
                    String province = location.getProvince();
                    String city = location.getCity();
                    String district = location.getDistrict();
                    // Province, city and district are joined with no separator and sent as
                    // endAddress.
                    mRegion = province + city + district;

                }
                // Stopping after the first fix with an address means location runs again only when
                // onAddPhoto or Submit restarts it.
                mLocationClient.stop();
            }
        }
    }
}
