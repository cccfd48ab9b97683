/*
 * Drives a batch sign-off screen that submits photos and location data for several orders in one
 * request to the batch uploadImgLngLat endpoint. Photos come back from the EasyPhotos camera or
 * album through onActivityResult and pass to uploadImage, which first fetches a ReceiptOrder
 * through queryAppCommon when none is cached; the uploaded images then reach setHandler through a
 * delayed handler message with what 1. phototIndex and the tapped position (clickPosition or
 * mBWPosition) are shared state that each tap handler sets and that setHandler, onActivityResult
 * and the delete dialog read later, so a tap must come before the result it routes. When an
 * imgUploadHint extra is passed, three fixed photo slots are added; each slot upload is sent for
 * OCR, and a 3-second Timer polls the results by uuid. A Baidu LocationClient writes its first fix
 * into static Config fields, and a LiveEventBus "Live_Sign" event supplies an out-of-fence reason
 * that changes the submitted fields.
 */
package com.wj.ps.home;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.WelvaNix.Library.Utils.AppUtil;
import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.WelvaNix.Library.Utils.StringUtils;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.wj.ps.Config;
import com.wj.ps.R;
import com.wj.ps.activity.PhotoShowActivity;
import com.wj.ps.bean.AliYunMessageBean;
import com.wj.ps.bean.ArriveShopSignBean;
import com.wj.ps.bean.BatchStateBean;
import com.wj.ps.bean.BoxTorrDetailRspBean;
import com.wj.ps.bean.ImageBean;
import com.wj.ps.bean.ImageOCRBean;
import com.wj.ps.bean.ReceiptOrder;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.SignBarBean;
import com.wj.ps.bean.SignImageOCRDataBean;
import com.wj.ps.bean.SignPhotoBean;
import com.wj.ps.common.ApplicationUtil;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.customview.GlideEngine;
import com.wj.ps.dialog.DeleteSignImageDialog;
import com.wj.ps.home.adapter.signadapter.BWSignPhotoAdapter;
import com.wj.ps.home.adapter.signadapter.NormalSignPhotoAdapter;
import com.wj.ps.qrcode.BwQRCodeAppActivity;
import com.wj.ps.qrcode.TraceabilityCodeActivity;
import com.wj.ps.qrcode.TraceabilityCodeSPUtils;
import com.wj.ps.qrcode.ViewTraceaCodeActivity;
import com.wj.ps.qrcode.scan.ScanManUtils;
import com.wj.ps.service.RestClient;
import com.wj.ps.service.RestClientOSS;
import com.wj.ps.sign.AliyunOssSignUtils;
import com.wj.ps.sign.FrameActivity;
import com.wj.ps.sign.SignUtils;
import com.wj.ps.sign.adapter.SuperFenceBean;
import com.wj.ps.sign.adapter.ViewTraceaCodeOneAdapter;
import com.wj.ps.sign.superfence.SuperFenceActivity;
import com.wj.ps.utils.InterfaceCallback;
import com.wj.ps.utils.MyHandler;
import com.wj.ps.utils.PhotoDialogUtils;
import com.wj.ps.utils.dialog.DialogNewInterface;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Inherits progressView, showProgressView and dismissProgressView from BaseActivity, and uses them
 * around the network and upload calls below.
 */
