/*
 * Configures the device's scanner service by broadcast to deliver results as broadcasts under
 * ACTION with the "scannerdata" key, then listens for them and passes each cleaned string to the
 * callback. Unlike SeuicScan, it also sends scan_continue=false in the settings. start asks the
 * service to scan by broadcast.
 */
package com.wj.ps.qrcode.scan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.wj.ps.common.ApplicationUtil;

/**
 * * 类名 ： SeuicModeScan
 */
public class SeuicModeScan implements IScan {

    private final String ACTION_SCANNER_APP_SETTINGS = "com.android.scanner.service_settings";
    private final String TYPE_PLAYSOUND = "sound_play";
    private BroadcastReceiver broadcastReceiver;
    public static final String ACTION = "com.weijie56.storagepda.scannerservice.broadcast";


    @Override
    public void register(final OnCallBack aOnCallBack) {
        Intent intent = newIntent().putExtra(TYPE_PLAYSOUND, true);
        intent.putExtra("barcode_send_mode", "BROADCAST");
        intent.putExtra("action_barcode_broadcast", ACTION);
        intent.putExtra("key_barcode_broadcast", "scannerdata");
        intent.putExtra("scan_continue", false);
        ApplicationUtil.CONTEXT.sendBroadcast(intent);

        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String scannerData = null;//解码数据
                Bundle bundle = intent.getExtras();
                // Trims outer whitespace, then removes every remaining CR and LF, so " AB\r\nC "
                // becomes "ABC"; a missing key passes null to the callback.
                scannerData = bundle.getString("scannerdata") != null ? bundle.getString("scannerdata").trim().replaceAll("[\r\n]", "") : null;
                aOnCallBack.callBack(scannerData);
            }
        };
        // onReceive needs no action check because the filter admits only ACTION.
        ApplicationUtil.CONTEXT.registerReceiver(broadcastReceiver,new IntentFilter(ACTION));
    }

    private Intent newIntent() {
        return new Intent(ACTION_SCANNER_APP_SETTINGS);
    }

    @Override
    public void unregister() {
        ApplicationUtil.CONTEXT.unregisterReceiver(broadcastReceiver);

    }

    @Override
    public void start() {
        ApplicationUtil.CONTEXT.sendBroadcast(new Intent("com.scan.onStartScan"));
    }

}
