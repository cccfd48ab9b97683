package com.wj.ps.income;

import static com.wj.ps.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wj.ps.FreshApp;
import com.wj.ps.R;
import com.wj.ps.backend.Backend;
import com.wj.ps.dialog.MessageDilog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CarStickerTest {

    @Before
    public void setUp() throws Exception {
        FreshApp.reset();
        FreshApp.logIn();
    }

    @Test
    public void theStickerScreenOpensItsUploadHistory() throws Exception {
        CarStickerActivity sticker = Robolectric.buildActivity(CarStickerActivity.class).setup().get();
        assertEquals("上传历史", ((TextView) sticker.findViewById(R.id.mRight_Enter)).getText().toString());

        sticker.findViewById(R.id.mRight_Enter).performClick();
        Intent next = shadowOf(sticker).getNextStartedActivity();
        UploadHistoryActivity history = Robolectric.buildActivity(UploadHistoryActivity.class, next).setup().get();
        RecyclerView list = history.findViewById(R.id.XRView);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void anEmptyPlateIsRefusedBeforeAnyUpload() throws Exception {
        CarStickerActivity sticker = Robolectric.buildActivity(CarStickerActivity.class).setup().get();
        ((EditText) sticker.findViewById(R.id.cardStickEdit)).setText("");
        sticker.findViewById(R.id.commit).performClick();
        // ButterKnife's click debouncer re-opens on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof MessageDilog);
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("请填写车牌号"));
        assertFalse(Backend.shared().calls().contains("/api/v2/paster/upload"));
    }

    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }
}
