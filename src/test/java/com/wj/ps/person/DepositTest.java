package com.wj.ps.person;

import static com.wj.ps.person.Screens.backend;
import static com.wj.ps.person.Screens.tap;
import static com.wj.ps.person.Screens.texts;
import static com.wj.ps.person.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.wj.ps.FreshApp;
import com.wj.ps.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DepositTest {

    @Before
    public void setUp() throws Exception {
        FreshApp.reset();
        FreshApp.logIn();
    }

    @Test
    public void payingTheVehicleDepositMakesAPaymentOrder() throws Exception {
        PayMoneyActivity pay = Robolectric.buildActivity(PayMoneyActivity.class).setup().get();
        ListView types = pay.findViewById(R.id.listView);
        waitFor(() -> types.getAdapter().getCount() == 2);
        View first = types.getAdapter().getView(0, null, types);
        assertEquals("车辆押金:500.0元\n", texts(first));
        tap(first.findViewById(R.id.checkImage));
        assertEquals("￥500.0\t\t确认支付", ((TextView) pay.findViewById(R.id.confirm)).getText().toString());
        tap(pay.findViewById(R.id.confirm));
        waitFor(() -> backend().row("depositOrders", "loginName", "13800000001") != null);
        waitFor(() -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        assertEquals(500.0, backend().row("depositOrders", "loginName", "13800000001").get("amount").getAsDouble(), 0.001);
    }

    @Test
    public void askingForTheRefundOfAPaidDeposit() throws Exception {
        HistoryPayActivity history = Robolectric.buildActivity(HistoryPayActivity.class).setup().get();
        ListView list = history.findViewById(R.id.listView);
        waitFor(() -> list.getAdapter().getCount() == 2);
        View first = list.getAdapter().getView(0, null, list);
        assertTrue(texts(first).contains("申请退款"));
        tap(first.findViewById(R.id.mApply));
        waitFor(() -> texts(list.getAdapter().getView(0, null, list)).contains("审批中"));
        assertEquals(1, backend().row("deposits", "bcDepositId", "9001").get("refundStatus").getAsInt());
    }

    @Test
    public void nothingChosenOrAlreadyRefundedSendsNothing() throws Exception {
        PayMoneyActivity pay = Robolectric.buildActivity(PayMoneyActivity.class).setup().get();
        ListView types = pay.findViewById(R.id.listView);
        waitFor(() -> types.getAdapter().getCount() == 2);
        tap(pay.findViewById(R.id.confirm));

        HistoryPayActivity history = Robolectric.buildActivity(HistoryPayActivity.class).setup().get();
        ListView list = history.findViewById(R.id.listView);
        waitFor(() -> list.getAdapter().getCount() == 2);
        View refunded = list.getAdapter().getView(1, null, list);
        assertTrue(texts(refunded).contains("已退款"));
        tap(refunded.findViewById(R.id.mApply));
        assertFalse(backend().calls().contains("/api/deposit/add"));
        assertFalse(backend().calls().contains("/api/deposit/refund"));
    }
}
