package com.wj.ps.home.handover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HandoverTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        FreshApp.reset();
        FreshApp.logIn();
        backend = Backend.shared();
    }

    @Test
    public void ordersAreHandedOverToTheChosenDriverAndCar() throws Exception {
        HandoverActivity list = Robolectric.buildActivity(HandoverActivity.class, new Intent()
                .putExtra("sendCarId", 1).putExtra("sendCarNo", "PC202612160001").putExtra("sendcarTime", "2026-12-16 07:30")).setup().get();
        assertTrue(UiWait.until(() -> UiWait.screenShows(list, "鲜丰张江店")));
        UiWait.tap(list.findViewById(R.id.mChoice_Layout));
        UiWait.tap(list.findViewById(R.id.tv_driver_hander));
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(DriverHandoverActivity.class.getName(), next.getComponent().getClassName());

        DriverHandoverActivity driver = Robolectric.buildActivity(DriverHandoverActivity.class, next).setup().get();
        assertTrue(UiWait.until(() -> backend.calls().contains("/api/order/qrc/createQrcData")));
        UiWait.tap(driver.findViewById(R.id.ll_drvier));
        SelectDriverActivity select = Robolectric.buildActivity(SelectDriverActivity.class, shadowOf(driver).getNextStartedActivity()).setup().get();
        assertTrue(UiWait.until(() -> UiWait.screenShows(select, "王师傅")));
        assertTrue(UiWait.tapText(select, "王师傅"));
        shadowOf(driver).receiveResult(new Intent(driver, SelectDriverActivity.class), Activity.RESULT_OK, shadowOf(select).getResultIntent());
        assertTrue(UiWait.screenShows(driver, "沪B22222"));

        UiWait.tap(driver.findViewById(R.id.tv_commit));
        assertTrue(UiWait.until(driver::isFinishing));
        assertEquals("王师傅 沪B22222", backend.row("dispatchOrders", "orderId", "1001").get("handedTo").getAsString());
    }

    @Test
    public void aDriverWithoutACarDoesNotKeepTheCarOfTheDriverBefore() throws Exception {
        HandoverActivity list = Robolectric.buildActivity(HandoverActivity.class, new Intent()
                .putExtra("sendCarId", 1).putExtra("sendCarNo", "PC202612160001").putExtra("sendcarTime", "2026-12-16 07:30")).setup().get();
        assertTrue(UiWait.until(() -> UiWait.screenShows(list, "鲜丰张江店")));
        UiWait.tap(list.findViewById(R.id.mChoice_Layout));
        UiWait.tap(list.findViewById(R.id.tv_driver_hander));
        DriverHandoverActivity driver = Robolectric.buildActivity(DriverHandoverActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        UiWait.tap(driver.findViewById(R.id.ll_car));
        SelectDriverCarActivity cars = Robolectric.buildActivity(SelectDriverCarActivity.class, shadowOf(driver).getNextStartedActivity()).setup().get();
        assertTrue(UiWait.until(() -> UiWait.screenShows(cars, "沪D44444")));
        assertTrue(UiWait.tapText(cars, "沪D44444"));
        shadowOf(driver).receiveResult(new Intent(driver, SelectDriverCarActivity.class), Activity.RESULT_OK, shadowOf(cars).getResultIntent());
        pickDriver(driver, "王师傅");
        assertTrue(UiWait.screenShows(driver, "沪B22222"));

        // 赵师傅 has no car: 王师傅's car must not stay with him.
        pickDriver(driver, "赵师傅");
        assertFalse(UiWait.screenShows(driver, "沪B22222"));
        assertTrue(UiWait.screenShows(driver, "请选择交接车辆"));
    }

    private static void pickDriver(DriverHandoverActivity driver, String name) throws Exception {
        UiWait.tap(driver.findViewById(R.id.ll_drvier));
        SelectDriverActivity select = Robolectric.buildActivity(SelectDriverActivity.class, shadowOf(driver).getNextStartedActivity()).setup().get();
        assertTrue(UiWait.until(() -> UiWait.screenShows(select, name)));
        assertTrue(UiWait.tapText(select, name));
        shadowOf(driver).receiveResult(new Intent(driver, SelectDriverActivity.class), Activity.RESULT_OK, shadowOf(select).getResultIntent());
    }

    @Test
    public void submittingWithoutADriverAsksForOne() throws Exception {
        DriverHandoverActivity driver = Robolectric.buildActivity(DriverHandoverActivity.class, new Intent()
                .putExtra("sendCarId", 1).putParcelableArrayListExtra("beanList", new java.util.ArrayList<>())).setup().get();
        UiWait.tap(driver.findViewById(R.id.tv_commit));
        assertTrue(UiWait.until(() -> UiWait.told("请选择司机")));
    }
}
