package com.wj.ps.home;

import static com.wj.ps.Screens.shows;
import static com.wj.ps.Screens.tap;
import static com.wj.ps.Screens.toast;
import static com.wj.ps.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.Gson;
import com.wj.ps.Config;
import com.wj.ps.FreshApp;
import com.wj.ps.R;
import com.wj.ps.bean.NewOrderBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MapTest {

    @Before
    public void setUp() throws Exception {
        FreshApp.reset();
        FreshApp.logIn();
    }

    @Test
    public void storeOnTheMapOffersNavigationApps() throws Exception {
        Config.latitude = "30.279";
        Config.longitude = "120.141";
        String order = "{\"pickUpGoodsInfo\":[{\"deliverInfo\":[{\"linkMan\":\"西湖文三店\",\"address\":\"文三路 398 号\","
                + "\"endLatitude\":30.279,\"endLongitude\":120.141}]}]}";
        Intent intent = new Intent().putExtra("bean", new Gson().fromJson(order, NewOrderBean.FixedListBean.class));
        MapActivity map = Robolectric.buildActivity(MapActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View mapView = map.findViewById(R.id.map);
        float x = mapView.getWidth() / 2f, y = mapView.getHeight() / 2f - 4;
        long now = SystemClock.uptimeMillis();
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        waitUntil(() -> shows(map, "文三路 398 号"));

        tap(map.findViewById(R.id.go_loaction));
        Dialog choose = ShadowDialog.getLatestDialog();
        waitUntil(choose::isShowing);
        android.widget.ListView apps = find(choose.getWindow().getDecorView());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("百度地图", apps.getAdapter().getItem(0).toString());
        apps.performItemClick(apps.getChildAt(0), 0, 0);
        waitUntil(() -> "没有安装百度地图".equals(toast()));
    }

    private static android.widget.ListView find(View root) {
        if (root instanceof android.widget.ListView) return (android.widget.ListView) root;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                android.widget.ListView found = find(((android.view.ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
