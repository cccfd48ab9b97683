package com.wj.ps.baidu;

import static com.wj.ps.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.google.gson.JsonObject;
import com.wj.ps.Config;
import com.wj.ps.FreshApp;
import com.wj.ps.backend.Backend;
import com.wj.ps.home.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LocationUploadTest {

    @Before
    public void setUp() throws Exception {
        FreshApp.reset();
        FreshApp.logIn();
    }

    @Test
    public void whileLoggedInTheDriversPositionIsUploaded() throws Exception {
        BDLocation here = new BDLocation();
        here.setLatitude(30.279);
        here.setLongitude(120.141);
        here.setAddrStr("中国浙江省杭州市西湖区文三路 398 号");
        here.setCity("杭州市");
        LocationClient.setLastKnownLocation(here);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.startLocation();
        Intent started;
        do {
            started = shadowOf(home).getNextStartedService();
        } while (started != null && !PushLocationService.class.getName().equals(started.getComponent().getClassName()));
        assertTrue("the upload service is started", started != null);
        waitUntil(() -> "30.279".equals(Config.latitude));
        assertEquals("浙江省杭州市西湖区文三路 398 号", Config.localAddress);

        Robolectric.buildService(PushLocationService.class, started).create();
        Backend backend = Backend.shared();
        waitUntil(() -> backend.table("locations").size() >= 2);
        JsonObject fix = backend.table("locations").get(0).getAsJsonObject();
        assertEquals("13800000001", fix.get("loginName").getAsString());
        assertEquals("30.279", fix.get("latitude").getAsString());
    }
}
