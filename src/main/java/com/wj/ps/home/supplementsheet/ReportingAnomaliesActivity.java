/*
 * Lets a user photograph a spot, stamps each photo with an address, date, time and vehicle plate,
 * uploads the photos to object storage with temporary credentials, and then posts a corrected
 * address for a set of orders. Intent extras supply the orders, the address and the contact, while
 * checkPerson fills in the plate number in the background. Each photo taken adds a bean to list
 * and a JPEG byte array to imageList at the same index, and every remove keeps the two lists
 * aligned. Commit runs uploadImage, which first fetches credentials through queryAppCommon when it
 * has none, then starts one upload per image. When the count of finished uploads reaches
 * imageList's size, setCommit sends the record; uploadBatch makes late callbacks from a failed
 * batch count for nothing.
 */
package com.wj.ps.home.supplementsheet;

import android.app.Activity;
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
import com.wj.ps.common.BaseActivity;
import com.wj.ps.common.view.CommonUI;
import com.wj.ps.home.adapter.ReportingAnomaliesAdapter;
import com.wj.ps.service.RestClient;
import com.wj.ps.sign.adapter.SuperFenceBean;
import com.wj.ps.utils.ImagePhotoUtil;
import com.wj.ps.utils.LiveEventBusUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * UI 补单纠正异常
 */
public class ReportingAnomaliesActivity extends BaseActivity implements ReportingAnomaliesAdapter.AddPhotoListener {

    public static int uploadCounter;

