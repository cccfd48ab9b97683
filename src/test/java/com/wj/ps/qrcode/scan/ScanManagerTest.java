package com.wj.ps.qrcode.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.wj.ps.FreshApp;
import com.zltd.industry.ScannerManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Each kind of hand-held scanner hands its code to the screen through ScanManager. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ScanManagerTest {

    private final String brand = ScanManager.BRAND;
    private final List<String> scanned = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        FreshApp.reset();
    }

    @After
    public void tearDown() {
        ScanManager.BRAND = brand;
    }

    @Test
    public void everyBroadcastScannerHandsOnItsCode() {
        byte[] bytes = "BX0000000007".getBytes(StandardCharsets.UTF_8);
        check("Honeywell", new Intent("com.honeywell.testbroadcast").putExtra("data", "BX0000000007"));
        check("iData", new Intent("android.intent.action.SCANRESULT").putExtra("value", "BX0000000007"));
        check("AUTOID", new Intent("com.weijie56.storagepda.scannerservice.broadcast").putExtra("scannerdata", "BX0000000007\r\n"));
        check("qcom", new Intent("com.weijie56.storagepda.scannerservice.broadcast").putExtra("scannerdata", "BX0000000007"));
        check("YGF_F7", new Intent("com.android.server.scannerservice.broadcast").putExtra("scannerdata", "BX0000000007"));
        check("Urovo", new Intent("android.intent.ACTION_DECODE_DATA").putExtra("barcode_string", "BX0000000007"));
        check("Newland", new Intent("com.android.action.SEND_SCAN_RESULT").putExtra("scan_result_one_bytes", bytes));
        check("NEW_ALPS", new Intent("android.intent.action.SCANRESULT").putExtra("scan_result_one_bytes", bytes));
        check("zltd", new Intent("nlscan.action.SCANNER_RESULT").putExtra("SCAN_BARCODE1", "BX0000000007"));
    }

    @Test
    public void alpsScannerHandsOnTheDecodedBytes() {
        ScanManager.BRAND = "alps";
        ScanManager manager = new ScanManager();
        manager.register(scanned::add);
        ScannerManager.getInstance().deliverScanResult("TP00000001".getBytes(StandardCharsets.UTF_8));
        shadowOf(Looper.getMainLooper()).idle();
        manager.unregister();
        assertEquals("[TP00000001]", scanned.toString());
    }

    @Test
    public void otherDevicesHaveNoScannerAndUseTheCamera() {
        ScanManUtils.BRAND = "Xiaomi";
        assertFalse(ScanManUtils.setScan());
        ScanManUtils.BRAND = "Urovo";
        assertTrue(ScanManUtils.setScan());
        ScanManUtils.BRAND = brand;
    }

    private void check(String kind, Intent broadcast) {
        scanned.clear();
        ScanManager.BRAND = kind;
        ScanManager manager = new ScanManager();
        manager.register(scanned::add);
        RuntimeEnvironment.getApplication().sendBroadcast(broadcast);
        shadowOf(Looper.getMainLooper()).idle();
        manager.unregister();
        assertEquals(kind, "[BX0000000007]", scanned.toString());
    }
}
