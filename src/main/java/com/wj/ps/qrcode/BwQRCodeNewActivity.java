/*
 * Runs a barcode scanner on an ML Kit camera-scan base that beeps and vibrates on each detection.
 * Tapping the result image switches the torch on or off. On a detection, analysis pauses and the
 * frozen preview frame is shown in that image. When exactly one barcode is found, its display
 * value is returned to the caller under CameraScan.SCAN_RESULT with RESULT_OK and the activity
 * finishes. With zero or several barcodes, analysis resumes and the camera keeps scanning.
 */
package com.wj.ps.qrcode;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.google.mlkit.vision.barcode.common.Barcode;
import com.king.mlkit.vision.barcode.BarcodeCameraScanActivity;
import com.king.mlkit.vision.camera.AnalyzeResult;
import com.king.mlkit.vision.camera.CameraScan;
import com.wj.ps.R;
import com.wj.ps.bean.SignBarBean;

import java.util.ArrayList;
import java.util.List;

public class BwQRCodeNewActivity extends BarcodeCameraScanActivity {
    private ImageView ivResult;

    ArrayList<SignBarBean> listBarCode = new ArrayList<SignBarBean>();


    @Override
    public void initUI() {
        super.initUI();
        ivResult = findViewById(R.id.ivResult);

        // The result image doubles as the torch button.
        ivResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleTorchState();
            }
        });

    }

    /**
     * 切换闪光灯状态（开启/关闭）
     */
    protected void toggleTorchState() {
        if (getCameraScan() != null) {
            // The current torch state is read and then inverted, so each tap flips it. The view's
            // selected state is set to match, which lets a selector drawable show whether the
            // torch is on.
            boolean isTorchEnabled = getCameraScan().isTorchEnabled();
            getCameraScan().enableTorch(!isTorchEnabled);
            if (ivResult != null) {
                ivResult.setSelected(!isTorchEnabled);
            }
        }
    }

    @Override
    public void initCameraScan() {
        super.initCameraScan();
        // Beep and vibration are enabled after the base setup, so they apply to this activity's
        // camera scan.
        getCameraScan().setPlayBeep(true)
                .setVibrate(true);
    }


    @Override
    public void onScanResultCallback(AnalyzeResult<List<Barcode>> result) {
        List<Barcode> res = result.getResult();
        // Analysis pauses first, so no further results arrive while this one is handled.
        getCameraScan().setAnalyzeImage(false);
        //显示扫描时的预览画面
        Bitmap b = previewView.getBitmap();
        ivResult.setImageBitmap(b);


        ArrayList<SignBarBean> listBarNo = new ArrayList<SignBarBean>();
        // Only a single detected barcode finishes the activity. With zero or several, analysis
        // resumes and no result is returned yet.
        if (res.size() == 1) {
            Intent intent = new Intent();
            intent.putExtra(CameraScan.SCAN_RESULT, res.get(0).getDisplayValue());
            setResult(RESULT_OK, intent);
            finish();
        } else {
            getCameraScan().setAnalyzeImage(true);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        // Supplies the layout, which has to contain the ivResult view that initUI looks up.
        return R.layout.qrcode_scan_activitynew;
    }
}
