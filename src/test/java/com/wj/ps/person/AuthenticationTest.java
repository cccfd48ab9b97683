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

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.wj.ps.FreshApp;
import com.wj.ps.R;
import com.wj.ps.common.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AuthenticationTest {

    @Before
    public void setUp() throws Exception {
        FreshApp.reset();
        FreshApp.logIn();
    }

    @Test
    public void aContractGoesThroughRealNameAndContractInformationToSigning() throws Exception {
        MyContractActivity contracts = Robolectric.buildActivity(MyContractActivity.class).setup().get();
        Intent next = confirm(contracts, 0);
        assertEquals(NameRzActivity.class.getName(), next.getComponent().getClassName());

        NameRzActivity name = Robolectric.buildActivity(NameRzActivity.class, next).setup().get();
        ((EditText) name.findViewById(R.id.nameEdit)).setText("张三");
        ((EditText) name.findViewById(R.id.cardEdit)).setText("31010119800101123X");
        tap(name.findViewById(R.id.confirm));
        waitFor(name::isFinishing);
        next = shadowOf(name).getNextStartedActivity();
        assertEquals(ContractMessageRzActivity.class.getName(), next.getComponent().getClassName());

        ContractMessageRzActivity info = Robolectric.buildActivity(ContractMessageRzActivity.class, next).setup().get();
        assertEquals("张三", ((TextView) info.findViewById(R.id.realNameText)).getText().toString());
        ((TextView) info.findViewById(R.id.cardText)).setText("沪");
        ((EditText) info.findViewById(R.id.carLicenseEdit)).setText("A12345");
        // what the city picker hands back
        info.province = "上海";
        info.city = "上海市";
        info.district = "浦东新区";
        info.addressText = "上海 上海市 浦东新区";
        ((EditText) info.findViewById(R.id.addressEdit)).setText("张江路1号");
        info.rzRquestzData.carTypeId = "2";
        ((EditText) info.findViewById(R.id.carBrandEdit)).setText("福田");
        ((EditText) info.findViewById(R.id.carIdEdit)).setText("LVS1234567890");
        ((TextView) info.findViewById(R.id.bankNameEdit)).setText("工商银行");
        ((EditText) info.findViewById(R.id.openBankNameEdit)).setText("张江支行");
        ((EditText) info.findViewById(R.id.bankCardEdit)).setText("6222020200112233445");
        tap(info.findViewById(R.id.btn_submit));
        waitFor(() -> backend().row("contractInfos", "loginName", "13800000001") != null);
        assertEquals("沪A12345", backend().row("contractInfos", "loginName", "13800000001").get("carLicenseNumber").getAsString());

        // reopened, the form shows what was stored, its car type too
        ContractMessageRzActivity again = Robolectric.buildActivity(ContractMessageRzActivity.class,
                new Intent().putExtra("ifAuthentication", 3).putExtra("realName", "张三")).setup().get();
        waitFor(() -> "中面包车".equals(((TextView) again.findViewById(R.id.carTypeText)).getText().toString()));

        contracts = Robolectric.buildActivity(MyContractActivity.class).setup().get();
        Intent page = confirm(contracts, 0);
        assertEquals(FragmentActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").contains("contract.html"));
        assertEquals("已签署", backend().row("contracts", "contractNo", "HT20240301").get("signStateDescri").getAsString());
    }

    @Test
    public void emptyNameAndBadIdNumberAreRefused() throws Exception {
        NameRzActivity name = Robolectric.buildActivity(NameRzActivity.class).setup().get();
        tap(name.findViewById(R.id.confirm));
        assertEquals("请输入真实姓名", message());
        ((EditText) name.findViewById(R.id.nameEdit)).setText("张三");
        ((EditText) name.findViewById(R.id.cardEdit)).setText("1234");
        tap(name.findViewById(R.id.confirm));
        waitFor(() -> "身份证号格式不正确".equals(message()));
        assertNull(backend().row("realNames", "loginName", "13800000001"));
    }

    @Test
    public void aSignedContractOpensWithoutANewCheckAndTheContractFormNeedsAPlate() throws Exception {
        MyContractActivity contracts = Robolectric.buildActivity(MyContractActivity.class).setup().get();
        Intent page = confirm(contracts, 1);
        assertTrue(page.getStringExtra("url").endsWith("contract.html?no=HT20230915"));

        ContractMessageRzActivity info = Robolectric.buildActivity(ContractMessageRzActivity.class).setup().get();
        tap(info.findViewById(R.id.btn_submit));
        assertEquals("请选择车牌", message());
    }

    @Test
    public void certificatesForReviewNeedTheIdPhotosOnceThePlateIsKnown() throws Exception {
        RzActivity screen = Robolectric.buildActivity(RzActivity.class).setup().get();
        // the review state and upload credentials are asked for first
        waitFor(() -> backend().calls().contains("/api/user/info/check") && backend().calls().contains("/api/aliyun/sts"));
        for (int i = 0; i < 20; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(50);
        }
        // the seeded certification already has the plate, so the ID card photos are asked for
        tap(screen.findViewById(R.id.btn_submit));
        assertEquals("请选择身份证图片", message());
    }

    @Test
    public void creatingTheContractLeadsToTheContractList() throws Exception {
        CreateContractActivity screen = Robolectric.buildActivity(CreateContractActivity.class).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertEquals(MyContractActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void personalInformationShowsTheStoredAccountNameAndBankInTheirOwnFields() throws Exception {
        JsonObject sent = new JsonObject();
        sent.addProperty("loginName", "13800000001");
        sent.addProperty("bankCard", "6222020200112233445");
        sent.addProperty("bankAaccountName", "张三");
        sent.addProperty("bankSubBranch", "工商银行张江支行");
        sent.addProperty("auditFlag", "2");
        backend().table("perfectInfos").add(sent);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentActivity.class)
                .putExtra("title", RuntimeEnvironment.getApplication().getString(R.string.my_personAll));
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class, intent).setup().get();
        EditText card = screen.findViewById(R.id.y_a);
        waitFor(() -> card.getText().length() > 0);
        assertEquals("张三", ((EditText) screen.findViewById(R.id.y_b)).getText().toString());
        assertEquals("工商银行张江支行", ((EditText) screen.findViewById(R.id.y_c)).getText().toString());
    }

    /** Taps the button of a contract in the list, once loaded, and returns what it opens. */
    private static Intent confirm(MyContractActivity contracts, int position) throws Exception {
        ListView list = contracts.findViewById(R.id.listView);
        waitFor(() -> list.getAdapter().getCount() == 2);
        tap(list.getAdapter().getView(position, null, list).findViewById(R.id.confirm));
        waitFor(() -> shadowOf(contracts).peekNextStartedActivity() != null);
        return shadowOf(contracts).getNextStartedActivity();
    }
}
