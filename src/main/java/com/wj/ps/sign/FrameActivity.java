/*
 * Runs a return-basket screen. It loads return details and existing voucher images for the order
 * numbers passed in the intent, lets the user add photos from the camera or album, uploads each
 * new photo to OSS object storage with temporary STS credentials, and then submits the filled-in
 * details together with the image keys. listImage and listYL stay index-aligned, one bean and one
 * preview path per thumbnail. uploadImageList gathers the object keys of finished uploads, and
 * uploadKeys links each local bean to its key. Credentials are fetched on the first upload only,
 * and submission needs at least one detail with a quantity and at least one image.
 */
package com.wj.ps.sign;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.wj.ps.Config;
import com.wj.ps.bean.request.RequestData;
import com.wj.ps.ConfigAction;
import com.wj.ps.MD5Util;
import com.wj.ps.R;
import com.wj.ps.bean.FrameBean;
import com.wj.ps.bean.FrameCommitBean;
import com.wj.ps.bean.FrameDataBean;
import com.wj.ps.bean.ReceiptOrder;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.request.login.Login;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.customview.GlideEngine;
import com.wj.ps.service.RestClient;
import com.wj.ps.sign.adapter.FrameAdapter;
import com.wj.ps.sign.adapter.Photo_Adapter;
import com.wj.ps.utils.PhotoDialogUtils;
import com.wj.ps.utils.ToastUtil;
import com.wj.ps.utils.Utils;
import com.wj.ps.utils.VXRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FrameActivity extends BaseActivity {

    @BindView(R.id.mBack)
    LinearLayout mBack;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mRecyclerView)
    VXRecyclerView mRecyclerView;
    @BindView(R.id.mCommit)
    Button mCommit;

    private FrameAdapter adapter;
    ArrayList<FrameDataBean.DetailsBean> list = new ArrayList<>();
    /**
     * Rows of list whose num is non-empty; it is cleared and rebuilt on every commit tap, so rows
     * emptied since the last tap are dropped.
     */
    ArrayList<FrameDataBean.DetailsBean> listCommit = new ArrayList<>();
    /**
     * Thumbnails shown by Photo_Adapter; a bean with idBd 1 was picked on this device, and any
     * other idBd came from the server response.
     */
    ArrayList<FrameDataBean.ImageBean> listImage = new ArrayList<>();
    /**
     * Preview paths kept in step with listImage: a server image becomes prefix plus url, and a
     * local photo is its file path. Deletion removes the same index from both lists.
     */
    ArrayList<String> listYL = new ArrayList<>();
    ArrayList<String> uploadImageList = new ArrayList<>(); //上传成功的图片
    /**
     * Rebuilt on each commit: server image urls come first, followed by the keys from
     * uploadImageList.
     */
    ArrayList<String> commitImageList = new ArrayList<>(); //上传平台的
    /**
     * Identity keys mean lookups use the bean instance rather than equals, so two beans with the
     * same url still map to their own object keys.
     */
    Map<FrameDataBean.ImageBean, String> uploadKeys = new IdentityHashMap<>();

    private TextView image_num;
    private RecyclerView mPhRecyclerView;
    private Photo_Adapter mAdapter;
    private String[] orderNums;
    private String[] orderIds;
    private String returnBasketBatchId;
    private PhotoDialogUtils photoDialogUtils;

    String accessKeyId;
    String accessKeySecret;
    String stsToken;
    String bucketName;
    /**
     * Static, so it keeps counting across instances; two photos named in the same millisecond
     * still feed different inputs to the hash.
     */
    public static int uploadCounter;
    /**
     * Holds the most recent generated key; upload gets the key as its own parameter, so later
     * reassignment does not affect running uploads.
     */
    String object;
    String filePath;
    SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS");
    public static final int REQUEST_CODE = 101;
    public static final int REQUEST_CameraCODE = 102;
    /**
     * Number of local photos started in the latest uploadImage pass; addList compares the finished
     * count against it.
     */
    public int alImage = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame);
        // Binding must precede initView, which reads mRecyclerView and the other bound fields.
        ButterKnife.bind(this);

        mTitle.setText("回筐记录");

        initView();

    }

    @OnClick({R.id.mBack, R.id.mCommit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mBack:
                hideSoftKeyboard(this);
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.mCommit:

                // Taps that isFastClick flags are rejected before any list is rebuilt, which
                // limits duplicate submissions.
                if (Utils.isFastClick()) {
                    ToastUtils.showShort("请不要快速重复点击");
                    return;
                }

                if (listCommit.size() > 0) listCommit.clear();

                for (int i = 0; i < list.size(); i++) {
                    FrameDataBean.DetailsBean bean = list.get(i);
                    if (!StringUtils.isEmpty(bean.getNum())) {
                        listCommit.add(bean);
                    }
                }

                // Details are checked before images, so with neither filled in the user first sees
                // the quantity message.
                if (listCommit != null && listCommit.size() > 0){
                    if (listImage != null && listImage.size() > 0) {
                        commitImageList.clear();
                        for (int i = 0; i < listImage.size(); i++) {
                            // Server images are inserted at index 0, which reverses their order:
                            // server images A then B give [B, A], and uploaded keys are appended
                            // after them.
                            if (listImage.get(i).getIdBd() != 1) {
                                commitImageList.add(0, listImage.get(i).getImageUrl());
                            }
                        }
                        commitImageList.addAll(uploadImageList);
                        setCommit();
                    } else {
                        ToastUtils.showShort("请上传凭证");
                    }
                } else {
                    ToastUtil.show(this, "请填写回筐数量");
                }
                break;
        }
    }

    /**
     * 初始化
     */
    private void initView() {
        // Read before getData, which sends these numbers as the request's orderIds.
        orderNums = getIntent().getStringArrayExtra("orderNums");
        photoDialogUtils = new PhotoDialogUtils();
        adapter = new FrameAdapter(this);
        adapter.setList(list);
        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // The photo grid lives in a footer of the details list, so both scroll together.
        View footView = LayoutInflater.from(this).inflate(R.layout.framefootview, null, false);
        image_num = footView.findViewById(R.id.image_num);
        mPhRecyclerView = footView.findViewById(R.id.mPhRecyclerView);
        mRecyclerView.setFootView(footView);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        mPhRecyclerView.setLayoutManager(gridLayoutManager);
        mAdapter = new Photo_Adapter(this);
        mAdapter.setList(listImage);
        mPhRecyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        // The add and delete listener is registered before data arrives, so the grid is
        // interactive from the start.
        setAddPh();

        getData();

        mRecyclerView.setPullRefreshEnabled(false);
    }

    /**
     * 网络请求数据
     */
    private void getData() {
        showProgressDialog();//加载弹窗
        FrameBean frameBean = new FrameBean();
        frameBean.loginName = PreferencesUtils.getString(FrameActivity.this, "loginName");
        frameBean.orderIds = orderNums;
        RequestData data = RestClient.getData(ConfigAction.action_returnbasket_list, frameBean);
        Call<Results<FrameDataBean>> frame = RestClient.getService().frameData(data);
        frame.enqueue(new Callback<Results<FrameDataBean>>() {
            @Override
            public void onResponse(Call<Results<FrameDataBean>> call, Response<Results<FrameDataBean>> response) {
                dismissProgressDialog();//取消加载弹窗
                Results<FrameDataBean> results = response.body();
                // A null body, a failed flag or a missing result leaves the screen empty with no
                // message.
                if (results == null || !results.isSuccess || results.result == null) return;
                FrameDataBean frameDataBean = results.result;

                // These ids and the batch id from the response are what setCommit sends, not the
                // orderNums from the intent.
                orderIds = frameDataBean.getOrderIds();
                returnBasketBatchId = frameDataBean.getReturnBasketBatchId();

                list.addAll(frameDataBean.getDetails());
                adapter.notifyDataSetChanged();

                List<FrameDataBean.ImageBean> images = frameDataBean.getImages();
                // Server beans go into listImage in the same order as their preview paths go into
                // listYL, which keeps the two lists aligned.
                if (images != null) listImage.addAll(images);
                if (images != null && images.size() > 0) {
                    for (int i = 0; i < images.size(); i++) {
                        FrameDataBean.ImageBean imageBean = images.get(i);
                        listYL.add(imageBean.getImagePrefix() + imageBean.getImageUrl());
                    }
                }

                mAdapter.setPrefix(listYL);
                mAdapter.notifyDataSetChanged();

                // The counter is refreshed after both lists are filled, so it shows the server
                // image count.
                setImageNum();
            }

            @Override
            public void onFailure(Call<Results<FrameDataBean>> call, Throwable t) {
                dismissProgressDialog();//取消加载弹窗
                LogUtils.e(t.getMessage());
            }
        });
    }

    /***
     * 提交回筐
     */
    private void setCommit() {
        // Reached only through the commit tap, which already checks listImage. This guard still
        // catches a list with nothing usable in it.
        if (commitImageList == null || commitImageList.size() <= 0) {
            ToastUtils.showShort("请上传凭证");
            return;
        }

        showProgressDialog();//加载弹窗
        FrameCommitBean frameBean = new FrameCommitBean();
        frameBean.loginName = PreferencesUtils.getString(FrameActivity.this, "loginName");
        frameBean.orderIds = orderIds;
        frameBean.returnBasketBatchId = returnBasketBatchId;
        frameBean.basketImages = commitImageList;
        frameBean.details = listCommit;

        RequestData data = RestClient.getData(ConfigAction.action_returnbasket_submit, frameBean);
        // Submission uses the same frameData service call as loading; only the action constant
        // differs.
        Call<Results<FrameDataBean>> commit = RestClient.getService().frameData(data);
        commit.enqueue(new Callback<Results<FrameDataBean>>() {
            @Override
            public void onResponse(Call<Results<FrameDataBean>> call, Response<Results<FrameDataBean>> response) {
                dismissProgressDialog();//取消加载弹窗
                Results<FrameDataBean> body = response.body();
                if (body == null) return;
                IsLogin(body);
                // Only errorCode equal to Config.CODE counts as success; it returns RESULT_OK and
                // closes the screen. Any other code shows errorMsg.
                if (body.errorCode == Config.CODE) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtils.showShort(body.errorMsg);
                }
            }

            @Override
            public void onFailure(Call<Results<FrameDataBean>> call, Throwable t) {
                dismissProgressDialog();//取消加载弹窗
                LogUtils.e(t.getMessage());
            }
        });
    }

    /***** 添加图片回调 */
    private void setAddPh() {
        mAdapter.setAddPhotoListener(new Photo_Adapter.AddPhotoListener() {
            @Override
            public void onAddPhoto() {
                // The dialog offers camera or album; each choice starts EasyPhotos with its own
                // request code, which onActivityResult checks.
                photoDialogUtils.setDialog(FrameActivity.this, 2);
                photoDialogUtils.setPhotoClickListener(new PhotoDialogUtils.PhotoClickListener() {
                    @Override
                    public void onPhotoCamera() {
                        //选择拍照加入list
                        EasyPhotos.createCamera(FrameActivity.this, true)
                                .setFileProviderAuthority("com.wj.ps.fileprovider")
                                .start(REQUEST_CameraCODE);
                    }

                    @Override
                    public void onPhotoAlbum() {
                        //选择打开相册加入list
                        EasyPhotos.createAlbum(FrameActivity.this, true, false, GlideEngine.getInstance())
                                .setFileProviderAuthority("com.wj.ps.fileprovider")
                                .setCount(8 - listImage.size())
                                .setPuzzleMenu(false)
                                .start(REQUEST_CODE);
                    }
                });
            }

            @Override
            public void onDeetePhoto(int position, String imagePath) {
                try {
                    // The same position is removed from listYL so the preview paths stay aligned;
                    // any exception, such as a bad index, is only logged.
                    FrameDataBean.ImageBean removed = listImage.remove(position);
                    listYL.remove(position);
                    mAdapter.notifyDataSetChanged();
                    setImageNum();
                    // This removes the uploaded key by value (the String overload), not by index.
                    uploadImageList.remove(uploadKeys.remove(removed));
                } catch (Exception e) {
                    Log.e("Exception", e.getMessage());
                }
            }
        });
    }

    /**
     * 修改图片张数
     */
    private void setImageNum() {
        // Shows the current count against the limit of 8, for example "3/8".
        image_num.setText(listImage.size() + "" + "/8");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_CameraCODE) {//拍照回调
            if (data != null) {
                ArrayList<Photo> selectedList = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                ArrayList<String> strings = new ArrayList<>();
                for (int i = 0; i < selectedList.size(); i++) {
                    strings.add(selectedList.get(i).path);
                }
                // Only the first returned path is used for a camera result.
                String imagePath = Utils.getImagePath(FrameActivity.this, strings.get(0));
                FrameDataBean.ImageBean imageBean = new FrameDataBean.ImageBean();
                imageBean.setImageUrl(imagePath);
                imageBean.setIdBd(1);
                listImage.add(imageBean);

                listYL.add(imagePath);
                setImageNum();
                mAdapter.notifyDataSetChanged();
                uploadImage();
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {//相册回调
            if (data != null) {
                ArrayList<Photo> selectedList = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                ArrayList<String> strings = new ArrayList<>();
                for (int i = 0; i < selectedList.size(); i++) {
                    strings.add(selectedList.get(i).path);
                }
                // Each album pick becomes a local bean (idBd 1) plus a matching preview path, and
                // one upload pass then covers all of them.
                for (int i = 0; i < strings.size(); i++) {
                    String imagePath = Utils.getImagePath(FrameActivity.this, strings.get(i));
                    FrameDataBean.ImageBean imageBean = new FrameDataBean.ImageBean();
                    imageBean.setImageUrl(imagePath);
                    imageBean.setIdBd(1);
                    listImage.add(imageBean);

                    listYL.add(imagePath);
                }
                setImageNum();
                mAdapter.notifyDataSetChanged();
                uploadImage();
            }
        }
    }

    /***
     * 上传图片
     */
    private void uploadImage() {
        showProgressDialog();
        // Without credentials, queryAppCommon fetches them and calls uploadImage again, which then
        // takes the else branch.
        if (TextUtils.isEmpty(accessKeyId)) {
            queryAppCommon();
        } else {
            // Every pass clears the keys and uploads each local bean in listImage again under a
            // new key. For example, after picking 1 photo and then 2 more, the second pass uploads
            // 3 and sets alImage to 3.
            uploadImageList.clear();
            if (listImage != null && listImage.size() > 0) {
                alImage = 0;
                for (int i = 0; i < listImage.size(); i++) {
                    if (listImage.get(i).getIdBd() == 1) {
                        uploadCounter++;
                        alImage++;
                        long timestamp = System.currentTimeMillis();
                        String dateStr = format.format(timestamp);
                        // The object name is filePath + MD5(loginName + bucketName + 17-digit
                        // timestamp + uploadCounter) + ".jpg". The assignment to object happens inside the
                        // log call.
                        Log.e("dateStr", object = filePath + MD5Util.getMD5Str(PreferencesUtils.getString(FrameActivity.this,"loginName")
                                + bucketName + dateStr + uploadCounter) + ".jpg");
                        // Recording the key against the bean lets a later delete drop this key
                        // from uploadImageList.
                        uploadKeys.put(listImage.get(i), object);
                        // Uploads start asynchronously, one per photo, and can finish in any
                        // order.
                        upload(object, listImage.get(i).getImageUrl());
                    }
                }
            }
        }
    }

    /**
     * The final key parameter hides the field of the same name, so each completion callback adds
     * its own key.
     */
    void upload(final String object, String file) {
        showProgressDialog();
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, stsToken);
        String endpoint = "https://oss-cn-shanghai.aliyuncs.com";
        // A fresh client is built for every upload from the stored STS credentials.
        OSS oss = new OSSClient(this, endpoint, credentialProvider);
        showProgressDialog();
        PutObjectRequest put = new PutObjectRequest(bucketName, object, file);
        Log.e("dateStr", "--------" + file);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // Success only records the key; addList decides when to close the progress dialog.
                addList(object);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                dismissProgressDialog();
                // Locks the same monitor as the synchronized addList, so clearing and adding
                // cannot interleave.
                synchronized (FrameActivity.this) {
                    uploadImageList.clear();
                }
                ToastUtils.showShort("图片上传失败,请重试");
                // 请求异常
                if (clientException != null) {
                    clientException.printStackTrace();
                    Log.e("本地异常如网络异常等", clientException.getMessage());
                }
                if (serviceException != null) {
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });
    }

    /**
     * The dialog closes once the finished count equals alImage: with alImage 3, the third
     * successful upload closes it. Since a failure clears the list, a later success keeps it open.
     */
    public synchronized void addList(String imageUrl) {
        uploadImageList.add(imageUrl);
        Log.e("图片张数回单", uploadImageList.size() + "----http://upload-bucket.example/" + imageUrl);
        if (uploadImageList.size() == alImage)
            dismissProgressDialog();
    }

    // 获取阿里云相关秘钥信息
    void queryAppCommon() {

        Login login = new Login();
        login.loginName = PreferencesUtils.getString(FrameActivity.this, "loginName");

        // Credentials are requested for the stored loginName; the response carries keys, token,
        // bucket and key prefix.
        RequestData data = RestClient.getData("/api/aliyun/sts", login);
        Call<Results<ReceiptOrder>> resultsCall = RestClient.getService().queryReceipt(data);
        resultsCall.enqueue(new Callback<Results<ReceiptOrder>>() {
            @Override
            public void onResponse(Call<Results<ReceiptOrder>> call, Response<Results<ReceiptOrder>> response) {
                if (response.body() == null) {
                    dismissProgressDialog();
                    ToastUtil.showError(FrameActivity.this, "网络异常,请检测网络");
                    return;
                }
                Results<ReceiptOrder> body = response.body();
                if (body.isSuccess) {
                    ReceiptOrder result = body.result;
                    accessKeyId = result.accessKeyId;
                    accessKeySecret = result.accessKeySecret;
                    bucketName = result.collectionPaymentBucketName;
                    stsToken = result.securityToken;
                    // filePath is used as the prefix of every object key built in uploadImage.
                    filePath = result.filePath;
                    // Re-entering uploadImage after the fields are set starts the uploads that
                    // were waiting for credentials.
                    uploadImage();
                } else {
                    dismissProgressDialog();
                    ToastUtil.showError(FrameActivity.this, body.errorMsg);
                }
            }

            @Override
            public void onFailure(Call<Results<ReceiptOrder>> call, Throwable t) {
                dismissProgressDialog();
                com.apkfuns.logutils.LogUtils.e(t.getMessage());
                ToastUtil.showError(FrameActivity.this, "网络异常,请检测网络");
            }
        });
    }

    /***
     * 返回键：隐藏键盘并关闭页面
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled like the back button in the title bar: the keyboard is hidden, RESULT_OK
        // is set and the screen closes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            hideSoftKeyboard(FrameActivity.this);
            setResult(RESULT_OK);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    public static void hideSoftKeyboard(Activity activity) {
        //获取当前Activity焦点
        View view = activity.getCurrentFocus();
        // Nothing happens when no view has focus, since there is no window token to pass to the
        // input manager.
        if (view != null) {
            //隐藏虚拟键盘
            ((InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE)).
                    hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

}
