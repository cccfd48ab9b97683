package com.wj.ps.baidu;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;
import com.baidu.navisdk.adapter.IBaiduNaviManager;
import com.wj.ps.common.ApplicationUtil;

/**
 * Starts the navigation engine once. When it is ready the "com.navi.ready" broadcast goes out,
 * which screens waiting to navigate listen for.
 */
public class BNInitHelper {

    public static final String ACTION_NAVI_READY = "com.navi.ready";
    private static final String TAG = "BNInitHelper";

    private final Context context;

    public BNInitHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public void init() {
        if (BaiduNaviManagerFactory.getBaiduNaviManager().isInited()) {
            context.sendBroadcast(new Intent(ACTION_NAVI_READY));
            return;
        }
        BaiduNaviManagerFactory.getBaiduNaviManager().init(context,
                context.getExternalFilesDir(null) == null ? context.getFilesDir().getAbsolutePath()
                        : context.getExternalFilesDir(null).getAbsolutePath(),
                ApplicationUtil.APP_FOLDER_NAME, new IBaiduNaviManager.INaviInitListener() {
                    @Override
                    public void onAuthResult(int status, String msg) {
                        Log.e(TAG, "auth " + status + " " + msg);
                    }

                    @Override
                    public void initStart() {
                        Log.e(TAG, "init start");
                    }

                    @Override
                    public void initSuccess() {
                        Log.e(TAG, "init success");
                        context.sendBroadcast(new Intent(ACTION_NAVI_READY));
                    }

                    @Override
                    public void initFailed(int errCode) {
                        Log.e(TAG, "init failed " + errCode);
                    }
                });
    }
}
