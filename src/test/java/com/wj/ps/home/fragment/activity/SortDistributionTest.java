package com.wj.ps.home.fragment.activity;

import static com.wj.ps.Screens.shows;
import static com.wj.ps.Screens.tap;
import static com.wj.ps.Screens.toast;
import static com.wj.ps.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.JsonObject;
import com.wj.ps.FreshApp;
import com.wj.ps.R;
import com.wj.ps.backend.Backend;
import com.wj.ps.utils.dialog.MapDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SortDistributionTest {

    @Before
    public void setUp() throws Exception {
        FreshApp.reset();
        FreshApp.logIn();
    }

    private SortDistributionActivity open() throws Exception {
        SortDistributionActivity sort = Robolectric.buildActivity(SortDistributionActivity.class,
                new Intent().putExtra("mSendCarId", "9001")).setup().get();
        waitUntil(() -> shows(sort, "共1个提货点 3个送货点") && shows(sort, "教工路"));
        return sort;
    }

    private static void tapStore(SortDistributionActivity sort, int row) {
        RecyclerView stores = sort.findViewById(R.id.mStoreRecyclerview);
        View item = stores.getChildAt(row);
        tap(item.findViewById(R.id.mItemView));
    }

    private static int place(String storeId) throws Exception {
        JsonObject store = Backend.shared().row("sortStores", "id", storeId);
        return store.get("indexNumber").getAsInt();
    }

    @Test
    public void storesPutInANewOrderAreSubmitted() throws Exception {
        SortDistributionActivity sort = open();
        tap(sort.findViewById(R.id.mAdjustmentOrder));
        tapStore(sort, 1);
        tapStore(sort, 0);
        tapStore(sort, 2);
        tap(sort.findViewById(R.id.mAdjustmentOrder));
        Backend backend = Backend.shared();
        waitUntil(() -> backend.calls().contains("/api/order/line/sort/update"));
        waitUntil(() -> shows(sort, "调整顺序"));
        waitUntil(() -> "教工路店".contentEquals(((android.widget.TextView) ((RecyclerView) sort.findViewById(R.id.mStoreRecyclerview)).getChildAt(0).findViewById(R.id.mLinkman)).getText()));
        assertEquals(1, place("92"));
        assertEquals(2, place("91"));
        assertEquals(3, place("93"));
    }

    @Test
    public void aPartlySortedListIsNotSubmitted() throws Exception {
        SortDistributionActivity sort = open();
        tap(sort.findViewById(R.id.mAdjustmentOrder));
        tapStore(sort, 1);
        tap(sort.findViewById(R.id.mAdjustmentOrder));
        assertEquals("您有未排序的门店，请全部排序", toast());
        assertEquals(1, place("91"));
    }

    @Test
    public void aStoreWithoutCoordinatesCanBePutInOrder() throws Exception {
        JsonObject store = Backend.shared().row("sortStores", "id", "93");
        store.addProperty("endLatitude", "");
        store.addProperty("endLongitude", "");
        SortDistributionActivity sort = open();
        tap(sort.findViewById(R.id.mAdjustmentOrder));
        tapStore(sort, 2);
        TextView place = ((RecyclerView) sort.findViewById(R.id.mStoreRecyclerview)).getChildAt(2).findViewById(R.id.mIndexNum);
        assertEquals(View.VISIBLE, place.getVisibility());
        assertEquals("1", place.getText().toString());
    }

    @Test
    public void aWarehouseTappedOnTheMapIsPutInOrder() throws Exception {
        SortDistributionActivity sort = open();
        tap(sort.findViewById(R.id.mAdjustmentOrder));
        MapView map = sort.findViewById(R.id.mMapView);
        Point at = map.getMap().getProjection().toScreenLocation(new LatLng(30.295, 119.999));
        long down = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, at.x, at.y - 2, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, at.x, at.y - 2, 0));
        shadowOf(Looper.getMainLooper()).idle();
        View place = ((RecyclerView) sort.findViewById(R.id.mWareRecyclerview)).getChildAt(0).findViewById(R.id.mIndexNum);
        assertEquals(View.VISIBLE, place.getVisibility());
    }

    @Test
    public void baiduNavigationKeepsTheWholeAddress() throws Exception {
        PackageInfo baidu = new PackageInfo();
        baidu.packageName = "com.baidu.BaiduMap";
        SortDistributionActivity sort = open();
        shadowOf(sort.getPackageManager()).installPackage(baidu);
        MapDialog.showDialog(sort, 120.133, 30.283, "杭州市西湖区教工路 18 号 3#楼");
        ViewGroup root = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((ListView) root.getChildAt(1)).performItemClick(null, 0, 0);
        Intent navigation = shadowOf(sort).getNextStartedActivity();
        assertEquals("latlng:30.283,120.133|name:杭州市西湖区教工路 18 号 3#楼", navigation.getData().getQueryParameter("destination"));
    }
}
