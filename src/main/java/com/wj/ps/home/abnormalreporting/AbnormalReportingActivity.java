/*
 * Screen for reporting a problem with one product. It shows the product passed in the "bean" extra
 * and lets the user capture label photos, product photos and videos, each uploaded to Aliyun OSS.
 * It then posts the resulting URLs together with a chosen problem type, a description and a typed
 * or scanned tag code. Capture results arrive in onActivityResult and go to uploadImage or
 * uploadVideo. Their callbacks post a delayed message to MyHandler, which runs setResuitListData
 * under that upload's own type to append URLs and refresh the matching grid. OSS credentials live
 * in mReceiptOrder, and an upload that finds them missing calls queryAppCommon, whose callback
 * stores them and reruns uploadVideo or uploadImage depending on pendingVideo.
 */
package com.wj.ps.home.abnormalreporting;

import android.Manifest;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bertsir.zbar.Qr.ScanResult;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.WelvaNix.Library.Utils.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.wj.ps.Config;
import com.wj.ps.R;
import com.wj.ps.bean.CommodityDetailsDataBean;
import com.wj.ps.bean.ReceiptOrder;
import com.wj.ps.bean.Results;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.home.Aliyun.AliyunOssUtils;
import com.wj.ps.home.Aliyun.AliyunOssVideoUtils;
import com.wj.ps.home.abnormalreporting.adapter.AbnormalReportingLabelAdapter;
import com.wj.ps.home.abnormalreporting.adapter.AbnormalReportingPhotoAdapter;
import com.wj.ps.home.abnormalreporting.adapter.AbnormalReportingVideoAdapter;
import com.wj.ps.home.abnormalreporting.bean.AbnormalBean;
import com.wj.ps.home.abnormalreporting.bean.AbnormalReportingBean;
import com.wj.ps.home.abnormalreporting.bean.AliyunOssBean;
import com.wj.ps.home.abnormalreporting.bean.StoreListBean;
import com.wj.ps.service.RestClient;
import com.wj.ps.utils.ScanningUtils;
import com.wj.ps.utils.dialog.DialogListUtils;
import com.wj.ps.utils.dialog.DialogNewInterface;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.zhaoss.weixinrecorded.activity.RecordedActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AbnormalReportingActivity extends BaseActivity {


    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mTitleLayout)
    LinearLayout mTitleLayout;
    @BindView(R.id.mBack)
    LinearLayout mBack;
    @BindView(R.id.mRight_Enter)
    TextView mRightEnter;
    @BindView(R.id.mRightImage)
    ImageView mRightImage;
    @BindView(R.id.mCode)
    EditText mCode;
    @BindView(R.id.mCodeImage)
    ImageView mCodeImage;
    @BindView(R.id.mRecyclerCommodityLabel)
    RecyclerView mRecyclerCommodityLabel;
    @BindView(R.id.mType)
    TextView mType;
    @BindView(R.id.mTypeLayout)
    LinearLayout mTypeLayout;
    @BindView(R.id.mEditText)
    EditText mEditText;
    @BindView(R.id.mRecyclerPhoto)
    RecyclerView mRecyclerPhoto;
    @BindView(R.id.mPhotoNumber2)
    TextView mPhotoNumber2;
    @BindView(R.id.mRecyclerVideo)
    RecyclerView mRecyclerVideo;
    @BindView(R.id.mPhotoNumber3)
    TextView mPhotoNumber3;
    @BindView(R.id.mShopId)
    TextView mShopId;
    @BindView(R.id.mShopName)
    TextView mShopName;
    /**
     * The three adapters are created in setCommodityLabel and get their listeners in setAdapter,
     * so initView must run before initData; onCreate keeps that order.
     */
    private AbnormalReportingLabelAdapter LabelAdapter;//商品标签adapter
    private AbnormalReportingPhotoAdapter photoAdapter;//商品照片adapter
    private AbnormalReportingVideoAdapter videoAdapter;//商品视频adapter
    private MediaPlayer mMediaPlayer;//视频播放
    /**
     * Starts as an empty ReceiptOrder, so uploads test accessKeyId to learn whether queryAppCommon
     * has delivered credentials yet; the whole object is replaced in that callback.
     */
    private ReceiptOrder mReceiptOrder = new ReceiptOrder();

    /**
     * Shared by the label grid and the product-photo grid, so onActivityResult cannot tell them
     * apart; the URLs are routed by intType, captured when uploadImage starts.
     */
    private int PhotoCodeOne = 1001;//1.拍照
    private int PhotoCodeVideoOne = 1002;//1.拍视频
    /**
     * AliPLabelList and AliPhotoList hold uploaded URLs, not local paths, and are sent as tags and
     * images. AliVideoList is rebuilt from showVideoImageList on every commit.
     */
    ArrayList<String> AliPLabelList = new ArrayList<>();//商品标签数据集合
    ArrayList<String> AliPhotoList = new ArrayList<>();//商品照片数据集合--正
    ArrayList<String> AliVideoList = new ArrayList<>();//商品视频集合
    /**
     * Set by MyHandler from each upload's own message just before setResuitListData reads it.
     */
    ArrayList<AliyunOssBean> mResuitList;//回调阿里云图片

    /**
     * Captured when an upload starts and used for its results, so switching tabs between an
     * upload and its callback does not redirect them.
     */
    private int intType = 1;//1商品标签，2商品照片，3商品视频
    /**
     * Chooses which upload the queryAppCommon callback resumes. Only uploadVideo sets it true,
     * when it finds no credentials; uploadImage and that callback set it back to false.
     */
    private boolean pendingVideo;

    /**
     * Local paths from the latest camera result, used for both photo grids. It is replaced only
     * when the result holds at least one path, so an empty result leaves the previous paths for
     * the upload that follows.
     */
    ArrayList<String> showLabelList = new ArrayList<>();//待上传的本地照片
    ArrayList<String> showVideoList = new ArrayList<>();//待上传的本地视频
    /**
     * Holds only the uploaded videos whose bean has mBoolean set. Its size drives the "/4"
     * counter, and its urls become AliVideoList at commit.
     */
    ArrayList<AliyunOssBean> showVideoImageList = new ArrayList<>();//拍的视频-展示
    private CommodityDetailsDataBean mBean;
    /**
     * Problem type code sent by setCommit. As an int field it holds 0 until showErr's onYes sets
     * it.
     */
    private int type;
    /**
     * Filled by getData; showErr shows it in a dialog and indexes it with the position the dialog
     * returns.
     */
    ArrayList<AbnormalBean> exceptionItemsBeanList = new ArrayList<>();

    /**
     * Created while the activity is constructed, so the handler uses the main thread's looper and
     * upload callbacks reach setResuitListData on the UI thread.
     */
    private MyHandler mHandler = new MyHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);  //设置输入法始终不显示
        setContentView(R.layout.activity_abnormalreporting);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        mTitle.setText("上报异常");
        // With no "bean" extra this is null; the catch swallows the resulting exception and leaves
        // both product fields unset.
        mBean = (CommodityDetailsDataBean) getIntent().getSerializableExtra("bean");
        try {
            mShopId.setText(mBean.getGoodsNo());
            mShopName.setText(mBean.getGoodsName());
        } catch (Exception e) {
        }
        setCommodityLabel();//设置商品标签
        setAndPermission();
    }

    private void setAndPermission() {
        // Camera, microphone and storage are requested at start. Both callbacks are empty, so the
        // screen carries on whether or not they are granted.
        AndPermission.with(this)
                .permission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO
                        , Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .requestCode(0)
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {

                    }
                }).start();
    }

    /**
     * 设置商品标签
     */
    private void setCommodityLabel() {

        //商品标签
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 3);
        mRecyclerCommodityLabel.setLayoutManager(mLayoutManager);
        //adapter
        LabelAdapter = new AbnormalReportingLabelAdapter(this);
        mRecyclerCommodityLabel.setAdapter(LabelAdapter);

        //商品照片
        GridLayoutManager mLayout2 = new GridLayoutManager(this, 3);
        photoAdapter = new AbnormalReportingPhotoAdapter(this);
        mRecyclerPhoto.setLayoutManager(mLayout2);
        mRecyclerPhoto.setAdapter(photoAdapter);

        //商品视频
        GridLayoutManager mLayout3 = new GridLayoutManager(this, 3);
        videoAdapter = new AbnormalReportingVideoAdapter(this);
        mRecyclerVideo.setLayoutManager(mLayout3);
        mRecyclerVideo.setAdapter(videoAdapter);
    }

    private void initData() {
        // Fetches the OSS credentials. Its callback resumes the upload that asked for them.
        queryAppCommon();
        setAdapter();
        // Loads the problem types once; showErr offers whatever has arrived by the time it is
        // tapped.
        getData();
    }

    @OnClick({R.id.mBack, R.id.mCodeImage, R.id.mTypeLayout, R.id.mCommit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mBack:
                finish();
                break;
            case R.id.mCodeImage:
                setBarCode();
                break;
            case R.id.mTypeLayout:
                showErr();
                break;
            case R.id.mCommit:
                // Cleared before validation so each tap rebuilds the list from showVideoImageList,
                // and repeated taps do not send duplicate URLs.
                AliVideoList.clear();
                if (StringUtils.isEmpty(mType.getText().toString())) {
                    ToastUtils.showLong("请选择异常类型");
                    return;
                }
                if (StringUtils.isEmpty(mEditText.getText().toString())) {
                    ToastUtils.showLong("请填写异常描述");
                    return;
                }
                // Only product photos are required; label photos and videos may be empty lists.
                if (AliPhotoList.size() <= 0) {
                    ToastUtils.showLong("请上传商品图片");
                    return;
                }
                for (int i = 0; i < showVideoImageList.size(); i++) {
                    AliVideoList.add(showVideoImageList.get(i).url);
                }
                setCommit();
                break;
        }
    }

    private void setCommit() {
        AbnormalReportingBean mBean = new AbnormalReportingBean();
        mBean.loginName = PreferencesUtils.getString(AbnormalReportingActivity.this,
                "loginName");
        mBean.goodsId = this.mBean.getGoodsId();
        // orderId and type are turned into strings by concatenation with an empty string for the
        // request body.
        mBean.orderId = this.mBean.getOrderId()+"";
        mBean.type = type+"";
        mBean.uniqueTagCode = mCode.getText().toString().trim();
        mBean.remark = mEditText.getText().toString().trim();
        mBean.tags = AliPLabelList;
        mBean.images = AliPhotoList;
        mBean.videos = AliVideoList;
        showProgressDialog();
        RestClient.getService().getCommit(RestClient.getData("/api/order/abnormal/report/add", mBean))
                .enqueue(new Callback<Results<AbnormalBean>>() {
                    @Override
                    public void onResponse(Call<Results<AbnormalBean>> call, Response<Results<AbnormalBean>> response) {
                        // Retrofit leaves the body null for a response it could not turn into a
                        // Results, such as a non-2xx status, and that case is reported as a
                        // failure.
                        Results<AbnormalBean> results = response.body();
                        dismissProgressDialog();
                        if (results != null) {
                            // errorCode 200 means accepted and closes the screen.
                            if (results.errorCode == Config.CODE) {
                                ToastUtils.showLong("上报成功");
                                finish();
                            } else {
                                ToastUtils.showLong(results.errorMsg);
                            }
                        } else {
                            ToastUtils.showLong("上报失败");
                        }
                    }

                    @Override
                    public void onFailure(Call<Results<AbnormalBean>> call, Throwable t) {
                        dismissProgressDialog();
                        ToastUtils.showLong("上报失败");
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // EasyPhotos returns the captured photos under "keyOfEasyPhotosResult"; only their paths
        // are kept for upload.
        if (resultCode == RESULT_OK && requestCode == PhotoCodeOne) {
            if (data != null) {
                ArrayList<Photo> photos = data.getParcelableArrayListExtra(
                        "keyOfEasyPhotosResult");
                ArrayList<String> itemList = new ArrayList<>();
                for (int i = 0; i < photos.size(); i++) {
                    itemList.add(photos.get(i).path);
                }
                if (itemList.size() > 0) {
                    showLabelList = itemList;//照片
                }
                uploadImage();
            }

        }
        if (resultCode == RESULT_OK && requestCode == PhotoCodeVideoOne) {
            // The recorder reports a video as 1, which is also the default when the extra is
            // missing, and a picture as 2. Pictures are only logged, never uploaded.
            int type = data.getIntExtra("result_data_type", 1);
            if (type == 1) {
                String path = data.getStringExtra("intent_path");
                Log.e("视频地址: ", "___" + path);
                ArrayList<String> itemList = new ArrayList<>();
                itemList.add(path);
                // A single-element list replaces the previous video path, so each recording
                // uploads only itself.
                showVideoList = itemList;//视频
                uploadVideo();
            } else if (type == 2) {
                String path = data.getStringExtra("intent_path");
                Log.e("图片地址: ", "___" + path);
            }
        }
    }

    private void uploadImage() {
        if (TextUtils.isEmpty(mReceiptOrder.accessKeyId)) {
            pendingVideo = false;
            queryAppCommon();
        } else {
            // The current credentials and progress view are handed to the uploader before every
            // upload, because mReceiptOrder may have been replaced since the last one.
            AliyunOssUtils.getInstance().setActivity(this, progressView, mReceiptOrder);
            // Example: tapping add on the label grid sets intType to 1 and the upload starts; the
            // user then taps add on the photo grid, setting intType to 2, before the callback
            // fires. The message still carries 1, so the URLs land in AliPLabelList.
            final int uploadType = intType;
            AliyunOssUtils.getInstance().AliYunUpload(showLabelList, new AliyunOssUtils.
                    AliYunInterface<ArrayList<AliyunOssBean>>() {
                @Override
                public void OnResuit(ArrayList<AliyunOssBean> resuitList) {
                    mResuitList = resuitList;
                    // The message carries the type in arg1 and the result list in obj. It is
                    // handled 500 ms later, and MyHandler reads both from the message rather than
                    // from the fields.
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(1, uploadType, 0, resuitList), 500);
                }
            });
        }
    }

    /**
     * 视频上传
     */
    private void uploadVideo() {
        // A video upload that finds no credentials triggers the fetch. The callback of that
        // fetch restarts uploadVideo.
        if (TextUtils.isEmpty(mReceiptOrder.accessKeyId)) {
            pendingVideo = true;
            queryAppCommon();
        } else {
            AliyunOssVideoUtils.getInstance().setActivity(this, progressView, mReceiptOrder);
            // This progress view is shown only for videos; setResuitListData hides it in its type
            // 3 branch.
            showProgressView("视频上传中...");
            AliyunOssVideoUtils.getInstance().AliYunUpload(showVideoList, new AliyunOssVideoUtils
                    .AliYunInterface<ArrayList<AliyunOssBean>>() {
                @Override
                public void OnResuit(ArrayList<AliyunOssBean> resuitList) {
                    mResuitList = resuitList;
                    // arg1 is fixed at 3, because a video result always belongs to the video grid
                    // whatever intType is at that moment.
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(1, 3, 0, resuitList), 500);
                }
            });
        }
    }

    /**
     * Results are appended, not replaced. Example: AliPhotoList holds 2 URLs and an upload returns
     * 3 beans, one with an empty url, so the list grows to 4 and the counter reads "4/9". It reads
     * intType and mResuitList, which MyHandler sets just before calling it.
     */
    private void setResuitListData() {
        if (intType == 1) {
            for (int i = 0; i < mResuitList.size(); i++) {
                if (!StringUtils.isEmpty(mResuitList.get(i).url)) {
                    AliPLabelList.add(mResuitList.get(i).url);
                }
            }
            LabelAdapter.setList(AliPLabelList);
            LabelAdapter.notifyDataSetChanged();
        } else if (intType == 2) {
            for (int i = 0; i < mResuitList.size(); i++) {
                if (!StringUtils.isEmpty(mResuitList.get(i).url)) {
                    AliPhotoList.add(mResuitList.get(i).url);
                }
            }
            setPhotoNumber();
            photoAdapter.setList(AliPhotoList);
            photoAdapter.notifyDataSetChanged();
        } else if (intType == 3) {
            for (int i = 0; i < mResuitList.size(); i++) {
                Log.e("图片——回调", mResuitList.toString());
                AliyunOssBean mOssBean = mResuitList.get(i);
                // Videos are kept by the mBoolean flag, while the two photo branches keep any bean
                // with a non-empty url.
                if (mOssBean.mBoolean) {
                    showVideoImageList.add(mOssBean);
                }
            }
            setPhotoNumber();
            videoAdapter.setList(showVideoImageList);
            videoAdapter.notifyDataSetChanged();
            dismissProgressView();
        }
    }

    /**
     * Only the counter of the grid named by intType is updated, and the label grid has no counter.
     * A delete therefore refreshes its own counter only while intType holds that grid's value.
     */
    private void setPhotoNumber() {
        if (intType == 2) {
            mPhotoNumber2.setText(AliPhotoList.size() + "/9");
        } else if (intType == 3) {
            mPhotoNumber3.setText(showVideoImageList.size() + "/4");
        }
    }

    /**
     * 设置Adapter
     */
    private void setAdapter() {
        LabelAdapter.setAddPhotoListener(new AbnormalReportingLabelAdapter.AddPhotoListener() {
            @Override
            public void onAddPhoto(int position) {
                intType = 1;
                EasyPhotos.createCamera(AbnormalReportingActivity.this, true)
                        .setFileProviderAuthority("com.wj.ps.fileprovider")
                        .start(PhotoCodeOne);//1.调用拍照功能
            }

            @Override
            public void onDeetePhoto(int position) {
                // Removal relies on position indexing the same list that was passed to the
                // adapter's setList.
                AliPLabelList.remove(position);
                LabelAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPreview(int position) {

            }
        });
        photoAdapter.setAddPhotoListener(new AbnormalReportingPhotoAdapter.AddPhotoListener() {
            @Override
            public void onAddPhoto(int position) {
                intType = 2;
                EasyPhotos.createCamera(AbnormalReportingActivity.this, true)
                        .setFileProviderAuthority("com.wj.ps.fileprovider")
                        .start(PhotoCodeOne);//1.调用拍照功能
            }

            @Override
            public void onDeetePhoto(int position) {
                AliPhotoList.remove(position);
                photoAdapter.notifyDataSetChanged();
                setPhotoNumber();
            }

            @Override
            public void onPreview(int position) {

            }
        });
        videoAdapter.setAddPhotoListener(new AbnormalReportingVideoAdapter.AddPhotoListener() {
            @Override
            public void onAddPhoto() {
                intType = 3;
                // The recorder's result comes back to onActivityResult under PhotoCodeVideoOne.
                Intent mIntent = new Intent(AbnormalReportingActivity.this, RecordedActivity.class);
                startActivityForResult(mIntent, PhotoCodeVideoOne);
                // The player is stopped and released before the recorder opens, then nulled so a
                // later tap does not release it twice.
                if (mMediaPlayer != null) {
                    mMediaPlayer.stop();
                    mMediaPlayer.release();
                    mMediaPlayer = null;
                }
            }

            @Override
            public void onDeetePhoto(int position) {
                // The shortened list is passed to the adapter again before the grid refreshes and
                // the "/4" counter is recomputed.
                showVideoImageList.remove(position);
                videoAdapter.setList(showVideoImageList);//列表数据
                videoAdapter.notifyDataSetChanged();
                setPhotoNumber();
            }

            @Override
            public void onPreview(int position) {

            }
        });
    }

    private void setBarCode() {
        ScanningUtils.setBarCode(this, new ScanningUtils.ScanningInterface() {
            @Override
            public void Onclick(ScanResult result) {
                // Scanned content replaces whatever was typed, and the cursor moves to the end so
                // further typing appends.
                mCode.setText(result.getContent());
                mCode.setSelection(mCode.length());
            }
        });
    }

    /**
     * 初始化阿里云OSS对象存储
     */
    private void queryAppCommon() {
        AliyunOssUtils.getInstance().queryAppCommon(this, progressView, new AliyunOssUtils.AliYunInterface<ReceiptOrder>() {
            @Override
            public void OnResuit(ReceiptOrder receiptOrder) {
                mReceiptOrder = receiptOrder;
                // The flag is cleared before uploadVideo runs, so if uploadVideo finds credentials
                // still missing it sets the flag again for the next fetch.
                if (pendingVideo) {
                    pendingVideo = false;
                    uploadVideo();
                } else {
                    uploadImage();
                }
            }
        });
    }

    private void getData() {
        StoreListBean mBean = new StoreListBean();
        mBean.loginName = PreferencesUtils.getString(AbnormalReportingActivity.this,
                "loginName");
        showProgressDialog();
        RestClient.getService().getAbnormal(RestClient.getData("/api/order/abnormal/report/type/list", mBean))
                .enqueue(new Callback<Results<List<AbnormalBean>>>() {
                    @Override
                    public void onResponse(Call<Results<List<AbnormalBean>>> call, Response<Results<List<AbnormalBean>>> response) {
                        Results<List<AbnormalBean>> results = response.body();
                        dismissProgressDialog();
                        // A null body returns without a message, leaving the type list empty.
                        if (results == null) {
                            return;
                        }
                        if (results.errorCode == Config.CODE) {
                            List<AbnormalBean> listResults = results.result;
                            // Appends to the list, which holds no duplicates only because getData
                            // runs once, from initData.
                            exceptionItemsBeanList.addAll(listResults);
                        } else {
                            ToastUtils.showLong(results.errorMsg);
                        }
                    }

                    @Override
                    public void onFailure(Call<Results<List<AbnormalBean>>> call, Throwable t) {
                        dismissProgressDialog();
                    }
                });
    }

    void showErr() {
        new DialogListUtils().setAlertDialog(this, exceptionItemsBeanList, new DialogNewInterface<Integer>() {
            @Override
            public void onYes(Integer position) {
                // The dialog's position indexes the same list it was shown, so mType gets the text
                // and type gets the code that setCommit sends.
                AbnormalBean mBean = exceptionItemsBeanList.get(position);
                type = mBean.getType();
                mType.setText(mBean.getDesc());
            }

            @Override
            public void onNO(Integer position) {

            }
        });
    }

    /**
     * Handles only message 1, sent by both upload callbacks. The weak reference lets a message
     * still queued after the activity is collected be dropped.
     */
    private class MyHandler extends Handler {
        private final WeakReference<AbnormalReportingActivity> mActivity;

        MyHandler(AbnormalReportingActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            AbnormalReportingActivity activity = mActivity.get();
            if (activity != null) {
                switch (msg.what) {
                    case 1:
                        // intType is saved, replaced with the upload's type for setResuitListData
                        // and setPhotoNumber, then restored, so the grid the user last tapped
                        // stays selected. Example: intType is 2 and a message with arg1 3 arrives;
                        // the video grid is updated and intType returns to 2.
                        int currentType = intType;
                        intType = msg.arg1;
                        mResuitList = (ArrayList<AliyunOssBean>) msg.obj;
                        setResuitListData();
                        intType = currentType;
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
