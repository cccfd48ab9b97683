package com.wj.ps.home;

import static com.wj.ps.Screens.click;
import static com.wj.ps.Screens.shows;
import static com.wj.ps.Screens.tap;
import static com.wj.ps.Screens.toast;
import static com.wj.ps.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.wj.ps.Config;
import com.wj.ps.FreshApp;
import com.wj.ps.R;
import com.wj.ps.backend.Backend;
import com.wj.ps.home.warehousearrival.WarehouseArrivalActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ArrivalAndCodeTest {

    @Before
    public void setUp() throws Exception {
        FreshApp.reset();
        FreshApp.logIn();
    }

    @Test
    public void warehouseArrivalInsideTheFenceSignsIn() throws Exception {
        BDLocation here = new BDLocation();
        here.setLatitude(30.2950);
        here.setLongitude(119.9990);
        here.setAddrStr("良睦路1号仓");
        LocationClient.setLastKnownLocation(here);
        Config.latitude = "30.2950";
        Config.longitude = "119.9990";
        Config.localAddress = "良睦路1号仓";
        WarehouseArrivalActivity arrival = Robolectric.buildActivity(WarehouseArrivalActivity.class,
                new Intent().putExtra("sendCarNo", "PS202612160003")).setup().get();
        waitUntil(() -> shows(arrival, "确认签到"));
        click(arrival, "确认签到");
        waitUntil(arrival::isFinishing);
        assertEquals(1001, shadowOf(arrival).getResultCode());
        assertTrue(Backend.shared().row("dispatchOrders", "orderId", "7003").has("warehouseSignTime"));
    }

    @Test
    public void orderByCodeNeedsACodeAndTakesAFreeLineOnly() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitUntil(() -> shows(home, "古翠路店"));
        tap(home.findViewById(R.id.mesScan));
        Intent opened = shadowOf(home).getNextStartedActivity();
        GetOrderByCodeActivity byCode = Robolectric.buildActivity(GetOrderByCodeActivity.class, opened).setup().get();
        waitUntil(() -> shows(byCode, "HZ"));
        tap(byCode.findViewById(R.id.enter));
        assertEquals("请输入排线号", firstText(ShadowDialog.getLatestDialog().getWindow().getDecorView()));

        click(byCode, "XS");
        assertEquals("XS", ((EditText) byCode.findViewById(R.id.et_order)).getText().toString());
        ((EditText) byCode.findViewById(R.id.et_order)).setText("XS2002");
        tap(byCode.findViewById(R.id.enter));
        waitUntil(() -> "该线路已被其他司机领取".equals(toast()));

        click(byCode, "HZ");
        ((EditText) byCode.findViewById(R.id.et_order)).setText("HZ1001");
        tap(byCode.findViewById(R.id.enter));
        waitUntil(byCode::isFinishing);
        assertFalse(shows(home, "解放路店"));
        // The line's car joins the dispatch centre, which reloads on the scan page's result.
        shadowOf(home).receiveResult(opened, Activity.RESULT_OK, null);
        waitUntil(() -> shows(home, "派车单 PC202612169004") && shows(home, "解放路店") && shows(home, "庆春路店"));
    }

    private static String firstText(View view) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) return ((TextView) view).getText().toString();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = firstText(((ViewGroup) view).getChildAt(i));
                if (text != null) return text;
            }
        }
        return null;
    }
}
