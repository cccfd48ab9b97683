/*
 * Runs the delivery sign-off screen for one order, whose number arrives as the "ids" extra.
 * Location starts in onCreate; the first location callback, and every onResume, calls getSign, and
 * the returned SignBean decides which photo sections show and how many photos are allowed. Taken
 * or picked photos go through the OSS upload helper, fetching credentials first when needed.
 * Results come back through handler message 4 into one of three lists chosen by phototIndex, and
 * the three required-photo slots are also sent for OCR and polled on a timer. Submit turns the
 * lists into SignPhotoBean lists, posts the order update, and on success leaves through getFinish.
 */
package com.wj.ps.sign;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.WelvaNix.Library.Utils.StringUtils;
import com.apkfuns.logutils.LogUtils;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.huantansheng.easyphotos.EasyPhotos;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.wj.ps.Config;
import com.wj.ps.ErrorSignListAdapter;
import com.wj.ps.R;
import com.wj.ps.SignListAdapter;
import com.wj.ps.activity.PhotoShowActivity;
import com.wj.ps.bean.BoxTorrDetailRspBean;
import com.wj.ps.bean.ExceptionItemsBean;
import com.wj.ps.bean.GoodsDifference;
import com.wj.ps.bean.ImageBean;
import com.wj.ps.bean.ImageOCRBean;
import com.wj.ps.bean.ReceiptOrder;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.SignBarBean;
import com.wj.ps.bean.SignBean;
import com.wj.ps.bean.SignImageOCRDataBean;
import com.wj.ps.bean.SignItemBean;
import com.wj.ps.bean.SignPhotoBean;
import com.wj.ps.bean.iPmsOtaOrderDetail;
import com.wj.ps.bean.request.order.OrderModel;
import com.wj.ps.bean.request.order.OrderReceiptModel;
import com.wj.ps.common.ApplicationUtil;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.customview.GlideEngine;
import com.wj.ps.dialog.DeleteSignImageDialog;
import com.wj.ps.dialog.SignDialog;
import com.wj.ps.home.BatchActivity;
import com.wj.ps.home.HomeActivity;
import com.wj.ps.home.abnormalreporting.CommodityDetailsActivity;
import com.wj.ps.home.adapter.CustomerReceipy_Adapter;
import com.wj.ps.home.adapter.signadapter.BWSignPhotoAdapter;
import com.wj.ps.home.adapter.signadapter.NormalSignPhotoAdapter;
import com.wj.ps.qrcode.BwQRCodeAppActivity;
import com.wj.ps.qrcode.TraceabilityCodeActivity;
import com.wj.ps.qrcode.TraceabilityCodeSPUtils;
import com.wj.ps.qrcode.ViewTraceaCodeActivity;
import com.wj.ps.qrcode.scan.ScanManUtils;
import com.wj.ps.service.RestClient;
import com.wj.ps.sign.adapter.SuperFenceBean;
import com.wj.ps.sign.adapter.ViewTraceaCodeOneAdapter;
import com.wj.ps.sign.superfence.SuperFenceActivity;
import com.wj.ps.utils.ActivityStackManger;
import com.wj.ps.utils.InterfaceCallback;
import com.wj.ps.utils.PhotoDialogUtils;
import com.wj.ps.utils.ToastUtil;
import com.wj.ps.utils.Utils;
import com.wj.ps.utils.dialog.DialogNewInterface;
import com.wj.ps.view.SListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the sign list adapter's check callback so that ticking a goods row toggles it in
 * errorList (see check).
 */
public class SignActivity extends BaseActivity implements SignListAdapter.CheckErrorCallBack {

