package com.wj.ps.zxphone;

import android.content.Intent;
import android.os.Bundle;

import com.wj.ps.R;
import com.wj.ps.common.BaseActivity;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

/**
 * 扫描手机号：识别结果以 "phone" 返回
 */
public class ScannerActivity extends BaseActivity implements QRCodeView.Delegate {

    private ZXingView mQRCodeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanner);
        setTitle("扫描手机号");
        mQRCodeView = findViewById(R.id.zxingview);
        mQRCodeView.setDelegate(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mQRCodeView.startCamera();
        mQRCodeView.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        mQRCodeView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mQRCodeView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        setResult(RESULT_OK, new Intent().putExtra("phone", result));
        finish();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
    }
}
