/*
 * Uses accessibility events as a periodic wake-up to restart two location services if they have
 * stopped. At most one check runs per 30 seconds. The trace service is started only when a login
 * name and password are stored, while PushLocationService is started whenever it is not running.
 */
package com.wj.ps.service;

import android.accessibilityservice.AccessibilityService;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.accessibility.AccessibilityEvent;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.apkfuns.logutils.LogUtils;
import com.wj.ps.baidu.MyLBSService;
import com.wj.ps.baidu.PushLocationService;
import com.wj.ps.utils.Util;

/**
 * Description <辅助服务services>
 */
@Deprecated
public class MService extends AccessibilityService {

    String currentActivityName = "pqy";
    String curPackageName = "pqy";
    long time;

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {

        // Example: an event 10 s after the last check returns at once, while one at 31 s runs the
        // check and starts a new 30 s window.
        if (System.currentTimeMillis() - time < 30 * 1000) {
            return;
        }
        time = System.currentTimeMillis();
        boolean isTraceRunning = Util.isServiceRunning(getApplicationContext(), "com.baidu.trace.LBSTraceService");
        boolean isPushLocationRunning = Util.isServiceRunning(getApplicationContext(), "com.wj.ps.baidu.PushLocationService");
        if (isTraceRunning && isPushLocationRunning) {
            return;
        }
        if (!TextUtils.isEmpty(PreferencesUtils.getString(getApplicationContext(), "loginName")) && !TextUtils.isEmpty(PreferencesUtils.getString(getApplicationContext(), "pass")) && !isTraceRunning) {
            MyLBSService.newInstance(getApplicationContext()).start();
        }
        if (!isPushLocationRunning) {
            Log.e("uploadLocationd", "保活");
            startService(new Intent(this, PushLocationService.class));
        }

    }

    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
        LogUtils.e("onServiceConnected");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Seeding time here means the first check can happen no sooner than 30 seconds after
        // creation.
        time = System.currentTimeMillis();
    }

    @Override
    public void onInterrupt() {
    }
}
