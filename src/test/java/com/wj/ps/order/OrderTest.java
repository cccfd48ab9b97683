package com.wj.ps.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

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
public class OrderTest {

    @Before
    public void setUp() throws Exception {
        FreshApp.reset();
        FreshApp.logIn();
    }

    @Test
    public void ordersWaitingForPickUpAreListedAndOneOpensItsDetail() throws Exception {
        OrderActivity list = Robolectric.buildActivity(OrderActivity.class, new Intent().putExtra("orderOperateSate", "2")).setup().get();
        assertTrue(UiWait.until(() -> UiWait.screenShows(list, "鲜丰张江店")));
        assertTrue(!UiWait.screenShows(list, "鲜丰世纪店"));

        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("orderNum", "DD202612160001")).setup().get();
        assertTrue(UiWait.until(() -> UiWait.screenShows(detail, "鲜丰张江店") && UiWait.screenShows(detail, "农夫山泉550ml")));
    }

    @Test
    public void anOrderWaitingForSignatureIsSigned() throws Exception {
        ReceiptActivity receipt = Robolectric.buildActivity(ReceiptActivity.class, new Intent().putExtra("ids", "DD202612160002")).setup().get();
        UiWait.tap(receipt.findViewById(R.id.btn_submit));
        // Without a location fix the screen asks whether to sign anyway.
        assertTrue(UiWait.until(() -> UiWait.told("定位失败是否继续签收")));
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(UiWait.until(receipt::isFinishing));
        assertEquals(3, Backend.shared().row("dispatchOrders", "orderNum", "DD202612160002").get("orderState").getAsInt());
    }

    @Test
    public void handingAnOrderOverNeedsTheCar() throws Exception {
        HandoverActivity handover = Robolectric.buildActivity(HandoverActivity.class, new Intent().putExtra("ids", "DD202612160001")).setup().get();
        UiWait.tap(handover.findViewById(R.id.btn_submit));
        assertTrue(UiWait.until(() -> UiWait.told("请选择车辆")));
    }

    @Test
    public void anotherDriversOrderIsNotShown() throws Exception {
        Robolectric.buildActivity(OrderDetailActivity.class, new Intent().putExtra("orderNum", "DD999")).setup();
        assertTrue(UiWait.until(() -> UiWait.told("订单不存在")));
    }
}
