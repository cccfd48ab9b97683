package com.wj.ps.home.fragment;

import static com.wj.ps.Screens.click;
import static com.wj.ps.Screens.shows;
import static com.wj.ps.Screens.tap;
import static com.wj.ps.Screens.toast;
import static com.wj.ps.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.wj.ps.FreshApp;
import com.wj.ps.R;
import com.wj.ps.backend.Backend;
import com.wj.ps.common.TakDetialActivity;
import com.wj.ps.task.TaskActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TaskListsTest {

    @Before
    public void setUp() throws Exception {
        FreshApp.reset();
        FreshApp.logIn();
    }

    @Test
    public void bidTaskOpensItsDetailAndTakesTheDriversOffer() throws Exception {
        TaskActivity tasks = Robolectric.buildActivity(TaskActivity.class).setup().get();
        waitUntil(() -> shows(tasks, "余杭仓—西湖区生鲜门店线"));
        click(tasks, "余杭仓—西湖区生鲜门店线");
        Intent detail = shadowOf(tasks).getNextStartedActivity();
        assertEquals("301", detail.getStringExtra("bidId"));

        com.wj.ps.common.FragmentActivity screen = Robolectric.buildActivity(com.wj.ps.common.FragmentActivity.class, detail).setup().get();
        waitUntil(() -> shows(screen, "XH-01"));
        tap(screen.findViewById(R.id.btn_price_submit));
        assertEquals("请输入报价", toast());

        ((EditText) screen.findViewById(R.id.price)).setText("700");
        tap(screen.findViewById(R.id.btn_price_submit));
        waitUntil(() -> shows(screen, "700元"));
        assertEquals("700", Backend.shared().row("bids", "bidId", "301").get("price").getAsString());
    }

    @Test
    public void closedBidTaskRefusesAnOffer() throws Exception {
        Intent intent = new Intent().putExtra("title", "任务详情").putExtra("bidId", "302").putExtra("isBidable", 1);
        com.wj.ps.common.FragmentActivity screen = Robolectric.buildActivity(com.wj.ps.common.FragmentActivity.class, intent).setup().get();
        waitUntil(() -> shows(screen, "BJ-03"));
        ((EditText) screen.findViewById(R.id.price)).setText("500");
        tap(screen.findViewById(R.id.btn_price_submit));
        waitUntil(() -> "该任务已停止报价".equals(toast()));
    }

    @Test
    public void taskHallListsTheCarTasksAndOpensOne() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, TaskHallFragment.newInstance(false)).commitNow();
        waitUntil(() -> shows(host, "鲜丰水果"));

        TakDetialActivity detail = Robolectric.buildActivity(TakDetialActivity.class,
                new Intent().putExtra("cardId", "9001").putExtra("mID", false)).setup().get();
        waitUntil(() -> shows(detail, "0.1元/公斤 , 50.00元"));
    }
}
