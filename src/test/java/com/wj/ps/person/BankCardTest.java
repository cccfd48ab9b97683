package com.wj.ps.person;

import static com.wj.ps.person.Screens.backend;
import static com.wj.ps.person.Screens.message;
import static com.wj.ps.person.Screens.tap;
import static com.wj.ps.person.Screens.texts;
import static com.wj.ps.person.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wj.ps.FreshApp;
import com.wj.ps.R;
import com.wj.ps.common.view.SwipeRefreshRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BankCardTest {

    @Before
    public void setUp() throws Exception {
        FreshApp.reset();
        FreshApp.logIn();
    }

    @Test
    public void addingACardOfTheChosenBankWithTheSmsCode() throws Exception {
        SelectCardTypeActivity types = Robolectric.buildActivity(SelectCardTypeActivity.class).setup().get();
        ListView banks = types.findViewById(R.id.listView);
        waitFor(() -> banks.getAdapter().getCount() == 5);
        banks.performItemClick(null, 0, 0);
        shadowOf(types).clickMenuItem(R.id.add_time);
        Intent bank = shadowOf(types).getResultIntent();

        AddBankCardActivity add = Robolectric.buildActivity(AddBankCardActivity.class).setup().get();
        waitFor(() -> "13800000001".contentEquals(((TextView) add.findViewById(R.id.mobile)).getText()));
        add.onActivityResult(1, Activity.RESULT_OK, bank);
        assertEquals("中国工商银行", ((TextView) add.findViewById(R.id.cardname)).getText().toString());
        pickRegion(add, "上海市", "上海市", "浦东新区");
        ((EditText) add.findViewById(R.id.account_edit)).setText("6222020200112233445");
        ((EditText) add.findViewById(R.id.sub_edit)).setText("张江支行");
        tap(add.findViewById(R.id.getCode));
        waitFor(() -> backend().row("personSmsCodes", "mobile", "13800000001") != null);
        ((EditText) add.findViewById(R.id.code)).setText(backend().row("personSmsCodes", "mobile", "13800000001").get("code").getAsString());
        tap(add.findViewById(R.id.btn_submit));
        waitFor(add::isFinishing);

        MyBankCardActivity mine = Robolectric.buildActivity(MyBankCardActivity.class).setup().get();
        RecyclerView cards = mine.findViewById(R.id.mRecyclerView);
        waitFor(() -> cards.getAdapter().getItemCount() == 3);
        assertEquals("中国工商银行", backend().row("bankCards", "cardNo", "6222020200112233445").get("cardTypeDesc").getAsString());
    }

    @Test
    public void aCardMadeTheDefaultComesFirstAndADeletedOneIsGone() throws Exception {
        MyBankCardActivity mine = Robolectric.buildActivity(MyBankCardActivity.class).setup().get();
        RecyclerView cards = mine.findViewById(R.id.mRecyclerView);
        waitFor(() -> cards.getAdapter().getItemCount() == 2);
        tap(row(cards, 1).findViewById(R.id.setddefault));
        waitFor(() -> backend().row("bankCards", "cardId", "2").get("defaultMark").getAsInt() == 1);
        assertEquals(0, backend().row("bankCards", "cardId", "1").get("defaultMark").getAsInt());
        waitFor(() -> texts(row(cards, 0)).contains("中国建设银行"));

        // Deleting asks first; the card goes only once that is confirmed.
        tap(row(cards, 1).findViewById(R.id.delete_b));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(2, backend().rows("bankCards", "loginName", "13800000001").size());
        tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> cards.getAdapter().getItemCount() == 1);
        assertNull(backend().row("bankCards", "cardId", "1"));
    }

    /** The list's row at the position, as the adapter binds it. */
    private static View row(RecyclerView cards, int position) {
        RecyclerView.ViewHolder row = cards.getAdapter().createViewHolder(cards, 0);
        cards.getAdapter().bindViewHolder(row, position);
        return row.itemView;
    }

    @Test
    public void choosingTheSecondCardAsPayee() throws Exception {
        Intent intent = new Intent().putExtra("data", 1200.5).putExtra("month", "2024-05");
        SelectBankCardActivity select = Robolectric.buildActivity(SelectBankCardActivity.class, intent).setup().get();
        RecyclerView cards = ((SwipeRefreshRecyclerView) select.findViewById(R.id.mSwipeRefreshRecyclerView)).getRecyclerView();
        waitFor(() -> cards.getAdapter().getItemCount() == 2);
        RecyclerView.ViewHolder second = cards.getAdapter().createViewHolder(cards, 0);
        cards.getAdapter().bindViewHolder(second, 1);
        assertTrue(texts(second.itemView).contains("中国建设银行"));
        tap(second.itemView);
        tap(select.findViewById(R.id.commit));
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("申请成功"));
        assertEquals(2, backend().row("paymentRequests", "month", "2024-05").get("payeeCardId").getAsInt());
    }

    @Test
    public void emptyAccountAndWrongCodeAreRefused() throws Exception {
        AddBankCardActivity add = Robolectric.buildActivity(AddBankCardActivity.class).setup().get();
        waitFor(() -> "13800000001".contentEquals(((TextView) add.findViewById(R.id.mobile)).getText()));
        tap(add.findViewById(R.id.btn_submit));
        assertEquals("请输入银行账号", message());

        SelectCardTypeActivity types = Robolectric.buildActivity(SelectCardTypeActivity.class).setup().get();
        ListView banks = types.findViewById(R.id.listView);
        waitFor(() -> banks.getAdapter().getCount() == 5);
        banks.performItemClick(null, 1, 1);
        shadowOf(types).clickMenuItem(R.id.add_time);
        add.onActivityResult(1, Activity.RESULT_OK, shadowOf(types).getResultIntent());
        pickRegion(add, "江苏省", "南京市", "玄武区");
        ((EditText) add.findViewById(R.id.account_edit)).setText("6222020200112233445");
        ((EditText) add.findViewById(R.id.sub_edit)).setText("玄武支行");
        ((EditText) add.findViewById(R.id.code)).setText("000000x");
        tap(add.findViewById(R.id.btn_submit));
        waitFor(() -> "验证码错误".equals(message()));
        assertEquals(2, backend().rows("bankCards", "loginName", "13800000001").size());
    }

    /** What the province / city / area popup hands back to the form. */
    private static void pickRegion(AddBankCardActivity add, String province, String city, String area) throws Exception {
        String[][] fields = {{"selectedProvince", province}, {"selectedCity", city}, {"selectedArea", area}, {"city", province}};
        for (String[] field : fields) {
            java.lang.reflect.Field f = AddBankCardActivity.class.getDeclaredField(field[0]);
            f.setAccessible(true);
            f.set(add, field[1]);
        }
    }
}
