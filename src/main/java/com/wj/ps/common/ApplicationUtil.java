/*
 * Application entry point that sets up process-wide state when it is created. It publishes itself
 * through static fields, loads the saved login name and token into Config, configures the image
 * loader, starts speech synthesis and registers a foreground/background listener. The push, map,
 * speech and analytics SDKs are initialised only after privacy consent. In the main process that
 * work runs on a worker thread with its own Looper. Static helpers hold one partial wake lock
 * across acquire and release calls, and can finish every task and kill the process.
 */
package com.wj.ps.common;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Looper;
import android.os.PowerManager;

import com.WelvaNix.Library.Common.WjApplication;
import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.iflytek.cloud.SpeechUtility;
import com.igexin.sdk.PushManager;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;
import com.wj.ps.Config;
import com.wj.ps.baidu.BNInitHelper;
import com.wj.ps.baidu.LocationService;
import com.wj.ps.push.umengpush.PushHelper;
import com.wj.ps.utils.AppFrontBackHelper;
import com.wj.ps.utils.TTSUtil;

import java.util.List;

public class ApplicationUtil extends WjApplication {

    Gson mGson = new Gson();

    /**
     * Set in onCreate. Static users such as destoryApp depend on onCreate having run.
     */
    public static Context CONTEXT;

    private synchronized Gson getGson() {
        synchronized (mGson) {
            return mGson;
        }
    }

    /**
     * Casts the base class's instance field, which onCreate assigns to this.
     */
    public static ApplicationUtil getInstance() {
        return (ApplicationUtil) instance;
    }

    /**
     * One lock shared by acquireWakeLock and releaseWakeLock; null means no lock is held.
     */
    static PowerManager.WakeLock wakeLock;

    public static boolean initializedTTS;

    /**
     * app名称
     */
    public static final String APP_FOLDER_NAME = "BNSDKSimpleDemo";
    public static final String TAG = APP_FOLDER_NAME;

    /**
     * Created in onCreate and kept static so other classes can reach the speech helper.
     */
    public static TTSUtil ttsUtil;
    public boolean isRegisterPower = false;
    public LocationService locationService;

    @Override
    public void onCreate() {
        super.onCreate();

        // Assigned first so that getInstance, and AppConfigUtil's lazy preferences, work during
        // the rest of setup.
        instance = this;
        CONTEXT = this;
        Config.LoginName = PreferencesUtils.getString(getApplicationContext(), "loginName");
        SPUtils.getInstance().put("integral ", false);

        String mToken = PreferencesUtils.getString(getApplicationContext(), "token");
        // A missing token becomes "", so Config.token is not null after this point.
        if (mToken == null) mToken = "";
        Config.token = mToken;
        // Sets a 2 MB LRU memory cache with one size per image, a disk cache of 50 MB or 100
        // files, and three loader threads below normal priority that take tasks in arrival order.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                this)
                .memoryCacheExtraOptions(480, 800)
                .diskCacheExtraOptions(480, 800, null)
                .threadPoolSize(3)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .tasksProcessingOrder(QueueProcessingType.FIFO)
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new LruMemoryCache(2 * 1024 * 1024))
                .memoryCacheSize(2 * 1024 * 1024).memoryCacheSizePercentage(13)
                .diskCacheSize(50 * 1024 * 1024).diskCacheFileCount(100)
                .diskCacheFileNameGenerator(new HashCodeFileNameGenerator())
                .imageDownloader(new BaseImageDownloader(this))
                .imageDecoder(new BaseImageDecoder(true))
                .defaultDisplayImageOptions(DisplayImageOptions.createSimple())
                .writeDebugLogs().build();

        // After this call the global ImageLoader can be used by any screen.
        ImageLoader.getInstance().init(config);

        // 语音合成引擎初始化
        ttsUtil = new TTSUtil(this, new TTSUtil.TTSInitializationListener<Boolean>() {
            @Override
            public void onInitSuccess(Boolean data) {
                // Both callbacks store the flag they receive, so initializedTTS holds the last
                // reported result.
                initializedTTS = data;
            }

            @Override
            public void onInitFailure(Boolean data) {
                initializedTTS = data;
            }
        });

        setDialog();