public class BatchSignActivity extends BaseActivity {
    @BindView(R.id.OCRLayout)
    LinearLayout OCRLayout;
    @BindView(R.id.mBRecyclerView)
    RecyclerView mBRecyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_mark)
    EditText tvMark;
    @BindView(R.id.mPhotoNumber)
    TextView mPhotoNumber;
    @BindView(R.id.mPhotoLaoyt)
    LinearLayout mPhotoLaoyt;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mOrderNumber)
    TextView mOrderNumber;

    @BindView(R.id.mShouldUploaded)
    TextView mShouldUploaded;
    @BindView(R.id.mUploaded)
    TextView mUploaded;
    @BindView(R.id.mNotUploaded)
    TextView mNotUploaded;
    @BindView(R.id.mCommitCode)
    TextView mCommitCode;
    @BindView(R.id.mQtzp)
    TextView mQtzp;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    @BindView(R.id.mPrompt)
    TextView mPrompt;
    @BindView(R.id.mBWRecyclerView)
    RecyclerView mBWRecyclerView;
    @BindView(R.id.mBLayout)
    LinearLayout mBLayout;
    @BindView(R.id.receiptView)
    LinearLayout receiptView;
    /**
     * Delivers message 1 to setHandler. uploadImage posts it 300 ms after the upload results
     * arrive, and onDestroy removes any message still pending.
     */
    private MyHandler myHandler;
    /**
     * Uploaded ordinary receipt photos shown by addSignAdpter. Their alyimageUrl values become
     * bean.receiptImages on submit.
     */
    ArrayList<ImageBean> imageNormalList = new ArrayList<>();
    /**
     * Rebuilt from imageNormalList on every setCommit call.
     */
    ArrayList<String> uploadImageList = new ArrayList<>();

    /**
     * Read from the intent. A value of 1 or 3 shows the traceability-code entry button.
     */
    private int uploadGoodsTraceFlag;
    /**
     * A value of 1 makes the add button open the camera directly. Any other value shows a
     * camera-or-album choice.
     */
    private int imgUploadType;//上传照片类型
    /**
     * Request code for FrameActivity. A RESULT_OK reply to it finishes this screen with RESULT_OK.
     */
    public final int RESULT_Code = 1002;

    /**
     * When this is 1, the receipt photo area is visible. With slot mode off, at least one receipt
     * photo is then required to submit.
     */
    private int backForm;
    /**
     * Sent unchanged with the batch request. Becomes "1" once an out-of-fence reason arrives over
     * LiveEventBus.
     */
    String retroactiveFlag = "0";
    /**
     * Default for a missing imgUploadHint extra. Any other passed value turns slot mode on.
     */
    private final int imgHint = -1;
    /**
     * Receipt photo limit in slot mode. Without slot mode the limit used throughout is 8.
     */
    private int photoNumber = 5;
    /**
     * True when an imgUploadHint extra differing from imgHint was supplied. Turns on the three
     * photo slots, OCR polling and the stricter submit checks.
     */
    private boolean isBWHintChsti;

    private NormalSignPhotoAdapter addSignAdpter;
    private BWSignPhotoAdapter mBWAdpter;
    private DeleteSignImageDialog deleteSignImageDialog;
    private LocationClient mLocationClient;
    /**
     * Holds exactly three slots (index 0, 1, 2) in slot mode and stays empty otherwise. Slots are
     * blanked rather than removed, so an index always names the same slot.
     */
    ArrayList<ImageBean> receiptBWList = new ArrayList<>();
    /**
     * Rebuilt in setCommit from the slots of receiptBWList that hold an image.
     */
    ArrayList<SignPhotoBean> receiptImageList = new ArrayList<>();//批量签收照片

    /**
     * Set to 1 by taps on the receipt grid and to 2 by taps on a slot. Picks which list the next
     * upload result, preview delete or dialog delete applies to.
     */
    private int phototIndex;
    /**
     * Set once the user answers the OCR prompt with onNO. Later submits then skip the prompt.
     */
    boolean isNotRequired = false;
    public static final int RESULT_SignCode = 999;
    /**
     * Index in imageNormalList of the photo last previewed or tapped for deletion.
     */
    int clickPosition;
    /**
     * Slot index of the last slot tap. Upload, OCR uuid and delete results are written to this
     * slot.
     */
    private int mBWPosition;
    /**
     * Request body for the batch call, taken from the "bean" extra. Its orderIds are also passed
     * to the code-scan, statistics and basket screens.
     */
    private ArriveShopSignBean bean;
    /**
     * REQUEST_CODE is used for the album and REQUEST_CameraCODE for the camera. onActivityResult
     * passes them on to uploadImage as photo types 2 and 1.
     */
    public static final int REQUEST_CODE = 101;
    public static final int REQUEST_CameraCODE = 102;
    private PhotoDialogUtils photoDialogUtils;
    /**
     * Updated from the LiveEventBus event. setCommit builds the sent type from mBean instead.
     */
    String signOutFenceType = "0";
    /**
     * Out-of-fence reason chosen on SuperFenceActivity. Stays null until a Live_Sign event
     * arrives.
     */
    SuperFenceBean mBean;
    private ViewTraceaCodeOneAdapter adapterDe;
    /**
     * Latest uploaded image list, handed from the upload callback to setHandler through the
     * handler message.
     */
    ArrayList<ImageBean> listResult = new ArrayList<>();
    /**
     * Cached by queryAppCommon. When this is null or has an empty accessKeyId, uploadImage fetches
     * it again before uploading.
     */
    ReceiptOrder mReceiptOrder;
    /**
     * Reused for every OCR submission in setImage.
     */
    ImageOCRBean imageOcrBean = new ImageOCRBean();
    /**
     * True while the polling timer exists. setCancelTimer resets it so a later setImage can start
     * polling again.
     */
    private boolean mIsTask = false;
    /**
     * Rebuilt by setImageOCRBean with the slot uuids that are not empty.
     */
    ArrayList<String> listOcrUUID = new ArrayList<>();
    private Timer mTimer;
    private TimerTask mTask;
    /**
     * Request of the latest polling tick, rebuilt by each setImageOCR call.
     */
    ImageOCRBean ocrBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_batchsign);
        ButterKnife.bind(this);
        bean = (ArriveShopSignBean) getIntent().getSerializableExtra("bean");
        backForm = getIntent().getIntExtra("backForm", 0);
        imgUploadType = getIntent().getIntExtra("ImgUploadType", 0);
        uploadGoodsTraceFlag = getIntent().getIntExtra("uploadGoodsTraceFlag", 0);
        // Order matters. initView needs bean for the order count and creates
        // deleteSignImageDialog. initData sets isBWHintChsti, which getSignText then reads for the
        // photo limit and binds the dialog's delete handler.
        initView();
        initData();
        getSignText();
        // Starts location early, so Config holds a position before photos are taken.
        local();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume, so the counts reflect codes submitted in the scan screens
        // opened from this one.
        getStatistics();
    }

    private void initView() {

        if (backForm == 1) {
            mPhotoLaoyt.setVisibility(View.VISIBLE);
        } else {
            mPhotoLaoyt.setVisibility(View.GONE);
        }
        // Only flags 1 and 3 offer the traceability-code scan.
        if (uploadGoodsTraceFlag == 1 || uploadGoodsTraceFlag == 3) {
            mCommitCode.setVisibility(View.VISIBLE);
        } else {
            mCommitCode.setVisibility(View.GONE);
        }
        if (uploadGoodsTraceFlag == 0) {
            mBLayout.setVisibility(View.GONE);
        } else {
            mBLayout.setVisibility(View.GONE);
        }
        // Requires the bean extra with non-null orderIds. For example, three order ids show
        // "订单数量：3单".
        mOrderNumber.setText("订单数量：" + bean.orderIds.length + "单");
        myHandler = new MyHandler(this);
        photoDialogUtils = new PhotoDialogUtils();
        deleteSignImageDialog = new DeleteSignImageDialog(this);
        // Only message 1 is handled; it runs setHandler on the handler's thread.
        myHandler.setHandler(new MyHandler.MyHandlerInterface() {
            @Override
            public void OnMessage(Message message) {
                if (message.what == 1) {
                    setHandler();
                }
            }
        });
        // Registered here, so the observer is tied to this activity's lifecycle from creation.
        setLiveEvenBus();
    }


    private void initData() {
        // Example: with no extra the value is -1, which equals imgHint, so slot mode stays off. A
        // passed 0 differs from -1 and turns it on.
        int imgUploadHint = getIntent().getIntExtra("imgUploadHint", imgHint);
        isBWHintChsti = imgUploadHint != imgHint;
        OCRLayout.setVisibility(isBWHintChsti ? View.VISIBLE : View.GONE);
        // In slot mode the receipt grid becomes the second section, labelled "2，其他照片".
        mQtzp.setText(isBWHintChsti ? "2，其他照片" : "上传回单");
        if (isBWHintChsti) {
            // Slots are created only in slot mode. Otherwise receiptBWList stays empty and
            // setCommit adds no slot photos.
            setBWAdapter(4);
        }
        setImageNum();
    }


    @OnClick({R.id.mCommitCode, R.id.mZSMA, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mCommitCode:
                // The ScanManUtils.setScan result picks the scan screen: false opens
                // BwQRCodeAppActivity and true opens TraceabilityCodeActivity. Both get the batch
                // order ids, the order numbers from the intent and type 2.
                boolean scan = ScanManUtils.setScan();
                Log.e("是否是PDA", "___" + scan);
                Intent intent;
                if (!scan) {
                    intent = new Intent(this, BwQRCodeAppActivity.class);
                } else {
                    intent = new Intent(this, TraceabilityCodeActivity.class);
                }
                intent.putExtra("orderIds", bean.orderIds);
                intent.putExtra("mOrderNoArr", getIntent().getStringArrayListExtra("mOrderNoArr"));
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            case R.id.mZSMA:
                // Shows the codes already recorded for the whole batch, with an empty order number
                // and the batch order ids.
                Intent TracaIntenc = new Intent(this, ViewTraceaCodeActivity.class);
                TracaIntenc.putExtra("orderNo", "");
                TracaIntenc.putExtra("orderIds", bean.orderIds);
                startActivity(TracaIntenc);
                break;
            case R.id.btn_submit:
                Log.e("参数__", bean.toString());
                // In slot mode, submit is blocked while all three slots are empty. For example,
                // one filled slot gives emptySlots 2 and passes.
                if (isBWHintChsti) {
                    int emptySlots = 0;
                    for (int j = 0; j < receiptBWList.size(); j++) {
                        if (StringUtils.isEmpty(receiptBWList.get(j).alyimageUrl)) {
                            emptySlots++;
                        }
                    }
                    if (emptySlots == 3) {
                        ToastUtils.showLong("请上传门头照后再做签收！");
                        break;
                    }
                    // After an earlier onNO answer, later taps commit straight away without the
                    // OCR prompt.
                    if (isNotRequired) {
                        setCommit();
                        return;
                    }
                    // SignUtils.getSignOCRCommit receives the current uuid request, which is null
                    // when no slot has a uuid, along with the slots. Only its onNO path leads to
                    // setCommit here; onYes does nothing in this class.
                    SignUtils.getSignOCRCommit(this, new DialogNewInterface<String>() {
                        @Override
                        public void onYes(String bean) {

                        }

                        @Override
                        public void onNO(String bean) {
                            isNotRequired = true;
                            setCommit();
                        }
                    }, setImageOCRBean(), receiptBWList, progressView);
                } else {
                    // Without slot mode there is no OCR step, and setCommit does its own checks.
                    setCommit();
                }
                break;
        }
    }


    /**
     * Builds the request from both photo lists and the out-of-fence choice, then posts it. The
     * errorCode decides the outcome: success may ask about basket return, Config.ERROR_CODE opens
     * SuperFenceActivity, and any other code shows the server message.
     */
    private void setCommit() {
        // Both lists are cleared first, so repeated submits after a failure do not send duplicate
        // images.
        receiptImageList.clear();
        uploadImageList.clear();
        for (int i = 0; i < imageNormalList.size(); i++) {
            uploadImageList.add(imageNormalList.get(i).alyimageUrl);
        }
        // Only slots holding an image are sent. The slot index gives the label (0 门头照, 1 堆头照, 2
        // 签收单), and the uuid and position come from the upload.
        for (int j = 0; j < receiptBWList.size(); j++) {
            ImageBean imageBean = receiptBWList.get(j);
            if (!StringUtils.isEmpty(receiptBWList.get(j).alyimageUrl)) {
                String specificType = j == 0 ? "门头照" : j == 1 ? "堆头照" : "签收单";
                SignPhotoBean photoBean = new SignPhotoBean();
                photoBean.setImageName(imageBean.alyimageUrl);
                photoBean.setSpecificType(specificType);
                photoBean.setUuid(imageBean.uuid);
                photoBean.setLongitude(imageBean.longitude);
                photoBean.setLatitude(imageBean.latitude);
                photoBean.setAddress(imageBean.address);
                receiptImageList.add(photoBean);
            }
        }
        // The receipt-photo requirement applies only when backForm is 1 and slot mode is off.
        if (isBWHintChsti || backForm != 1) {
        } else {
            if (uploadImageList.size() == 0) {
                ToastUtils.showLong("请上传回单");
                return;
            }
        }
        bean.specificReceiptImage = receiptImageList;
        bean.loginName = PreferencesUtils.getString(this, "loginName");
        bean.retroactiveFlag = retroactiveFlag;
        bean.receiptImages = uploadImageList;
        bean.versionDate = "20230911";
        // With a reason from SuperFenceActivity, its item id, free text and after-method are sent.
        // Otherwise the type is "0".
        if (mBean != null) {
            bean.signOutFenceType = mBean.getDictItemId() + "";
            bean.signOutFenceOtherText = mBean.getSignOutFenceOtherText();
            bean.methodLogic = mBean.getAfterMethod();
        } else {
            bean.signOutFenceType = "0";
        }
        showProgressView();
        RestClient.getService().getBatchState(RestClient.getData("/api/order/batch/operation/uploadImgLngLat", bean)).enqueue(new Callback<Results<BatchStateBean>>() {
            @Override
            public void onResponse(Call<Results<BatchStateBean>> call, Response<Results<BatchStateBean>> response) {
                Results<BatchStateBean> results = response.body();
                dismissProgressView();
                if (results != null) {
                    if (results.errorCode == Config.CODE) {
                        // Clears the stored bwqrcode preference after a successful sign.
                        SPUtils.getInstance().put("bwqrcode", "");
                        BatchStateBean result = response.body().result;
                        // A ReturnBasketFlag of 1 asks whether to record returned baskets. Yes
                        // opens FrameActivity, whose RESULT_OK finishes this screen through
                        // onActivityResult. No speaks the audio notice and finishes.
                        if (result.getReturnBasketFlag() == 1) {
                            AlertDialog alertDialog = new AlertDialog.Builder(BatchSignActivity.this).setMessage("是否录入回筐记录？").setPositiveButton("是", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(BatchSignActivity.this, FrameActivity.class);
                                    intent.putExtra("orderNums", bean.orderIds);
                                    startActivityForResult(intent, RESULT_Code);
                                }
                            }).setNegativeButton("否", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ApplicationUtil.ttsUtil.speak(result.getAudioNotice());
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            }).show();
                            // Made non-cancelable, so the user must pick one of the two buttons.
                            alertDialog.setCancelable(false);
                        } else {
                            ApplicationUtil.ttsUtil.speak(result.getAudioNotice());
                            setResult(RESULT_OK);
                            finish();
                        }
                    } else if (results.errorCode == Config.ERROR_CODE) {
                        // This error opens the out-of-fence reason screen. The chosen reason
                        // returns through the Live_Sign event, and the user then submits again.
                        Intent intent = new Intent(BatchSignActivity.this, SuperFenceActivity.class);
                        intent.putExtra("orderNo", getIntent().getStringArrayListExtra("OrderNoList"));
                        intent.putExtra("address", getIntent().getStringExtra("mBatchAddress"));
                        intent.putExtra("mName", getIntent().getStringArrayListExtra("linkManList"));
                        intent.putExtra("isBatchSign", true);
                        intent.putExtra("errorMsg", results.errorMsg);
                        startActivity(intent);
                    } else {
                        Toast.makeText(BatchSignActivity.this, results.errorMsg, Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(BatchSignActivity.this, "签收异常", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<Results<BatchStateBean>> call, Throwable t) {
                // Reports the failure text through setMessage before hiding the progress view.
                setMessage(t.getMessage());
                dismissProgressView();
                Toast.makeText(BatchSignActivity.this, "网络异常,请检测网络", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Sends a fire-and-forget error report with the login name, app version, device brand and
     * model, OS version and the failure text. Both callbacks ignore the outcome.
     */
    private void setMessage(String message) {
        AliYunMessageBean messageBean = new AliYunMessageBean();
        messageBean.loginName = PreferencesUtils.getString(BatchSignActivity.this, "loginName");
        messageBean.appName = "天宝";
        messageBean.appVersion = AppUtil.getAppVersion(BatchSignActivity.this);
        messageBean.osType = "Android";
        messageBean.osName = Build.BRAND + Build.MODEL;
        messageBean.osVersion = Build.VERSION.RELEASE;
        messageBean.url = "api/order/batch/operation";
        messageBean.abnormalType = "批量签收";
        messageBean.context = message;
        RestClientOSS.getServiceOSSMessage().updateMessage(messageBean).enqueue(new Callback<Results<AliYunMessageBean>>() {
            @Override
            public void onResponse(Call<Results<AliYunMessageBean>> call, Response<Results<AliYunMessageBean>> response) {

            }

            @Override
            public void onFailure(Call<Results<AliYunMessageBean>> call, Throwable t) {

            }
        });
    }

    /**
     * Recreates the layout manager and adapter on every call. It then fills the three counters
     * and, when present, the exception list from TraceabilityCodeSPUtils.getStatistics.
     */
    public void getStatistics() {
        LinearLayoutManager pictureLayoutManager = new LinearLayoutManager(this);
        pictureLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBRecyclerView.setLayoutManager(pictureLayoutManager);
        adapterDe = new ViewTraceaCodeOneAdapter(this);
        mBRecyclerView.setAdapter(adapterDe);
        SignBarBean barBean = new SignBarBean();
        barBean.loginName = PreferencesUtils.getString(this, "loginName");
        barBean.orderNo = "";
        barBean.orderIds = bean.orderIds;
        TraceabilityCodeSPUtils.getStatistics(barBean, new InterfaceCallback<BoxTorrDetailRspBean>() {
            @Override
            public void callback(BoxTorrDetailRspBean response) {
                if (response != null) {
                    mShouldUploaded.setText("应扫码：" + (response.getShouldUploadCount()));
                    mUploaded.setText("已上传：" + response.getUploadedCount() + "");
                    mNotUploaded.setText("未上传：" + response.getNotUploadCount() + "");
                    // A missing or empty exception list leaves the freshly created adapter empty.
                    if (response.getExceptionList() != null && response.getExceptionList().size() > 0) {
                        adapterDe.setList((ArrayList) response.getExceptionList());
                    }
                    adapterDe.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera results are uploaded as photo type 1 and album results as type 2. The earlier
        // tap's phototIndex decides which list receives them.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CameraCODE) {
            if (data != null) {
                // Reads the EasyPhotos result list and keeps each photo's file path.
                ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                ArrayList<String> resultList = new ArrayList<>();
                for (int i = 0; i < resultPhotos.size(); i++) {
                    resultList.add(resultPhotos.get(i).path);
                }
                if (resultList.size() > 0) {
                    uploadImage(resultList,1);
                } else {
                    ToastUtils.showLong("请重新拍照");
                }

            } else {
                ToastUtils.showLong("请重新拍照");
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            if (data != null) {
                ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                ArrayList<String> resultList = new ArrayList<>();
                for (int i = 0; i < resultPhotos.size(); i++) {
                    resultList.add(resultPhotos.get(i).path);
                }
                if (resultList.size() > 0) {
                    uploadImage(resultList,2);
                } else {
                    ToastUtils.showLong("请重新选择图片");
                }
            } else {
                ToastUtils.showLong("请重新选择图片");
            }
        } else if (resultCode == RESULT_OK && requestCode == RESULT_SignCode) {
            if (phototIndex == 1) {
                imageNormalList.remove(clickPosition);
                addSignAdpter.notifyDataSetChanged();
            } else if (phototIndex == 2) {
                // The slot is blanked in place, clearing the url, OCR result, uuid and type, so
                // the other slots keep their indices.
                ImageBean imageBean = receiptBWList.get(mBWPosition);
                imageBean.alyimageUrl = "";
                imageBean.resultCode = "";
                imageBean.uuid = "";
                imageBean.type = "";
                receiptBWList.set(mBWPosition, imageBean);
                mBWAdpter.notifyDataSetChanged();
            }
            setImageNum();
        } else if (resultCode == RESULT_OK && requestCode == RESULT_Code) {
            setResult(RESULT_OK);
            finish();
        }
    }

    private void setLiveEvenBus() {
        // Delivers the reason picked on SuperFenceActivity. The LiveEventBus observer is bound to
        // this activity's lifecycle.
        LiveEventBus.get("Live_Sign", SuperFenceBean.class).observe(this, new Observer<SuperFenceBean>() {
            @Override
            public void onChanged(SuperFenceBean bean) {
                // The reason marks the next submission as retroactive and shows which reason was
                // chosen.
                retroactiveFlag = "1";
                mBean = bean;
                mPrompt.setVisibility(View.VISIBLE);
                mPrompt.setText("友情提示：您已选择【" + bean.getName() + "】的超围栏签收原因");
                signOutFenceType = mBean.signOutFenceType;
            }
        });
    }


    /**
     * 上传图片集合
     */
    private void uploadImage(ArrayList<String> mResultList,int photoType) {
        // With no cached ReceiptOrder or access key, queryAppCommon fetches one and calls back
        // here with the same list and type, so the upload waits for the credentials.
        if (mReceiptOrder == null || TextUtils.isEmpty(mReceiptOrder.accessKeyId)) {
            queryAppCommon(true,mResultList,photoType);
        } else {
            // AliyunOssSignUtils is a shared instance, so the activity, credentials and progress
            // view are set on it before each upload.
            AliyunOssSignUtils.getInstance().setActivityData(this, mReceiptOrder, progressView);
            AliyunOssSignUtils.getInstance().setForData(mResultList, photoType, new AliyunOssSignUtils.AliYunInterface<ArrayList<ImageBean>>() {
                @Override
                public void OnResuit(ArrayList<ImageBean> bean) {
                    // The result list is stored, and setHandler runs 300 ms later through message
                    // 1 rather than inside this callback.
                    listResult = bean;
                    Log.e("图片___回调__", listResult.size() + "");
                    myHandler.sendEmptyMessageDelayed(1, 300);
                }

                @Override
                public void OnError(String e) {

                }
            });
        }
    }

    /**
     * 处理回调量
     */
    private void setHandler() {
        // Only items with mBoolean set are kept. For example, a result of three items with two set
        // adds two receipt photos.
        if (phototIndex == 1) {
            for (int i = 0; i < listResult.size(); i++) {
                ImageBean imageBean = listResult.get(i);
                if (imageBean.mBoolean) {
                    imageNormalList.add(imageBean);
                }
            }
            setImageNum();
            addSignAdpter.setList(imageNormalList);
            addSignAdpter.notifyDataSetChanged();
        } else if (phototIndex == 2) {
            for (int j = 0; j < listResult.size(); j++) {
                ImageBean imageBean = listResult.get(j);
                if (imageBean.mBoolean) {
                    // Every kept result is written to the slot at mBWPosition, which is the slot
                    // the user tapped. The slot also picks the OCR type code sent in setImage.
                    setImage(imageBean, mBWPosition);
                }
            }
        }
    }

    /**
     * 上传OCR图片
     */
    private void setImage(ImageBean imageBean, int i) {
        // imageOcrBean is a shared field, so each call overwrites its values.
        imageOcrBean.loginName = PreferencesUtils.getString(this, "loginName");
        // The address sent for OCR is the Config.server base joined with the uploaded image path.
        imageOcrBean.url = Config.server("http://receipts.example/") + imageBean.alyimageUrl;
        // Maps slot index to OCR type: 0 gives "1", 1 gives "2", 2 gives "3", and any other index
        // gives "4".
        imageOcrBean.type = i == 0 ? "1" : i == 1 ? "2" : i == 2 ? "3" : "4";
        SignUtils.getSignImage(imageOcrBean, new SignUtils.signInterface<SignImageOCRDataBean>() {
            @Override
            public void onResult(SignImageOCRDataBean bean) {
                //更新集合
                imageBean.uuid = bean.getUuid();
                // Stores the returned uuid on the slot at mBWPosition. Polling later matches
                // results to slots by this uuid.
                receiptBWList.set(mBWPosition, imageBean);
                mBWAdpter.setList(receiptBWList);
                mBWAdpter.notifyDataSetChanged();
                // Only the first successful submission starts polling. Later ones are still
                // polled, because each tick rereads every slot's uuid.
                if (!mIsTask) {
                    startTimer();
                }
            }

            @Override
            public void onFailure(String e) {
                AliyunOssSignUtils.getInstance().setMessage("OCR上传服务", e);
            }
        }, progressView);
    }

    /**
     * Runs setImageOCR at once and then every 3000 ms on the Timer's own thread. While mTimer
     * exists, a second call does nothing.
     */
    public void startTimer() {
        if (mTimer == null) {
            mIsTask = true;
            mTimer = new Timer();
            mTask = new TimerTask() {
                @Override
                public void run() {
                    setImageOCR();
                }
            };
            mTimer.schedule(mTask, 0, 3000);
        }
    }

    /**
     * 获取门头照拍照识别结果
     */
    private void setImageOCR() {
        ocrBean = setImageOCRBean();
        // Returns without a request when no slot has a uuid, for example after every slot was
        // deleted.
        if (ocrBean == null) return;
        String[] strArr = listOcrUUID.toArray(new String[listOcrUUID.size()]);
        ocrBean.loginName = PreferencesUtils.getString(this, "loginName");
        ocrBean.uuids = strArr;
        SignUtils.getSignImageOCR(ocrBean, new SignUtils.signInterface<List<SignImageOCRDataBean>>() {
            @Override
            public void onResult(List<SignImageOCRDataBean> beans) {
                // resultCount counts the returned items whose result is non-empty and not "3". Items with an
                // empty result or with "3" are not counted.
                int resultCount = 0;
                for (int i = 0; i < beans.size(); i++) {
                    SignImageOCRDataBean bean = beans.get(i);
                    String result = bean.getResult();
                    String uuid = bean.getUuid();
                    // Copies the OCR result and type onto each slot whose uuid matches the
                    // returned uuid.
                    for (int j = 0; j < receiptBWList.size(); j++) {
                        ImageBean imageBean = receiptBWList.get(j);
                        if (StringUtils.isEquals(uuid, imageBean.uuid)) {
                            imageBean.resultCode = result;
                            imageBean.type = bean.getType();
                        }
                    }
                    if (!StringUtils.isEmpty(bean.getResult())) {
                        if (!StringUtils.isEquals(bean.getResult(), "3")) {
                            resultCount++;
                            Log.e("sadamTimer", "item__" + i + "_______" + resultCount);
                        }else {
                            Log.e("sadamTimer", "item__" + i + "_______");
                        }
                    }else {
                        Log.e("sadamTimer", "item__" + i + "_______");
                    }
                }
                //等于3销毁定时器
                if (resultCount == 3) {
                    Log.e("sadamTimer", "销毁__");
                    setCancelTimer();
                }
                mBWAdpter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String e) {
                AliyunOssSignUtils.getInstance().setMessage("OCR识别", e);
            }
        });
    }

    /**
     * 拼接
     */
    private ImageOCRBean setImageOCRBean() {
        // Refreshes the shared listOcrUUID with the uuids of the slots, in slot order. Returns a
        // new request, or null when there are none; for example, uuids only in slots 0 and 2 give
        // a two-element array.
        ImageOCRBean ocrBean = new ImageOCRBean();
        listOcrUUID.clear();
        for (int i = 0; i < receiptBWList.size(); i++) {
            ImageBean imageBean = receiptBWList.get(i);
            if (!StringUtils.isEmpty(imageBean.uuid)) {
                listOcrUUID.add(imageBean.uuid);
            }
        }
        String[] strArr = listOcrUUID.toArray(new String[listOcrUUID.size()]);
        if (listOcrUUID.size() == 0) return null;
        ocrBean.loginName = PreferencesUtils.getString(this, "loginName");
        ocrBean.uuids = strArr;
        return ocrBean;
    }

    /**
     * 查询通用信息
     */
    void queryAppCommon(boolean uploadAfter,ArrayList<String> strings,int photoType) {
        // Caches the returned ReceiptOrder. With uploadAfter true, it resumes the upload that was
        // waiting for it.
        AliyunOssSignUtils.getInstance().queryAppCommon(this, progressView, new AliyunOssSignUtils.AliYunInterface<ReceiptOrder>() {
            @Override
            public void OnResuit(ReceiptOrder bean) {
                mReceiptOrder = bean;
                if (uploadAfter){
                    uploadImage(strings,photoType);
                }
            }

            @Override
            public void OnError(String e) {
            }
        });
    }

    /**
     * 批量上传门头照
     *
     * @param spanCount 网格列数
     */
    private void setBWAdapter(int spanCount) {
        // Three blank beans make the three fixed slots; setCommit and setImage give their indices
        // a meaning.
        ImageBean bean0 = new ImageBean();
        ImageBean bean1 = new ImageBean();
        ImageBean bean2 = new ImageBean();
        receiptBWList.add(bean0);
        receiptBWList.add(bean1);
        receiptBWList.add(bean2);
        // spanCount is the column count. With 4 columns, all three slots fit in one row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, spanCount);
        mBWRecyclerView.setLayoutManager(layoutManager);
        mBWAdpter = new BWSignPhotoAdapter(this);
        mBWAdpter.setList(receiptBWList);
        mBWRecyclerView.setAdapter(mBWAdpter);
        mBWAdpter.notifyDataSetChanged();
        // Both callbacks record phototIndex 2 and the slot index before acting, so the result or
        // delete that follows lands in this slot.
        mBWAdpter.setAddPhotoListener(new BWSignPhotoAdapter.AddPhotoListener() {
            @Override
            public void onPreview(int position) {
                phototIndex = 2;
                mBWPosition = position;
                // A filled slot opens PhotoShowActivity with delete enabled, and its delete reply
                // comes back as RESULT_SignCode. An empty slot opens the camera instead.
                if (!StringUtils.isEmpty(receiptBWList.get(position).alyimageUrl)) {
                    Intent intent = new Intent(BatchSignActivity.this, PhotoShowActivity.class);
                    intent.putExtra("url", receiptBWList.get(position).alyimageUrl);
                    intent.putExtra("mData", receiptBWList.get(position).date);
                    intent.putExtra("address", receiptBWList.get(position).address);
                    intent.putExtra("isDelete", true);
                    intent.putExtra("isSign", true);
                    startActivityForResult(intent, RESULT_SignCode);
                } else {
                    // The camera result returns as photo type 1. Because phototIndex is 2,
                    // setHandler sends it to setImage for this slot.
                    EasyPhotos.createCamera(BatchSignActivity.this, true)
                            .setFileProviderAuthority("com.wj.ps.fileprovider")
                            .start(REQUEST_CameraCODE);
                }
            }

            @Override
            public void onDeetePhoto(int position) {
                mBWPosition = position;
                phototIndex = 2;
                deleteSignImageDialog.show();
            }
        });
    }

    /**
     * Sets up the receipt photo grid and binds the delete dialog handler, which both photo kinds
     * share.
     */
    private void getSignText() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        mRecyclerView.setLayoutManager(layoutManager);
        addSignAdpter = new NormalSignPhotoAdapter(this);
        addSignAdpter.setList(imageNormalList);
        // Uses the same limit as setImageNum: photoNumber in slot mode, 8 otherwise.
        addSignAdpter.setPhotoNumber(isBWHintChsti ? photoNumber : 8);
        mRecyclerView.setAdapter(addSignAdpter);
        addSignAdpter.notifyDataSetChanged();
        addSignAdpter.setAddPhotoListener(new NormalSignPhotoAdapter.AddPhotoListener() {
            @Override
            public void onAddPhoto() {
                phototIndex = 1;
                // With type 1 the camera opens directly. start() first restarts the location
                // client so a new fix is requested.
                if (imgUploadType == 1) {
                    start();
                    EasyPhotos.createCamera(BatchSignActivity.this, true)
                            .setFileProviderAuthority("com.wj.ps.fileprovider")
                            .start(REQUEST_CameraCODE);
                } else {
                    photoDialogUtils.setDialog(BatchSignActivity.this, 1);
                    photoDialogUtils.setPhotoClickListener(new PhotoDialogUtils.PhotoClickListener() {
                        @Override
                        public void onPhotoCamera() {
                            start();
                            EasyPhotos.createCamera(BatchSignActivity.this, true)
                                    .setFileProviderAuthority("com.wj.ps.fileprovider")
                                    .start(REQUEST_CameraCODE);
                        }

                        @Override
                        public void onPhotoAlbum() {
                            EasyPhotos.createAlbum(BatchSignActivity.this, true, false, GlideEngine.getInstance())
                                    .setFileProviderAuthority("com.wj.ps.fileprovider")
                                    .setCount(isBWHintChsti ? photoNumber : 8 - imageNormalList.size())
                                    .setPuzzleMenu(false)
                                    .start(REQUEST_CODE);
                        }
                    });
                }
            }

            @Override
            public void onPreview(int position) {
                // Records the index so a delete reply from PhotoShowActivity removes this photo in
                // onActivityResult.
                phototIndex = 1;
                clickPosition = position;
                Intent intent = new Intent(BatchSignActivity.this, PhotoShowActivity.class);
                intent.putExtra("url", imageNormalList.get(position).alyimageUrl);
                intent.putExtra("mData", imageNormalList.get(position).date);
                intent.putExtra("address", imageNormalList.get(position).address);
                intent.putExtra("isDelete", true);
                intent.putExtra("isSign", true);
                startActivityForResult(intent, RESULT_SignCode);
            }

            @Override
            public void onDeetePhoto(int position) {
                phototIndex = 1;
                clickPosition = position;
                deleteSignImageDialog.show();
            }
        });

        // The dialog's delete acts on whichever list phototIndex names: imageNormalList at
        // clickPosition or receiptBWList at mBWPosition.
        deleteSignImageDialog.setBackInterl(new DeleteSignImageDialog.BackInter() {
            @Override
            public void delete() {
                if (phototIndex == 1) {
                    imageNormalList.remove(clickPosition);
                    addSignAdpter.notifyDataSetChanged();
                } else if (phototIndex == 2) {
                    ImageBean imageBean = receiptBWList.get(mBWPosition);
                    imageBean.alyimageUrl = "";
                    imageBean.resultCode = "";
                    imageBean.uuid = "";
                    imageBean.type = "";
                    receiptBWList.set(mBWPosition, imageBean);
                    mBWAdpter.notifyDataSetChanged();
                }
                setImageNum();
            }
        });
    }

    private void setImageNum() {
        // Example: three receipt photos show 3/5 in slot mode and 3/8 otherwise.
        mPhotoNumber.setText(imageNormalList.size() + "/" + (isBWHintChsti ? photoNumber : 8));
    }


    /**
     * Configures the client for 1000 ms updates and stores the first fix that has an address into
     * static Config fields, then stops. start() restarts it before each camera shot.
     */
    void local() {
        try {
            // Privacy agreement is set before the client is created, inside the try block, so any
            // exception from setup is only logged.
            LocationClient.setAgreePrivacy(true);
            if (mLocationClient == null) {
                mLocationClient = new LocationClient(this);
            }
            mLocationClient.setLocOption(initLocation(1000));
            mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation bdLocation) {
                    String addrStr = bdLocation.getAddrStr();
                    Log.e("签收定位", "————————签收————————" + addrStr);
                    if (addrStr != null) {
                        Config.city = "" + bdLocation.getCity();
                        Config.latitude = "" + bdLocation.getLatitude();
                        Config.longitude = "" + bdLocation.getLongitude();
                        // Removes "中国" from the stored address before saving it.
                        Config.localAddress = addrStr.replace("中国", "");
                        mLocationClient.stop();
                    }
                }
            });
            mLocationClient.start();
        } catch (Exception e) {
            Log.e("定位", "————————" + e.getMessage());
            e.printStackTrace();
        }
    }


    /**
     * Restarts only a client that local() already created. Exceptions are swallowed so the camera
     * still opens.
     */
    private void start() {
        try {
            if (mLocationClient != null) {
                mLocationClient.stop();
                mLocationClient.start();
            }
        } catch (Exception e) {

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes a queued setHandler message and stops OCR polling, so neither runs after
        // destroy.
        myHandler.removeMessages(1);
        setCancelTimer();
        SignUtils.setDismiss();
    }


    /**
     * Can be called again: it nulls both fields and clears mIsTask, so a later startTimer creates
     * a new timer.
     */
    private void setCancelTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mTask != null) {
            mTask.cancel();
            mTask = null;
        }
        mIsTask = false;
    }


    /**
     * The time argument is the scan interval in ms. local() passes 1000, which makes location
     * repeat until stopped.
     */
    public LocationClientOption initLocation(int time) {
        LocationClientOption option = new LocationClientOption();
        //可选，设置定位模式，默认高精度
        //LocationMode.Hight_Accuracy：高精度；
        //LocationMode. Battery_Saving：低功耗；
        //LocationMode. Device_Sensors：仅使用设备；
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //可选，设置返回经纬度坐标类型，默认gcj02
        //gcj02：国测局坐标；
        //bd09ll：百度经纬度坐标；
        //bd09：百度墨卡托坐标；
        //海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
        option.setCoorType("bd09ll");
        //可选，设置发起定位请求的间隔，int类型，单位ms
        //如果设置为0，则代表单次定位，即仅定位一次，默认为0
        //如果设置非0，需设置1000ms以上才有效
        option.setScanSpan(time);
        option.setIsNeedAddress(true);//需要地址信息
        option.setIsNeedLocationDescribe(true);//需要位置描述信息
        option.setNeedDeviceDirect(false);//感知方向
        // Allows GPS alongside the other sources for the high-accuracy mode set above.
        option.setOpenGps(true);
        option.setLocationNotify(false);
        option.setIgnoreKillProcess(true);//stop时不杀死定位服务进程
        option.setIsNeedLocationPoiList(false);// 不需要POI结果
        option.SetIgnoreCacheException(false);//收集crash信息
        // Together with setIsNeedAddress, supplies the address string that the listener requires
        // before saving a fix.
        option.setNeedNewVersionRgc(true);
        return option;
    }

}
