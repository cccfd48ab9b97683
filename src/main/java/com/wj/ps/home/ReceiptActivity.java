/*
 * Lets the user pick receipt photos for an order, compresses them, uploads each one to object
 * storage and then reports the stored object names to the server. imageList holds the chosen local
 * paths shown in a four-column grid through ReceiptAdapter, whose callbacks add, delete after a
 * confirm dialog, or enlarge a photo. Commit calls uploadImage, which first fetches temporary
 * storage credentials through queryAppCommon when none are held; that call's callback runs
 * uploadImage again. Each compressed file goes to upload, and once uploadImageList's size equals
 * imageList's, setAddReceipt posts the names with the order id and the activity finishes with
 * RESULT_OK on success.
 */
package com.wj.ps.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.WelvaNix.Library.Utils.PreferencesUtils;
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
import com.blankj.utilcode.util.ToastUtils;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.wj.ps.Config;
import com.wj.ps.MD5Util;
import com.wj.ps.R;
import com.wj.ps.activity.PhotoShowActivity;
import com.wj.ps.bean.ReceiptOrder;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.iPmsOtaOrderDetail;
import com.wj.ps.bean.request.login.Login;
import com.wj.ps.bean.request.order.OrderReceiptModel;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.common.view.CommonUI;
import com.wj.ps.customview.GlideEngine;
import com.wj.ps.dialog.DeleteSignImageDialog;
import com.wj.ps.service.RestClient;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ReceiptActivity extends BaseActivity {

    @BindView(R.id.mBack)
    LinearLayout mBack;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mRight_Enter)
    TextView mRightEnter;
    @BindView(R.id.mRightImage)
    ImageView mRightImage;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mPhotoNumber)
    TextView mPhotoNumber;
    @BindView(R.id.mCommit)
    Button mCommit;
    private ReceiptAdapter adapter;
    /**
     * Local paths of the chosen photos; adapter positions from delete and enlarge are used as
     * indexes into it.
     */
    private ArrayList<String> imageList = new ArrayList<>();
    /**
     * Request code for the album; a RESULT_OK with this code is read as newly picked photos in
     * onActivityResult.
     */
    public static final int REQUEST_CODE = 0;
    private DeleteSignImageDialog deleteSignImageDialog;
    private String mOrderId;
    /**
     * Object names of files whose upload finished in the current submit round; it is cleared when
     * a round starts and whenever the server call fails.
     */
    private ArrayList<String> uploadImageList;
    /**
     * Set when any compression in a round fails, so later compressed files of that round are not
     * uploaded.
     */
    boolean compressFailed;

    /**
     * Credentials and target come from queryAppCommon; an empty accessKeyId means they still have
     * to be fetched before uploading.
     */
    String bucketName;
    String accessKeyId;
    String accessKeySecret;
    String stsToken;
    Login login = new Login();
    Call<Results<ReceiptOrder>> call;
    String filePath;
    String object;
    /**
     * Goes into each object name's hash so files named within the same millisecond still get
     * different names.
     */
    public static int uploadCounter = 0;

    SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS");

    /**
     * Grid position last chosen for delete or enlarge; read later by the dialog's delete callback
     * or by the viewer's result.
     */
    private int mPosition;
    OrderReceiptModel orderModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uploadreceipt);
        ButterKnife.bind(this);
        mTitle.setText("上传回单");
        initView();
        // setoperation uses the adapter and dialog that initView creates, so it has to run after
        // it.
        setoperation();
    }

    @OnClick({R.id.mBack, R.id.mCommit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mBack:
                finish();
                break;
            case R.id.mCommit:
                // Submitting needs at least one photo; with none, only a failure toast is shown
                // and nothing is sent.
                if (imageList.size() > 0) {
                    uploadImage();
                } else {
                    CommonUI.showFailToast(this, "请上传回单");
                }
                break;
        }
    }

    public void initView() {
        uploadImageList = new ArrayList<>();
        // Order id from the caller; it goes into every object name and into the receipt request.
        mOrderId = getIntent().getStringExtra("mOrderId");
        deleteSignImageDialog = new DeleteSignImageDialog(context);
        GridLayoutManager manager = new GridLayoutManager(context, 4);
        mRecyclerView.setLayoutManager(manager);
        adapter = new ReceiptAdapter(context);
        adapter.setList(imageList);
        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    public void setoperation() {
        adapter.setPhoto(new ReceiptAdapter.onDeleteListener() {
            @Override
            public void onAddPhoto() {
                // Asks the album for at most 8 minus the photos already chosen, e.g. 3 chosen
                // allows 5 more; the pick comes back to onActivityResult with REQUEST_CODE.
                EasyPhotos.createAlbum(ReceiptActivity.this, true, false, GlideEngine.getInstance())
                        .setFileProviderAuthority("com.wj.ps.fileprovider")
                        .setCount(8 - imageList.size())
                        .setCameraLocation(0)
                        .setPuzzleMenu(false)
                        .start(REQUEST_CODE);
            }

            @Override
            public void onDelete(int position) {
                mPosition = position;
                // Removal waits for the dialog's delete callback, which removes the item at
                // mPosition.
                deleteSignImageDialog.show();
            }

            @Override
            public void onEnlarge(int position) {
                mPosition = position;
                Intent intent = new Intent(ReceiptActivity.this, PhotoShowActivity.class);
                intent.putExtra("url", imageList.get(position));
                // The viewer is started with code 999; a RESULT_OK from it removes the enlarged
                // photo in onActivityResult.
                startActivityForResult(intent, 999);
            }
        });
        deleteSignImageDialog.setBackInterl(new DeleteSignImageDialog.BackInter() {
            @Override
            public void delete() {
                imageList.remove(mPosition);
                setImageNum();
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Fetches temporary storage credentials, bucket and path prefix for the logged-in user, then
     * calls uploadImage again; an unsuccessful or empty answer only shows a toast and stops the
     * submit.
     */
    void queryAppCommon() {
        login.loginName = PreferencesUtils.getString(ReceiptActivity.this, "loginName");
        call = RestClient.getService().queryReceipt(RestClient.getData("/api/aliyun/sts", login));
        call.enqueue(new retrofit2.Callback<Results<ReceiptOrder>>() {
            @Override
            public void onResponse(Call<Results<ReceiptOrder>> call, Response<Results<ReceiptOrder>> response) {
                if (response.body() != null) {
                    Results<ReceiptOrder> results = response.body();
                    if (results.isSuccess) {
                        ReceiptOrder order = results.result;
                        accessKeyId = order.accessKeyId;// 获取阿里云access key id
                        accessKeySecret = order.accessKeySecret;//获取阿里云 access key secret
                        bucketName = order.receiptBucketName;//图片空间名
                        stsToken = order.securityToken;//获取阿里云配置信息
                        filePath = order.filePath;
                        // With accessKeyId now stored, this call skips the credential branch and
                        // goes on to compress and upload.
                        uploadImage();
                    } else {
                        ToastUtils.showLong("图片上传失败");
                    }
                } else {
                    ToastUtils.showLong("图片上传失败");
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
     * State of the round (uploadImageList and compressFailed) is reset first, so names left from
     * an earlier failed attempt don't count toward this one.
     */
    private void uploadImage() {
        if (TextUtils.isEmpty(accessKeyId)) {
            queryAppCommon();
        } else {
            uploadImageList.clear();
            compressFailed = false;
            Luban.with(this)
                    .load(imageList)
                    .ignoreBy(100)
                    .setCompressListener(new OnCompressListener() { //设置回调
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(File file) {
                            // Once one file has failed, later ones are dropped, so the count never
                            // reaches imageList's size and setAddReceipt is not called.
                            if (compressFailed) {
                                return;
                            }
                            uploadCounter++;
                            String nowStr = format.format(System.currentTimeMillis());
                            // Name is filePath plus the MD5 of login name, order id, bucket,
                            // timestamp and counter, then .jpg; the counter going from 4 to 5
                            // changes the hash even within one millisecond.
                            object = filePath + MD5Util.getMD5Str(PreferencesUtils.getString(ReceiptActivity.this, "loginName") + mOrderId + bucketName + nowStr + uploadCounter)
                                    + ".jpg";
                            upload(object, file.getAbsolutePath());
                        }

                        @Override
                        public void onError(Throwable e) {
                            compressFailed = true;
                            dismissProgressDialog();
                            CommonUI.showFailToast(ReceiptActivity.this, "图片上传失败");
                        }
                    }).launch();
        }
    }

    /**
     * Builds a client from the temporary credentials and puts the file at path under the object
     * name asynchronously; the progress callback only logs sizes.
     */
    void upload(String object, String path) {
        showProgressDialog();
        OSSStsTokenCredentialProvider credentialProvider =
                new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, stsToken);
        String endpoint = "https://oss-cn-shanghai.aliyuncs.com";
        OSS oss = new OSSClient(this, endpoint, credentialProvider);
        showProgressDialog();
        PutObjectRequest put = new PutObjectRequest(bucketName, object, path);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The storage calls back on its own threads: each finished upload is counted on the
                // main thread.
                runOnUiThread(() -> {
                    // The lambda reads the method's object parameter, not the field, so each
                    // finished upload records its own name.
                    uploadImageList.add(object);
                    LogUtils.e("图片张数" + uploadImageList.size() + "----" + object);
                    // Equality, e.g. 3 names for 3 photos, is the only point where the receipt
                    // gets submitted.
                    if (uploadImageList.size() == imageList.size()) {
                        dismissProgressDialog();
                        setAddReceipt();
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // A failed upload only hides the dialog and tells the user; names already counted
                // stay until the next round clears them.
                dismissProgressDialog();
                ToastUtils.showLong("图片上传失败");
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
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
     * Sends login name, order id and the uploaded object names to the server; an errorCode equal
     * to Config.CODE finishes the activity, any other answer clears uploadImageList so a new
     * commit counts from zero.
     */
    public void setAddReceipt() {
        showProgressDialog();
        orderModel = new OrderReceiptModel();
        orderModel.loginName = PreferencesUtils.getString(ReceiptActivity.this, "loginName");
        orderModel.orderId = mOrderId;
        orderModel.receiptImages = uploadImageList;
        RestClient.getService().getAddReceipt(RestClient.getData("/api/order/receiptImage", orderModel)).enqueue(new retrofit2.Callback<Results<iPmsOtaOrderDetail>>() {
            @Override
            public void onResponse(Call<Results<iPmsOtaOrderDetail>> call, Response<Results<iPmsOtaOrderDetail>> response) {
                Results<iPmsOtaOrderDetail> results = response.body();
                dismissProgressDialog();
                if (results != null) {
                    if (results.errorCode == Config.CODE) {
                        ReceiptActivity.this.setResult(1001);

                        ReceiptActivity.this.setResult(RESULT_OK);
                        (ReceiptActivity.this).finish();
                    } else {
                        // Clearing lets the next commit gather a fresh full set of names before
                        // submitting again.
                        uploadImageList.clear();
                        CommonUI.showFailToast(ReceiptActivity.this, results.errorMsg);
                    }
                } else {
                    uploadImageList.clear();
                    CommonUI.showFailToast(ReceiptActivity.this, "回单提交失败");
                }
            }

            @Override
            public void onFailure(Call<Results<iPmsOtaOrderDetail>> call, Throwable t) {
                // A network failure clears the names and hides the dialog without any message.
                uploadImageList.clear();
                dismissProgressDialog();
            }
        });
    }

    private void setImageNum() {
        // Shows the count over 8, capped at 8, e.g. 3 photos shows 3/8 and 9 would still show 8/8.
        mPhotoNumber.setText(new StringBuilder().append(imageList.size() > 8 ? 8 : imageList.size()).append("/").append(8).toString());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            if (data != null) {
                // The album returns Photo objects under this key; only their paths are kept,
                // appended after the existing ones.
                ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                ArrayList<String> arrayPaths = new ArrayList<>();
                for (int i = 0; i < resultPhotos.size(); i++) {
                    arrayPaths.add(resultPhotos.get(i).path);
                }
                imageList.addAll(arrayPaths);
                Log.e("图片地址:", imageList.size() + "---");
                setImageNum();
                adapter.notifyDataSetChanged();
            }
        } else if (resultCode == RESULT_OK && requestCode == 999) {
            LogUtils.e("回调");
            // Result from the photo viewer removes the photo at the mPosition that onEnlarge
            // stored.
            imageList.remove(mPosition);
            setImageNum();
            adapter.notifyDataSetChanged();
        }
    }
}
