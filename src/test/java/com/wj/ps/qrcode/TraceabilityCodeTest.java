package com.wj.ps.qrcode;

import static com.wj.ps.sign.Screens.layOut;
import static com.wj.ps.sign.Screens.tapAfterPause;
import static com.wj.ps.sign.Screens.toastText;
import static com.wj.ps.sign.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.wj.ps.FreshApp;
import com.wj.ps.R;
import com.wj.ps.backend.Backend;
import com.wj.ps.person.HelpScanActivity;
import com.wj.ps.qrcode.scan.ScanManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TraceabilityCodeTest {

    private final String brand = ScanManager.BRAND;

    @Before
    public void setUp() throws Exception {
        FreshApp.reset();
        FreshApp.logIn();
        // A hand-held scanner of the zltd kind, which hands on its codes as broadcasts.
        ScanManager.BRAND = "zltd";
    }

    @After
    public void tearDown() {
        ScanManager.BRAND = brand;
    }

    @Test
    public void codesScannedOnTheDeviceAreKeptUploadedAndShown() throws Exception {
        ActivityController<TraceabilityCodeActivity> screen = open();
        scan("BX0000000001");
        waitFor(() -> screen.get().listBarCode.size() == 1);
        // Leaving and coming back keeps the codes scanned so far.
        screen.pause().stop().destroy();
        TraceabilityCodeActivity again = open().get();
        assertEquals("BX0000000001", again.listBarCode.get(0).getUniqueCode());

        Backend backend = Backend.shared();
        tapAfterPause(again.findViewById(R.id.mSubmit));
        waitFor(() -> "上传成功，共1件".equals(toastText()));
        assertEquals(1, backend.table("traceCodes").size());

        Intent view = new Intent(RuntimeEnvironment.getApplication(), ViewTraceaCodeActivity.class).putExtra("orderNo", "PS2024050004");
        ViewTraceaCodeActivity shown = Robolectric.buildActivity(ViewTraceaCodeActivity.class, view).setup().get();
        waitFor(() -> shown.ysc.getText().toString().equals("已上传：1"));
        assertEquals("未上传：2", ((TextView) shown.findViewById(R.id.wsc)).getText().toString());
    }

    @Test
    public void wrongCodeAndEmptyListAreTurnedDown() throws Exception {
        TraceabilityCodeActivity screen = open().get();
        tapAfterPause(screen.findViewById(R.id.mSubmit));
        assertEquals("请先扫描追溯码", toastText());
        scan("HELLO123");
        assertEquals("该箱（托）码数据格式不正确，请检测所扫码是否为示例品牌", toastText());
        assertEquals(0, screen.listBarCode.size());
    }

    @Test
    public void codeSeenByTheCameraIsUploaded() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BwQRCodeAppActivity.class)
                .putExtra("orderNo", "PS2024050004").putExtra("type", 1);
        assertEquals("BX0000000005", uploadSeenByTheCamera(intent, "BX0000000005").get("uniqueCode").getAsString());
    }

    @Test
    public void codesScannedForAHelpedDriversOrderAreAccepted() throws Exception {
        HelpScanActivity help = Robolectric.buildActivity(HelpScanActivity.class).setup().get();
        RecyclerView orders = help.findViewById(R.id.mRecyclerView);
        waitFor(() -> orders.getAdapter().getItemCount() == 2);
        layOut(orders);
        orders.getChildAt(0).performClick();
        Intent helped = shadowOf(help).getNextStartedActivity();
        assertEquals("DD20240601021", helped.getStringExtra("orderNo"));

        assertEquals("DD20240601021", uploadSeenByTheCamera(helped, "BX0000000201").get("orderNo").getAsString());
    }

    @Test
    public void backScannedCodesOfAnotherOrderAreNotShown() throws Exception {
        ActivityController<TraceabilityCodeActivity> first = open();
        tapAfterPause(first.get().findViewById(R.id.mBackscan));
        scan("BX0000000001");
        waitFor(() -> first.get().listBarCode.size() == 1);
        first.pause().stop().destroy();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TraceabilityCodeActivity.class)
                .putExtra("orderNo", "PS2024050003").putExtra("type", 1);
        TraceabilityCodeActivity other = Robolectric.buildActivity(TraceabilityCodeActivity.class, intent).setup().get();
        waitFor(() -> other.boxCodeRule != null);
        tapAfterPause(other.findViewById(R.id.mBackscan));
        assertEquals(0, other.listBarCode.size());
    }

    /** Opens the camera screen, lets it see the code and submits: the code as the back end stored it. */
    private static JsonObject uploadSeenByTheCamera(Intent intent, String code) throws Exception {
        BwQRCodeAppActivity camera = Robolectric.buildActivity(BwQRCodeAppActivity.class, intent).setup().get();
        waitFor(() -> camera.boxCodeRule != null);
        camera.getCameraScan().deliver(code);
        waitFor(() -> camera.listBarCode.size() == 1);
        Backend backend = Backend.shared();
        tapAfterPause(camera.findViewById(R.id.mSubmit));
        waitFor(() -> backend.table("traceCodes").size() == 1);
        waitFor(camera.listBarCode::isEmpty);
        return backend.table("traceCodes").get(0).getAsJsonObject();
    }

    private static ActivityController<TraceabilityCodeActivity> open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TraceabilityCodeActivity.class)
                .putExtra("orderNo", "PS2024050004").putExtra("type", 1);
        ActivityController<TraceabilityCodeActivity> screen = Robolectric.buildActivity(TraceabilityCodeActivity.class, intent).setup();
        waitFor(() -> screen.get().boxCodeRule != null && screen.get().ysc.getText().toString().startsWith("已上传"));
        return screen;
    }

    private static void scan(String code) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("nlscan.action.SCANNER_RESULT").putExtra("SCAN_BARCODE1", code));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
