package com.wj.ps.home;

import static com.wj.ps.Screens.click;
import static com.wj.ps.Screens.shows;
import static com.wj.ps.Screens.swipe;
import static com.wj.ps.Screens.tap;
import static com.wj.ps.Screens.toast;
import static com.wj.ps.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wj.ps.FreshApp;
import com.wj.ps.R;
import com.wj.ps.backend.Backend;
import com.wj.ps.home.fragment.GetOrderFragment;
import com.wj.ps.home.fragment.activity.SortDistributionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GrabOrderTest {

    @Before
    public void setUp() throws Exception {
        FreshApp.reset();
        FreshApp.logIn();
    }

    @Test
    public void anOrderOfTheTaskHallIsGrabbedBySlidingItsBar() throws Exception {
        grabFromTheHall("¥260.00", OrderDetialActivity.class, "5001");
        // The grabbed car's 排序 lists its warehouse and its stores with planned times, and takes a new order.
        String car = Backend.shared().row("sendCars", "sendCarNo", "PC5001").get("sendCarId").getAsString();
        SortDistributionActivity sort = Robolectric.buildActivity(SortDistributionActivity.class,
                new Intent().putExtra("mSendCarId", car)).setup().get();
        waitUntil(() -> shows(sort, "共1个提货点 2个送货点") && shows(sort, "杭州市余杭区仓前街道良睦路1号仓"));
        RecyclerView stores = sort.findViewById(R.id.mStoreRecyclerview);
        waitUntil(() -> stores.getChildCount() == 2);
        assertTrue(((TextView) stores.getChildAt(1).findViewById(R.id.mTime)).getText().toString().matches("预计送达时间：\\d\\d:\\d\\d"));
        tap(sort.findViewById(R.id.mAdjustmentOrder));
        tap(stores.getChildAt(1).findViewById(R.id.mItemView));
        tap(stores.getChildAt(0).findViewById(R.id.mItemView));
        tap(sort.findViewById(R.id.mAdjustmentOrder));
        waitUntil(() -> "教工路店".contentEquals(((TextView) stores.getChildAt(0).findViewById(R.id.mLinkman)).getText()));
    }

    @Test
    public void aFixedRunIsGrabbedFromItsOwnDetail() throws Exception {
        grabFromTheHall("¥9800.00", OrderFixedDetialActivity.class, "5102");
    }

    /**
     * Opens the hall's order that shows the price on its detail screen, slides its bar and sees it
     * taken; the dispatch centre's list that the screen returns to shows it as the driver's car.
     */
    private static void grabFromTheHall(String price, Class<? extends Activity> screen, String orderId) throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Intent opened = openFromTheHall(home, price, screen);
        Activity detail = Robolectric.buildActivity(screen, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        swipe(detail.findViewById(R.id.swipe_right));
        waitUntil(() -> "抢单成功，跳转至派单中心".equals(toast()));
        assertEquals("13800000001", Backend.shared().row("hallOrders", "primaryOrderId", orderId).get("takenBy").getAsString());
        waitUntil(detail::isFinishing);
        shadowOf(home).receiveResult(opened, Activity.RESULT_OK, shadowOf(detail).getResultIntent());
        waitUntil(() -> shows(home, "派车单 PC" + orderId));
    }

    /** Taps the hall's order that shows the price and gives the detail screen's intent that the tap starts. */
    private static Intent openFromTheHall(HomeActivity home, String price, Class<? extends Activity> screen) throws Exception {
        home.setTabs(1);
        RecyclerView list = hall(home).findViewById(R.id.custom_recycler_view);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        // The screen holds only the first rows; the list is scrolled until the order shows.
        for (int row = 0; !shows(home, price) && row < list.getAdapter().getItemCount(); row++) {
            list.scrollToPosition(row);
            shadowOf(Looper.getMainLooper()).idle();
        }
        click(home, price);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static View hall(HomeActivity home) {
        for (androidx.fragment.app.Fragment tab : home.getSupportFragmentManager().getFragments()) {
            if (tab instanceof GetOrderFragment) return tab.getView();
        }
        throw new AssertionError("no task hall");
    }
}
