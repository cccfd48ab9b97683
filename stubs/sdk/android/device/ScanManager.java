// Stand-in for the Urovo hand-held scanner's system API android.device.ScanManager: there is no scan
// engine in this build. The output mode is kept as set, for the whole device as its scan service
// keeps it; a code handed to deliverScanResult() goes out, in output mode 0, as the
// "android.intent.ACTION_DECODE_DATA" broadcast (extras "barcode", "length", "barcode_string"); in
// any other mode it is only kept as the last code.
package android.device;

import android.content.Context;
import android.content.Intent;

import java.nio.charset.StandardCharsets;

public class ScanManager {
    public static final String ACTION_DECODE = "android.intent.ACTION_DECODE_DATA";
    public static final String DECODE_DATA_TAG = "barcode";
    public static final String BARCODE_LENGTH_TAG = "length";
    public static final String BARCODE_STRING_TAG = "barcode_string";

    /** The scan service's output mode, one for the whole device (0: broadcast). */
    private static int outputMode;
    private String lastCode;

    public ScanManager() {
    }

    public int getOutputMode() {
        return outputMode;
    }

    public boolean switchOutputMode(int mode) {
        outputMode = mode;
        return true;
    }

    public String getLastCode() {
        return lastCode;
    }

    /** Hands a scanned code on as the scanner would; in output mode 0 it is broadcast through context. */
    public void deliverScanResult(Context context, String code) {
        if (code == null) {
            return;
        }
        lastCode = code;
        if (outputMode != 0 || context == null) {
            return;
        }
        byte[] data = code.getBytes(StandardCharsets.UTF_8);
        Intent intent = new Intent(ACTION_DECODE);
        intent.putExtra(DECODE_DATA_TAG, data);
        intent.putExtra(BARCODE_LENGTH_TAG, data.length);
        intent.putExtra(BARCODE_STRING_TAG, code);
        context.sendBroadcast(intent);
    }
}
