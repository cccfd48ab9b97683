package com.wj.ps.person;

import static com.wj.ps.person.Screens.backend;
import static com.wj.ps.person.Screens.tap;
import static com.wj.ps.person.Screens.texts;
import static com.wj.ps.person.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.wj.ps.FreshApp;
import com.wj.ps.R;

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
        waitFor(() -> groups.getAdapter().getItemCount() == 3);
        View order = firstOrder(groups);
        assertTrue(texts(order).contains("要求签到：张江路899号 10:30前"));

        tap(order.findViewById(R.id.mAppealLayout));
        Dialog reasons = ShadowDialog.getLatestDialog();
        tap(reasons.getWindow().getDecorView().findViewById(R.id.mDetermine));
        order = firstOrder(groups);
        assertTrue(texts(order).contains("定位偏差"));
        tap(order.findViewById(R.id.mButton));
        waitFor(() -> backend().row("exceptionOrders", "deliveryUnusualId", "7001").get("processState").getAsInt() == 1);
        assertEquals("定位偏差", backend().row("exceptionOrders", "deliveryUnusualId", "7001").get("appealReason").getAsString());
        waitFor(() -> groups.getAdapter().getItemCount() == 2);
    }

    @Test
    public void appealWithoutAReasonIsNotSent() throws Exception {
        ErrorDeliveryActicity screen = Robolectric.buildActivity(ErrorDeliveryActicity.class).setup().get();
        RecyclerView groups = screen.findViewById(R.id.mRecyclerView);
        waitFor(() -> groups.getAdapter().getItemCount() == 3);
        tap(firstOrder(groups).findViewById(R.id.mButton));
        assertTrue(!backend().calls().contains("/api/order/exception/appeal"));
    }

    @Test
    public void theExceptionsSignInIsShownOnTheMap() throws Exception {
        com.google.gson.JsonObject order = backend().row("exceptionOrders", "deliveryUnusualId", "7001");
        android.content.Intent intent = new android.content.Intent();
        for (String field : new String[]{"signLatitude", "signLongitude", "requireLatitude", "requireLongitude", "miles", "signInDistance", "driverSignInfo"}) {
            intent.putExtra(field, order.get(field).getAsString());
        }
        com.wj.ps.person.errordelivery.SeeMapActivity map =
                Robolectric.buildActivity(com.wj.ps.person.errordelivery.SeeMapActivity.class, intent).setup().get();
        assertTrue(texts(map.getWindow().getDecorView()).contains("实际签到：1.2公里外 10:05"));
    }

    /** The first order row of the first exception group, as the nested lists show it. */
    private static View firstOrder(RecyclerView groups) {
        RecyclerView.ViewHolder group = groups.getAdapter().createViewHolder(groups, 0);
        groups.getAdapter().bindViewHolder(group, 0);
        RecyclerView orders = group.itemView.findViewById(R.id.mRecyclerView);
        RecyclerView.ViewHolder order = orders.getAdapter().createViewHolder(orders, 0);
        orders.getAdapter().bindViewHolder(order, 0);
        return order.itemView;
    }
}
