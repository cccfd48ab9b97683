package com.wj.ps.income;

import static com.wj.ps.Screens.shows;
import static com.wj.ps.Screens.tap;
import static com.wj.ps.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.wj.ps.FreshApp;
import com.wj.ps.R;
import com.wj.ps.backend.Backend;
import com.wj.ps.home.HomeActivity;
import com.wj.ps.view.SListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class IncomeTest {

    @Before
    public void setUp() throws Exception {
        FreshApp.reset();
        FreshApp.logIn();
    }


    @Test
    public void walletListsMonthsAndAMonthOpensItsDays() throws Exception {
        MyIncomeActivity wallet = Robolectric.buildActivity(MyIncomeActivity.class).setup().get();
        SListView months = wallet.findViewById(R.id.slistView);
        waitUntil(() -> months.getAdapter().getCount() == 3);
        assertEquals("近六个月总收入", ((TextView) wallet.findViewById(R.id.date)).getText().toString());
        assertEquals("￥1030.50", ((TextView) wallet.findViewById(R.id.dateMoney)).getText().toString());
        waitUntil(() -> "370.00".equals(((TextView) wallet.findViewById(R.id.balance_number)).getText().toString()));

        months.performItemClick(null, 1, 1);
        Intent next = shadowOf(wallet).getNextStartedActivity();
        assertEquals("2026-11", next.getStringExtra("month"));
        MonthIncomeActivity month = Robolectric.buildActivity(MonthIncomeActivity.class, next).setup().get();
        ListView days = month.findViewById(R.id.listView);
        waitUntil(() -> days.getAdapter().getCount() == 2);
        assertEquals("应付：470.0元", ((TextView) month.findViewById(R.id.mTotal)).getText().toString());
    }

    @Test
    public void incomeDetailFromThePersonCentreShowsTheCurrentMonth() throws Exception {
        // Before the income page has named a month, the detail shows the month that the wallet calls this month.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.setTabs(3);
        tap(home.findViewById(R.id.priceDetail));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals("", next.getStringExtra("month"));
        InComeDetailActivity detail = Robolectric.buildActivity(InComeDetailActivity.class, next).setup().get();
        waitUntil(() -> shows(detail, "单号:PS202612020007"));
        assertTrue(shows(detail, "+120.5"));
    }

    @Test
    public void incomeDetailTurnedBeforeItsMonthIsKnownShowsTheMonthAfterTheTurn() throws Exception {
        ActivityController<InComeDetailActivity> detail = Robolectric.buildActivity(InComeDetailActivity.class).create().start().resume();
        // The phone turns before the wallet names this month: the first screen is gone when it answers.
        detail.recreate();
        waitUntil(() -> shows(detail.get(), "单号:PS202612020007"));
    }

    @Test
    public void aDayIsCheckedOnceAndAnObjectionNeedsText() throws Exception {
        InComeDateDetailActivity day = Robolectric.buildActivity(InComeDateDetailActivity.class,
                new Intent().putExtra("year", "2026-12-02")).setup().get();
        waitUntil(() -> day.findViewById(R.id.btn_submit).isShown());

        day.findViewById(R.id.btn_submit).performClick();
        assertEquals("请添加附议内容", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();

        ((EditText) day.findViewById(R.id.edRemark)).setText("少算一单");
        day.findViewById(R.id.btn_submit).performClick();
        Backend backend = Backend.shared();
        waitUntil(() -> backend.row("incomeChecks", "date", "2026-12-02") != null && !day.findViewById(R.id.sendView).isShown());
        waitUntil(() -> !day.findViewById(R.id.btn_submit).isEnabled());
        assertEquals(2, backend.row("incomeChecks", "date", "2026-12-02").get("checkState").getAsInt());
        assertEquals("少算一单", backend.row("incomeChecks", "date", "2026-12-02").get("objection").getAsString());
    }

    @Test
    public void theMonthTabAgreesAllOpenDaysAtOnce() throws Exception {
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, com.wj.ps.income.fragment.IncomeFragmentTab.newInstance("2026-12")).commitNow();
        waitUntil(() -> host.findViewById(R.id.btn_submit) != null && host.findViewById(R.id.btn_submit).isShown());
        TextView button = host.findViewById(R.id.btn_submit);
        assertEquals("一键核对", button.getText().toString());
        assertEquals("120.5", ((TextView) host.findViewById(R.id.monthTotalIncome)).getText().toString());

        button.performClick();
        Backend backend = Backend.shared();
        waitUntil(() -> !button.isShown());
        assertEquals(1, backend.row("incomeChecks", "date", "2026-12-02").get("checkState").getAsInt());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void leavingTheMonthTabWhileItsCheckIsSentDoesNotCrash() throws Exception {
        ActivityController<androidx.fragment.app.FragmentActivity> host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, com.wj.ps.income.fragment.IncomeFragmentTab.newInstance("2026-12")).commitNow();
        waitUntil(() -> host.get().findViewById(R.id.btn_submit) != null && host.get().findViewById(R.id.btn_submit).isShown());
        host.get().findViewById(R.id.btn_submit).performClick();
        host.pause().stop().destroy();
        // The check answers after the tab closed: nothing is done on its released views.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }
}
