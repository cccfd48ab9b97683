package com.wj.ps.home.supplementsheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Projection;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.JsonObject;
import com.wj.ps.Config;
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

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SupplementOrderTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        FreshApp.reset();
        FreshApp.logIn();
        backend = Backend.shared();
    }

    /** The client's consignees, all ticked and taken to the found-order screen. */
    private FoundOrderActivity foundOrdersOfAllConsignees() throws Exception {
        ConsigneeActivity consignees = Robolectric.buildActivity(ConsigneeActivity.class, new Intent()
                .putExtra("mClientId", "1").putExtra("mClientName", "鲜丰超市配送项目").putExtra("mSendCarId", "1")
                .putExtra("mTime", "18:00").putParcelableArrayListExtra("tagList", new ArrayList<>())).setup().get();
        assertTrue(UiWait.until(() -> UiWait.screenShows(consignees, "鲜丰陆家嘴店") && UiWait.screenShows(consignees, "鲜丰花木店")));
        UiWait.tap(consignees.findViewById(R.id.ll_Check));
        UiWait.tap(consignees.findViewById(R.id.mCommit));
        Intent next = shadowOf(consignees).getNextStartedActivity();
        assertEquals(FoundOrderActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(FoundOrderActivity.class, next).setup().get();
    }

    @Test
    public void consigneesOfTheClientBecomeSupplementaryOrders() throws Exception {
        FoundOrderActivity found = foundOrdersOfAllConsignees();
        found.onCommit();
        assertTrue(UiWait.until(() -> backend.table("supplementOrders").size() == 2));
        assertTrue(UiWait.until(found::isFinishing));
    }

    @Test
    public void aConsigneeSupplementedBeforeIsRefused() throws Exception {
        FoundOrderActivity found = foundOrdersOfAllConsignees();
        JsonObject earlier = new JsonObject();
        earlier.addProperty("orderId", "1");
        earlier.addProperty("sendCarId", "1");
        earlier.addProperty("endLinkmanNo", "MD004");
        backend.table("supplementOrders").add(earlier);
        found.onCommit();
        assertTrue(UiWait.until(() -> UiWait.told("收货人鲜丰陆家嘴店已补单，请勿重复补单")));
        assertEquals(1, backend.table("supplementOrders").size());
    }

    @Test
    public void anOrderWithoutAConsigneeAsksForOne() throws Exception {
        AddOrderActivity add = Robolectric.buildActivity(AddOrderActivity.class).setup().get();
        UiWait.tap(add.findViewById(R.id.bt_Sub));
        assertTrue(UiWait.until(() -> UiWait.told("请添加收货人")));
        assertEquals(0, backend.table("supplementOrders").size());
    }

    @Test
    public void theAddressMapOpensAtZoomLevel14() throws Exception {
        Config.latitude = "30.279";
        Config.longitude = "120.141";
        MapAddressSearchActivity search = Robolectric.buildActivity(MapAddressSearchActivity.class).setup().get();
        Projection map = ((MapView) search.findViewById(R.id.mMapView)).getMap().getProjection();
        int span = map.toScreenLocation(new LatLng(30.279, 120.15)).x - map.toScreenLocation(new LatLng(30.279, 120.14)).x;
        // At zoom 14 the world is 256 * 2^14 dp wide, so 0.01 degree of longitude spans 1/36000 of that.
        assertEquals(256 * search.getResources().getDisplayMetrics().density * Math.pow(2, 14) / 36000, span, 1);
    }

    @Test
    public void anAddressCorrectionWithoutAPhotoAsksForOne() throws Exception {
        ArrayList<String> orders = new ArrayList<>();
        orders.add("DD202612160001");
        ReportingAnomaliesActivity correct = Robolectric.buildActivity(ReportingAnomaliesActivity.class, new Intent()
                .putStringArrayListExtra("orderNo", orders).putExtra("showAddress", "上海市浦东新区张江路100号")).setup().get();
        int stored = backend.table("addressCorrections").size();
        UiWait.tap(correct.findViewById(R.id.mCommit));
        assertTrue(UiWait.until(() -> backend.calls().contains("/api/aliyun/sts")));
        UiWait.tap(correct.findViewById(R.id.mCommit));
        assertTrue(UiWait.until(() -> UiWait.told("请添加拍照")));
        assertEquals(stored, backend.table("addressCorrections").size());
    }
}
