/*
 * Receives scan results as broadcasts from the device's scan service and forwards the "data"
 * string extra to the callback. The receiver is registered on the shared CONTEXT from
 * ApplicationUtil, so unregister needs a prior register on the same instance.
 */
package com.wj.ps.qrcode.scan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.blankj.utilcode.util.ToastUtils;
import com.wj.ps.common.ApplicationUtil;

/**
 * * 类名 ： HoScan
 */
public class HoScan implements IScan {

    private static final String INTENT_ACTION_SCAN_RESULT = "com.honeywell.testbroadcast";
    private BroadcastReceiver barcodeReceiver;

    @Override
    public void register(final OnCallBack aOnCallBack) {
        barcodeReceiver =  new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // The action is checked again even though the filter admits only this one action.
                if (INTENT_ACTION_SCAN_RESULT.equals(action)) {
                    String data = intent.getStringExtra("data");// 条码内容
                    aOnCallBack.callBack(data);
                }
            }
        };

        ApplicationUtil.CONTEXT.registerReceiver(barcodeReceiver,new IntentFilter(INTENT_ACTION_SCAN_RESULT));
    }

    @Override
    public void unregister() {
        ApplicationUtil.CONTEXT.unregisterReceiver(barcodeReceiver);
    }

    @Override
    public void start() {
        // No trigger is sent from code; the toast asks the user to press the scan key, and the
        // result arrives through the receiver.
        ToastUtils.showLong("请按扫描按键");
    }

}
