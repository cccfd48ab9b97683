package com.wj.ps.receipt;

import static com.wj.ps.sign.Screens.layOut;
import static com.wj.ps.sign.Screens.photoTaken;
import static com.wj.ps.sign.Screens.toastText;
import static com.wj.ps.sign.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.huantansheng.easyphotos.EasyPhotos;
import com.wj.ps.FreshApp;
import com.wj.ps.backend.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ReceiptActivityTest {

    @Before
    public void setUp() throws Exception {
        FreshApp.reset();
        FreshApp.logIn();
    }

    @Test
    public void receiptPhotoOfASignedOrderIsUploadedAndLeavesTheList() throws Exception {
        ReceiptActivity receipts = Robolectric.buildActivity(ReceiptActivity.class).setup().get();
        waitFor(() -> receipts.mListAdapter.getItemCount() >= 2 && receipts.accessKeyId != null);
        assertTrue(receipts.tvUploadNumber.getText().toString().contains("2"));

        RecyclerView rows = receipts.mListView.getRecyclerView();
        layOut(rows);
        rows.getChildAt(0).performClick();
        assertEquals(ReceiptActivity.REQUEST_CODE, EasyPhotos.lastStarted.requestCode);
        receipts.onActivityResult(ReceiptActivity.REQUEST_CODE, Activity.RESULT_OK, photoTaken());
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Backend backend = Backend.shared();
        waitFor(() -> "上传成功".equals(toastText()));
        JsonObject receipt = backend.row("receipts", "orderId", "2001");
        assertTrue(receipt.get("uploaded").getAsBoolean());
        assertTrue(receipt.get("object").getAsString().startsWith("PS2024040011_"));
        waitFor(() -> receipts.tvUploadNumber.getText().toString().contains("1"));
    }

    @Test
    public void leavingWhileTheListReloadsDoesNotCrash() throws Exception {
        ActivityController<ReceiptActivity> screen = Robolectric.buildActivity(ReceiptActivity.class).setup();
        ReceiptActivity receipts = screen.get();
        waitFor(() -> receipts.mListAdapter.getItemCount() >= 2);
        // A pull to refresh, then back before the list answers.
        receipts.queryList();
        screen.pause().stop().destroy();
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue(receipts.callList.isCanceled());
    }
}
