package com.wj.ps.collectionmoney;

import static com.wj.ps.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.wj.ps.FreshApp;
import com.wj.ps.R;
import com.wj.ps.backend.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CollectFreightTest {

    @Before
    public void setUp() throws Exception {
        FreshApp.reset();
        FreshApp.logIn();
    }

    @Test
    public void freightShowsItsAmountAndItsPaymentCodeLeavesItUnpaid() throws Exception {
        ActivityController<CollectFreightActivity> shown = Robolectric.buildActivity(CollectFreightActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CollectFreightActivity.class).putExtra("sendCarId", 3001)).setup();
        CollectFreightActivity screen = shown.get();
        TextView number = screen.findViewById(R.id.mNumber);
        waitUntil(() -> "150.00".equals(number.getText().toString()));
        assertTrue(((TextView) screen.findViewById(R.id.mExplain)).getText().toString().contains("120.00元"));

        screen.findViewById(R.id.mCommit).performClick();
        Backend backend = Backend.shared();
        waitUntil(() -> backend.calls().contains("/api/order/collectFreight/qrcode"));
        // The pop-up shows the pay host's code picture in place of its spinning placeholder (24 px).
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ImageView code = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.mImage);
        waitUntil(() -> ((BitmapDrawable) code.getDrawable()).getBitmap().getWidth() == 300);
        for (int i = 0; i < 20; i++) loop();
        assertFalse(screen.isFinishing());
        assertEquals("0", backend.row("freights", "sendCarId", "3001").get("collectionGoodsMoneyState").getAsString());
        // Leaving the screen stops its polling, which would otherwise go on into the later tests.
        shown.pause().stop();
    }

    @Test
    public void collectedFreightOpensTheResult() throws Exception {
        CollectFreightActivity screen = Robolectric.buildActivity(CollectFreightActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CollectFreightActivity.class).putExtra("sendCarId", 3002)).setup().get();
        waitUntil(screen::isFinishing);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(CollectFreightResultActivity.class.getName(), next.getComponent().getClassName());
        CollectFreightResultActivity result = Robolectric.buildActivity(CollectFreightResultActivity.class, next).setup().get();
        assertEquals("收款成功", ((TextView) result.findViewById(R.id.mResult)).getText().toString());
    }

    public static void loop() throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(50);
    }

}
