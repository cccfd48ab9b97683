package com.wj.ps.payment;

import static com.wj.ps.collectionmoney.CollectFreightTest.loop;
import static com.wj.ps.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.wj.ps.FreshApp;
import com.wj.ps.R;
import com.wj.ps.backend.Backend;
import com.wj.ps.collectionmoney.ReceivablesActivity_New;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PayTest {

    @Before
    public void setUp() throws Exception {
        FreshApp.reset();
        FreshApp.logIn();
    }

    @Test
    public void alipayTransferIsAskedForAndComesBackUnpaid() throws Exception {
        Dialog choice = turnIn();
        choice.findViewById(R.id.mPayment).performClick();
        waitUntil(() -> "支付失败".equals(toastText()));
        assertEquals(0, Backend.shared().row("goodsMoneyOrders", "orderNo", "PS202612150001").get("collectionGoodsMoneyState").getAsInt());
    }

    @Test
    public void weChatPaymentWithoutWeChatSaysToInstallIt() throws Exception {
        Dialog choice = turnIn();
        choice.findViewById(R.id.line_upper_Layout).performClick();
        choice.findViewById(R.id.mPayment).performClick();
        loop();
        assertEquals("请安装微信，完成支付", ShadowToast.getTextOfLatestToast());
        assertFalse(Backend.shared().calls().contains("/api/order/paySecretInfo"));
    }

    /** The text of the latest toast, also of one shown with its own view (utilcode's ToastUtils). */
    public static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        if (toast.getView() == null) return ShadowToast.getTextOfLatestToast();
        View text = toast.getView().findViewById(android.R.id.message);
        return text instanceof TextView ? ((TextView) text).getText().toString() : null;
    }

    private static Dialog turnIn() throws Exception {
        ReceivablesActivity_New screen = Robolectric.buildActivity(ReceivablesActivity_New.class,
                new Intent(RuntimeEnvironment.getApplication(), ReceivablesActivity_New.class).putExtra("ids", "PS202612150001")).setup().get();
        TextView number = screen.findViewById(R.id.mNumber);
        waitUntil(() -> number.getText().length() > 0);
        screen.findViewById(R.id.mTurnIn).performClick();
        loop();
        return ShadowDialog.getLatestDialog();
    }
}
