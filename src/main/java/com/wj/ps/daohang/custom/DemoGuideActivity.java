/*
 * Hosts the Baidu route-guide view as the whole screen and forwards lifecycle, key, back,
 * permission and unmatched activity-result calls to IBNRouteGuideManager. onCreate builds the
 * guide view, then registers TTS and navigation listeners, then prepares a floating window whose
 * confirm opens an exception-reporting dialog. Choice "1" asks for screen capture, saves one
 * screenshot and reports it as type 1. Any other choice opens a vehicle dialog whose camera photos
 * are uploaded to Aliyun OSS before a report of that type is sent. Uploaded URLs gather in list,
 * which the report sends as its images, and mHandler delays both the post-upload step and the
 * float window's return.
 */
package com.wj.ps.daohang.custom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.WelvaNix.Library.Utils.AppUtil;
import com.WelvaNix.Library.Utils.StringUtils;
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;
import com.baidu.navisdk.adapter.IBNRouteGuideManager;
import com.baidu.navisdk.adapter.IBNTTSManager;
import com.baidu.navisdk.adapter.IBNaviListener;
import com.baidu.navisdk.adapter.IBNaviViewListener;
import com.baidu.navisdk.adapter.struct.BNGuideConfig;
import com.baidu.navisdk.adapter.struct.BNHighwayInfo;
import com.baidu.navisdk.adapter.struct.BNRoadCondition;
import com.baidu.navisdk.adapter.struct.BNavLineItem;
import com.baidu.navisdk.adapter.struct.BNaviInfo;
import com.baidu.navisdk.adapter.struct.BNaviLocation;
import com.baidu.navisdk.adapter.struct.BNaviResultInfo;
import com.baidu.navisdk.adapter.struct.RoadEventItem;
import com.blankj.utilcode.util.ToastUtils;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.wj.ps.bean.MapReportExceptionBean;
import com.wj.ps.bean.ReceiptOrder;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.daohang.suspension.FloatWindowT;
import com.wj.ps.daohang.suspension.MediaService;
import com.wj.ps.home.Aliyun.AliyunOssUtils;
import com.wj.ps.home.abnormalreporting.bean.AliyunOssBean;
import com.wj.ps.home.fragment.activity.NetworkRequest;
import com.wj.ps.utils.PhotoBitmapUtils;
import com.wj.ps.utils.ScreenshotUtils;
import com.wj.ps.utils.dialog.DialogNewInterface;
import com.wj.ps.utils.dialog.DialogNewYesInterface;
import com.wj.ps.utils.dialog.ExceptionReportingDialog;
import com.wj.ps.utils.dialog.VehicleFaultChargingDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class DemoGuideActivity extends BaseActivity {
    private static final String TAG = DemoGuideActivity.class.getName();
    /**
     * Set in onCreate and cleared in onDestroy; every lifecycle, key and result override
     * dereferences it, so those overrides depend on running between the two calls.
     */
    private IBNRouteGuideManager mRouteGuideManager;
    /**
     * Starts at DAY and is read by supportFullScreen during onCreate, where DAY selects the light
     * status-bar style.
     */
    private IBNaviListener.DayNightMode mMode = IBNaviListener.DayNightMode.DAY;
    /**
     * Updated with the first value of each onRemainInfoUpdate callback.
     */
    private int curRemainDistance;

    private FloatWindowT floatWindow;

    private ExceptionReportingDialog mDialogException;
    /**
     * Read from the isGive intent extra in setFloatWindow; only when true do onResume, onPause and
     * onStop show or hide the floating window.
     */
    private boolean isGive;
    /**
     * True when the current upload is a screenshot and false for a camera photo; setResuitListData
     * uses it to choose between sending a type-1 report at once and refreshing the vehicle
     * dialog's photos.
     */
    private boolean isTrafficJam;
    /**
     * Taken from the endLinkmanBackup intent extra and passed unchanged into the vehicle dialog.
     */
    private String endLinkmanBackup;
    /**
     * Upload configuration; uploadImage fetches it through queryAppCommon whenever it is null or
     * its accessKeyId is empty.
     */
    private ReceiptOrder mReceiptOrder;
    /**
     * Request code for the screen-capture permission screen, matched in onActivityResult.
     */
    public static final int REQUEST_MEDIA_PROJECTION = 10001;
    private MediaProjectionManager mediaProjectionManager;
    /**
     * Uploaded image URLs for the report in progress: setDialog and the screenshot path replace it
     * with an empty list, setResuitListData appends to it, and setReportException sends it as
     * images.
     */
    private ArrayList<String> list;
    private boolean isClickPhoto;
    View view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window setup runs before the guide view is built because its result reaches the SDK
        // through the is_support_full_screen bundle key.
        boolean isFullScreen = supportFullScreen();
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_support_full_screen", isFullScreen);
        mRouteGuideManager = BaiduNaviManagerFactory.getRouteGuideManager();
        BNGuideConfig mBaiduNaviParams = new BNGuideConfig.Builder()
                .params(bundle)
                .build();
        // The SDK creates the guide view; if it returns null, no content view is set.
        view = mRouteGuideManager.onCreate(this, mBaiduNaviParams);
        if (view != null) {
            setContentView(view);
        }

        // Listeners are registered once the view exists. setFloatWindow runs last and creates both
        // dialogs that onResume later checks.
        initTTSListener();
        routeGuideEvent();

        setFloatWindow();
    }

    /**
     * Registers the navigation and view callbacks on the SDK manager. Most bodies are empty; the
     * rest log, toast, record remaining info, relaunch this activity or finish it.
     */
    private void routeGuideEvent() {
        BaiduNaviManagerFactory.getRouteGuideManager().setNaviListener(new IBNaviListener() {
            @Override
            public void onRemainInfoUpdate(int i, int i1) {
                curRemainDistance = i;
            }

            @Override
            public void onPreferChanged(int i) {

            }

            @Override
            public void onLaneInfoUpdate(Action action, List<BNavLineItem> list) {
                if (list != null) {
                    list.size();
                }
            }

            @Override
            public void onLocationChange(BNaviLocation bnLocationInfo) {

            }

            @Override
            public void onArrivedWayPoint(int i) {

            }

            @Override
            public void onRoadNameUpdate(String s) {

            }

            @Override
            public void onSpeedUpdate(int i, int i1) {

            }

            @Override
            public void onYawingSuccess() {

            }

            @Override
            public void onOverSpeed(int speed, int postedSpeed) {
                Toast.makeText(DemoGuideActivity.this,"超速回调！！！",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onArriveDestination() {
                // At arrival the settlement result is queried from the manager and its text is
                // shown in a toast.
                BNaviResultInfo naviResultInfo = BaiduNaviManagerFactory.getRouteGuideManager().getNaviResultInfo();
                Toast.makeText(DemoGuideActivity.this,"导航结算数据: "+naviResultInfo.toString(),Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNaviGuideEnd() {
                // The SDK reports that guidance ended, so the activity finishes, which reaches
                // onDestroy and releases the manager.
                finish();
            }

            @Override
            public void onHighWayInfoUpdate(Action action, BNHighwayInfo bnHighwayInfo) {

            }

            @Override
            public void onRoadConditionInfoUpdate(double v, List<BNRoadCondition> list) {

            }

            @Override
            public void onYawingArriveViaPoint(int viaPointIndex) {

            }

            @Override
            public void onViaListRemainInfoUpdate(Message remainInfo) {

            }

            @Override
            public void onMainSideBridgeUpdate(int i) {

            }

            @Override
            public void onFastExitWayInfoUpdate(Action action, String s, int i, String s1) {

            }

            @Override
            public void onStartYawing(String s) {
                // When re-routing starts, overSpeedDistance is reset to -1, then each road event
                // ahead is logged with its type and coordinates.
                overSpeedDistance = -1;
                List<RoadEventItem> roadEventItems = BaiduNaviManagerFactory.getRouteGuideManager().getForwardRoadEvent();
                Log.i(TAG, "onStartYawing==");
                if (roadEventItems != null && roadEventItems.size() > 0) {
                    for (int i = 0; i < roadEventItems.size(); i++) {
                        RoadEventItem roadEventItem = roadEventItems.get(i);
                        Log.i(TAG, "roadEvent eventType==" + roadEventItem.roadEventType + ", eventTypeStr=" + roadEventItem.roadEventTypeStr + ", longitude=" + roadEventItem.longitude + ", latitude=" + roadEventItem.latitude);
                    }
                }
            }

            @Override
            public void onEnlargeMapUpdate(Action action, View view, String s, int i, String s1, Bitmap bitmap) {

            }

            @Override
            public void onGuideInfoUpdate(BNaviInfo bnRouteGuideInfo) {

            }

            @Override
            public void onNotificationShow(String s) {
                Log.e(TAG, s);
            }

            @Override
            public void onDayNightChanged(DayNightMode dayNightMode) {

            }

            @Override
            public void onMapStateChange(MapStateMode mapStateMode) {

            }

            @Override
            public void onHeavyTraffic() {
                Log.e(TAG, "onHeavyTraffic");
            }
        });

        BaiduNaviManagerFactory.getRouteGuideManager().setNaviViewListener(new IBNaviViewListener() {
            @Override
            public void onNaviTurnClick() {
            }

            @Override
            public void onFloatViewClicked() {
                // Tapping the SDK's float view brings this activity forward: the class is resolved
                // by name and started with NEW_TASK and RESET_TASK_IF_NEEDED.
                try {
                    Intent intent = new Intent();
                    intent.setPackage(getPackageName());
                    Class<?> clazz = Class.forName(DemoGuideActivity.class.getName());
                    intent.setClass(DemoGuideActivity.this, clazz);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    startActivity(intent);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNaviSettingClick() {
                Log.e(TAG, "onNaviSettingClick");
            }

            @Override
            public void onMapMoved() {
                Log.e(TAG, "onMapMoved");
            }

            @Override
            public void onMapClicked(double x, double y) {
            }

            @Override
            public void onFullViewButtonClick(boolean isFullView) {
            }

            @Override
            public void onFullViewWindowClick(boolean isFullView) {
            }

            @Override
            public void onMainInfoPanCLick() {
            }

            @Override
            public void onZoomLevelChange(int level) {
            }

            @Override
            public void onRefreshBtnClick() {
            }

            @Override
            public void onBottomBarClick(IBNaviViewListener.Action action) {
            }

            @Override
            public void onNaviBackClick() {
                Log.e(TAG, "onNaviBackClick");
            }
        });
    }

    private int overSpeedDistance = -1;

    /**
     * Both the TTS listener and the handler only log playback events; unInitTTSListener removes
     * both from onDestroy.
     */
    private void initTTSListener() {
        BaiduNaviManagerFactory.getTTSManager().setOnTTSStateChangedListener(new IBNTTSManager.IOnTTSPlayStateChangedListener() {
            @Override
            public void onPlayStart() {
                Log.e("BNSDKDemoTTS", "ttsCallback.onPlayStart");
            }

            @Override
            public void onPlayEnd(String s) {
                Log.e("BNSDKDemoTTS", "ttsCallback.onPlayEnd");
            }

            @Override
            public void onPlayError(int i, String s) {
                Log.e("BNSDKDemoTTS", "错误 ___" + s);
            }
        });

        // Built on the main looper, so TTS state messages are logged on the UI thread.
        Handler ttsHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                Log.e("BNSDKDemoTTS", "ttsHandler.msg.what=" + msg.what);
            }
        };
        BaiduNaviManagerFactory.getTTSManager().setOnTTSStateChangedHandler(ttsHandler);
    }

    private void unInitTTSListener() {
        BaiduNaviManagerFactory.getTTSManager().setOnTTSStateChangedListener(null);
        BaiduNaviManagerFactory.getTTSManager().setOnTTSStateChangedHandler(null);
    }


    /**
     * Carries message 1, which finishes an upload, and message 2, which shows the float window
     * after a resume.
     */
    private MyHandler mHandler = new MyHandler(this);
    private Intent intentMedia;

    /**
     * Holds the activity through a WeakReference, so a delayed message still queued after the
     * activity is gone does not keep it reachable; a cleared reference makes the message a no-op.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<DemoGuideActivity> mActivity;

        MyHandler(DemoGuideActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            DemoGuideActivity activity = mActivity.get();
            if (activity != null) {
                switch (msg.what) {
                    // Sent 500 ms after an OSS upload returns, to merge the uploaded URLs.
                    case 1:
                        Log.e("onResumeDemo", "setResuitListData");
                        activity.setResuitListData();
                        break;
                    // Sent 1000 ms after onResume; onPause removes any pending one, so pausing
                    // within that second cancels the show.
                    case 2:
                        Log.e("onResumeDemo", "setButton");
                        if (activity.floatWindow != null) {
                            activity.floatWindow.showFloatWindow();
                        }
                        break;
                }
            }
        }
    }

    /**
     * Makes StartMediaService start MediaService at most once per activity instance.
     */
    private boolean isstartservice = true;

    @Override
    protected void onStart() {
        super.onStart();
        mRouteGuideManager.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppUtil.hideSoftInput(this);
        // Keeps the screen on while navigating; onPause clears the flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mRouteGuideManager.onResume();
        if (isGive) {
            // The float window returns one second later only when neither reporting dialog is
            // open; otherwise it stays hidden while a dialog is up.
            if(!mDialogException.isShowing()&&!dialogVeh.isShowing()) {
                Log.e("onResumeDemo", "onResume___");
                mHandler.sendEmptyMessageDelayed(2, 1000);
            }else{
                floatWindow.hideFloatWindow();
                Log.e("onResumeDemo", "onResume");
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mRouteGuideManager.onPause();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (isGive) {
            // Dropping a pending message 2 keeps the delayed show from firing after the pause.
            mHandler.removeMessages(2);
            floatWindow.hideFloatWindow();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        mRouteGuideManager.onStop();
        if (isGive) {
            floatWindow.hideFloatWindow();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The manager is destroyed before the TTS listeners are removed and the field is nulled.
        // MediaService is stopped only if StartMediaService ran, since only then is intentMedia
        // set.
        mRouteGuideManager.onDestroy(false);
        unInitTTSListener();
        mRouteGuideManager = null;
        if (intentMedia != null) {
            stopService(intentMedia);
        }
    }

    @Override
    public void onBackPressed() {
        // Back is handed entirely to the SDK; super.onBackPressed is never called, so the activity
        // does not finish here.
        mRouteGuideManager.onBackPressed(false, true);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mRouteGuideManager.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys the SDK consumes return true; the rest fall through to the default handling.
        if (!mRouteGuideManager.onKeyDown(keyCode, event)) {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }


    /**
     * On Lollipop and later, lets the layout extend under a see-through status bar and returns
     * true. The bar is fully transparent from M and a fixed tinted color on Lollipop. Earlier
     * versions leave the window unchanged and return false.
     */
    private boolean supportFullScreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? Color.TRANSPARENT : 0x2D000000);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                // The flags are read back so the light-status-bar bit is added on top of them;
                // with mMode at DAY, the status-bar icons turn dark.
                int systemUiVisibility = window.getDecorView().getSystemUiVisibility();
                if (mMode == IBNaviListener.DayNightMode.DAY) {
                    systemUiVisibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                window.getDecorView().setSystemUiVisibility(systemUiVisibility);
            } else {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            return true;
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mRouteGuideManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    VehicleFaultChargingDialog dialogVeh = null;

    /**
     * Left empty, so any call to change the requested orientation does nothing.
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera result for request 102: each returned photo path is collected and, if there is at
        // least one, uploaded with isTrafficJam false so the URLs go to the vehicle dialog.
        if (resultCode == RESULT_OK && requestCode == 102) {
            if (data != null) {
                ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);
                ArrayList<String> photos = new ArrayList<>();
                for (int i = 0; i < resultPhotos.size(); i++) {
                    photos.add(resultPhotos.get(i).path);
                }
                if (photos.size() > 0) {
                    isTrafficJam = false;
                    uploadImage(photos);
                }

            } else {
                ToastUtils.showLong("请重新拍照");
            }
        } else if (requestCode == REQUEST_MEDIA_PROJECTION && data != null) {
            try {
                showProgressView();
                list = new ArrayList<>();
                isTrafficJam = true;
                Bitmap bitmap = ScreenshotUtils.screenShot(DemoGuideActivity.this, mediaProjectionManager.getMediaProjection(Activity.RESULT_OK, data));
                String path = PhotoBitmapUtils.savePhotoToSD(bitmap, this);
                Log.e("截屏", path);
                ArrayList<String> photos = new ArrayList<>();
                photos.add(path);
                uploadImage(photos);
            } catch (Exception e) {
                Log.e("截屏——", e.getMessage());
                dismissProgressView();
            }
        } else {
            // Every other result goes to the SDK, including a 102 whose result code is not
            // RESULT_OK.
            mRouteGuideManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Reads the intent extras and builds both dialogs and the float window. Confirming on the
     * float window hides it and opens the exception dialog. There, "1" starts screen capture, any
     * other value opens the vehicle dialog with that value as its type, and declining brings the
     * float window back.
     */
    public void setFloatWindow() {
        isGive = getIntent().getBooleanExtra("isGive", false);
        endLinkmanBackup = getIntent().getStringExtra("endLinkmanBackup");
        mDialogException = new ExceptionReportingDialog();
        dialogVeh = new VehicleFaultChargingDialog();
        floatWindow = new FloatWindowT(getApplicationContext());
        floatWindow.setInterface(new DialogNewYesInterface<String>() {
            @Override
            public void onConfirm(String o) {
                floatWindow.hideFloatWindow();
                try {
                    mDialogException.setDialog(DemoGuideActivity.this, new DialogNewInterface<String>() {
                        @Override
                        public void onYes(String o) {
                            if (StringUtils.isEquals(o, "1")) {
                                StartMediaService();
                                getScreenShotPower();
                            } else {
                                setDialog(o);
                            }
                        }

                        @Override
                        public void onNO(String o) {
                            if (floatWindow != null) {
                                floatWindow.showFloatWindow();
                            }
                        }
                    });
                } catch (Exception e) {
                    Log.e("导航异常上报_1", e.getMessage());
                }
            }
        });
    }

    /**
     * type must be a decimal integer string, because confirm parses it as the report type.
     */
    private void setDialog(String type) {
        try {
            // A fresh list makes each vehicle report start without photos.
            list = new ArrayList<>();
            dialogVeh.setDialog(this, endLinkmanBackup, type, list, new VehicleFaultChargingDialog.DialogInterface<String>() {
                @Override
                public void onConfirm(String s) {
                    // Confirm refuses to report until at least one uploaded URL is in list.
                    if (list.size() > 0) {
                        setReportException(Integer.parseInt(type), s);
                    } else {
                        ToastUtils.showLong("请上传照片");
                    }
                }

                @Override
                public void onAddPhoto(String s) {
                    // The photo comes back through onActivityResult with request code 102.
                    EasyPhotos.createCamera(DemoGuideActivity.this, true).setFileProviderAuthority("com.wj.ps.fileprovider").start(102);
                }

                @Override
                public void onDeletePhoto(String s) {
                    // s is parsed to an int, so remove(int) deletes by position: "0" removes the
                    // first URL, and the adapter is then refreshed.
                    list.remove(Integer.parseInt(s));
                    dialogVeh.setAdapter(list);
                }

                @Override
                public void onDismiss(String s) {
                    if (floatWindow != null) {
                        floatWindow.showFloatWindow();
                    }
                }
            });
        } catch (Exception e) {
            Log.e("导航异常上报_2", e.getMessage());
        }
    }

    /**
     * Uploads only once a ReceiptOrder with a non-empty accessKeyId is known; otherwise
     * queryAppCommon fetches one and calls back into uploadImage with the same paths. The progress
     * view is dismissed first and then handed to the OSS helper.
     */
    private void uploadImage(ArrayList<String> photos) {
        dismissProgressView();
        if (mReceiptOrder != null && !TextUtils.isEmpty(mReceiptOrder.accessKeyId)) {
            AliyunOssUtils.getInstance().setActivity(this, progressView, mReceiptOrder);
            AliyunOssUtils.getInstance().AliYunUpload(photos, new AliyunOssUtils.AliYunInterface<ArrayList<AliyunOssBean>>() {
                @Override
                public void OnResuit(ArrayList<AliyunOssBean> mResuitList) {
                    // The results are stored and handled 500 ms later through mHandler message 1.
                    DemoGuideActivity.this.mResuitList = mResuitList;
                    mHandler.sendEmptyMessageDelayed(1, 500);
                }
            });
        } else {
            queryAppCommon(true, photos);
        }
    }

    ArrayList<AliyunOssBean> mResuitList;

    /**
     * Appends only URLs whose mBoolean flag is true, so a batch of two with one failure adds one
     * URL; a null or empty result does nothing. Screenshot uploads then report type 1 with an
     * empty description, and camera uploads refresh the vehicle dialog's thumbnails.
     */
    private void setResuitListData() {
        if (mResuitList != null && mResuitList.size() > 0) {
            for (int i = 0; i < mResuitList.size(); i++) {
                AliyunOssBean mAliyunOssBean = mResuitList.get(i);
                if (mAliyunOssBean.mBoolean) {
                    list.add(mAliyunOssBean.url);
                }
            }
            if (isTrafficJam) {
                setReportException(1, "");
            } else {
                dialogVeh.setAdapter(list);
            }
        }
    }

    /**
     * Stores the fetched ReceiptOrder; when mBoolean is true, it retries uploadImage with the
     * given paths.
     */
    void queryAppCommon(boolean mBoolean, ArrayList<String> photos) {
        AliyunOssUtils.getInstance().queryAppCommon(this, progressView, new AliyunOssUtils.AliYunInterface<ReceiptOrder>() {
            @Override
            public void OnResuit(ReceiptOrder mReceiptOrder) {
                DemoGuideActivity.this.mReceiptOrder = mReceiptOrder;
                if (mBoolean) {
                    uploadImage(photos);
                }
            }
        });
    }

    /**
     * Builds the report from the orderId and sendcarId intent extras, the given type and
     * description, and the current list as images, then sends it while the progress view is shown.
     */
    private void setReportException(int type, String describe) {
        MapReportExceptionBean mMapReportExceptionBean = new MapReportExceptionBean();
        mMapReportExceptionBean.orderId = getIntent().getStringExtra("orderId");
        mMapReportExceptionBean.sendCarId = getIntent().getStringExtra("sendcarId");
        mMapReportExceptionBean.describe = describe;
        mMapReportExceptionBean.type = type;
        mMapReportExceptionBean.images = list;

        showProgressView();
        NetworkRequest.setReportException(mMapReportExceptionBean, new NetworkRequest.NetworkRequestInterface<String>() {
            @Override
            public void onSuccess(String s) {
                // On success the vehicle dialog closes and the float window returns. On error the
                // progress view is dismissed, the message is shown, and the dialog stays open.
                dismissProgressView();
                dialogVeh.setDismiss();
                if (floatWindow != null) {
                    floatWindow.showFloatWindow();
                }
                ToastUtils.showLong("上报成功");
            }

            @Override
            public void onError(String s) {
                dismissProgressView();
                if (!StringUtils.isEmpty(s)) {
                    ToastUtils.showLong(s);
                }
            }
        });
    }

    /**
     * Keeps the started service's intent so onDestroy can stop it.
     */
    public void StartMediaService() {
        if (isstartservice) {
            intentMedia = new Intent(this, MediaService.class);
            startService(intentMedia);
            isstartservice = false;
        }
    }

    /**
     * Asks for screen-capture permission on M and later; the grant arrives in onActivityResult
     * under REQUEST_MEDIA_PROJECTION. Below M nothing happens, so choice "1" produces no report
     * there.
     */
    private void getScreenShotPower() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mediaProjectionManager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
            if (mediaProjectionManager != null) {
                startActivityForResult(mediaProjectionManager.createScreenCaptureIntent(), REQUEST_MEDIA_PROJECTION);
            }
        }
    }
}
