package com.wj.ps.income.balance;

import static com.wj.ps.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.wj.ps.FreshApp;
import com.wj.ps.R;
import com.wj.ps.backend.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BalanceTest {

    @Before
    public void setUp() throws Exception {
        FreshApp.reset();
        FreshApp.logIn();
    }

    /** Makes today one of the account's withdrawal days. */
    private static void withdrawToday(boolean today) throws Exception {
        JsonArray days = new JsonArray();
        days.add(today ? LocalDate.now().getDayOfMonth() : LocalDate.now().plusDays(1).getDayOfMonth());
        Backend.shared().row("balanceAccounts", "loginName", "13800000001").add("withdrawCycles", days);
    }

    @Test
    public void balanceIsWithdrawnAndTheRecordListed() throws Exception {
        withdrawToday(true);
        BalanceActivity balance = Robolectric.buildActivity(BalanceActivity.class).setup().get();
        TextView rmb = balance.findViewById(R.id.RMB);
        waitUntil(() -> "370.00".equals(rmb.getText().toString()));
        assertEquals("冻结120.50", ((TextView) balance.findViewById(R.id.Frozen_RMB)).getText().toString());
        assertEquals("余额明细共4笔", ((TextView) balance.findViewById(R.id.total_number)).getText().toString());

        balance.findViewById(R.id.commit_RMB).performClick();
        waitUntil(() -> shadowOf(balance).peekNextStartedActivity() != null);
        Intent next = shadowOf(balance).getNextStartedActivity();
        PutForwardActivity put = Robolectric.buildActivity(PutForwardActivity.class, next).setup().get();
        EditText amount = put.findViewById(R.id.nimber);
        waitUntil(() -> "370.00".equals(amount.getText().toString()));

        amount.setText("50");
        put.findViewById(R.id.commit).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.number) != null);
        Dialog fee = ShadowDialog.getLatestDialog();
        assertEquals("0.18", ((TextView) fee.findViewById(R.id.number)).getText().toString());
        fee.findViewById(R.id.confirm).performClick();
        waitUntil(() -> shadowOf(put).peekNextStartedActivity() != null);

        PresentRecordActivity records = Robolectric.buildActivity(PresentRecordActivity.class, shadowOf(put).getNextStartedActivity()).setup().get();
        RecyclerView list = records.findViewById(R.id.PR_RV);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        JsonObject newest = Backend.shared().rows("withdrawals", "loginName", "13800000001").get(1);
        assertEquals("50.00", newest.get("withdrawAmount").getAsString());
    }

    @Test
    public void withdrawalIsRefusedOffItsDaysAndOverTheBalance() throws Exception {
        withdrawToday(false);
        BalanceActivity balance = Robolectric.buildActivity(BalanceActivity.class).setup().get();
        waitUntil(() -> "370.00".equals(((TextView) balance.findViewById(R.id.RMB)).getText().toString()));
        balance.findViewById(R.id.commit_RMB).performClick();
        waitUntil(() -> !balance.findViewById(R.id.commit_RMB).isEnabled());
        shadowOf(Looper.getMainLooper()).idle();

        withdrawToday(true);
        PutForwardActivity put = Robolectric.buildActivity(PutForwardActivity.class).setup().get();
        EditText amount = put.findViewById(R.id.nimber);
        waitUntil(() -> "370.00".equals(amount.getText().toString()));
        amount.setText("");
        put.findViewById(R.id.commit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(Backend.shared().calls().contains("/api/balance/withdraw/servicefee"));
        amount.setText("500");
        put.findViewById(R.id.commit).performClick();
        waitUntil(() -> "提现金额不能超过可提现余额".equals(toastText()));
    }

    private static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        if (ShadowToast.getTextOfLatestToast() != null) return ShadowToast.getTextOfLatestToast();
        View view = toast.getView();
        return view instanceof TextView ? ((TextView) view).getText().toString()
                : view == null ? null : ((TextView) view.findViewById(android.R.id.message)).getText().toString();
    }
}
