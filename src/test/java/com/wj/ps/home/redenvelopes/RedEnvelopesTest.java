package com.wj.ps.home.redenvelopes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.google.gson.JsonObject;
import com.wj.ps.FreshApp;
import com.wj.ps.R;
import com.wj.ps.UiWait;
import com.wj.ps.backend.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RedEnvelopesTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        FreshApp.reset();
        FreshApp.logIn();
        backend = Backend.shared();
    }

    @Test
    public void openingAnEnvelopeShowsTheAmountAndItsDetail() throws Exception {
        RedEnvelopesActivity red = Robolectric.buildActivity(RedEnvelopesActivity.class).setup().get();
        assertTrue(UiWait.until(() -> UiWait.screenShows(red, "可抽取2次，已抽0次")));
        UiWait.tap(red.findViewById(R.id.mLuckDraw));
        assertTrue(UiWait.until(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.animation_iv) != null));
        UiWait.tap(ShadowDialog.getLatestDialog().findViewById(R.id.animation_iv));
        assertTrue(UiWait.until(() -> UiWait.told("1.88")));
        assertEquals(1, backend.rows("redPackets", "loginName", "13800000001").size());

        DetailedActivity detail = Robolectric.buildActivity(DetailedActivity.class).setup().get();
        assertTrue(UiWait.until(() -> UiWait.screenShows(detail, "1.88元")));
    }

    @Test
    public void noChancesLeftIsRefused() throws Exception {
        JsonObject driver = backend.row("redPacketDrivers", "loginName", "13800000001");
        driver.addProperty("qualificationCount", 0);
        RedEnvelopesActivity red = Robolectric.buildActivity(RedEnvelopesActivity.class).setup().get();
        assertTrue(UiWait.until(() -> UiWait.screenShows(red, "可抽取0次")));
        UiWait.tap(red.findViewById(R.id.mLuckDraw));
        assertTrue(UiWait.until(() -> UiWait.told("您的抽奖次数已用完")));
    }
}
