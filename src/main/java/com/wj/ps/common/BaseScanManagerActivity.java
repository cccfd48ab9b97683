/*
 * Base activity that listens for scan results only while resumed: onResume registers a callback
 * with its ScanManager that forwards each value to onScannedSuccess, and onPause unregisters it.
 * Subclasses override onScannedSuccess, which by default does nothing.
 */
package com.wj.ps.common;

import android.os.Bundle;

import com.wj.ps.qrcode.scan.IScan;
import com.wj.ps.qrcode.scan.ScanManager;

public class BaseScanManagerActivity extends BaseActivity {

    private ScanManager mScanManager = new ScanManager();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mScanManager.register(new IScan.OnCallBack() {
            @Override
            public void callBack(String value) {
                onScannedSuccess(value);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        mScanManager.unregister();
    }

    protected void onScannedSuccess(String value) {
    }
}
