package com.wj.ps.person;

import static com.wj.ps.person.Screens.backend;
import static com.wj.ps.person.Screens.tap;
import static com.wj.ps.person.Screens.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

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
public class LateOrderTest {

    @Before
    public void setUp() throws Exception {
        FreshApp.reset();
        FreshApp.logIn();
    }

    @Test
    public void theMonthsLateOrderGetsTheDriversRemark() throws Exception {
        ErrorActivity screen = Robolectric.buildActivity(ErrorActivity.class).setup().get();
        TextView late = screen.findViewById(R.id.server_late);
        waitFor(() -> "1次".contentEquals(late.getText().toString()));
        screen.showDilog("880012", "1");
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.nameEdit)).setText("门店卸货排队");
        tap(dialog.findViewById(R.id.btn_submit));
        waitFor(() -> "门店卸货排队".equals(backend().row("lateOrders", "orderId", "880012").get("beLateRemark").getAsString()));
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }
}
