/*
 * Sends a BARCODEOUTPUT broadcast carrying the value 1, then listens for result broadcasts and
 * passes each non-empty "value" extra to the callback. An empty result shows a decode-failure
 * toast instead of calling back. start does nothing, so scans begin only outside this class.
 */
package com.wj.ps.qrcode.scan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.wj.ps.common.ApplicationUtil;

public class IDataScan implements IScan {

    private static final String RES_ACTION = "android.intent.action.SCANRESULT"; // 广播的 action
    public static final String KEY_OUTPUT_ACTION = "android.intent.action.BARCODEOUTPUT"; // 广播的 action
    private BroadcastReceiver scanReceiver;

    @Override
    public void register( final OnCallBack aOnCallBack) {
        // Both the setting broadcast and the receiver registration happen on every register call,
        // so repeated calls resend the setting and replace the held receiver.
        Intent outputIntent = new Intent(KEY_OUTPUT_ACTION);
        outputIntent.putExtra("android.intent.action.BARCODEOUTPUT", 1);
        ApplicationUtil.CONTEXT.sendBroadcast(outputIntent);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(RES_ACTION);

        scanReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String scanResult = intent.getStringExtra("value");
                // The result is logged together with the action before the action is checked.
                Log.e("IDataScan",  scanResult + "____intent.getAction()-->" + intent.getAction());
                if (intent.getAction().equals(RES_ACTION)) {
                    // Example: value "ABC123" is passed to callBack; value "" shows the
                    // decode-failure toast and no callback runs.
                    if (scanResult.length() > 0) {
                        aOnCallBack.callBack(scanResult);
                    } else {
                        ToastUtils.showLong("解码失败！");
                    }
                }
            }
        };

        ApplicationUtil.CONTEXT.registerReceiver(scanReceiver, intentFilter);
    }

    @Override
    public void unregister() {
        ApplicationUtil.CONTEXT.unregisterReceiver(scanReceiver);
    }

    @Override
    public void start() {

    }
}
