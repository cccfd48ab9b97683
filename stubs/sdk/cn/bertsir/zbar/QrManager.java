// Stand-in for the zBar scanner library's QrManager. There is no camera here: startScan keeps the
// caller's activity and callback, and a code handed to deliver(...) is passed on to that callback
// once, as a scan result.
package cn.bertsir.zbar;

import android.app.Activity;

import cn.bertsir.zbar.Qr.ScanResult;

public class QrManager {
    private static final QrManager INSTANCE = new QrManager();

    private QrConfig config;
    private Activity activity;
    private OnScanResultCallback callback;

    public static QrManager getInstance() {
        return INSTANCE;
    }

    public QrManager init(QrConfig config) {
        this.config = config;
        return this;
    }

    public QrConfig getConfig() {
        return config;
    }

    public void startScan(Activity activity, OnScanResultCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /** Hands a code to the waiting scan; returns false when no scan is waiting. */
    public boolean deliver(String content) {
        OnScanResultCallback c = callback;
        if (c == null) {
            return false;
        }
        callback = null;
        activity = null;
        c.onScanSuccess(new ScanResult(content));
        return true;
    }

    public interface OnScanResultCallback {
        void onScanSuccess(ScanResult result);
    }
}
