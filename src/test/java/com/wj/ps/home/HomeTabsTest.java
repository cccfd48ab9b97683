package com.wj.ps.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wj.ps.Config;
import com.wj.ps.FreshApp;
import com.wj.ps.R;
import com.wj.ps.backend.Backend;
import com.wj.ps.home.fragment.GetOrderFragment;
import com.wj.ps.home.fragment.HomeFragmentNew;
import com.wj.ps.home.fragment.MyWalletFragment;
import com.wj.ps.home.fragment.PersonFragment;
import com.wj.ps.login.LoadingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeTabsTest {

    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        FreshApp.reset();
        FreshApp.logIn();
    }

    @Test
    public void dispatchCentreGreetsTheDriverAndCountsTempOrders() throws Exception {
        View tab = open(0, HomeFragmentNew.class);
        assertEquals("1", shown(tab, R.id.mImmediateNumber, "1"));
        assertEquals("张师傅", text(tab, R.id.tv_person));
    }

    @Test
    public void taskHallListsTheOpenOrdersOfTheDriversCity() throws Exception {
        View tab = open(1, GetOrderFragment.class);
        RecyclerView list = tab.findViewById(R.id.custom_recycler_view);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() > 0));
        // 5001-5003 and the task area's 5101-5102 are open in 杭州市; 5004 is taken, 5005 is in another city.
        assertEquals(5, list.getAdapter().getItemCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, 4000);
        assertEquals("¥260.00", text(list.getChildAt(0), R.id.mRMB));
        assertEquals("外调车辆按趟计价", text(list.getChildAt(1), R.id.chargeModeRemark));
    }

    @Test
    public void walletShowsThisMonthsIncomeTheBalanceAndItsMonths() throws Exception {
        View tab = open(2, MyWalletFragment.class);
        // December's two seeded incomes, what is left after withdrawals, and the three months with income.
        assertEquals("120.50", shown(tab, R.id.Income_number, "120.50"));
        assertEquals("370.00", text(tab, R.id.balance_number));
        assertEquals(3, ((android.widget.ListView) tab.findViewById(R.id.slistView)).getAdapter().getCount());
    }

    @Test
    public void personCentreShowsTheDriversFigures() throws Exception {
        View tab = open(3, PersonFragment.class);
        assertEquals("842趟", shown(tab, R.id.deliveryCount, "842趟"));
        assertEquals("23560公里", text(tab, R.id.deliveryMileage));
        assertEquals("120.5", text(tab, R.id.price));
        assertEquals("合同已生效", text(tab, R.id.contractStatus));
        assertEquals("查看详情", text(tab, R.id.rzcommit));
    }

    @Test
    public void lastMonthsRankingPopsUpWhenTheServerFlagsIt() throws Exception {
        Backend.shared().row("driverProfiles", "loginName", "13800000001").addProperty("showDriverScoreScoreFlag", 1);
        open(3, PersonFragment.class);
        // The ranking's dialog, not another that the home shows on opening.
        assertTrue(waitFor(() -> ranking() != null));
        View dialog = ranking().getWindow().getDecorView();
        assertEquals("11月积分排行榜", text(dialog, R.id.mTitle));
        assertEquals(4, ((RecyclerView) dialog.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void aSessionTheServerNoLongerKnowsSendsTheDriverBackToLogIn() throws Exception {
        Config.token = "expired";
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(waitFor(() -> shadowOf(home).peekNextStartedActivity() != null
                && LoadingActivity.class.getName().equals(shadowOf(home).peekNextStartedActivity().getComponent().getClassName())));
        assertEquals("", com.WelvaNix.Library.Utils.PreferencesUtils.getString(home, "pass"));
    }

    private View open(int position, Class<?> fragment) {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.setTabs(position);
        for (androidx.fragment.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (fragment.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no " + fragment.getSimpleName());
    }

    private static android.app.Dialog ranking() {
        for (android.app.Dialog shown : ShadowDialog.getShownDialogs()) if (shown.isShowing() && shown.findViewById(R.id.mTitle) != null) return shown;
        return null;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The view's text once it shows the expected one, or after waiting long enough. */
    private static String shown(View root, int id, String expected) throws InterruptedException {
        waitFor(() -> expected.equals(text(root, id)));
        return text(root, id);
    }

    private static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        return condition.getAsBoolean();
    }
}
