package com.wj.ps.zyw;

import static com.wj.ps.collectionmoney.CollectFreightTest.loop;
import static com.wj.ps.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.wj.ps.Config;
import com.wj.ps.FreshApp;
import com.wj.ps.R;
import com.wj.ps.backend.Backend;
import com.wj.ps.bean.ZywOrderBean;
import com.wj.ps.common.FragmentActivity;
import com.wj.ps.income.fragment.WebviewFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GasStationTest {

    @Before
    public void setUp() throws Exception {
        FreshApp.reset();
        FreshApp.logIn();
    }

    @Test
    public void stationsSortByPriceAndOneShowsItsDetail() throws Exception {
        ZywStoreActivity stations = Robolectric.buildActivity(ZywStoreActivity.class).setup().get();
        waitUntil(() -> stations.list.size() == 3);
        assertEquals("G01", stations.list.get(0).getGasStationId());

        stations.findViewById(R.id.drop2).performClick();
        waitUntil(() -> stations.list.size() == 3 && "G02".equals(stations.list.get(0).getGasStationId()));

        // The detail centres its map on the driver, so it needs the position a location fix leaves.
        Config.latitude = "31.2304";
        Config.longitude = "121.4737";
        ZywStoreDetialActivity detail = Robolectric.buildActivity(ZywStoreDetialActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ZywStoreDetialActivity.class).putExtra("id", "G03")).setup().get();
        TextView name = detail.findViewById(R.id.name);
        waitUntil(() -> "壳牌漕溪北路加油站".equals(name.getText().toString()));
        Config.latitude = "";
        Config.longitude = "";
    }

    @Test
    public void aSortTappedWhileTheListReloadsShowsOnlyTheNewOrder() throws Exception {
        ZywStoreActivity stations = Robolectric.buildActivity(ZywStoreActivity.class).setup().get();
        waitUntil(() -> stations.list.size() == 3);
        // A pull to refresh, then 价格最低 before the list answers.
        stations.getList(true);
        stations.findViewById(R.id.drop2).performClick();
        waitUntil(() -> stations.list.size() >= 3 && "G02".equals(stations.list.get(0).getGasStationId()));
        for (int i = 0; i < 5; i++) loop();
        assertEquals(3, stations.list.size());
    }

    @Test
    public void myOrdersSplitByPaymentAndAPaidOneCannotBePaidAgain() throws Exception {
        ZywMyOrderActivity orders = Robolectric.buildActivity(ZywMyOrderActivity.class).setup().get();
        ZywOrderFragment unpaid = (ZywOrderFragment) orders.fragmentList.get(0);
        ZywOrderFragment paid = (ZywOrderFragment) orders.fragmentList.get(1);
        waitUntil(() -> unpaid.mListAdapter.getBasicItemCount() == 1 && paid.mListAdapter.getBasicItemCount() == 2);

        ZywOrderBean open = new ZywOrderBean();
        open.setOrderId("9002");
        unpaid.getOrderDetail(open);
        Backend backend = Backend.shared();
        waitUntil(() -> backend.calls().contains("/api/gas/order/pay"));
        for (int i = 0; i < 5; i++) loop();
        assertEquals(0, backend.row("gasOrders", "orderId", "9002").get("status").getAsInt());

        ZywOrderBean done = new ZywOrderBean();
        done.setOrderId("9003");
        unpaid.getOrderDetail(done);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && "订单已支付".equals(firstText(ShadowDialog.getLatestDialog().getWindow().getDecorView())));
        loop();
    }

    @Test
    public void theRecreatedPaidTabStillListsThePaidOrders() throws Exception {
        ActivityController<ZywMyOrderActivity> screen = Robolectric.buildActivity(ZywMyOrderActivity.class).setup();
        ZywOrderFragment before = (ZywOrderFragment) screen.get().fragmentList.get(1);
        waitUntil(() -> before.mListAdapter.getBasicItemCount() == 2);
        // A rotation: the system brings the tabs back itself, without newInstance.
        screen.recreate();
        ZywOrderFragment paid = (ZywOrderFragment) screen.get().getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.order_view_pager + ":1");
        waitUntil(() -> paid.mListAdapter != null && paid.mListAdapter.getBasicItemCount() == 2);
    }

    @Test
    public void theNextPageOfOrdersLeavesTheListWhereTheDriverScrolled() throws Exception {
        Backend backend = Backend.shared();
        for (int i = 10; i < 20; i++) {
            JsonObject order = backend.row("gasOrders", "orderId", "9002").deepCopy();
            order.addProperty("orderId", "90" + i);
            order.addProperty("orderTime", "2026-12-01 08:" + i + ":00");
            backend.table("gasOrders").add(order);
        }
        ZywMyOrderActivity orders = Robolectric.buildActivity(ZywMyOrderActivity.class).setup().get();
        ZywOrderFragment unpaid = (ZywOrderFragment) orders.fragmentList.get(0);
        waitUntil(() -> unpaid.mListAdapter.getBasicItemCount() == 10);
        RecyclerView list = unpaid.mListView.getRecyclerView();
        // The driver scrolls down to the footer, which asks for the next page.
        list.smoothScrollToPosition(10);
        waitUntil(() -> unpaid.mListAdapter.getBasicItemCount() == 11);
        for (int i = 0; i < 5; i++) loop();
        assertTrue(((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() > 0);
    }

    @Test
    public void thePagesNavigationAsksForAMapOnTheMainThread() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentActivity.class)
                .putExtra("title", "一键加油").putExtra("url", "http://portal.example/czb.html").putExtra("dom", "http://portal.example");
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class, intent).setup().get();
        WebView web = page.findViewById(R.id.mWebView);
        WebviewFragment.JavaScriptObject czb = (WebviewFragment.JavaScriptObject) shadowOf(web).getJavascriptInterface("czb");
        // The WebView calls the page's bridge on a thread of its own.
        Thread bridge = new Thread(() -> czb.startNavigate("", "", "31.2304", "121.4737"));
        bridge.start();
        bridge.join();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && "请选择导航".equals(firstText(ShadowDialog.getLatestDialog().getWindow().getDecorView())));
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
