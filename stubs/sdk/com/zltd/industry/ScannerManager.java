// Stand-in for the ZLTD hand-held scanner SDK's ScannerManager: there is no scan engine in this
// build. Codes handed to deliverScanResult() go to the registered listeners while the scanner is
// enabled; settings are kept as given.
package com.zltd.industry;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ScannerManager {

    /** Told of scanner status changes and of scanned codes. */
    public interface IScannerStatusListener {
        void onScannerStatusChanage(int status);

        void onScannerResultChanage(byte[] result);
    }

    private static ScannerManager instance;

    private final List<IScannerStatusListener> listeners = new CopyOnWriteArrayList<>();
    private boolean enabled;
    private int scanMode;
    private int dataTransferType;
    private boolean decoderConnected;
    private boolean continuousScan;

    private ScannerManager() {
    }

    public static synchronized ScannerManager getInstance() {
        if (instance == null) {
            instance = new ScannerManager();
        }
        return instance;
    }

    public void scannerEnable(boolean enable) {
        enabled = enable;
    }

    public void setScanMode(int mode) {
        scanMode = mode;
    }

    public void setDataTransferType(int type) {
        dataTransferType = type;
    }

    public void addScannerStatusListener(IScannerStatusListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeScannerStatusListener(IScannerStatusListener listener) {
        listeners.remove(listener);
    }

    /** Starts one scan; with no scan engine, only a code handed to deliverScanResult() arrives. */
    public void singleScan() {
    }

    public void stopContinuousScan() {
        continuousScan = false;
    }

    // The next three are called by name through reflection.
    public void connectDecoderSRV() {
        decoderConnected = true;
    }

    public void stopDecode() {
    }

    public void disconnectDecoderSRV() {
        decoderConnected = false;
    }

    /** Hands a scanned code to the listeners; ignored while the scanner is disabled. */
    public void deliverScanResult(byte[] code) {
        if (!enabled || code == null) {
            return;
        }
        for (IScannerStatusListener listener : listeners) {
            listener.onScannerResultChanage(code.clone());
        }
    }
}
