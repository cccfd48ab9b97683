/*
 * Customer payment screen for one order. The user may pick up to four photos and type a remark,
 * then commit. With no photos, commit posts the payment directly. With photos, it first fetches
 * temporary storage credentials, then compresses each photo and uploads each file to an OSS
 * bucket; the payment is posted only once every upload has reported success. Shared fields carry
 * state between these asynchronous steps: the credentials, the picked paths, the uploaded object
 * names, and a batch number that lets callbacks from an abandoned attempt be ignored. After a
 * successful payment the screen either returns RESULT_OK to its caller or opens signing, depending
 * on an intent extra.
 */
package com.wj.ps.collectionmoney;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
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
import com.wj.ps.ConfigAction;
import com.wj.ps.MD5Util;
import com.wj.ps.R;
import com.wj.ps.bean.ReceiptOrder;
import com.wj.ps.bean.ReceivablesBean;
import com.wj.ps.bean.ReceivablesDataBean;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.request.login.Login;
import com.wj.ps.collectionmoney.adapter.AddDeduction_new_Adapter;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.customview.GlideEngine;
import com.wj.ps.service.RestClient;
import com.wj.ps.service.RestClientHttps;
import com.wj.ps.sign.SignActivity;
import com.wj.ps.utils.ToastUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class CustomerReceiptActivity extends BaseActivity {
    @BindView(R.id.mBack)
    LinearLayout mBack;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mRight_Enter)
    TextView mRightEnter;
    @BindView(R.id.mRightImage)
    ImageView mRightImage;
    @BindView(R.id.mRemarks)
    EditText mRemarks;
    @BindView(R.id.mNumber)
    TextView mNumber;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mCommit)
    Button mCommit;
    @BindView(R.id.content_number)
    TextView mContentNumber;
    private AddDeduction_new_Adapter mAdapter;
    /**
     * Request code for the photo picker; onActivityResult accepts only results that carry it.
     */
    public static final int REQUEST_CODE = 0;
    /**
     * Local paths picked by the user, in display order. Its size is also the target count that
     * finished uploads are compared against.
     */
    ArrayList<String> listImage = new ArrayList<>();
    /**
     * Object names of files already uploaded in the current attempt. It becomes the payment's
     * picture list.
     */
    private ArrayList<String> uploadImageList;
    /**
     * Attempt number. Each callback compares the value it captured against this field and drops
     * itself if the field has moved on. Only an upload failure increments it.
     */
    private int uploadBatch;
    private String orderNo;
    Login login = new Login();
    String accessKeyId, accessKeySecret, bucketName, object, filePath, stsToken;
    /**
     * Produces 17 digits down to milliseconds and is used only as part of the object-name hash
     * input.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS");
    /**
     * Static, so the count keeps growing across instances of this screen for the life of the
     * process. It keeps names distinct when two files finish in the same millisecond.
     */
    public static int uploadCounter;
    ReceivablesBean mReceivablesBean = new ReceivablesBean();
    /**
     * Set to 1 when opened from the user's own order list; in that case a successful payment
     * returns to the caller instead of opening signing. Defaults to 0 when the extra is absent.
     */
    private int myOrderNewSotre;
    Call<Results<ReceiptOrder>> call;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ADJUST_PAN moves the window instead of resizing it, so the focused remark field stays
        // visible above the keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.
                SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_customerreceipt);
        ButterKnife.bind(this);
        mTitle.setText("客户收款");
        initView();
    }

    @OnClick({R.id.mBack, R.id.mCommit})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.mBack:
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the keyboard before finishing so it does not stay open over the previous
                // screen.
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                finish();
                break;
            case R.id.mCommit:
                if ((listImage != null) && (listImage.size() > 0)) {
                    // Clearing the key id forces uploadImage to fetch credentials first, so each
                    // commit with photos starts with a fresh token.
                    accessKeyId = null;
                    uploadImage();
                } else {
                    setCommit();
                }
                break;

        }
    }

    private void initView() {
        orderNo = getIntent().getStringExtra("orderNo");
        myOrderNewSotre = getIntent().getIntExtra("myOrderNewSotre", 0);//我的运单跳过来请求
        uploadImageList = new ArrayList<>();
        // Four columns, matching the four-photo limit.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new AddDeduction_new_Adapter(this);
        mAdapter.setList(listImage);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        setAdd();
        //监听文字改变
        mRemarks.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int number = s.length();
                // Above 50 characters the label keeps the last value it showed.
                if (number <= 50) {//EditText实时统计已输入的字数
                    mContentNumber.setText(number + "/50");
                }
            }
        });
    }
    /**
     * Fetches STS credentials. Only a successful result stores them and re-enters uploadImage.
     * They then stay in fields until the next submit fetches new ones.
     */
    void queryAppCommon() {
        login.loginName = PreferencesUtils.getString(this, "loginName");
        call = RestClient.getService().queryReceipt(RestClient.getData("/api/aliyun/sts", login));
        call.enqueue(new Callback<Results<ReceiptOrder>>() {
            @Override
            public void onResponse(Call<Results<ReceiptOrder>> call, Response<Results<ReceiptOrder>> response) {
                if (response.body() != null) {
                    Results<ReceiptOrder> results = response.body();
                    if (results.isSuccess) {
                        ReceiptOrder bean = results.result;
                        accessKeyId = bean.accessKeyId;
                        accessKeySecret = bean.accessKeySecret;
                        bucketName = bean.collectionPaymentBucketName;
                        stsToken = bean.securityToken;
                        filePath = bean.filePath;
                        // Re-entry with accessKeyId now set takes the compression branch.
                        uploadImage();
                        return;
                    }
                }
                dismissProgressDialog();
                ToastUtil.showError(CustomerReceiptActivity.this, "图片上传失败");
            }

            @Override
            public void onFailure(Call<Results<ReceiptOrder>> call, Throwable t) {
                LogUtils.e(t.getMessage());
                dismissProgressDialog();
                ToastUtil.showError(CustomerReceiptActivity.this, "网络异常,请检测网络");
            }

        });
    }
    /**
     * Two-phase entry point. Without credentials it only starts the fetch, which calls back here.
     * With credentials it compresses every file in listImage in one Luban run and hands each
     * compressed file, newly named, to upload. Example: three photos lead to three onSuccess calls
     * and three uploads.
     */
    private void uploadImage() {
        showProgressDialog();
        if (TextUtils.isEmpty(accessKeyId)) { //如果配置信息为空，
            queryAppCommon();
        } else {
            // Captured so that compressions finishing after a failed upload has bumped uploadBatch
            // are dropped.
            final int batch = uploadBatch;
            //发起压缩多张图片的请求
            Luban.with(this)
                    .load(listImage)
                    .ignoreBy(100)
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            if (batch != uploadBatch) {
                                return;
                            }
                            uploadCounter++;//序列号+1
                            String date = format.format(System.currentTimeMillis());
                            // The name is built from the filePath prefix given by the credential
                            // response, then the MD5 hex of loginName, bucket, timestamp and
                            // counter, then ".jpg".
                            object = filePath + MD5Util.getMD5Str(PreferencesUtils.getString(CustomerReceiptActivity.this, "loginName") + bucketName + date + uploadCounter) +
                                    ".jpg";
                            upload(object, file.getAbsolutePath());
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Closes the progress dialog and shows a failure toast.
                            dismissProgressDialog();
                            ToastUtil.showError(CustomerReceiptActivity.this, "图片上传失败");
                        }
                    }).launch();
        }
    }
    /**
     * Uploads one file using the credentials currently held in the fields, building a new client
     * on each call. A success appends the object name and commits once the count reaches
     * listImage.size(). A failure abandons the whole attempt.
     */
    void upload(String contentName, String filePath) {
        final int batch = uploadBatch;
        showProgressDialog();
        // Reads the fields at call time, so queryAppCommon must already have set them.
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, stsToken);
        OSS oss = new OSSClient(this, "https://oss-cn-shanghai.aliyuncs.com", credentialProvider);
        showProgressDialog();
        PutObjectRequest put = new PutObjectRequest(bucketName, contentName, filePath);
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
                    if (batch != uploadBatch) {
                        return;
                    }
                    //当上次数组和原本选择集合相同的时候，执行保存数据
                    uploadImageList.add(contentName);
                    LogUtils.e("图片张数"+uploadImageList.size()+"----"+contentName);
                    // Example: with two photos, the first success raises the size to 1 and waits;
                    // the second raises it to 2 and triggers setCommit once. Comparing sizes
                    // depends on uploadImageList being empty when the attempt starts.
                    if (uploadImageList.size() == listImage.size()) {
                        dismissProgressDialog();
                        setCommit();
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                runOnUiThread(() -> {
                    if (batch != uploadBatch) {
                        return;
                    }
                    // Bumping the batch makes every other pending callback of this attempt return
                    // early, so later successes cannot push the count up to the commit point.
                    uploadBatch++;
                    dismissProgressDialog();
                    // Resets the count so a later commit starts from zero. The user is told and
                    // has to press commit again.
                    uploadImageList.clear();
                    ToastUtil.showError(CustomerReceiptActivity.this, "图片上传失败");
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
                });
            }

        });
    }
    /**
     * Posts the payment with pay type 4, an empty transaction id and receivable type "0", sent as
     * given. Both callbacks close the progress dialog.
     */
    private void setCommit() {
        showProgressDialog();
        mReceivablesBean.loginName = PreferencesUtils.getString(this, "loginName");
        mReceivablesBean.orderNo = orderNo;
        mReceivablesBean.payType = 4;
        mReceivablesBean.transactionId = "";//流水号
        mReceivablesBean.receivableType = "0";//收款类型
        mReceivablesBean.remark = mRemarks.getText().toString().trim();
        // The bean holds this same list object, so clearing uploadImageList afterwards also
        // empties the bean's picture list.
        mReceivablesBean.payPicList = uploadImageList;
        //客户收款请求网络请求
        RestClientHttps.getService().getCustomerReceipt(RestClient.getData(ConfigAction.collectionGoodsMoneyPay, mReceivablesBean)).
                enqueue(new Callback<Results<ReceivablesDataBean>>() {
                    @Override
                    public void onResponse(Call<Results<ReceivablesDataBean>> call, Response<Results<ReceivablesDataBean>> response) {
                        // A null body closes the dialog with no message and leaves uploadImageList
                        // unchanged.
                        Results<ReceivablesDataBean> results = response.body();
                        dismissProgressDialog();
                        if (results != null) {
                            if (results.isSuccess) {
                                //将运单id传到签名页面
                                ReceivablesDataBean result = (results.result);
                                if (result != null) {
                                    String ids = result.getOrderNo();
                                    // The list is not cleared in this branch because the screen
                                    // finishes.
                                    if (myOrderNewSotre == 1) {//代表我的运单跳过来的
                                        setResult(RESULT_OK);//通知activity结果正确，并返回
                                        ToastUtils.showLong("收款成功");
                                        finish();
                                    } else {
                                        // Cleared so that a later commit from this screen, after
                                        // returning from signing, starts its count from zero.
                                        uploadImageList.clear();
                                        startActivity(new Intent(CustomerReceiptActivity.this, SignActivity.class).putExtra("ids", ids).putExtra("receivables", 1));
                                    }
                                }
                            } else {
                                uploadImageList.clear();//请求失败后清空这个数组
                                ToastUtils.showLong(results.errorMsg);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<Results<ReceivablesDataBean>> call, Throwable throwable) {
                        uploadImageList.clear();
                        dismissProgressDialog();
                    }
                });

    }

    /**
     * The 4 is the same cap that the picker enforces in setAdd.
     */
    private void setImageNum() {
        mNumber.setText("上传照片(" + listImage.size() + "/" + 4 + ")：");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE && data != null) {
            // Only the photo paths are kept, and new picks are appended after earlier ones.
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            ArrayList<String> list = new ArrayList<>();
            for (int i = 0; i < resultPhotos.size(); i++) {
                list.add(resultPhotos.get(i).path);
            }
            listImage.addAll(list);
            mAdapter.setList(listImage);
            mAdapter.notifyDataSetChanged();
            setImageNum();
        }
    }

    private void setAdd() {
        //添加和删除照片
        mAdapter.setAddPhotoListener(new AddDeduction_new_Adapter.AddPhotoListener() {
            @Override
            public void onAddPhoto() {
                // setCount limits the picker to the remaining slots. With one photo already
                // chosen, at most three more can be picked, which keeps listImage at four or
                // fewer.
                EasyPhotos.createAlbum(CustomerReceiptActivity.this, true, false, GlideEngine.getInstance())
                        .setFileProviderAuthority("com.wj.ps.fileprovider")
                        .setCount(4-listImage.size())
                        .setCameraLocation(0)
                        .setPuzzleMenu(false)
                        .start(REQUEST_CODE);
            }

            @Override
            public void onDeetePhoto(int position) {
                // Removes the entry at the adapter's position from listImage, then refreshes the
                // grid and the counter.
                listImage.remove(position);
                mAdapter.notifyDataSetChanged();
                setImageNum();
            }
        });
    }
}
