package com.wj.ps.sign;

import static com.wj.ps.sign.Screens.layOut;
import static com.wj.ps.sign.Screens.photoTaken;
import static com.wj.ps.sign.Screens.tapAfterPause;
import static com.wj.ps.sign.Screens.toastText;
import static com.wj.ps.sign.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.wj.ps.FreshApp;
import com.wj.ps.R;
import com.wj.ps.backend.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ReturnBasketAndHelpScanTest {

    @Before
    public void setUp() throws Exception {
        FreshApp.reset();
        FreshApp.logIn();
    }

    @Test
    public void returnBasketRecordWithCountAndVoucherIsStored() throws Exception {
        FrameActivity frame = openFrame();
        tapAfterPause(frame.findViewById(R.id.mCommit));
        assertEquals("请填写回筐数量", toastText());

        RecyclerView rows = frame.findViewById(R.id.mRecyclerView);
        layOut(rows);
        ((EditText) rows.getChildAt(0).findViewById(R.id.mNumber)).setText("3");
        tapAfterPause(frame.findViewById(R.id.mCommit));
        assertEquals("请上传凭证", toastText());

        frame.onActivityResult(FrameActivity.REQUEST_CameraCODE, Activity.RESULT_OK, photoTaken());
        waitFor(() -> frame.uploadImageList.size() == 1);
        Backend backend = Backend.shared();
        tapAfterPause(frame.findViewById(R.id.mCommit));
        waitFor(frame::isFinishing);
        JsonObject record = backend.row("basketReturns", "returnBasketBatchId", "RB1001");
        assertEquals(frame.uploadImageList.get(0), record.getAsJsonArray("basketImages").get(0).getAsString());
        assertEquals("3", record.get("num").getAsString());
    }

    @Test
    public void aVoucherSentWithTheBasketsShowsWhenTheyAreOpenedAgain() throws Exception {
        FrameActivity frame = openFrame();
        RecyclerView rows = frame.findViewById(R.id.mRecyclerView);
        layOut(rows);
        ((EditText) rows.getChildAt(0).findViewById(R.id.mNumber)).setText("2");
        frame.onActivityResult(FrameActivity.REQUEST_CameraCODE, Activity.RESULT_OK, photoTaken());
        waitFor(() -> frame.uploadImageList.size() == 1);
        tapAfterPause(frame.findViewById(R.id.mCommit));
        waitFor(frame::isFinishing);

        FrameActivity again = openFrame();
        waitFor(() -> again.listImage.size() == 1);
        RecyclerView reopened = again.findViewById(R.id.mRecyclerView);
        layOut(reopened);
        RecyclerView grid = reopened.findViewById(R.id.mPhRecyclerView);
        layOut(grid);
        ImageView tile = grid.getChildAt(0).findViewById(R.id.mContentPhoto);
        waitFor(() -> tile.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void aDeletedVoucherIsNotSentWithTheBaskets() throws Exception {
        FrameActivity frame = openFrame();
        RecyclerView rows = frame.findViewById(R.id.mRecyclerView);
        layOut(rows);
        ((EditText) rows.getChildAt(0).findViewById(R.id.mNumber)).setText("2");
        frame.onActivityResult(FrameActivity.REQUEST_CameraCODE, Activity.RESULT_OK, photoTaken());
        waitFor(() -> frame.uploadImageList.size() == 1);
        frame.onActivityResult(FrameActivity.REQUEST_CameraCODE, Activity.RESULT_OK, photoTaken());
        waitFor(() -> frame.uploadImageList.size() == 2);
        RecyclerView grid = rows.findViewById(R.id.mPhRecyclerView);
        layOut(grid);
        grid.getChildAt(0).findViewById(R.id.mPhotoDelete).performClick();
        tapAfterPause(frame.findViewById(R.id.mCommit));
        waitFor(frame::isFinishing);
        JsonObject record = Backend.shared().row("basketReturns", "returnBasketBatchId", "RB1001");
        assertEquals(1, record.getAsJsonArray("basketImages").size());
    }

    @Test
    public void helpScanSendsTheChosenDriverForTheOrder() throws Exception {
        ArrayList<String> orderNos = new ArrayList<>();
        orderNos.add("PS2024050004");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HelpScanCodesActivity.class)
                .putStringArrayListExtra("mOrderNoArr", orderNos).putStringArrayListExtra("mOrderIdList", new ArrayList<>());
        HelpScanCodesActivity help = Robolectric.buildActivity(HelpScanCodesActivity.class, intent).setup().get();
        waitFor(() -> help.list.size() == 3);
        help.mCommit.performClick();
        assertEquals("请选择协助的司机", toastText());

        RecyclerView drivers = help.mRecyclerView;
        layOut(drivers);
        drivers.getChildAt(0).findViewById(R.id.ll_content).performClick();
        Backend backend = Backend.shared();
        help.mCommit.performClick();
        waitFor(() -> backend.table("traceAssists").size() == 1);
        waitFor(help::isFinishing);
        JsonObject assist = backend.table("traceAssists").get(0).getAsJsonObject();
        assertEquals("PS2024050004", assist.get("orderNo").getAsString());
        assertEquals("2", assist.get("driverId").getAsString());
    }

    @Test
    public void aSearchListsOnlyTheDriversOfTheLastTypedText() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HelpScanCodesActivity.class)
                .putStringArrayListExtra("mOrderNoArr", new ArrayList<>()).putStringArrayListExtra("mOrderIdList", new ArrayList<>());
        HelpScanCodesActivity help = Robolectric.buildActivity(HelpScanCodesActivity.class, intent).setup().get();
        waitFor(() -> help.list.size() == 3);
        help.ed_search.setText("刘");
        help.ed_search.setText("刘师");
        waitFor(() -> help.list.size() == 1);
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, help.list.size());
    }

    private static FrameActivity openFrame() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FrameActivity.class).putExtra("orderNums", new String[]{"1001"});
        FrameActivity frame = Robolectric.buildActivity(FrameActivity.class, intent).setup().get();
        waitFor(() -> frame.list.size() == 3);
        return frame;
    }
}
