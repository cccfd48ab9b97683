/*
 * Configures a scanner service to deliver results by broadcast and relays them to the caller.
 * register first sends a settings intent that names the result action and the extra key to use. It
 * then registers a receiver for that action at maximum priority and passes each result string to
 * OnCallBack. unregister removes that receiver and needs register to have run first, and start is
 * empty.
 */
package com.wj.ps.qrcode.scan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.wj.ps.common.ApplicationUtil;

public class YGFScan implements IScan{
    private BroadcastReceiver broadcastReceiver;
    private String SCANACTION = "com.android.server.scannerservice.broadcast";
    @Override
    public void register(OnCallBack onCallBack) {
        Intent intent = new Intent("com.android.service_settings");
        intent.putExtra("action_barcode_broadcast", SCANACTION);
        intent.putExtra("key_barcode_broadcast", "scannerdata");
        ApplicationUtil.CONTEXT.sendBroadcast(intent);
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals(SCANACTION))
                {
                    String result = intent.getStringExtra("scannerdata");
                    // The string read under the key chosen in register is forwarded as is, whether
                    // or not it is null or empty.
                    onCallBack.callBack(result);
                }
            }
        };
        IntentFilter myIntentFilter = new IntentFilter(SCANACTION);
        myIntentFilter.setPriority(Integer.MAX_VALUE);
        ApplicationUtil.CONTEXT.registerReceiver(broadcastReceiver, myIntentFilter);
    }
    @Override
    public void unregister() {
        ApplicationUtil.CONTEXT.unregisterReceiver(broadcastReceiver);
    }
    @Override
    public void start() {
    }
}
