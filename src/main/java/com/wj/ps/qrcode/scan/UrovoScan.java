/*
 * Adapts a scanner device to the IScan interface. register reads and then sets the output mode of
 * its ScanManager to 0, and registers a receiver for the decode-data broadcast action. That
 * receiver forwards each non-empty barcode string to the caller's OnCallBack. unregister removes
 * that same receiver, so it must run after register, and start does nothing here.
 */
package com.wj.ps.qrcode.scan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.wj.ps.common.ApplicationUtil;

/**
 * Urovo机器
 **/
public class UrovoScan implements IScan {
    /**
     * Holds the receiver created in register so unregister can remove that exact instance; it is
     * null until register runs.
     */
    private BroadcastReceiver mReceiver;
    //扫描结果
    private static final String DECODE_DATA_TAG = "barcode";
    private static final String BARCODE_LENGTH_TAG = "length";
    private static final String BARCODE_STRING_TAG = "barcode_string";
    private static final String ACTION_DATA_CODE_RECEIVED = "android.intent.ACTION_DECODE_DATA";
    android.device.ScanManager mScanManager = new android.device.ScanManager();
    @Override
    public void register(OnCallBack onCallBack) {
        mScanManager.getOutputMode();
        mScanManager.switchOutputMode(0);
        //接收广播
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_DATA_CODE_RECEIVED);
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                String scanResult = intent.getStringExtra(BARCODE_STRING_TAG);
                intent.getByteArrayExtra(DECODE_DATA_TAG);
                Log.e("UrovoScan","intent"+action);
                // A missing or empty string is dropped, so the callback only ever sees a non-empty
                // barcode.
                if (scanResult != null && !scanResult.isEmpty()) {
                    onCallBack.callBack(scanResult);
                }
            }
        };
        ApplicationUtil.CONTEXT.registerReceiver(mReceiver, filter);
    }

    @Override
    public void unregister() {
        ApplicationUtil.CONTEXT.unregisterReceiver(mReceiver);
    }

    @Override
    public void start() {
    }
}