    @BindView(R.id.mSCHDText)
    TextView mSCHDText;
    @BindView(R.id.mLinearLayout)
    LinearLayout mLinearLayout;
    @BindView(R.id.mBLayout)
    LinearLayout mBLayout;
    @BindView(R.id.mPrompt)
    TextView mPrompt;
    @BindView(R.id.mShouldUploaded)
    TextView mShouldUploaded;
    @BindView(R.id.mUploaded)
    TextView mUploaded;
    @BindView(R.id.mNotUploaded)
    TextView mNotUploaded;
    @BindView(R.id.mQtzp)
    TextView mQtzp;
    @BindView(R.id.mNormalRecyclerView)
    RecyclerView mNormalRecyclerView;
    @BindView(R.id.mBWRecyclerView)
    RecyclerView mBWRecyclerView;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.mBRecyclerView)
    RecyclerView mBRecyclerView;
    @BindView(R.id.mTextCon)
    TextView mTextCon;
    @BindView(R.id.image_num)
    TextView image_num;
    @BindView(R.id.mNumber)
    TextView mNumber;


    @BindView(R.id.viewV)
    View viewV;
    @BindView(R.id.viewE)
    View viewE;
    @BindView(R.id.viewS)
    View viewS;
    @BindView(R.id.mView)
    View mView;

    @BindView(R.id.BWlayout)
    LinearLayout BWlayout;
    @BindView(R.id.OCRLayout)
    LinearLayout OCRLayout;
    @BindView(R.id.listViewE)
    SListView listViewE;
    @BindView(R.id.listView)
    SListView listView;
    @BindView(R.id.abnormalSign)
    LinearLayout abnormalSign;
    @BindView(R.id.recLi)
    LinearLayout recLi;
    @BindView(R.id.errorLi)
    LinearLayout errorLi;

    @BindView(R.id.m_type)
    TextView mType;
    @BindView(R.id.r_RMB)
    TextView rRMB;
    @BindView(R.id.r_llayout)
    LinearLayout rLlayout;
    @BindView(R.id.r_mTime)
    TextView rMTime;

    @BindView(R.id.tv_mark)
    EditText tv_mark;
    @BindView(R.id.markView)
    LinearLayout markView;
    @BindView(R.id.tv_type)
    TextView tvType;


    @BindView(R.id.tv_why)
    TextView tvWhy;
    @BindView(R.id.whyView)
    LinearLayout whyView;
    @BindView(R.id.mDOrderForm)
    Button mDOrderForm;
    @BindView(R.id.mCommitCode)
    Button mCommitCode;

    private CustomerReceipy_Adapter mAdapter;

    /**
     * Index 0 (normal sign) maps to signType "1" and index 1 (abnormal sign) to "2" in show().
     */
    final CharSequence[] charSequencesType = {"正常签收", "异常签收"};
    /**
     * "1" means normal sign and "2" abnormal; udapteOrder runs the exception-reason and
     * goods-difference checks only for "2".
     */
    String signType = "1";
    /**
     * Description text of the chosen exception reason, set in showErr; submitting an abnormal sign
     * with this empty is refused.
     */
    String signException;
    /**
     * Goods rows of the order, refilled from signBean.getOrderGoods() on each getSign and shown by
     * signListAdapter.
     */
    List<SignItemBean> list;



    /**
     * Rebuilt from errorList on every abnormal submit whose reason opens the difference section.
     */
    List<GoodsDifference> goodDiffList;
    /**
     * Goods rows the user ticked as abnormal; check() adds or removes rows by orderDetailId.
     */
    List<SignItemBean> errorList;
    SignListAdapter signListAdapter;
    ErrorSignListAdapter errorListAdapter;

    /**
     * Index into exceptionItemsBeanList of the chosen reason; stays -1 until one is picked, and
     * setErrorStatus does nothing while it is -1.
     */
    int whichErr = -1;
    /**
     * Order number from the "ids" extra; used as orderNo in every request and wrapped as the only
     * element of orderNumbers.
     */
    String ids = null;
    /**
     * Intent extra; when it is 1 and no BatchActivity is on the stack, getFinish opens
     * HomeActivity.
     */
    private int receivables;
    /**
     * Copied from signBean; together with isBWHintChsti it lowers photoNumber from 8 to 5.
     */
    private boolean uploadBackForm;
    /**
     * Server flag; the values 1 and 3 show the trace-code submit button.
     */
    private int uploadGoodsTraceFlag;
    List<ExceptionItemsBean> exceptionItemsBeanList;

    /**
     * Request codes: 101 album pick, 102 camera, 103 camera for a required slot; 999 is the
     * preview screen and RESULT_Code is the return-basket screen.
     */
    public static final int REQUEST_CODE = 101;
    public static final int REQUEST_CameraCODE = 102;
    public static final int Request_BWCode = 103;

    /**
     * With required photos on, holds exactly three slots in fixed order: 0 storefront, 1 stacked
     * goods, 2 sign-off form. setCommit and setImage derive the photo type from the index, so a
     * deleted slot only has its fields cleared and keeps its place.
     */
    ArrayList<ImageBean> receiptBWList = new ArrayList<>();// 条码
    /**
     * Normal receipt photos, capped at photoNumber through the album pick count.
     */
    ArrayList<ImageBean> imageNormalList = new ArrayList<>();// 正常
    /**
     * Exception evidence photos, capped at 8 through the album pick count and shown as "n/8".
     */
    ArrayList<ImageBean> listImage = new ArrayList<>();// 异常


    /********************签收上传************************/

    ArrayList<SignPhotoBean> receiptImageList = new ArrayList<>();
    /**
     * Holds the OSS upload credentials; setHandler sets it to null when any uploaded item reports
     * failure, so the next upload fetches fresh credentials through queryAppCommon.
     */
    ReceiptOrder mReceiptOrder;
    private PhotoDialogUtils photoDialogUtils;
    /**
     * Most normal photos allowed: 5 when both back form and required photos are on, otherwise 8.
     */
    private int photoNumber = 0;
    /**
     * Value 1 opens the camera directly for normal photos; any other value offers a
     * camera-or-album dialog.
     */
    private int imgUploadType = 0;
    /**
     * Tells the shared upload, preview and delete callbacks which list to change: 1 normal photos,
     * 2 exception photos, 3 required slots. Every add, preview or delete entry point sets it
     * before leaving the screen.
     */
    private int phototIndex = 0;
    private NormalSignPhotoAdapter addSignAdpter;
    private BWSignPhotoAdapter mBWAdpter;
    /**
     * Slot index of the last previewed, deleted or camera-opened required slot; the upload result
     * and OCR callback write back into this slot.
     */
    private int mBWPosition;
    /**
     * Normal-photo index the 999 preview result or the delete dialog removes.
     */
    int clickPosition;
    /**
     * Exception-photo index the 999 preview result or the delete dialog removes.
     */
    int mErrorPosition;
    /**
     * Set once the user declines the OCR check dialog; later submits go straight to setCommit.
     */
    boolean isNotRequired = false;
    /**
     * True when signBean.getImgUploadHint() is anything but -1; turns on the three required slots,
     * the OCR section and the empty-slot check on submit.
     */
    boolean isBWHintChsti = false;

    /*******查询码***********************************/
    private ViewTraceaCodeOneAdapter adapterDe;


    /*****************OCR回调******************/
    ArrayList<ImageBean> listResult = new ArrayList<>();

    /**
     * One request bean reused for each slot's OCR submission in setImage.
     */
    ImageOCRBean magBean = new ImageOCRBean();


    /**
     * OCR polling timer and its task; both are nulled by setCancelTimer so that startTimer can
     * create them again.
     */
    private Timer mTimer;
    private TimerTask mTask;
    /**
     * Guards setImage against starting a second poll while one is running.
     */
    private boolean mIsTask = false;
    /**
     * Counts poll ticks; the task cancels the timer when the count reaches 100, which is about 300
     * s at one tick every 3 s.
     */
    private int mTaskIndex = 0;

    ImageOCRBean ocrBean;
    /**
     * Slot uuids collected by setImageOCRBean and then read again by setImageOCR.
     */
    ArrayList<String> listOcrUUID = new ArrayList<>();

    /**
     * Created on the first out-of-range submit and reused afterwards, so its click handlers are
     * attached only once.
     */
    SignDialog hintDialog;

    /**
     * Views are bound and lists built before adapters receive them; local() then starts location,
     * which triggers the first getSign, and setReceipt wires the shared delete dialog.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign);
        ButterKnife.bind(this);
        photoDialogUtils = new PhotoDialogUtils();
        setTitle("签收");
        // Defaults to 0, so getFinish only routes to HomeActivity when the caller passed 1.
        receivables = getIntent().getIntExtra("receivables", 0);
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            ids = bundle.getString("ids");
        }
        // The delete dialog and the two upload lists are created here because their fields have no
        // initializers; setCommit clears the lists before refilling them.
        deleteSignImageDialog = new DeleteSignImageDialog(this);
        uploadImageList = new ArrayList<>();
        phototImageList = new ArrayList<>();

        // A single-element array so udapteOrder can send orderNums; without extras the element is
        // null.
        orderNumbers = new String[]{ids};
        list = new ArrayList<>();
        goodDiffList = new ArrayList<>();
        errorList = new ArrayList<>();
        exceptionItemsBeanList = new ArrayList<>();

        signListAdapter = new SignListAdapter(SignActivity.this, list);
        listView.setAdapter(signListAdapter);
        signListAdapter.setCheckErrorCallBack(this);

        errorListAdapter = new ErrorSignListAdapter(SignActivity.this, errorList);
        listViewE.setAdapter(errorListAdapter);


        // Exception photo grid with four columns, backed directly by listImage.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mAdapter = new CustomerReceipy_Adapter(SignActivity.this);
        mAdapter.setList(listImage);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        mTextCon.setText(Utils.setSpannableString("上传异常照（注：异常签收还需要上传异常证据照）", 15, 0, 5, getResources().getColor(R.color.red_EB), 5, 23));

        // Location is started before any order request; BaseLocationListener calls getSign once,
        // so the first request can carry fresh coordinates.
        local();
        getActivitiy();
        setReceipt();
        setLiveEvenBus();
    }


    /**
     * Reloading here refreshes flags, goods and counts whenever the user returns from the
     * trace-code, fence-reason or preview screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // 获取签收页面的显示内容
        getSign();
        getStatistics();

    }

    /**
     * Rebuilt on every getSign while required photos are on. Previewing a filled slot opens
     * PhotoShowActivity with delete enabled, and tapping an empty slot opens the camera straight
     * away under Request_BWCode, so the photo lands in that slot.
     */
    private void setBWAdapter(int spanCount) {
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(this, spanCount);
        mBWRecyclerView.setLayoutManager(gridLayoutManager1);
        mBWAdpter = new BWSignPhotoAdapter(this);
        mBWAdpter.setList(receiptBWList);
        mBWRecyclerView.setAdapter(mBWAdpter);
        mBWAdpter.notifyDataSetChanged();
        mBWAdpter.setAddPhotoListener(new BWSignPhotoAdapter.AddPhotoListener() {

            @Override
            public void onPreview(int position) {
                // Set before either branch so the 999 result or the camera upload targets
                // receiptBWList at mBWPosition.
                phototIndex = 3;
                mBWPosition = position;
                if (!StringUtils.isEmpty(receiptBWList.get(position).alyimageUrl)) {
                    Intent intent = new Intent(SignActivity.this, PhotoShowActivity.class);
                    intent.putExtra("url", receiptBWList.get(position).alyimageUrl);
                    intent.putExtra("mData", receiptBWList.get(position).date);
                    intent.putExtra("address", receiptBWList.get(position).address);
                    intent.putExtra("isDelete", true);
                    intent.putExtra("isSign", true);
                    startActivityForResult(intent, 999);
                } else {
                    EasyPhotos.createCamera(SignActivity.this, true)
                            .setFileProviderAuthority("com.wj.ps.fileprovider")  //参数说明：见avatar_image_path配置
                            .start(Request_BWCode);

                }
            }

            @Override
            public void onDeetePhoto(int position) {
                mBWPosition = position;
                phototIndex = 3;
                deleteSignImageDialog.show();
            }
        });
    }

    /**
     * Rebuilt on every getSign so the adapter receives the current photoNumber. The album pick
     * count is photoNumber minus the photos already present: with photoNumber 5 and 2 photos, at
     * most 3 more can be chosen.
     */
    private void getSignText(int spanCount) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, spanCount);
        mNormalRecyclerView.setLayoutManager(gridLayoutManager);
        addSignAdpter = new NormalSignPhotoAdapter(SignActivity.this);
        addSignAdpter.setList(imageNormalList);
        addSignAdpter.setPhotoNumber(photoNumber);
        mNormalRecyclerView.setAdapter(addSignAdpter);
        addSignAdpter.notifyDataSetChanged();
        addSignAdpter.setAddPhotoListener(new NormalSignPhotoAdapter.AddPhotoListener() {

            @Override
            public void onAddPhoto() {
                phototIndex = 1;

                // imgUploadType 1 forces the camera; otherwise the picker dialog offers camera or
                // album, and both use the same upload path.
                if (imgUploadType == 1) {
                    EasyPhotos.createCamera(SignActivity.this, true)
                            .setFileProviderAuthority("com.wj.ps.fileprovider")  //参数说明：见avatar_image_path配置
                            .start(REQUEST_CameraCODE);
                } else {
                    photoDialogUtils.setDialog(SignActivity.this, 1);
                    photoDialogUtils.setPhotoClickListener(new PhotoDialogUtils.PhotoClickListener() {

                        @Override
                        public void onPhotoCamera() {
                            EasyPhotos.createCamera(SignActivity.this, true)
                                    .setFileProviderAuthority("com.wj.ps.fileprovider")  //参数说明：见avatar_image_path配置
                                    .start(REQUEST_CameraCODE);
                        }

                        @Override
                        public void onPhotoAlbum() {

                            EasyPhotos.createAlbum(SignActivity.this, true, false, GlideEngine.getInstance())
                                    .setFileProviderAuthority("com.wj.ps.fileprovider")
                                    .setCount(photoNumber - imageNormalList.size())
                                    .setPuzzleMenu(false)
                                    .start(REQUEST_CODE);

                        }

                    });

                }

            }

            @Override
            public void onPreview(int position) {
                phototIndex = 1;
                clickPosition = position;
                Intent intent = new Intent(SignActivity.this, PhotoShowActivity.class);
                intent.putExtra("url", imageNormalList.get(position).alyimageUrl);
                intent.putExtra("mData", imageNormalList.get(position).date);
                intent.putExtra("address", imageNormalList.get(position).address);
                intent.putExtra("isDelete", true);
                intent.putExtra("isSign", true);
                startActivityForResult(intent, 999);
            }

            @Override
            public void onDeetePhoto(int position) {
                clickPosition = position;
                phototIndex = 1;
                deleteSignImageDialog.show();
            }
        });

    }

    DeleteSignImageDialog deleteSignImageDialog;

    /**
     * Wires the exception photo grid and the one delete dialog that all three grids share. The
     * album count here is 8 minus the current size, e.g. 3 photos allow 5 more.
     */
    private void setReceipt() {
        mAdapter.setAddPhotoListener(new CustomerReceipy_Adapter.AddPhotoListener() {
            @Override
            public void onAddPhoto() {
                phototIndex = 2;
                photoDialogUtils.setDialog(SignActivity.this, 1);
                photoDialogUtils.setPhotoClickListener(new PhotoDialogUtils.PhotoClickListener() {

                    @Override
                    public void onPhotoCamera() {
                        EasyPhotos.createCamera(SignActivity.this,
                                true)
                                .setFileProviderAuthority("com.wj.ps.fileprovider")  //参数说明：见avatar_image_path配置
                                .start(REQUEST_CameraCODE);
                    }

                    @Override
                    public void onPhotoAlbum() {

                        EasyPhotos.createAlbum(SignActivity.this, true, false, GlideEngine.getInstance())
                                .setFileProviderAuthority("com.wj.ps.fileprovider")
                                .setCount(8 - listImage.size())
                                .setPuzzleMenu(false)
                                .start(REQUEST_CODE);

                    }

                });

            }

            @Override
            public void onPreview(int position) {
                mErrorPosition = position;
                phototIndex = 2;
                Intent intent = new Intent(SignActivity.this, PhotoShowActivity.class);
                intent.putExtra("url", listImage.get(position).alyimageUrl);
                intent.putExtra("mData", listImage.get(position).date);
                intent.putExtra("address", listImage.get(position).address);
                intent.putExtra("isDelete", true);
                intent.putExtra("isSign", true);
                startActivityForResult(intent, 999);
            }

            @Override
            public void onDeetePhoto(int position) {
                mErrorPosition = position;
                phototIndex = 2;
                deleteSignImageDialog.show();
            }
        });
        // phototIndex decides the list. Normal and exception photos are removed by index. A
        // required slot is blanked (URL, OCR result code, uuid, type) rather than removed, so the
        // index-to-type mapping stays intact.
        deleteSignImageDialog.setBackInterl(new DeleteSignImageDialog.BackInter() {
            @Override
            public void delete() {
                if (phototIndex == 1) {
                    // setImageNum also notifies addSignAdpter, so no separate refresh is needed
                    // here.
                    imageNormalList.remove(clickPosition);
                    setImageNum();
                } else if (phototIndex == 2) {
                    listImage.remove(mErrorPosition);
                    mAdapter.notifyDataSetChanged();
                    setImageNumError();

                } else if (phototIndex == 3) {
                    ImageBean imageBean = receiptBWList.get(mBWPosition);
                    imageBean.alyimageUrl = "";
                    imageBean.resultCode = "";
                    imageBean.uuid = "";
                    imageBean.type = "";
                    receiptBWList.set(mBWPosition, imageBean);
                    mBWAdpter.notifyDataSetChanged();
                    setImageNum();

                }
            }
        });
    }

    /**
     * Submit, sign-type picker, reason picker, trace-code viewer, trace-code submit and goods
     * difference form.
     */
    @OnClick({R.id.btn_submit, R.id.receiptView, R.id.whyView, R.id.mZSMA,R.id.mCommitCode, R.id.mDOrderForm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:

                // 必拍判断
                if (isBWHintChsti) {
                    int nu = 0;
                    for (int i = 0; i < receiptBWList.size(); i++) {
                        if (StringUtils.isEmpty(receiptBWList.get(i).alyimageUrl)) {
                            nu++;
                        }
                    }
                    if (nu == 3) {
                        ToastUtils.showLong("请上传门头照后再做签收！");
                        return;
                    }
                    // OCR 识别
                    if (isNotRequired) {
                        setCommit(true);
                    } else {

                        SignUtils.getSignOCRCommit(SignActivity.this, new DialogNewInterface<String>() {
                            @Override
                            public void onNO(String string) {
                                isNotRequired = true;
                                // 不识别直接走上传
                                setCommit(true);
                            }

                            @Override
                            public void onYes(String string) {

                            }
                        }, setImageOCRBean(), receiptBWList, progressView);
                    }


                } else {
                    setCommit(true);
                }


                break;
            case R.id.receiptView:
                show();
                break;
            case R.id.whyView:
                showErr();
                break;
            // Opens the trace-code viewer for this order with an empty orderIds array.
            case R.id.mZSMA:
                String[] strings = new String[0];
                Intent intentD = new Intent(SignActivity.this, ViewTraceaCodeActivity.class);
                intentD.putExtra("orderNo", ids);
                intentD.putExtra("orderIds", strings);
                startActivity(intentD);
                break;

            case R.id.mDOrderForm:
                // Reads the first goods row of signBean; the button is only made visible inside
                // getSign's success branch, after signBean is set.
                Intent intentC = new Intent(SignActivity.this, CommodityDetailsActivity.class);
                intentC.putExtra("orderId", "" + signBean.getOrderGoods().get(0).getOrderId());
                intentC.putExtra("consigneeNo", signBean.getConsigneeNo());
                intentC.putExtra("consignee", signBean.getConsignee());
                intentC.putExtra("consigneeTelephone", signBean.getConsigneeTelephone());
                startActivity(intentC);

                break;

            case R.id.mCommitCode:
                Intent intent;
                // A true result from ScanManUtils.setScan opens the scanner-based
                // TraceabilityCodeActivity; otherwise the camera-based BwQRCodeAppActivity opens,
                // both with type 1.
                boolean scan = ScanManUtils.setScan();
                Log.e("是否是PDA", "___" + scan);
                if (!scan) {
                    intent = new Intent(this, BwQRCodeAppActivity.class);
                } else {
                    intent = new Intent(this, TraceabilityCodeActivity.class);

                }
                intent.putExtra("orderNo", ids);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;

            default:
                break;

        }
    }

    /**
     * The three outgoing lists are cleared first so repeated submits never accumulate entries.
     * With isFast true, a tap within 1500 ms of the previous one is refused. A null signBean means
     * details have not loaded yet.
     */
    private void setCommit(boolean isFast) {
        uploadImageList.clear();
        phototImageList.clear();
        receiptImageList.clear();
        if (isFast) {
            if (isFastClick()) {
                ToastUtils.showLong("请不要快速重复点击");
                return;
            }
        }


        if (signBean == null) {
            ToastUtil.showError(this, "请稍后");
            return;
        }
        // 签收条码判断&平台条码
        for (int i = 0; i < receiptBWList.size(); i++) {
            ImageBean imageBean = receiptBWList.get(i);

            // 开启必拍条形码
            if (!StringUtils.isEmpty(receiptBWList.get(i).alyimageUrl)) {
                String type = "";
                if (i == 0) {
                    type = "门头照";
                } else if (i == 1) {
                    type = "堆头照";
                } else {
                    type = "签收单";
                }

                SignPhotoBean bean = new SignPhotoBean();
                bean.setImageName(imageBean.alyimageUrl);
                bean.setSpecificType(type);
                bean.setUuid(imageBean.uuid);
                bean.setLongitude(imageBean.longitude);
                bean.setLatitude(imageBean.latitude);
                bean.setAddress(imageBean.address);
                receiptImageList.add(bean);


            }


        }
        // Normal photos go without a specific type and become receiptImageList in udapteOrder.
        for (int i = 0; i < imageNormalList.size(); i++) {
            ImageBean imageBean = imageNormalList.get(i);
            SignPhotoBean bean = new SignPhotoBean();
            bean.setImageName(imageBean.alyimageUrl);
            bean.setLongitude(imageBean.longitude);
            bean.setLatitude(imageBean.latitude);
            bean.setAddress(imageBean.address);
            uploadImageList.add(bean);

        }

        // Exception photos become exceptionImageList in udapteOrder.
        for (int i = 0; i < listImage.size(); i++) {
            ImageBean imageBean = listImage.get(i);
            SignPhotoBean bean = new SignPhotoBean();
            bean.setImageName(imageBean.alyimageUrl);
            bean.setLongitude(imageBean.longitude);
            bean.setLatitude(imageBean.latitude);
            bean.setAddress(imageBean.address);
            phototImageList.add(bean);

        }
        // 在违规范围之内
        if (signBean.isOutRange()) {
            if (hintDialog == null) {
                hintDialog = new SignDialog(SignActivity.this, "否", "是", null, R.color.text_grey_light, R.color.primary_text, null);
                hintDialog.setHintClick(new SignDialog.HintClick() {
                    @Override
                    public void diglogLeftClick() {
                        hintDialog.dismiss();
                    }

                    @Override
                    public void dilogRightClick() {
                        // 弹框选项为是，在签收订单
                        udapteOrder("3", orderNumbers);
                        hintDialog.dismiss();
                    }
                });

            }
            hintDialog.show();
        } else {
            udapteOrder("3", orderNumbers);
        }
    }

    /**
     * The denominator is photoNumber with required photos on, else 8; getSign sets photoNumber to
     * 8 whenever required photos are off, so both give 8 then.
     */
    private void setImageNum() {
        image_num.setText(imageNormalList.size() + "" + "/" + (isBWHintChsti ? photoNumber : 8));
        addSignAdpter.notifyDataSetChanged();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CameraCODE) {
            // 相机拍完照
            ArrayList<String> imagesPhoto = SignUtils.setEasyPhotos(data, "请重新拍照");
            if (imagesPhoto != null && imagesPhoto.size() > 0) {
                uploadImage(imagesPhoto, 1);
            } else {
                ToastUtils.showLong("请重新拍照");
            }


        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {
            // 照片
            ArrayList<String> imagesPhoto = SignUtils.setEasyPhotos(data, "请重新选择图片");
            if (imagesPhoto != null && imagesPhoto.size() > 0) {
                uploadImage(imagesPhoto, 2);
            } else {
                ToastUtils.showLong("请重新选择图片");
            }

        } else if (resultCode == Activity.RESULT_OK && requestCode == Request_BWCode) {
            // Forced to 3 so a camera result for a required slot always fills receiptBWList at
            // mBWPosition.
            phototIndex = 3;
            ArrayList<String> imagesPhoto = SignUtils.setEasyPhotos(data, "请重新拍照");
            if (imagesPhoto != null && imagesPhoto.size() > 0) {
                uploadImage(imagesPhoto, 1);
            } else {
                ToastUtils.showLong("请重新拍照");
            }

        } else if (resultCode == Activity.RESULT_OK && requestCode == 999) {
            // 放弃上传&&删除
            LogUtils.e("回调");

            // RESULT_OK from the preview means discard: normal and exception photos are removed by
            // their saved index, and a required slot is blanked together with its coordinates.
            if (phototIndex == 1) {
                imageNormalList.remove(clickPosition);

            } else if (phototIndex == 2) {
                listImage.remove(mErrorPosition);


            } else if (phototIndex == 3) {
                ImageBean imageBean = receiptBWList.get(mBWPosition);
                imageBean.alyimageUrl = "";
                imageBean.resultCode = "";
                imageBean.uuid = "";
                imageBean.type = "";
                imageBean.longitude = "";
                imageBean.latitude = "";
                receiptBWList.set(mBWPosition, imageBean);
                mBWAdpter.notifyDataSetChanged();


            }
            setImageNum();
            setImageNumError();
            mAdapter.notifyDataSetChanged();
        } else if (requestCode == RESULT_Code) {
            if (resultCode == Activity.RESULT_OK) {
                setResult(RESULT_OK);
                getFinish();
                finish();
            }
        }
    }

    public static final int RESULT_Code = 1002;
    /**
     * The out-of-fence reason picked on SuperFenceActivity, delivered through LiveEventBus; null
     * means no reason, and udapteOrder then sends type "0".
     */
    SuperFenceBean mBean;
    // 超出选择
    String retroactiveFlag = "0";

    /**
     * Observed with this activity as lifecycle owner. Each "Live_Sign" event marks the next submit
     * as retroactive ("1"), keeps the reason for udapteOrder and shows it in the prompt line.
     */
    private void setLiveEvenBus() {
        LiveEventBus.get("Live_Sign", SuperFenceBean.class).observe(this, data -> {
            // 上传超出签收
            retroactiveFlag = "1";
            mBean = data;
            mPrompt.setVisibility(View.VISIBLE);
            mPrompt.setText("友情提示：您已选择【" + data.getName() + "】的超围栏签收原因");

        });
    }

    /**
     * With credentials holding a non-empty accessKeyId, the photos upload at once. The result list
     * is stored and handler message 4 runs setHandler 300 ms later on the main thread. Without
     * credentials, queryAppCommon fetches them and calls this method again with the same
     * arguments. Upload errors are ignored here.
     */
    private void uploadImage(ArrayList<String> imagesPhoto, int isPhotograph) {
        if (mReceiptOrder != null && !TextUtils.isEmpty(mReceiptOrder.accessKeyId)) {
            AliyunOssSignUtils.getInstance().setActivityData(this, mReceiptOrder, progressView);
            AliyunOssSignUtils.getInstance().setForData(imagesPhoto, isPhotograph, new AliyunOssSignUtils.AliYunInterface<ArrayList<ImageBean>>() {
                @Override
                public void OnResuit(ArrayList<ImageBean> list) {
                    listResult = list;
                    handler.sendEmptyMessageDelayed(4, 300);
                }

                @Override
                public void OnError(String str) {

                }
            });
        } else {
            queryAppCommon(imagesPhoto, isPhotograph);
        }

    }

    /**
     * Distributes listResult into the list chosen by phototIndex. Items whose mBoolean is false
     * are skipped and clear mReceiptOrder, so the next upload refetches credentials.
     */
    private void setHandler() {
        if (phototIndex == 1) {
            if (listResult != null && listResult.size() > 0) {
                for (int i = 0; i < listResult.size(); i++) {
                    ImageBean imageBean = listResult.get(i);
                    if (imageBean != null) {
                        if (imageBean.mBoolean) {
                            imageNormalList.add(imageBean);
                        } else {
                            mReceiptOrder = null;
                        }

                    }
                }
            }
            Log.e("照片", "数量__" + imageNormalList.size() + "_____\n" + imageNormalList.toString());
            setImageNum();
            addSignAdpter.setList(imageNormalList);

        } else if (phototIndex == 2) {
            for (int i = 0; i < listResult.size(); i++) {
                ImageBean imageBean = listResult.get(i);
                if (imageBean.mBoolean) {
                    listImage.add(imageBean);
                } else {
                    mReceiptOrder = null;
                }

            }
            setImageNumError();
            mAdapter.setList(listImage);
            mAdapter.notifyDataSetChanged();
        } else if (phototIndex == 3) {
            // Each successful upload for a required slot goes to setImage, which registers it for
            // OCR at mBWPosition.
            for (int i = 0; i < listResult.size(); i++) {
                ImageBean imageBean = listResult.get(i);
                if (imageBean.mBoolean) {
                    setImage(imageBean, mBWPosition);

                } else {
                    mReceiptOrder = null;
                }

            }
        }
    }

    /**
     * Submits one uploaded slot photo for OCR. The URL joins the bucket base with the stored
     * object key, and the type is "1", "2" or "3" for slots 0 to 2 ("4" beyond), e.g. slot 1 sends
     * "2". On success the returned uuid is stored into the slot at mBWPosition and polling starts
     * unless it is already running.
     */
    private void setImage(ImageBean imageBean, int position) {
        // OCR 识别
        magBean.loginName = PreferencesUtils.getString(this, "loginName");
        magBean.url = "http://wj-receipt.oss-cn-shanghai.aliyuncs.com/" + imageBean.alyimageUrl;
        magBean.type = (position == 0 ? "1" : position == 1 ? "2" : position == 2 ? "3" : "4");
        SignUtils.getSignImage(magBean, new SignUtils.signInterface<SignImageOCRDataBean>() {
            @Override
            public void onResult(SignImageOCRDataBean data) {
                imageBean.uuid = data.getUuid();
                receiptBWList.set(mBWPosition, imageBean);
                mBWAdpter.setList(receiptBWList);
                mBWAdpter.notifyDataSetChanged();
                setImageNum();
                if (!mIsTask) startTimer();
            }

            @Override
            public void onFailure(String message) {
                // OCR submit failures are only reported through the upload helper's message call;
                // the slot keeps its photo without a uuid.
                AliyunOssSignUtils.getInstance().setMessage("OCR上传服务", message);

            }
        }, progressView);
    }

    /**
     * Creates the timer only when none exists. The task runs at once, then every 3000 ms on the
     * Timer's background thread; each tick calls setImageOCR, and the tick that reaches 100
     * cancels the timer after still polling once.
     */
    public void startTimer() {
        if (mTimer == null) {
            mIsTask = true;
            mTimer = new Timer();
            mTask = new TimerTask() {
                @Override
                public void run() {
                    mTaskIndex++;
                    Log.e("定时器", "_" + mTaskIndex);
                    if (mTaskIndex == 100) {
                        setCancelTimer();
                    }
                    setImageOCR();
                }
            };
            mTimer.schedule(mTask, 0L, 3000L);
        }
    }

    /**
     * Collects the non-empty uuids of the slots into listOcrUUID and wraps them with the login
     * name. For slots with uuids a, "" and c the bean carries [a, c]; with no uuid at all the
     * result is null.
     */
    private ImageOCRBean setImageOCRBean() {
        ImageOCRBean ocrBean = new ImageOCRBean();
        listOcrUUID.clear();
        // 创建数组
        for (int i1 = 0; i1 < receiptBWList.size(); i1++) {
            ImageBean imageBean = receiptBWList.get(i1);
            if (!StringUtils.isEmpty(imageBean.uuid)) {
                listOcrUUID.add(imageBean.uuid);
            }

        }

        if (listOcrUUID.size() == 0) {

            return null;
        }
        String[] uuids = listOcrUUID.toArray(new String[listOcrUUID.size()]);
        ocrBean.loginName = PreferencesUtils.getString(this, "loginName");
        ocrBean.uuids = uuids;

        return ocrBean;
    }

    /**
     * Polls OCR results for every slot that has a uuid and returns quietly when none has. Each
     * result is matched to its slot by uuid, which copies its result code and type.
     */
    private void setImageOCR() {
        ocrBean = setImageOCRBean();
        if (ocrBean == null) {
            return;
        }
        String[] uuids = listOcrUUID.toArray(new String[listOcrUUID.size()]);
        ocrBean.loginName = PreferencesUtils.getString(this, "loginName");
        ocrBean.uuids = uuids;

        SignUtils.getSignImageOCR(ocrBean, new SignUtils.signInterface<List<SignImageOCRDataBean>>() {
            @Override
            public void onResult(List<SignImageOCRDataBean> list) {

                int nu = 0;
                for (int i = 0; i < list.size(); i++) {
                    SignImageOCRDataBean bean = list.get(i);
                    String resultCode = bean.getResult();
                    String uuid = bean.getUuid();
                    for (int j = 0; j < receiptBWList.size(); j++) {
                        ImageBean imageBean = receiptBWList.get(j);
                        if (StringUtils.isEquals(uuid, imageBean.uuid)) {
                            imageBean.resultCode = resultCode;
                            imageBean.type = bean.getType();
                        }
                    }
                    // Counts results that are non-empty and not "3". Polling stops once three such
                    // results arrive: results "1", "2", "1" stop it, while any "3" or empty result
                    // keeps it running.
                    if (!StringUtils.isEmpty(bean.getResult())) {
                        if (!StringUtils.isEquals(bean.getResult(), "3")) {
                            nu++;
                        }
                    }

                }
                if (nu == 3) {
                    Log.e("sadam" + Timer.class.getSimpleName(), "销毁__");
                    setCancelTimer();
                }

                mBWAdpter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String message) {
                AliyunOssSignUtils.getInstance().setMessage("OCR识别", message);

            }
        });
    }


    /**
     * Message 2 finishes the screen after a successful sign, 3 hides the progress dialog and shows
     * a poor-network toast, 4 places uploaded photos through setHandler, and 1 does nothing.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    break;
                case 2:
                    setResult(RESULT_OK);
                    getFinish();
                    Log.e("aaaaaa", System.currentTimeMillis() + "===========");
                    SignActivity.this.finish();
                    break;
                case 3:
                    dismissProgressDialog();
                    ToastUtils.showLong("检测到您当前网络较差，请稍后重试");
                    Log.e("aaaaaa", System.currentTimeMillis() + "");
                    break;
                case 4:
                    setHandler();
                    break;

            }
            super.handleMessage(msg);
        }
    };
    /**
     * Normal photos as SignPhotoBean; sent as receiptImageList only when non-empty.
     */
    ArrayList<SignPhotoBean> uploadImageList;
    ArrayList<SignPhotoBean> phototImageList;

    /**
     * Null until the first successful getSign; setCommit refuses to submit while it is null.
     */
    SignBean signBean;

    String[] orderNumbers;
    OrderModel orderModels = new OrderModel();

    /**
     * Builds the sign request from Config location (written by BaseLocationListener), the three
     * photo lists, the fence reason and the remark. An abnormal sign is checked before the
     * progress dialog shows, so a failed check sends nothing.
     */
    void udapteOrder(String orderOperateSate, String[] orderNumbers) {
        OrderReceiptModel model = new OrderReceiptModel();
        model.loginName = PreferencesUtils.getString(this, "loginName");
        model.orderNums = orderNumbers;
        model.orderOperateSate = orderOperateSate;
        model.signType = signType;
        model.address = Config.localAddress;
        model.latitude = Config.latitude;
        model.longitude = Config.longitude;
        model.exceptionImageList = phototImageList;
        model.retroactiveFlag = retroactiveFlag;
        model.versionDate = "20230911";
        // 选择了平台图片

        model.specificReceiptImage = receiptImageList;
        // A reason chosen on the fence screen supplies its dictionary id, free text and follow-up
        // method; without one, type "0" is sent.
        if (mBean != null) {
            model.signOutFenceType = mBean.getDictItemId() + "";
            model.signOutFenceOtherText = mBean.getSignOutFenceOtherText();
            model.methodLogic = mBean.getAfterMethod();
        } else {
            model.signOutFenceType = "0";
        }
        model.signExceptionRemark = tv_mark.getText().toString();
        if (uploadImageList != null && uploadImageList.size() != 0) {
            model.receiptImageList = uploadImageList;
        }

        // For an abnormal sign the reason must be chosen; showErr sets signException and whichErr
        // together, so a non-empty reason means whichErr indexes a real item.
        if (signType.equals("2")) {
            model.signException = signException;
            if (TextUtils.isEmpty(signException)) {
                ToastUtils.showLong("请选择异常原因");
                return;
            }
            model.exceptionType = exceptionItemsBeanList.get(whichErr).getType() + "";
            // When the reason opens the difference section, at least one goods row must be ticked
            // and each ticked row needs an actual received quantity. One empty quantity aborts the
            // whole submit, and goodDiffList is cleared first so retries do not duplicate rows.
            if (exceptionItemsBeanList.get(whichErr).isOpenDifference()) {
                if (errorList == null || errorList.size() == 0) {
                    ToastUtils.showLong("请勾选异常商品");
                    return;
                }
                goodDiffList.clear();
                for (int i = 0; i < errorList.size(); i++) {
                    GoodsDifference goodsDifference = new GoodsDifference();
                    goodsDifference.setActualNum(errorList.get(i).getDifferenceNum());

                    if (TextUtils.isEmpty(errorList.get(i).getDifferenceNum())) {
                        ToastUtils.showLong("请输入实际收货数量");
                        return;
                    }
                    goodsDifference.setOrderDetailId(errorList.get(i).getOrderDetailId());
                    goodDiffList.add(goodsDifference);
                }

                model.goodsDifference = goodDiffList;
            }

        }

        progressView.show("订单签收中...");
        // On success: clear the stored "bwqrcode" value, play the sound, speak the server's audio
        // notice (speech errors are swallowed), show "signed" and set result 1001. A
        // returnBasketFlag of 1 then asks, in a dialog that cannot be cancelled, whether to record
        // returned baskets.
        RestClient.getService().updateOrderState(RestClient.getData("/api/v2/order/updateOrderState/uploadImgLngLat", model)).enqueue(new Callback<Results<iPmsOtaOrderDetail>>() {
            @Override
            public void onResponse(Call<Results<iPmsOtaOrderDetail>> call, Response<Results<iPmsOtaOrderDetail>> response) {
                Results results = response.body();
                progressView.dismiss();
                if (results != null) {
                    if (results.isSuccess) {
                        SPUtils.getInstance().put("bwqrcode", "");
                        // 播报
                        mPlayer();
                        iPmsOtaOrderDetail result = (iPmsOtaOrderDetail) results.result;
                        String audioNotice = result.getAudioNotice();

                        try {
                            ApplicationUtil.ttsUtil.speak(audioNotice);
                        } catch (Exception e) {

                        }

                        ToastUtils.showLong("签收成功");
                        setResult(1001);


                        if (result.returnBasketFlag == 1) {
                            new AlertDialog.Builder(SignActivity.this).setMessage("是否录入回筐记录？").setPositiveButton("是", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent3 = new Intent(SignActivity.this, FrameActivity.class);
                                    intent3.putExtra("orderNums", result.orderIds);
                                    startActivityForResult(intent3, RESULT_Code);
                                }
                            }).setNegativeButton("否", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // "No" finishes after 100 ms through handler message 2;
                                    // without a basket prompt the same message follows after 1000
                                    // ms so the toast can show.
                                    handler.sendEmptyMessageDelayed(2, 100);
                                }
                            }).show().setCancelable(false);

                        } else {
                            handler.sendEmptyMessageDelayed(2, 1000);
                        }


                    } else {

                        // The fence error code opens SuperFenceActivity so the user can pick a
                        // reason; the pick returns through LiveEventBus and the user submits
                        // again.
                        if (results.errorCode == Config.ERROR_CODE) {
                            Intent intent2 = new Intent(SignActivity.this, SuperFenceActivity.class);
                            intent2.putExtra("orderNo", ids);
                            intent2.putExtra("address", signBean.getAddress());
                            intent2.putExtra("mName", signBean.getConsignee());
                            intent2.putExtra("errorMsg", results.errorMsg);
                            startActivity(intent2);
                        } else {
                            Toast.makeText(SignActivity.this, results.errorMsg, Toast.LENGTH_LONG).show();
                        }

                    }
                } else {
                    Toast.makeText(SignActivity.this, "签收异常", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<Results<iPmsOtaOrderDetail>> call, Throwable t) {
                // Network failures are logged, reported through the upload helper and shown as a
                // network toast; the photo lists stay as they were for a retry.
                LogUtils.e(t.getMessage());
                AliyunOssSignUtils.getInstance().setMessage("签收接口", t.getMessage());
                progressView.dismiss();
                Toast.makeText(SignActivity.this, "网络异常,请检测网络", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Only updates the "n/8" text; callers refresh mAdapter themselves.
     */
    private void setImageNumError() {
        mNumber.setText(listImage.size() + "" + "/8");
    }

    private LocationClient mLocationClient;

    //     定位
    void local() {
        // Privacy consent is set before the client is created, and updates are requested every
        // 1000 ms. If any step throws, getSign runs at once with whatever coordinates Config
        // already holds.
        try {
            LocationClient.setAgreePrivacy(true);
            if (mLocationClient == null) {
                mLocationClient = new LocationClient(this);
            }
            mLocationClient.setLocOption(initLocation(1000));
            mLocationClient.registerLocationListener(new BaseLocationListener());
            mLocationClient.start();
        } catch (Exception e) {
            Log.e("定位", "————" + e.getMessage());
            e.printStackTrace();
            getSign();
        }
    }

    /**
     * Lets BaseLocationListener call getSign only on its first callback; later fixes only update
     * Config.
     */
    boolean isRequest = false;

    /**
     * 获取签收的订单列表
     */

    void getSign() {


        // Sends the order number, login name and current Config coordinates; getSign runs from the
        // first location callback and from every onResume.
        orderModels.orderNo = ids;
        orderModels.loginName = PreferencesUtils.getString(SignActivity.this, "loginName");
        orderModels.latitude = Config.latitude;
        orderModels.longitude = Config.longitude;

        SignUtils.getSign(orderModels, new SignUtils.signInterface<SignBean>() {
            @Override
            public void onResult(SignBean data) {
                mLinearLayout.setVisibility(View.VISIBLE);
                signBean = data;
                if (signBean != null) {
                    // State 999 shows the collected-payment row with time, type and amount; any
                    // other value hides it.
                    if (signBean.getCollectionGoodsMoneyState() != 999) {
                        rLlayout.setVisibility(View.GONE);
                    } else {
                        rLlayout.setVisibility(View.VISIBLE);

                        rMTime.setText(signBean.getPayTime());
                        mType.setText(signBean.getPayTypeDesc());
                        rRMB.setText("¥ " + signBean.getCollectionGoodsMoneyTotal());
                    }


                    // Goods and exception reasons are replaced on every reload, while whichErr
                    // keeps its old index into the new reason list.
                    list.clear();
                    list.addAll(signBean.getOrderGoods());
                    signListAdapter.notifyDataSetChanged();
                    exceptionItemsBeanList.clear();
                    exceptionItemsBeanList.addAll(signBean.getExceptionItems());

                    uploadBackForm = signBean.isUploadBackForm();
                    recLi.setVisibility(signBean.isUploadBackForm() ? View.VISIBLE : View.GONE);

                    mDOrderForm.setVisibility(signBean.getBgFlag() == 1 ? View.VISIBLE : View.GONE);


                    uploadGoodsTraceFlag = signBean.getUploadGoodsTraceFlag();
                    // Trace-code submit button and its divider show only for flags 1 and 3.
                    if (uploadGoodsTraceFlag == 1 || uploadGoodsTraceFlag == 3) {
                        mCommitCode.setVisibility(View.VISIBLE);
                        mView.setVisibility(View.VISIBLE);
                    } else {
                        mCommitCode.setVisibility(View.GONE);
                        mView.setVisibility(View.GONE);

                    }
                    if (uploadGoodsTraceFlag == 0) {
                        mBLayout.setVisibility(View.GONE);
                    } else {
                        mBLayout.setVisibility(View.GONE);
                    }


                    // 附件上传
                    imgUploadType = signBean.getImgUploadType();

                    // 开启必拍条形码
                    if (signBean.getImgUploadHint() == -1) {
                        isBWHintChsti = false;
                    } else {
                        isBWHintChsti = true;
                    }
                    if (isBWHintChsti) {
                        OCRLayout.setVisibility(View.VISIBLE);
                    } else {
                        OCRLayout.setVisibility(View.GONE);
                    }


                    // The photo section heading shows when either required photos or the back form
                    // are on.
                    if (!isBWHintChsti && !signBean.isUploadBackForm()) {
                        mSCHDText.setVisibility(View.GONE);
                    } else {
                        mSCHDText.setVisibility(View.VISIBLE);
                    }


                    // Example: back form on and required photos on gives 5; any other combination
                    // gives 8.
                    photoNumber = 8;
                    if (uploadBackForm && isBWHintChsti) {
                        photoNumber = 5;
                    } else {
                        photoNumber = 8;
                    }


                    image_num.setText(imageNormalList.size() + "/" + photoNumber);
                    Log.e("知道", isBWHintChsti + "___" + photoNumber);
                    // Rebuilt on every reload so the grid and its pick count use the new
                    // photoNumber.
                    getSignText(4);
                    if (isBWHintChsti) {
                        setBWAdapter(4);
                        mBWRecyclerView.setVisibility(View.VISIBLE);
                        BWlayout.setVisibility(View.VISIBLE);
                        mQtzp.setVisibility(View.VISIBLE);
                        // The three empty slots are created only once, so photos already in them
                        // survive resumes. Turning required photos off empties the list, so
                        // setCommit then sends no slot photos.
                        if (receiptBWList.size() <= 0) {

                            ImageBean imageBeanS = new ImageBean();
                            ImageBean imageBeanS1 = new ImageBean();
                            ImageBean imageBeanS2 = new ImageBean();
                            receiptBWList.add(imageBeanS);
                            receiptBWList.add(imageBeanS1);
                            receiptBWList.add(imageBeanS2);
                        }
                        mBWAdpter.setList(receiptBWList);
                        mBWAdpter.notifyDataSetChanged();
                    } else {
                        receiptBWList.clear();
                        mBWRecyclerView.setVisibility(View.GONE);
                        BWlayout.setVisibility(View.GONE);
                        mQtzp.setVisibility(View.GONE);
                    }

                }


            }


            @Override
            public void onFailure(String message) {
                // Load failures are only reported; signBean keeps its earlier value, or null,
                // which blocks submit.
                AliyunOssSignUtils.getInstance().setMessage("签收详情", message);
            }
        }, progressView);
    }

    /****************************查询子单信息**********************************/
    public void getStatistics() {
        // Rebuilds the trace-code list on each call, then requests upload counts for the order
        // (orderIds null). The counts always update, but the exception list is replaced only when
        // the response carries entries.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mBRecyclerView.setLayoutManager(mLayoutManager);
        adapterDe = new ViewTraceaCodeOneAdapter(this);
        mBRecyclerView.setAdapter(adapterDe);

        SignBarBean orderDetailRequestVO = new SignBarBean();
        orderDetailRequestVO.loginName = PreferencesUtils.getString(SignActivity.this, "loginName");
        orderDetailRequestVO.orderNo = ids;
        orderDetailRequestVO.orderIds = null;
        TraceabilityCodeSPUtils.getStatistics(orderDetailRequestVO, new InterfaceCallback<BoxTorrDetailRspBean>() {
            @Override
            public void callback(BoxTorrDetailRspBean value) {
                if (value != null) {
                    mShouldUploaded.setText("应扫码：" + value.getShouldUploadCount());
                    mUploaded.setText("已上传：" + value.getUploadedCount());
                    mNotUploaded.setText("未上传：" + value.getNotUploadCount());
                    if (value.getExceptionList() != null && value.getExceptionList().size() > 0) {
                        adapterDe.setList((ArrayList) value.getExceptionList());
                    }
                    adapterDe.notifyDataSetChanged();
                }
            }
        });
    }


    /**
     * Fetches OSS credentials, stores them and retries uploadImage with the same photos and source
     * flag; errors leave the photos unuploaded.
     */
    void queryAppCommon(ArrayList<String> imagesPhoto, int isPhotograph) {
        // 获取阿里云的KEY
        AliyunOssSignUtils.getInstance().queryAppCommon(this, progressView, new AliyunOssSignUtils.AliYunInterface<ReceiptOrder>() {
            @Override
            public void OnResuit(ReceiptOrder mData) {
                mReceiptOrder = mData;
                uploadImage(imagesPhoto, isPhotograph);
            }

            @Override
            public void OnError(String str) {

            }
        });
    }


    /**
     * Picking abnormal shows the reason row and re-applies any earlier reason through
     * setErrorStatus. Picking normal hides every abnormal section; the stored reason and ticked
     * rows remain but are not sent while signType is "1".
     */
    void show() {
        new AlertDialog.Builder(this).setTitle(Html.fromHtml("<font color='#E9611D'>签收类型</font>"))
                .setItems(charSequencesType, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        signType = (which == 0 ? "1" : "2");

                        tvType.setText(charSequencesType[which]);
                        LogUtils.e("which==" + which);
                        if (which == 1) {
                            viewV.setVisibility(View.VISIBLE);
                            whyView.setVisibility(View.VISIBLE);
                            setErrorStatus();
                            abnormalSign.setVisibility(View.VISIBLE);
                        } else {
                            viewV.setVisibility(View.GONE);
                            signType = "1";
                            whyView.setVisibility(View.GONE);
                            viewE.setVisibility(View.GONE);
                            listViewE.setVisibility(View.GONE);
                            errorLi.setVisibility(View.GONE);
                            viewS.setVisibility(View.GONE);
                            abnormalSign.setVisibility(View.GONE);

                        }

                    }
                })

                .show();
    }


    /**
     * Acts only for an abnormal sign with a chosen reason. That reason's isOpenDifference drives
     * the difference sections and each goods row's show flag, which signListAdapter reads on
     * refresh.
     */
    public void setErrorStatus() {
        if ("2".equals(signType) && whichErr != -1) {
            viewE.setVisibility(exceptionItemsBeanList.get(whichErr).isOpenDifference() ? View.VISIBLE : View.GONE);
            listViewE.setVisibility(exceptionItemsBeanList.get(whichErr).isOpenDifference() ? View.VISIBLE : View.GONE);
            errorLi.setVisibility(exceptionItemsBeanList.get(whichErr).isOpenDifference() ? View.VISIBLE : View.GONE);
            viewS.setVisibility(exceptionItemsBeanList.get(whichErr).isOpenDifference() ? View.VISIBLE : View.GONE);

            for (int i = 0; i < list.size(); i++) {

                list.get(i).setShow(exceptionItemsBeanList.get(whichErr).isOpenDifference());
            }
            signListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Does nothing when the server sent no reasons. Labels come from each reason's description;
     * the pick stores text and index and restamps every ticked row with the new reason type.
     */
    void showErr() {
        if (exceptionItemsBeanList == null || exceptionItemsBeanList.size() == 0) return;
        final CharSequence[] charSequences = new CharSequence[exceptionItemsBeanList.size()];
        for (int i = 0; i < exceptionItemsBeanList.size(); i++) {
            charSequences[i] = exceptionItemsBeanList.get(i).getDesc();
        }
        new AlertDialog.Builder(this).setTitle(Html.fromHtml("<font color='#E9611D'>拒收原因</font>"))
                .setItems(charSequences, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        signException = charSequences[which].toString();
                        tvWhy.setText(signException);
                        whichErr = which;

                        for (SignItemBean s : errorList) {

                            s.setErrorType(exceptionItemsBeanList.get(whichErr).getType());
                        }
                        errorListAdapter.notifyDataSetChanged();
                        setErrorStatus();
                    }
                })
                .show();

    }


    /**
     * Toggles the row in errorList by orderDetailId, so ticking the same row twice leaves the list
     * as before, then stamps every ticked row with the current reason type. It reads the reason at
     * whichErr, so a reason must already be chosen.
     */
    @Override
    public void check(SignItemBean bean) {

        int type = exceptionItemsBeanList.get(whichErr).getType();
        boolean isHave = false;

        for (int i = 0; i < errorList.size(); i++) {

            if (errorList.get(i).getOrderDetailId().equals(bean.getOrderDetailId())) {
                errorList.remove(i);
                isHave = true;
            }
        }
        if (!isHave) {
            errorList.add(bean);
        }

        for (SignItemBean s : errorList) {
            s.setErrorType(type);
        }

        errorListAdapter.notifyDataSetChanged();
    }

    /**
     * Taken from ActivityStackManger in getActivitiy and cleared by getFinish before routing to
     * BatchActivity or HomeActivity.
     */
    private Stack<Activity> stack;
    /**
     * Set to 1 when a BatchActivity instance was on the stack while this screen opened.
     */
    int mBoolean = 0;

    /**
     * Matches each stacked activity's toString against the BatchActivity class name to decide
     * where getFinish returns.
     */
    public void getActivitiy() {
        stack = ActivityStackManger.getInstance().getStack();
        for (int i = 0; i < stack.size(); i++) {
            if (stack.get(i).toString().indexOf("com.wj.ps.home.BatchActivity") != -1) {

                mBoolean = 1;
            }

        }


    }

    /**
     * With a batch screen on the stack, clears the stack and reopens BatchActivity for this order.
     * Otherwise receivables 1 clears the stack and opens HomeActivity, and any other value just
     * finishes.
     */
    public void getFinish() {
        if (mBoolean == 1) {
            stack.clear();
            Intent intent = new Intent(this, BatchActivity.class);
            intent.putExtra("orderNo", ids);
            startActivity(intent);
            finish();
        } else {
            if (receivables == 1) {
                stack.clear();
                Intent intent = new Intent(this, HomeActivity.class);
                startActivity(intent);
                finish();
            } else {
                finish();
            }

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                getFinish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            getFinish();

        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeMessages(2);
        handler.removeMessages(3);
        setCancelTimer();
        SignUtils.setDismiss();
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
    }

    /**
     * Safe to call repeatedly because each part is null-checked; clearing mIsTask lets the next
     * successful setImage start polling again.
     */
    private void setCancelTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
            Log.e("定时器", "_____停止");

        }
        if (mTask != null) {
            mTask.cancel();
            mTask = null;
            Log.e("定时器", "_____停止");
        }
        mIsTask = false;
    }

    /**
     * Plays the bundled success sound and releases the player when playback completes.
     */
    public void mPlayer() {
        MediaPlayer mp = MediaPlayer.create(this, R.raw.alipay);
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                player.release();
            }
        });
        mp.start();
    }

    /**
     * 防止快速点击
     */
    private static long lastClickTime;
    private static final int MIN_DELAY_TIME = 1500;

    /**
     * Returns true when called within 1500 ms of the previous call and always records the current
     * time. Calls at t=0 and t=1000 make the second true; a third at t=2600 is false because 1600
     * ≥ 1500.
     */
    public static boolean isFastClick() {
        boolean flag = true;
        long currentClickTime = System.currentTimeMillis();
        if ((currentClickTime - lastClickTime) >= MIN_DELAY_TIME) {
            flag = false;
        }
        lastClickTime = currentClickTime;
        return flag;
    }

    /**
     * High accuracy mode with Baidu bd09ll coordinates; timer is the request interval in ms (local
     * passes 1000), and address and location description are requested.
     */
    public LocationClientOption initLocation(int timer) {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，设置定位模式，默认高精度
        //LocationMode.Hight_Accuracy：高精度；
        //LocationMode. Battery_Saving：低功耗；
        //LocationMode. Device_Sensors：仅使用设备；

        option.setCoorType("bd09ll");//可选，设置返回经纬度坐标类型，默认gcj02
        //gcj02：国测局坐标；
        //bd09ll：百度经纬度坐标；
        //bd09：百度墨卡托坐标；
        //海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标

        option.setScanSpan(timer);//可选，设置发起定位请求的间隔，int类型，单位ms
        //如果设置为0，则代表单次定位，即仅定位一次，默认为0
        //如果设置非0，需设置1000ms以上才有效


        option.setIsNeedAddress(true);//可选，设置是否需要地址信息，默认不需要
        option.setIsNeedLocationDescribe(true);//可选，设置是否需要地址描述
        //除了基本定位信息外，设置需要位置语义化结果，可以在BDLocation类中查看localLocationDescribe获得

        option.setNeedDeviceDirect(false);//可选，设置是否需要设备方向
        option.setOpenGps(true);//可选，默认false,设置是否使用gps，对gps进行设置的前提是app已经获取手机的gps权限。本地gps，网络，被动，融合、离线，五种定位方式都会在返回结果中携带gps简单理解就是，打开gps后，geolocation为gps定位结果，root权限非必须，舍弃了以前营运版本的gps_detail
        option.setLocationNotify(false);//可选，设置是否当gps有效时，根据1s1次频率输出gps结果，默认false
        option.setIgnoreKillProcess(true);//可选，定位SDK内部是一个service，并放到了独立进程。
        //设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)

        option.setIsNeedLocationPoiList(false);//可选，默认false，设置是否需要POI结果，可以在BDLocation
        // .getPoiList里得到
        option.SetIgnoreCacheException(false);//可选，默认true，设置是否收集Crash信息，默认收集
        option.setNeedNewVersionRgc(true);//可选，默认false，设置是否需要最新版本的地址信息

        return option;
    }

    /**
     * Fixes that carry an address update the shared Config city, coordinates and address (every
     * "中国" is removed from the address) and stop the client. The first callback triggers getSign
     * whether or not it had an address, so that request may carry older coordinates.
     */
    class BaseLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            String address = location.getAddrStr();
            Log.e("签收定位", "————————签收————————" + address);
            if (address != null) {
                Config.city = location.getCity() + "";

                Config.latitude = location.getLatitude() + "";
                Config.longitude = location.getLongitude() + "";

                Config.localAddress = address.replace("中国", "");

                mLocationClient.stop();
            }
            if (!isRequest) {
                isRequest = true;
                getSign();
            }
        }
    }

}
