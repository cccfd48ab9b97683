package com.wj.ps.person;

import static com.wj.ps.person.Screens.backend;
import static com.wj.ps.person.Screens.tap;
import static com.wj.ps.person.Screens.texts;
import static com.wj.ps.person.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.wj.ps.FreshApp;
import com.wj.ps.R;
import com.wj.ps.person.errordelivery.SeeMapActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AbnormalDeliveryTest {

    @Before
    public void setUp() throws Exception {
        FreshApp.reset();
        FreshApp.logIn();
    }

    @Test
    public void appealingAnExceptionWithAReason() throws Exception {
        ErrorDeliveryActicity screen = Robolectric.buildActivity(ErrorDeliveryActicity.class).setup().get();
        RecyclerView groups = screen.findViewById(R.id.mRecyclerView);
        waitFor(() -> groups.getAdapter().getItemCount() == 2);
        View order = order(groups, 0);
        assertTrue(texts(order).contains("要求签到：张江路899号 10:30前"));

        tap(order.findViewById(R.id.mAppealLayout));
        Dialog reasons = ShadowDialog.getLatestDialog();
        tap(reasons.getWindow().getDecorView().findViewById(R.id.mDetermine));
        order = order(groups, 0);
        assertTrue(texts(order).contains("定位偏差"));
        tap(order.findViewById(R.id.mButton));
        waitFor(() -> backend().row("exceptionOrders", "deliveryUnusualId", "7001").get("processState").getAsInt() == 1);
        assertEquals("定位偏差", backend().row("exceptionOrders", "deliveryUnusualId", "7001").get("appealReason").getAsString());
        waitFor(() -> groups.getAdapter().getItemCount() == 1);
    }

    @Test
    public void appealWithoutAReasonIsNotSent() throws Exception {
        ErrorDeliveryActicity screen = Robolectric.buildActivity(ErrorDeliveryActicity.class).setup().get();
        RecyclerView groups = screen.findViewById(R.id.mRecyclerView);
        waitFor(() -> groups.getAdapter().getItemCount() == 2);
        tap(order(groups, 0).findViewById(R.id.mButton));
        assertTrue(!backend().calls().contains("/api/order/exception/appeal"));
    }

    @Test
    public void anExceptionWithASnapshotOpensItsSignInOnTheMap() throws Exception {
        ErrorDeliveryActicity screen = Robolectric.buildActivity(ErrorDeliveryActicity.class).setup().get();
        RecyclerView groups = screen.findViewById(R.id.mRecyclerView);
        waitFor(() -> groups.getAdapter().getItemCount() == 2);
        // a late arrival has no sign-in snapshot
        assertEquals(View.GONE, order(groups, 1).findViewById(R.id.mSeeMap).getVisibility());

        View order = order(groups, 0);
        assertTrue(texts(order).contains("查看地图"));
        tap(order.findViewById(R.id.mSeeMap));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals("31.2101", next.getStringExtra("signLatitude"));
        assertEquals("121.5902", next.getStringExtra("requireLongitude"));
        SeeMapActivity map = Robolectric.buildActivity(SeeMapActivity.class, next).setup().get();
        assertTrue(texts(map.getWindow().getDecorView()).contains("实际签到：1.2公里外 10:05"));
    }

    /** The first order row of an exception group, as the nested lists show it. */
    private static View order(RecyclerView groups, int group) {
        RecyclerView.ViewHolder holder = groups.getAdapter().createViewHolder(groups, 0);
        groups.getAdapter().bindViewHolder(holder, group);
        RecyclerView orders = holder.itemView.findViewById(R.id.mRecyclerView);
        RecyclerView.ViewHolder order = orders.getAdapter().createViewHolder(orders, 0);
        orders.getAdapter().bindViewHolder(order, 0);
        return order.itemView;
    }
}
