/*
 * Tests the ML Kit camera scan. Each detection pauses analysis and keeps the barcode list. Two
 * seconds later a Handler message resumes analysis and logs every display value. Pending messages
 * are cleared in onDestroy so nothing runs after the activity is gone.
 */
package com.wj.ps.qrcode;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.mlkit.vision.barcode.common.Barcode;
import com.king.mlkit.vision.barcode.BarcodeCameraScanActivity;
import com.king.mlkit.vision.camera.AnalyzeResult;

import java.util.ArrayList;
import java.util.List;

public class TestCodeActivity extends BarcodeCameraScanActivity{
    List<Barcode> results= new ArrayList<>();

    /**
     * Created with no Looper argument, so it runs on the thread that builds the activity.
     */
    Handler  handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            getCameraScan().setAnalyzeImage(true);
            for (int i = 0; i < results.size(); i++) {
                Log.e("扫描回调",results.get(i).getDisplayValue());
            }
        }
    };

    @Override
    public void initCameraScan() {
        super.initCameraScan();
        getCameraScan().setPlayBeep(true)
                .setVibrate(true);
    }

    @Override
    protected void onDestroy() {
        // Removes the pending delayed message, so analysis is not resumed after destruction.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onScanResultCallback(AnalyzeResult<List<Barcode>> result) {
        Log.e("扫描回调", "扫描回调");
        getCameraScan().setAnalyzeImage(false);
        StringBuffer sb = new StringBuffer();
        // Replaces the previous list. Because analysis stays paused until the message fires, the
        // handler logs exactly this list.
        results = result.getResult();

        //2秒后恢复分析并输出结果
        handler.sendEmptyMessageDelayed(1,2000);

    }

}
