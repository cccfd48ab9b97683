/*
 * Scans QR codes continuously with a ZXing view. Each result is logged, shown in a toast and
 * marked with a 200 ms vibration, then recognition restarts so the next code can be read. The
 * camera is tied to the visible lifecycle: it starts with the scan frame in onStart and stops in
 * onStop. The view is destroyed before the activity in onDestroy.
 */
package com.wj.ps.qrcode;

import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.apkfuns.logutils.LogUtils;
import com.wj.ps.R;
import com.wj.ps.common.BaseActivity;

/**
 * 扫一扫
 */
public class QRCodeActivity extends BaseActivity implements QRCodeView.Delegate {
    private static final String TAG = QRCodeActivity.class.getSimpleName();
    private static final int REQUEST_CODE_CHOOSE_QRCODE_FROM_GALLERY = 666;
    private QRCodeView mQRCodeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode);
        ButterKnife.bind(this);
        mQRCodeView = (ZXingView) findViewById(R.id.zxingview);
        mQRCodeView.setDelegate(this);
        // Recognition begins as soon as the view is created, and the camera itself opens later in
        // onStart.
        mQRCodeView.startSpot();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        LogUtils.e("result:" + result);
        Toast.makeText(QRCodeActivity.this, result, Toast.LENGTH_SHORT).show();
        vibrate();
        // Recognition is restarted after each result, so scanning keeps going without the activity
        // closing.
        mQRCodeView.startSpot();
    }

    /**
     * 振动
     */
    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Vibrates for 200 milliseconds.
        vibrator.vibrate(200);
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        LogUtils.e("打开相机出错");
    }

    @Override
    protected void onStart() {
        super.onStart();
        mQRCodeView.startCamera();
        mQRCodeView.showScanRect();
    }

    @Override
    protected void onStop() {
        // The camera is released before the activity stops, so it isn't held while the screen is
        // hidden.
        mQRCodeView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mQRCodeView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Redraws the scan frame on return from any activity, whatever the request code or result.
        mQRCodeView.showScanRect();
    }


}