        // Step 1：预加载函数
        PushHelper.preInit(ApplicationUtil.this);
        //Step 2：初始化U-Push SDK
        initUmengSDK();
    }

    public static void destoryApp() {
        // Every app task is finished and removed before the process is killed, so no screen is
        // restored from recents.
        ActivityManager manager = (ActivityManager) CONTEXT.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.AppTask> appTaskList = manager.getAppTasks();
        for (ActivityManager.AppTask appTask : appTaskList) {
            appTask.finishAndRemoveTask();
        }
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    public void initUmengSDK() {

        // Without privacy consent this returns early, and none of the SDKs in initialization are
        // set up.
        if (!PushHelper.hasAgreePrivacyAgreement()) return;
        // In the main process the SDK work runs on a new thread. Other processes run
        // initialization directly on the calling thread.
        if (UMUtils.isMainProgress(this)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    //Step 3: 在子线程中完成Umeng SDK相关的初始化
                    PushHelper.init(getApplicationContext());
                    Looper.prepare();//不然不能弹出Toast
                    initialization();
                    // loop blocks here, so the worker thread stays alive with its message queue
                    // after setup.
                    Looper.loop();
                }
            }).start();

        } else {
            initialization();
        }
    }

    /**
     * Runs in a fixed order: BNInitHelper, the push service, the map SDK (privacy flag before
     * initialize, then BD09LL coordinates), speech, the analytics scenario, and finally toasts.
     */
    public void initialization() {
        BNInitHelper bnInitHelper = new BNInitHelper(this);
        bnInitHelper.init();
        UMConfigure.setLogEnabled(true);
        //Step 4: 启动推送服务
        //注册个推
        PushManager pushManager = PushManager.getInstance();
        pushManager.initialize(this);
        pushManager.turnOnPush(this);
        //注册百度地图
        SDKInitializer.setAgreePrivacy(getApplicationContext(), true);
        SDKInitializer.initialize(getApplicationContext());// 获取不到ctxt会影响地图无法显示
        SDKInitializer.setCoordType(CoordType.BD09LL);
        //注册语音
        SpeechUtility.createUtility(getApplicationContext(), "appid=YOUR_IFLYTEK_APP_ID");
        //注册友盟集成测试场景类型
        MobclickAgent.setScenarioType(getApplicationContext(), MobclickAgent.EScenarioType.E_UM_NORMAL);
        getProcessName(this);
        ToastUtils.init(this);
    }

    /**
     * 获取当前进程号对应的进程名
     *
     * @param context 上下文
     * @return 进程名
     */
    private String getProcessName(Context context) {
        // getRunningAppProcesses can return null, and that case returns null.
        List<ActivityManager.RunningAppProcessInfo> runningApps = ((ActivityManager) context.getSystemService(ACTIVITY_SERVICE)).getRunningAppProcesses();
        if (runningApps == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo proInfo : runningApps) {
            // Matches this process by pid and returns its name. It returns null when no entry
            // matches or the name is null.
            if (proInfo.pid == android.os.Process.myPid()) {
                if (null != proInfo.processName) {
                    return proInfo.processName;
                }
            }
        }
        return null;
    }

    void baiduLocation() {
    }

    @Override
    public void exit() {
        super.exit();
    }

    // 申请锁
    public static void acquireWakeLock() {
        // A lock is created only when none is held, so repeated calls keep a single lock. A
        // partial lock keeps the CPU running while the screen is off.
        if (wakeLock == null) {
            PowerManager pm = (PowerManager) getInstance().getSystemService(Context.POWER_SERVICE);
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "PostLocationService");
            // Acquired with no timeout, so it is held until releaseWakeLock.
            if (wakeLock != null) wakeLock.acquire();
        }
    }

    // 释放锁
    public static void releaseWakeLock() {
        if (wakeLock != null) {
            // The field is cleared after release so the next acquire creates a fresh lock.
            wakeLock.release();
            wakeLock = null;
        }
    }

    private void setDialog() {

        // Registers a foreground/background listener whose two handlers currently do nothing.
        new AppFrontBackHelper().register(this, new AppFrontBackHelper.OnAppStatusListener() {

            @Override
            public void onFront() {

            }

            @Override
            public void onBack() {

            }
        });

    }


}
