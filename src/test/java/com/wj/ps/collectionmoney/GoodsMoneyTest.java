package com.wj.ps.collectionmoney;

import static com.wj.ps.collectionmoney.CollectFreightTest.loop;
import static com.wj.ps.Screens.waitUntil;
import static com.wj.ps.sign.Screens.photoTaken;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.wj.ps.FreshApp;
import com.wj.ps.R;
import com.wj.ps.backend.Backend;
import com.wj.ps.home.BatchActivity;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GoodsMoneyTest {

    static final String ORDER = "PS202612150001";

    @Before
    public void setUp() throws Exception {
        FreshApp.reset();
        FreshApp.logIn();
    }

    @Test
    public void deductionLowersTheMoneyToCollectAndTheCustomersReceiptCollectsIt() throws Exception {
        ReceivablesActivity_New receivables = Robolectric.buildActivity(ReceivablesActivity_New.class,
                intent(ReceivablesActivity_New.class).putExtra("ids", ORDER)).setup().get();
        TextView number = receivables.findViewById(R.id.mNumber);
        waitUntil(() -> "¥268.00".equals(number.getText().toString()));
        assertEquals(2, ((RecyclerView) receivables.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());

        receivables.findViewById(R.id.mDeduction).performClick();
        loop();
        Intent adjust = shadowOf(receivables).getNextStartedActivity();
        AddDeductionActivity_New deduction = Robolectric.buildActivity(AddDeductionActivity_New.class, adjust).setup().get();
        ((EditText) deduction.findViewById(R.id.ed_refund_goods)).setText("20");
        deduction.findViewById(R.id.commit).performClick();
        waitUntil(deduction::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(deduction).getResultCode());
        ReceivablesActivity_New adjusted = Robolectric.buildActivity(ReceivablesActivity_New.class,
                intent(ReceivablesActivity_New.class).putExtra("ids", ORDER)).setup().get();
        TextView left = adjusted.findViewById(R.id.mNumber);
        waitUntil(() -> "¥248.00".equals(left.getText().toString()));
        assertEquals(1, ((RecyclerView) adjusted.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());

        CustomerReceiptActivity receipt = Robolectric.buildActivity(CustomerReceiptActivity.class,
                intent(CustomerReceiptActivity.class).putExtra("orderNo", ORDER).putExtra("myOrderNewSotre", 1)).setup().get();
        receipt.findViewById(R.id.mCommit).performClick();
        waitUntil(receipt::isFinishing);
        assertEquals(999, order().get("collectionGoodsMoneyState").getAsInt());
    }

    @Test
    public void deductionWithNoAmountSaysSoAndSendsNothing() throws Exception {
        AddDeductionActivity_New deduction = Robolectric.buildActivity(AddDeductionActivity_New.class,
                intent(AddDeductionActivity_New.class).putExtra("orderNo", ORDER).putExtra("collectionGoodsMoneyTotal", "268.00")).setup().get();
        deduction.findViewById(R.id.commit).performClick();
        loop();
        assertEquals("请输入扣款金额", ShadowToast.getTextOfLatestToast());
        assertFalse(Backend.shared().calls().contains("/api/order/collectionGoodsMoneyDeduct"));
    }

    @Test
    public void refusedUploadCredentialsCloseTheProgressDialog() throws Exception {
        Backend backend = Backend.shared();
        backend.table("ossCredentials").remove(backend.row("ossCredentials", "loginName", "13800000001"));
        AddDeductionActivity_New deduction = Robolectric.buildActivity(AddDeductionActivity_New.class,
                intent(AddDeductionActivity_New.class).putExtra("orderNo", ORDER).putExtra("collectionGoodsMoneyTotal", "268.00")).setup().get();
        ((EditText) deduction.findViewById(R.id.ed_refund_goods)).setText("20");
        deduction.onActivityResult(AddDeductionActivity_New.REQUEST_CODE, Activity.RESULT_OK, photoTaken());
        deduction.findViewById(R.id.commit).performClick();
        waitUntil(() -> backend.calls().contains("/api/aliyun/sts"));
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anAddedPaymentTakenOutAfterARefusedCommitIsNotSent() throws Exception {
        Backend backend = Backend.shared();
        order().addProperty("deductFlag", 1);
        AddDeductionActivity_New deduction = Robolectric.buildActivity(AddDeductionActivity_New.class,
                intent(AddDeductionActivity_New.class).putExtra("orderNo", ORDER).putExtra("collectionGoodsMoneyTotal", "268.00")).setup().get();
        ((EditText) deduction.findViewById(R.id.ed_refund_goods)).setText("20");
        EditText added = deduction.findViewById(R.id.get_m_edit);
        added.setText("5");
        deduction.findViewById(R.id.commit).performClick();
        waitUntil(() -> backend.calls().contains("/api/order/collectionGoodsMoneyDeduct") && !ShadowDialog.getLatestDialog().isShowing());
        order().addProperty("deductFlag", 0);
        added.setText("");
        deduction.findViewById(R.id.commit).performClick();
        waitUntil(deduction::isFinishing);
        assertEquals("248.00", order().get("collectionGoodsMoneyTotal").getAsString());
    }

    @Test
    public void offlinePaymentNeedsAModeThenOpensSigning() throws Exception {
        PaymentActivty payment = Robolectric.buildActivity(PaymentActivty.class,
                intent(PaymentActivty.class).putExtra("ids", ORDER).putExtra("collectionGoodsMoneyTotal", "268.00")).setup().get();
        payment.findViewById(R.id.bt_button).performClick();
        loop();
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());

        payment.findViewById(R.id.P_cash).performClick();
        loop();
        payment.findViewById(R.id.bt_button).performClick();
        waitUntil(() -> shadowOf(payment).peekNextStartedActivity() != null);
        assertEquals(ORDER, shadowOf(payment).getNextStartedActivity().getStringExtra("ids"));
        assertEquals(999, order().get("collectionGoodsMoneyState").getAsInt());
    }

    @Test
    public void earlierScreenListsTheGoodsAndNeedsAModeBeforeCollecting() throws Exception {
        ReceivablesActivity screen = Robolectric.buildActivity(ReceivablesActivity.class, intent(ReceivablesActivity.class).putExtra("ids", ORDER)).setup().get();
        RecyclerView goods = screen.findViewById(R.id.mRview);
        waitUntil(() -> goods.getAdapter().getItemCount() == 2);
        screen.findViewById(R.id.bt).performClick();
        loop();
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.line_down_Layout).performClick();
        loop();
        screen.findViewById(R.id.bt).performClick();
        loop();
        assertEquals("268.00", shadowOf(screen).getNextStartedActivity().getStringExtra("collectionGoodsMoneyTotal"));
    }

    @Test
    public void aCodePaidWhileTheScreenWasOffIsSeenOnReturn() throws Exception {
        ActivityController<ReceivablesActivity_New> shown = Robolectric.buildActivity(ReceivablesActivity_New.class,
                intent(ReceivablesActivity_New.class).putExtra("ids", ORDER)).setup();
        ReceivablesActivity_New screen = shown.get();
        TextView number = screen.findViewById(R.id.mNumber);
        waitUntil(() -> "¥268.00".equals(number.getText().toString()));
        screen.findViewById(R.id.mCollect).performClick();
        Backend backend = Backend.shared();
        waitUntil(() -> backend.calls().contains("/api/order/queryGoodsMoneyPayResult"));
        // The screen goes off while the customer pays, then the driver comes back to it.
        shown.pause().stop();
        order().addProperty("collectionGoodsMoneyState", 999);
        shown.restart().resume();
        waitUntil(screen::isFinishing);
        assertEquals(PaymentResultActivty.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backFromACollectedOrderReturnsToItsBatch() throws Exception {
        Robolectric.buildActivity(BatchActivity.class, new Intent().putExtra("orderNo", "PS202612160005")).setup();
        PaymentResultActivty result = Robolectric.buildActivity(PaymentResultActivty.class, intent(PaymentResultActivty.class)
                .putExtra("Index", 1).putExtra("collectionGoodsMoneyState", 999).putExtra("orderNo", ORDER).putExtra("collectionGoodsMoneyTotal", "268.00")).setup().get();
        result.findViewById(R.id.mBack).performClick();
        Intent batch = shadowOf(result).getNextStartedActivity();
        assertEquals(BatchActivity.class.getName(), batch.getComponent().getClassName());
        assertEquals(ORDER, batch.getStringExtra("orderNo"));
    }

    static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    static com.google.gson.JsonObject order() throws java.io.IOException {
        return Backend.shared().row("goodsMoneyOrders", "orderNo", ORDER);
    }
}
