/*
 * Configures the scanner service to broadcast results under its own action with the "scannerdata"
 * key, with sound and vibration on, then forwards each result string to the callback unchanged.
 * start requests a scan with the same start broadcast that the other service-based adapters send.
 */
package com.wj.ps.qrcode.scan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.wj.ps.common.ApplicationUtil;

/**
 * * 类名 ： SeuicQ9Scan
 */
public class SeuicQ9Scan implements IScan {

    private String SCANACTION = "com.android.server.aa";

    private BroadcastReceiver broadcastReceiver;

    @Override
    public void register(final OnCallBack aOnCallBack) {
        Intent intent = new Intent("com.android.scanner.service_settings");
        intent.putExtra("action_barcode_broadcast",SCANACTION);
        intent.putExtra("barcode_send_mode","BROADCAST");
        intent.putExtra("key_barcode_broadcast","scannerdata");
        intent.putExtra("sound_play",true);
        intent.putExtra("viberate",true);
        ApplicationUtil.CONTEXT.sendBroadcast(intent);

        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // The string extra goes to the callback as received, without the trimming
                // SeuicScan applies, and is null if the key is missing.
                if (action.equals(SCANACTION)) {
                    String scannerData = intent.getStringExtra("scannerdata");
                    Log.e("东大Q9", "____" + scannerData);
                    aOnCallBack.callBack(scannerData);
                }
            }
        };
        IntentFilter filter = new IntentFilter(SCANACTION);
        // The highest priority puts this receiver first when the broadcast is delivered in order.
        filter.setPriority(Integer.MAX_VALUE);
        ApplicationUtil.CONTEXT.registerReceiver(broadcastReceiver,filter);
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
