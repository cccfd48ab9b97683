// Stand-in for the MLKit scanning library's CameraScan. There is no camera or analyser here: it keeps
// the settings (beep, vibrate, analysing, torch) and passes codes handed to deliver(...) on to its
// listener while analysing is on, with the beep and vibration asked for.
package com.king.mlkit.vision.camera;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Vibrator;

import com.google.mlkit.vision.barcode.common.Barcode;

import java.util.ArrayList;
import java.util.List;

public class CameraScan {
    public static final String SCAN_RESULT = "SCAN_RESULT";

    private final Context context;
    private final OnScanResultListener listener;
    private boolean playBeep;
    private boolean vibrate;
    private boolean analyzeImage = true;
    private boolean torchEnabled;

    public CameraScan(Context context, OnScanResultListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public CameraScan setPlayBeep(boolean playBeep) {
        this.playBeep = playBeep;
        return this;
    }

    public CameraScan setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
        return this;
    }

    public CameraScan setAnalyzeImage(boolean analyze) {
        this.analyzeImage = analyze;
        return this;
    }

    public boolean isTorchEnabled() {
        return torchEnabled;
    }

    public void enableTorch(boolean enable) {
        torchEnabled = enable;
    }

    /** Hands codes to the scanner; returns false when analysing is off or nothing was given. */
    public boolean deliver(String... values) {
        if (!analyzeImage || values == null || values.length == 0 || listener == null) {
            return false;
        }
        List<Barcode> barcodes = new ArrayList<>();
        for (String v : values) {
            barcodes.add(new Barcode(v));
        }
        if (playBeep) {
            try {
                ToneGenerator tone = new ToneGenerator(AudioManager.STREAM_MUSIC, 80);
                tone.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
            } catch (RuntimeException ignored) {
                // no audio output available
            }
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(150);
            }
        }
        listener.onScanResultCallback(new AnalyzeResult<>(barcodes));
        return true;
    }

    public interface OnScanResultListener {
        void onScanResultCallback(AnalyzeResult<List<Barcode>> result);
    }
}
