package com.wj.ps.home;

import static com.wj.ps.Screens.click;
import static com.wj.ps.Screens.shows;
import static com.wj.ps.Screens.tap;
import static com.wj.ps.Screens.toast;
import static com.wj.ps.Screens.waitUntil;
import static com.wj.ps.sign.Screens.layOut;
import static com.wj.ps.sign.Screens.photoTaken;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.widget.Button;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.wj.ps.Config;
import com.wj.ps.FreshApp;
import com.wj.ps.R;
import com.wj.ps.backend.Backend;
import com.wj.ps.bean.ArriveShopSignBean;
import com.wj.ps.bean.TaskOrderBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class OrderArrivalTest {

    @Before
    public void setUp() throws Exception {
        FreshApp.reset();
        FreshApp.logIn();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** The driver's position as the location SDK reports it. */
    private static void driverAt(double latitude, double longitude) {
        BDLocation here = new BDLocation();
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        here.setAddrStr("杭州市西湖区");
        here.setCity("杭州市");
        LocationClient.setLastKnownLocation(here);
        // What the app's location listener keeps from the fixes that came before this screen.
        Config.latitude = latitude + "";
        Config.longitude = longitude + "";
        Config.localAddress = "杭州市西湖区";
    }

    private static JsonObject order(String orderId) {
        try {
            return Backend.shared().row("dispatchOrders", "orderId", orderId);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void hallOrderIsGrabbedOnceOnly() throws Exception {
        JsonObject row = Backend.shared().row("hallOrders", "primaryOrderId", "5101");
        Intent intent = new Intent().putExtra("bean", new Gson().fromJson(row, TaskOrderBean.class));
        OrderDetialActivity detail = Robolectric.buildActivity(OrderDetialActivity.class, intent).setup().get();
        assertTrue(shows(detail, "¥150.00"));
        detail.enterOrder();
        waitUntil(() -> "抢单成功，跳转至派单中心".equals(toast()));
        assertEquals("13800000001", row.get("takenBy").getAsString());

        OrderDetialActivity again = Robolectric.buildActivity(OrderDetialActivity.class, intent).setup().get();
        again.enterOrder();
        waitUntil(() -> "手慢了，订单已被抢".equals(toast()));
    }

    @Test
    public void fixedRouteOrderShowsItsLineAndIsGrabbed() throws Exception {
        JsonObject row = Backend.shared().row("hallOrders", "primaryOrderId", "5102");
        Intent intent = new Intent().putExtra("bean", new Gson().fromJson(row, TaskOrderBean.class));
        OrderFixedDetialActivity detail = Robolectric.buildActivity(OrderFixedDetialActivity.class, intent).setup().get();
        assertTrue(shows(detail, "固定线路 XH-01"));
        detail.enterOrder();
        waitUntil(detail::isFinishing);
        assertEquals("13800000001", row.get("takenBy").getAsString());
    }

    @Test
    public void storeArrivalOutsideTheFenceIsAnOutOfFenceSignIn() throws Exception {
        driverAt(30.2000, 120.2000);
        Intent intent = new Intent().putExtra("sendCarNo", new String[]{"PS202612160001"});
        ShopArrivalActivity arrival = Robolectric.buildActivity(ShopArrivalActivity.class, intent).setup().get();
        waitUntil(() -> shows(arrival, "超围栏签到") && shows(arrival, "公里"));
        click(arrival, "超围栏签到");
        waitUntil(arrival::isFinishing);
        assertEquals(2, order("7001").get("orderState").getAsInt());
        assertTrue(order("7001").get("outRangeSign").getAsBoolean());
    }

    @Test
    public void batchSignInAwayFromTheStoreGoesToTheDistanceCheckThenToSigning() throws Exception {
        driverAt(30.2000, 120.2000);
        BatchActivity batch = Robolectric.buildActivity(BatchActivity.class, new Intent().putExtra("orderNo", "PS202612160001")).setup().get();
        waitUntil(() -> "批量签到".equals(((Button) batch.findViewById(R.id.batch)).getText().toString()));
        tap(batch.findViewById(R.id.ll_batchLayout));
        tap(batch.findViewById(R.id.batch));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> shadowOf(batch).peekNextStartedActivity() != null);
        Intent check = shadowOf(batch).getNextStartedActivity();
        assertEquals(ShopArrivalActivity.class.getName(), check.getComponent().getClassName());
        assertEquals(9, order("7001").get("orderState").getAsInt());

        driverAt(30.2790, 120.1410);
        ShopArrivalActivity arrival = Robolectric.buildActivity(ShopArrivalActivity.class, check).setup().get();
        waitUntil(() -> shows(arrival, "确认签到"));
        click(arrival, "确认签到");
        waitUntil(() -> order("7002").get("orderState").getAsInt() == 2);
        assertTrue(!order("7001").get("outRangeSign").getAsBoolean());

        BatchActivity signing = Robolectric.buildActivity(BatchActivity.class, new Intent().putExtra("orderNo", "PS202612160001")).setup().get();
        waitUntil(() -> "批量签收".equals(((Button) signing.findViewById(R.id.batch)).getText().toString()));
        tap(signing.findViewById(R.id.ll_batchLayout));
        tap(signing.findViewById(R.id.batch));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> shadowOf(signing).peekNextStartedActivity() != null);
        Intent sign = shadowOf(signing).getNextStartedActivity();
        assertEquals(BatchSignActivity.class.getName(), sign.getComponent().getClassName());

        BatchSignActivity batchSign = Robolectric.buildActivity(BatchSignActivity.class, sign).setup().get();
        tap(batchSign.findViewById(R.id.btn_submit));
        assertEquals("请上传门头照后再做签收！", toast());
    }

    @Test
    public void batchSignSendsTheStackPhotoForRecognitionAsAStackPhoto() throws Exception {
        ArriveShopSignBean orders = new ArriveShopSignBean();
        orders.orderIds = new String[]{"7001", "7002"};
        Intent intent = new Intent().putExtra("bean", orders).putExtra("imgUploadHint", 2);
        BatchSignActivity batchSign = Robolectric.buildActivity(BatchSignActivity.class, intent).setup().get();
        layOut(batchSign.mBWRecyclerView);
        tap(batchSign.mBWRecyclerView.getChildAt(1).findViewById(R.id.mContentPhoto));
        batchSign.onActivityResult(BatchSignActivity.REQUEST_CameraCODE, Activity.RESULT_OK, photoTaken());
        Backend backend = Backend.shared();
        waitUntil(() -> backend.table("ocrImages").size() == 1);
        assertEquals("2", backend.table("ocrImages").get(0).getAsJsonObject().get("type").getAsString());
    }
}