    @BindView(R.id.imageview)
    ImageView imageview;
    @BindView(R.id.mBack)
    LinearLayout mBack;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mRight_Enter)
    TextView mRightEnter;
    @BindView(R.id.mCollectPeople)
    TextView mCollectPeople;
    @BindView(R.id.mCollectAddress)
    TextView mCollectAddress;
    @BindView(R.id.mRView)
    RecyclerView mRView;
    @BindView(R.id.mRemarks)
    EditText mRemarks;
    @BindView(R.id.mNumber)
    TextView mNumber;
    @BindView(R.id.mCommit)
    Button mCommit;

    /**
     * Screen width in pixels, handed to the adapter when it is built.
     */
    private int width;  //屏幕宽度
    /**
     * Order numbers from the "orderNo" extra, sent unchanged as orderNos on commit.
     */
    private ArrayList<String> orderNoList;
    private String mGoodsAddress;  //货物目前所在的地址
    /**
     * Address from the "address" extra; it is stamped on every photo and sent as
     * correctionEndAddressRemark.
     */
    private String address;
    /**
     * Registered with the location client in initLocation and unregistered in onDestroy.
     */
    MyLocationListener myListener = new MyLocationListener();  //定位功能
    //定位功能
    private LocationClient mLocationClient;
    /**
     * Province, city and district joined together by the location callback; it stays null until a
     * fix with an address arrives, and it is sent as correctionEndAddress.
     */
    private String mRegion;  //定位的地区
    private String mLatitude;
    private String mLongitude;
    /**
     * Beans shown in the photo grid; index i here matches index i in imageList.
     */
    private ArrayList<ReportingAnomaliesDataBean> list = new ArrayList<>();
    private ReportingAnomaliesAdapter adapter;
    public static final int REQUEST_CameraCODE = 102;  //相机
    private File outputImagepath;
    private String filePath;
    /**
     * Watermarked JPEG bytes, one per photo; its size is the number of uploads that must succeed
     * before setCommit runs.
     */
    ArrayList<byte[]> imageList = new ArrayList<>();
    private byte[] bytes;
    String mName = "";
    /**
     * Selector values for setDataTime: mDataIndex picks the date pattern, and any other value
     * picks the time pattern.
     */
    private int mDataIndex = 1;
    private int mTimeIndex = 2;
    /**
     * Filled in asynchronously by checkPerson; photos taken before that response arrives are
     * stamped with an empty plate line.
     */
    private String carLicense;
    /**
     * Request body for the credential call; only loginName is set before each request.
     */
    Login login = new Login();  //获取上传凭证的请求参数
    /**
     * Credentials from queryAppCommon; uploadImage fetches them when accessKeyId is empty and
     * otherwise reuses them for the life of the activity.
     */
    private String accessKeyId;
    private String accessKeySecret;
    private String bucketName;
    private String stsToken;
    Call<Results<ReceiptOrder>> call;
    //ossobject
    String object;
    /**
     * 17-digit millisecond timestamp, part of the text hashed into each object key.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS");
    /**
     * Keys of the photos uploaded in the current batch; its size is compared with imageList to
     * decide when to commit.
     */
    ArrayList<String> uploadImageList = new ArrayList<>();
    /**
     * Each upload captures this value; a failure raises it, so callbacks still pending from that
     * batch are ignored.
     */
    private int uploadBatch;  //当前上传批次

    /**
     * Views must be bound before initView reads them, and the location client made in initLocation
     * is started later by onAddPhoto.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resizes the window when the keyboard opens, so the remarks box stays visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);  //避免软件盘遮挡编辑框
        setContentView(R.layout.activity_reportinganomalies);
        ButterKnife.bind(this);
        mTitle.setText("纠正地址");
        initView();
        checkPerson();
        initLocation();
    }

    @Override
    protected void onDestroy() {
        // Stops the client and removes the listener, so no location callback reaches a destroyed
        // activity.
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(myListener);
            mLocationClient.stop();
        }
        super.onDestroy();
    }

    @OnClick({R.id.mBack, R.id.mCommit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mBack:
                finish();
                break;
            case R.id.mCommit:
                // Commit only starts the uploads; the server record is posted later by the last
                // successful upload.
                uploadImage();
                break;
        }
    }

    public void initView() {
        width = getWindowManager().getDefaultDisplay().getWidth();
        orderNoList = getIntent().getStringArrayListExtra("orderNo");  //传递过来的订单数组
        mGoodsAddress = getIntent().getStringExtra("showAddress");  //货物目前所在的地址
        address = getIntent().getStringExtra("address");
        ArrayList<String> mName = getIntent().getStringArrayListExtra("mName");  //联系人
        // A missing or empty "mName" extra throws here and is swallowed, leaving the contact field
        // unchanged.
        try {
            mCollectPeople.setText(mName.get(0));  //联系人
        } catch (Exception e) {
        }
        mCollectAddress.setText(mGoodsAddress);  //目前所在的地址

        //recyclerview
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        mRView.setLayoutManager(manager);
        adapter = new ReportingAnomaliesAdapter(this, width);
        adapter.setAddPhotoListener(this);  //点击监听
        // The adapter gets this same list instance, so later add and remove calls on list show up
        // after notifyDataSetChanged.
        adapter.setList(list);
        mRView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        //edittext 改变回调
        mRemarks.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                int length = editable.length();
                // Shows typed length against what remains of 100; for example, 30 characters give
                // "30/70".
                mNumber.setText(length + "/" + (100 - length));
            }
        });
    }

    //相机返回地址
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //相机
        if (requestCode == REQUEST_CameraCODE && resultCode == Activity.RESULT_OK && data != null) {
            // Photos come back from the EasyPhotos camera under its result key.
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            // Each non-empty path adds exactly one bean and one byte array, which keeps list and
            // imageList on the same indices.
            for (int i = 0; i < resultPhotos.size(); i++) {
                String path = resultPhotos.get(i).path;
                if (!TextUtils.isEmpty(path)) {
                    ReportingAnomaliesDataBean bean = new ReportingAnomaliesDataBean();
                    bean.setAddress(address);
                    bean.setPath(path);
                    // Date and time are read when the result arrives, not when the photo was shot.
                    bean.setData(setDataTime(mDataIndex));
                    bean.setTime(setDataTime(mTimeIndex));
                    bean.setPlatenumber(carLicense);
                    list.add(bean);
                    adapter.setList(list);
                    Log.e("水印图片", "----路径-------" + path + "----地址-------" + address +
                            "----年月日-------" + setDataTime(mDataIndex) + "----小时-------" + setDataTime(mTimeIndex) +
                            "----车牌号-------" + carLicense);
                    // Decodes, compresses, rotates and stamps the photo now, so upload only has to
                    // send ready bytes.
                    bytes = setWatermarkPhoto(path, address, setDataTime(mDataIndex), setDataTime(mTimeIndex), carLicense);
                    imageList.add(bytes);
                    adapter.notifyDataSetChanged();
                }
            }
        }
        //查看大图--删除
        if (requestCode == 1000 && resultCode == 1001) {
            int position = data.getIntExtra("mPosition", 0);
            list.remove(position);
            imageList.remove(position);
            adapter.notifyDataSetChanged();
        }
    }

    //判断年月日时分秒
    public String setDataTime(int index) {
        //判断年月日
        if (index == mDataIndex) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
            return sdf.format(System.currentTimeMillis());
        } else {  //判断哪时分秒
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
            return sdf.format(System.currentTimeMillis());
        }
    }

    //点击事件
    @Override
    public void onAddPhoto() {
        // Starts locating while the camera is open, so mRegion can be ready by commit time; the
        // listener stops the client after the first fix that has an address.
        mLocationClient.start();  //相机出来开始定位
        setDialog();
    }

    //查看大图
    @Override
    public void onPhotoListener(ReportingAnomaliesDataBean bean, int position) {
        // Passes the bean under "mPath" and the grid position, which the preview returns with
        // result 1001 to delete that photo.
        Intent intent = new Intent(this, PicturePreviewActivity.class);
        intent.putExtra("mPath", bean);
        intent.putExtra("mPosition", position);
        startActivityForResult(intent, 1000);
    }

    //删除图片
    @Override
    public void onDeetePhoto(int position) {
        // Removes the same index from both lists so the beans and the upload bytes stay paired.
        list.remove(position);
        imageList.remove(position);
        adapter.notifyDataSetChanged();
    }

    /**
     * 点击事件
     */
    public void setDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_reportinganomalies, null);
        //拍照
        TextView mPhotograph = view.findViewById(R.id.mPhotograph);
        //取消
        TextView mCancel = view.findViewById(R.id.mCancel);
        //图片说明
        TextView mtp = view.findViewById(R.id.mtp);
        //设置字体的颜色
        SpannableString SstrMessage = new SpannableString("请按照实例提交照片，请保持地点名称清晰面对目标正面拍摄效果最佳哦");
        // Characters from index 10 to the end are drawn in orange, and the first 10 keep the
        // default color.
        SstrMessage.setSpan(new ForegroundColorSpan(Color.parseColor("#EA6205")), 10, SstrMessage.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mtp.setText(SstrMessage);


        //自定义dialog
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        // The custom view is set on the window after show(), once the dialog has built its own
        // content, so the custom view replaces it.
        dialog.show();
        //放布局
        dialog.getWindow().setContentView(view);
        // 设置窗口的内容页面
        //设置dialog的位置靠下
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        //设置dialog的高度
        int height = getWindowManager().getDefaultDisplay().getHeight() * 2 / 5;


        //设置dialog的位置
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // With bottom gravity, y lifts the dialog 30 pixels above the bottom edge.
        params.y = 30;        //设置Y坐标

        // Removing the window background lets the inflated layout's own background show.
        dialog.getWindow().setBackgroundDrawable(null);
        dialog.getWindow().setAttributes(params);


        mPhotograph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //相机
                EasyPhotos.createCamera(ReportingAnomaliesActivity.this, true)
                        .setFileProviderAuthority("com.wj.ps.fileprovider")
                        .start(REQUEST_CameraCODE);
                dialog.dismiss();

            }
        });

        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


    }

    //显示或隐藏进度框
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                showProgressDialog();
            } else {
                dismissProgressDialog();
            }
        }
    };

    //取得服务器，签名
    void queryAppCommon() {
        // Requests temporary storage credentials for the stored loginName; on success the five
        // values are kept in fields.
        login.loginName = PreferencesUtils.getString(this, "loginName");
        call = RestClient.getService().queryReceipt(RestClient.getData("/api/aliyun/sts", login));
        call.enqueue(new Callback<Results<ReceiptOrder>>() {
            @Override
            public void onResponse(Call<Results<ReceiptOrder>> call, Response<Results<ReceiptOrder>> response) {
                if (response.body() != null) {
                    Results results = response.body();
                    if (results.isSuccess) {
                        ReceiptOrder result = (ReceiptOrder) results.result;
                        accessKeyId = result.accessKeyId;
                        accessKeySecret = result.accessKeySecret;
                        bucketName = result.driverAddressBucketName;
                        stsToken = result.securityToken;
                        // Prefix for every object key built in uploadImage.
                        filePath = result.filePath;
                        // Re-enters uploadImage now that accessKeyId is set; a response without
                        // isSuccess ends here with no upload and shows why.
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

    /**
     * 上传所有图片，没有凭证时先获取凭证
     */
    private void uploadImage() {
        // A null or empty accessKeyId sends the call to queryAppCommon, whose success calls back
        // into this method.
        if (TextUtils.isEmpty(accessKeyId)) {
            queryAppCommon();
        } else {
            if (imageList.size() > 0) {
                // Every upload is started in this loop before any of them finishes; completion is
                // counted in the callbacks.
                for (int i = 0; i < imageList.size(); i++) {
                    byte[] bytes = imageList.get(i);
                    String timestamp = format.format(System.currentTimeMillis());
                    String md5Str = MD5Util.getMD5Str(PreferencesUtils.getString(this, "loginName") + timestamp + i);
                    // Each key is filePath plus the MD5 of loginName joined to a 17-digit
                    // millisecond timestamp and the photo index, plus ".jpg", so photos of one
                    // commit get distinct keys.
                    object = filePath + md5Str + ".jpg";
                    upload(object, bytes);
                }
            } else {
                // With no photos, nothing is uploaded and no record is sent.
                Toast.makeText(this, "请添加拍照", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * 上传图片
     */
    void upload(final String objectKey, byte[] bytes) {
        showProgressDialog();
        // Captures the batch this upload belongs to, so its callbacks can tell whether that batch
        // has already failed.
        final int batch = uploadBatch;
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, stsToken);
        OSS oss = new OSSClient(this, "https://oss-cn-shanghai.aliyuncs.com", credentialProvider);
        // 构造上传请求。
        PutObjectRequest put = new PutObjectRequest(bucketName, objectKey, bytes);
        // 异步上传时可以设置进度回调。
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });
        //更新UI
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {

            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The storage calls back on its own threads: each finished upload is counted on the
                // main thread.
                runOnUiThread(() -> {
                    // Success from a batch that already failed is dropped, so it cannot count
                    // toward a later batch.
                    if (batch != uploadBatch) {
                        return;
                    }
                    uploadImageList.add(objectKey);
                    LogUtils.e("图片张数-----" + uploadImageList.size() + "----" + objectKey);
                    // For example, with 3 photos the third success brings the count to 3, which
                    // hides the dialog and calls setCommit.
                    if (uploadImageList.size() == imageList.size()) {
                        dismissProgressDialog();
                        setCommit();
                    }

                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                runOnUiThread(() -> {
                    if (batch != uploadBatch) {
                        return;
                    }
                    // For example, with 3 photos, if the second fails the batch moves from 0 to 1,
                    // and the third's success, still tagged 0, is ignored; the list is cleared so
                    // the next commit starts counting from zero.
                    uploadBatch++;
                    dismissProgressDialog();
                    uploadImageList.clear();
                    ToastUtils.showLong("图片上传失败");
                    // 请求异常。
                    if (clientException != null) {
                        // 本地异常，如网络异常等。
                        clientException.printStackTrace();
                    }
                    if (serviceException != null) {
                        // 服务异常。
                        Log.e("ErrorCode", serviceException.getErrorCode());
                        Log.e("RequestId", serviceException.getRequestId());
                        Log.e("HostId", serviceException.getHostId());
                        Log.e("RawMessage", String.valueOf(serviceException.getRawMessage()));
                    }
                });
            }
        });
    }

    /**
     * 提交数据
     */
    public void setCommit() {
        // Coordinates come from the intent extras, not from the location fix; only the region text
        // comes from the location client.
        String latitude = getIntent().getStringExtra("latitude");
        String longitude = getIntent().getStringExtra("longitude");
        showProgressDialog();
        ReportingAnomaliesCommitBean bean = new ReportingAnomaliesCommitBean();
        bean.loginName = PreferencesUtils.getString(this, "loginName");  //用户名
        bean.correctionEndAddress = mRegion;  //当前定位的地区
        bean.correctionLongitude = longitude;  //经度
        bean.correctionLatitude = latitude;  //纬度
        bean.correctionEndAddressRemark = address;  //分割精细地址
        // Assigns the same list instance that holds the uploaded keys, which setCommit clears when
        // the server rejects the record.
        bean.addressPhones = uploadImageList;  //上传图片的地址集合
        bean.remark = mRemarks.getText().toString();  //备注
        bean.orderNos = orderNoList;  //订单数组

        Call<Results<ReportingAnomaliesDataBean>> commitAbnormal = RestClient.getService().getCommitAbnormal(RestClient.getData("/api/order/correctAddress", bean));
        commitAbnormal.enqueue(new Callback<Results<ReportingAnomaliesDataBean>>() {
            @Override
            public void onResponse(Call<Results<ReportingAnomaliesDataBean>> call, Response<Results<ReportingAnomaliesDataBean>> response) {
                dismissProgressDialog();
                if (response.body() != null) {
                    Results results = response.body();
                    // Success is an errorCode equal to Config.CODE; any other code clears the
                    // keys, so pressing commit again re-uploads every photo under new keys.
                    if (results.errorCode == Config.CODE) {
                        Toast.makeText(ReportingAnomaliesActivity.this, "已收到您的异常信息", Toast.LENGTH_LONG).show();
                        // Forwards the "bean" extra over the event bus, then closes the screen.
                        SuperFenceBean fenceBean = (SuperFenceBean) getIntent().getSerializableExtra("bean");  //bus需要传递的值
                        LiveEventBusUtils.getInstance().setSign(fenceBean);   //将修改的地址发送给上一级页面
                        finish();
                    } else {
                        // Clearing the keys keeps the count in step for the next attempt, which
                        // uploads all photos again.
                        uploadImageList.clear();
                        CommonUI.showFailToast(ReportingAnomaliesActivity.this, results.errorMsg);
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

    /**
     * Fetches the user's record for the stored loginName and keeps carLicense for the watermark; a
     * failed result shows its error message instead.
     */
    public void checkPerson() {
        FreeTime ldata = new FreeTime();
        ldata.loginName = PreferencesUtils.getString(this, "loginName");
        Call<Results<CheckPerson>> call = RestClient.getService().checkPerson(RestClient.getData("/api/user/info/check", ldata));
        call.enqueue(new Callback<Results<CheckPerson>>() {
            @Override
            public void onResponse(Call<Results<CheckPerson>> call, Response<Results<CheckPerson>> response) {
                if (response.body() != null) {
                    Results<CheckPerson> results = response.body();
                    // The whole result is passed to IsLogin before the success check.
                    IsLogin(results);
                    CheckPerson checkPerson = results.result;
                    if (checkPerson != null && results.isSuccess) {
                        carLicense = checkPerson.carLicense;

                    } else {
                        CommonUI.showFailToast(ReportingAnomaliesActivity.this, results.errorMsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<Results<CheckPerson>> call, Throwable t) {
                LogUtils.e(t.getMessage());
            }
        });
    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        // Only creates and configures the client here; locating starts in onAddPhoto.
        try {
            //声明LocationClient类实例并配置定位参数
            mLocationClient = new LocationClient(this);
            //定位
            if (mLocationClient != null) {
                //获取单例模式--设置定位参数
                LocationClientOption locationOption = MyLocationClientOption.getInstance().initLocation(1000);
                mLocationClient.setLocOption(locationOption);
                mLocationClient.registerLocationListener(myListener);// 注册监听函数
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 定位回调业务
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A fix without an address returns early and leaves the client running, so it keeps
            // trying until an address arrives.
            String locationAddress = location.getAddrStr();
            if (StringUtils.isEmpty(locationAddress)) {
                return;
            } else {
                if (location != null) {
                    String province = location.getProvince();  // 获取省
                    String city = location.getCity();  // 获取城市
                    String district = location.getDistrict();  // 获取县
                    // Joins the three parts with no separator to form the region sent on commit.
                    mRegion = province + city + district;
                }
                Log.e("定位位置", "------" + locationAddress);
                // Stops locating after the first fix that has an address; the next onAddPhoto
                // starts it again.
                mLocationClient.stop();
            }
        }
    }


    /**
     * 水印图片
     */
    public byte[] setWatermarkPhoto(String path, String addressDetail, String data, String time, String mPlatenumber) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        bitmap = ImagePhotoUtil.getImagCcompress(bitmap);
        //旋转图片方向
        bitmap = ImagePhotoUtil.ImgUpdateDirection(bitmap, path);
        //添加水印
        if (StringUtils.isEmpty(addressDetail)) {
            bitmap = ImagePhotoUtil.drawTextToLeftBottom(context, bitmap, "", 15, context.getResources().getColor(R.color.white), 10, 50);
        } else {  //详细地址
            bitmap = ImagePhotoUtil.drawTextToLeftBottom(context, bitmap, addressDetail, 15, context.getResources().getColor(R.color.white), 10, 50);
        }
        if (StringUtils.isEmpty(data)) {
            bitmap = ImagePhotoUtil.drawTextToLeftBottom(context, bitmap, "", 15, context.getResources().getColor(R.color.white), 10, 70);
        } else {  //年月日
            bitmap = ImagePhotoUtil.drawTextToLeftBottom(context, bitmap, data, 15, context.getResources().getColor(R.color.white), 10, 70);
        }
        if (StringUtils.isEmpty(time)) {
            bitmap = ImagePhotoUtil.drawTextToLeftBottom(context, bitmap, "", 15, context.getResources().getColor(R.color.white), 10, 90);
        } else {  //就是时分秒
            bitmap = ImagePhotoUtil.drawTextToLeftBottom(context, bitmap, time, 15, context.getResources().getColor(R.color.white), 10, 90);
        }

        if (StringUtils.isEmpty(mPlatenumber)) {
            bitmap = ImagePhotoUtil.drawTextToLeftBottom(context, bitmap, "", 20, context.getResources().getColor(R.color.white), 10, 130);
        } else {
            bitmap = ImagePhotoUtil.drawTextToLeftBottom(context, bitmap, mPlatenumber, 20, context.getResources().getColor(R.color.white), 10, 130);
        }
        // The stamped bitmap becomes the JPEG bytes stored in imageList and uploaded later.
        return bitmapToBytes(bitmap);
    }

    /**
     * 把图片变成byte数组
     *
     * @param bitmap
     */
    public byte[] bitmapToBytes(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] b = baos.toByteArray();
        Base64.encodeToString(b, Base64.DEFAULT);
        return b;
    }
}
