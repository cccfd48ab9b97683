package com.wj.ps.home.fragment;

import static com.wj.ps.Screens.click;
import static com.wj.ps.Screens.shows;
import static com.wj.ps.Screens.tap;
import static com.wj.ps.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wj.ps.Config;
import com.wj.ps.FreshApp;
import com.wj.ps.R;
import com.wj.ps.backend.Backend;
import com.wj.ps.bean.NewOrderBean;
import com.wj.ps.collectionmoney.CollectFreightActivity;
import com.wj.ps.common.FragmentActivity;
import com.wj.ps.home.BatchActivity;
import com.wj.ps.home.GetOrderByCodeActivity;
import com.wj.ps.home.HomeActivity;
import com.wj.ps.home.MapActivity;
import com.wj.ps.home.activity.ContractActivity;
import com.wj.ps.home.activity.MessageNewActivity;
import com.wj.ps.home.fragment.activity.SortDistributionActivity;
import com.wj.ps.home.handover.HandoverActivity;
import com.wj.ps.home.handover.OHandoverActivity;
import com.wj.ps.home.handover.SelectStoreActivity;
import com.wj.ps.home.redenvelopes.RedEnvelopesActivity;
import com.wj.ps.home.warehousearrival.WarehouseArrivalActivity;
import com.wj.ps.homeadd.DispatchCarOrderActivity;
import com.wj.ps.person.LeaderProgressActivity;
import com.wj.ps.push.MessageActivity;
import com.wj.ps.sign.SignActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DispatchCentreTest {

    private HomeActivity home;
    private View page;

    @Before
    public void setUp() throws Exception {
        FreshApp.reset();
        FreshApp.logIn();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        for (androidx.fragment.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragmentNew) page = f.getView();
        }
        waitUntil(() -> shows(home, "古翠路店"));
    }

    @Test
    public void theDriversOrdersListTheirPointsAndAPointOpensItsBatch() throws Exception {
        LinearLayout fixed = page.findViewById(R.id.mFixedLayout);
        assertEquals(2, fixed.getChildCount());
        assertEquals("1", text(R.id.mImmediateNumber));
        assertFalse(shows(home, "人民路店"));
        // A point signed meanwhile leaves the list on reload.
        Backend.shared().row("dispatchOrders", "orderNo", "PS202612160006").addProperty("orderState", 3);
        tap(page.findViewById(R.id.mMyButton));
        waitUntil(() -> text(R.id.greetingTextView).endsWith("今日已完成1单"));
        assertFalse(shows(home, "莫干山路店"));

        click(home, "古翠路店");
        Intent batch = started(BatchActivity.class);
        assertEquals("PS202612160004", batch.getStringExtra("orderNo"));
        // The car's freight is still to be collected.
        assertEquals(1, batch.getIntExtra("mCollectFreightState", 0));
        BatchActivity screen = openBatch(batch);
        waitUntil(() -> shows(screen, "杭州市西湖区古翠路 56 号") && shows(screen, "收货人：古翠路店"));
        // From the batch: the car's freight collected before a batch sign, the order signed on the sign screen.
        tap(screen.findViewById(R.id.ll_batchLayout));
        tap(screen.findViewById(R.id.batch));
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        CollectFreightActivity freight = Robolectric.buildActivity(CollectFreightActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        waitUntil(() -> "50.00".equals(((TextView) freight.findViewById(R.id.mNumber)).getText().toString()));
        // The stop's own 签收 asks for the same freight; once it is collected the sign screen opens.
        tap(((RecyclerView) screen.findViewById(R.id.mRV_Batch)).getChildAt(0).findViewById(R.id.mBatchadapter_button));
        assertEquals("需要先向收货人收取运费后才能签收哦", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        Backend.shared().row("freights", "sendCarId", "9001").addProperty("collectionGoodsMoneyState", "999");
        BatchActivity again = Robolectric.buildActivity(BatchActivity.class, batch).setup().get();
        waitUntil(() -> shows(again, "收货人：古翠路店"));
        tap(((RecyclerView) again.findViewById(R.id.mRV_Batch)).getChildAt(0).findViewById(R.id.mBatchadapter_button));
        SignActivity sign = Robolectric.buildActivity(SignActivity.class, shadowOf(again).getNextStartedActivity()).setup().get();
        waitUntil(() -> shows(sign, "苹果 5kg"));

        // The temporary order asks for the health certificate before its batch opens.
        View temp = ((LinearLayout) page.findViewById(R.id.mTempLayout)).getChildAt(0);
        tap(page.findViewById(R.id.mImmediate));
        waitUntil(() -> temp.getParent() == null);
        click(home, "人民路店");
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("本车含1类商品，请随车携带健康证", ((TextView) dialog.findViewById(R.id.mTextView)).getText().toString());
        tap(dialog.findViewById(R.id.mConfirm));
        assertEquals("PS202612160005", started(BatchActivity.class).getStringExtra("orderNo"));
    }
    @Test
    public void aStopLoadedOnItsBatchRowMovesOnInTheDispatchCentre() throws Exception {
        assertTrue(point("教工路店").endsWith("完成装货"));
        click(home, "教工路店");
        BatchActivity batch = openBatch(started(BatchActivity.class));
        waitUntil(() -> shows(batch, "收货人：教工路店"));
        tap(((RecyclerView) batch.findViewById(R.id.mRV_Batch)).getChildAt(0).findViewById(R.id.mBatchadapter_button));
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitUntil(() -> shows(batch, "到店签到"));
        tap(page.findViewById(R.id.mMyButton));
        waitUntil(() -> point("教工路店").endsWith("到店签到"));
    }

    @Test
    public void aCarHandedOverToAStoreLeavesTheListOnReturn() throws Exception {
        tap(((LinearLayout) page.findViewById(R.id.mFixedLayout)).getChildAt(0).findViewById(R.id.mHandover));
        Intent handover = shadowOf(home).getNextStartedActivityForResult().intent;
        HandoverActivity handing = Robolectric.buildActivity(HandoverActivity.class, handover).setup().get();
        waitUntil(() -> shows(handing, "古翠路店"));
        tap(handing.findViewById(R.id.mChoice_Layout));
        tap(handing.findViewById(R.id.mCommit));
        Intent toStore = shadowOf(handing).getNextStartedActivity();
        OHandoverActivity store = Robolectric.buildActivity(OHandoverActivity.class, toStore).setup().get();
        tap(store.findViewById(R.id.ll_store));
        SelectStoreActivity stores = Robolectric.buildActivity(SelectStoreActivity.class, shadowOf(store).getNextStartedActivity()).setup().get();
        waitUntil(() -> shows(stores, "张江网点"));
        click(stores, "张江网点");
        shadowOf(store).receiveResult(new Intent(store, SelectStoreActivity.class), Activity.RESULT_OK, shadowOf(stores).getResultIntent());
        tap(store.findViewById(R.id.tv_commit));
        waitUntil(store::isFinishing);
        shadowOf(handing).receiveResult(toStore, shadowOf(store).getResultCode(), null);

        shadowOf(home).receiveResult(handover, shadowOf(handing).getResultCode(), null);
        waitUntil(() -> !shows(home, "古翠路店"));
    }

    @Test
    public void anOrderRowOpensItsScreensWithTheOrdersData() throws Exception {
        Config.latitude = "30.2950";
        Config.longitude = "119.9990";
        View row = ((LinearLayout) page.findViewById(R.id.mFixedLayout)).getChildAt(0);
        tap(row.findViewById(R.id.mMap));
        assertEquals("PC202612169001", ((NewOrderBean.FixedListBean) started(MapActivity.class).getSerializableExtra("bean")).getSendCarNo());

        tap(row.findViewById(R.id.mArrival));
        WarehouseArrivalActivity arrival = Robolectric.buildActivity(WarehouseArrivalActivity.class, started(WarehouseArrivalActivity.class)).setup().get();
        waitUntil(() -> shows(arrival, "确认签到") && shows(arrival, "0.00公里"));

        tap(row.findViewById(R.id.mHandover));
        Intent handover = started(HandoverActivity.class);
        assertEquals("2026-12-16 07:30", handover.getStringExtra("sendcarTime"));
        HandoverActivity handing = Robolectric.buildActivity(HandoverActivity.class, handover).setup().get();
        waitUntil(() -> shows(handing, "古翠路店"));

        tap(row.findViewById(R.id.mSort));
        SortDistributionActivity sorting = Robolectric.buildActivity(SortDistributionActivity.class, started(SortDistributionActivity.class)).setup().get();
        waitUntil(() -> shows(sorting, "教工路"));

        tap(row.findViewById(R.id.mPackages));
        assertEquals("9001", started(DispatchCarOrderActivity.class).getStringExtra("sendCarId"));

        // An order under the transport contract offers it before its points open.
        click(home, "莫干山路店");
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.mTextView));
        Intent contract = started(ContractActivity.class);
        assertEquals("9003", contract.getStringExtra("mSendCarId"));
        assertEquals("PS202612160006", contract.getStringExtra("mOrderNo"));
    }

    @Test
    public void theSearchCountsOnlyTheOrdersOfTheShownTab() throws Exception {
        // Three cars hold the number: two fixed ones, shown, and a temporary one behind 临时任务.
        ((EditText) page.findViewById(R.id.mSearch)).setText("PC20261216900");
        tap(page.findViewById(R.id.mSearchBtn));
        assertEquals("找到2单", text(R.id.mSearchNumber));
        tap(page.findViewById(R.id.mImmediate));
        waitUntil(() -> "找到1单".equals(text(R.id.mSearchNumber)));
    }

    @Test
    public void theBoundControlsSearchCallAndOpenTheirScreens() throws Exception {
        ((EditText) page.findViewById(R.id.mSearch)).setText("PS202612160006");
        tap(page.findViewById(R.id.mSearchBtn));
        assertEquals("找到1单", text(R.id.mSearchNumber));
        assertFalse(shows(home, "古翠路店"));
        tap(page.findViewById(R.id.mCancel));
        assertEquals("", text(R.id.mSearchNumber));

        tap(page.findViewById(R.id.start_ph));
        assertEquals("tel:4000000000", shadowOf(home).getNextStartedActivity().getDataString());
        tap(page.findViewById(R.id.goE));
        assertEquals("http://portal.example//h5/help.html", started(FragmentActivity.class).getStringExtra("url"));
        tap(page.findViewById(R.id.mesScan));
        started(GetOrderByCodeActivity.class);

        waitUntil(() -> text(R.id.message_title).equals("通知公告：任务已派发") && text(R.id.mMessage).equals("4条未读"));
        EventBus.getDefault().post("MESSAGE,今晚系统维护");
        assertEquals("通知公告：今晚系统维护", text(R.id.message_title));
        tap(page.findViewById(R.id.messageLinear));
        started(MessageActivity.class);
        tap(page.findViewById(R.id.mMessageLayout));
        started(MessageNewActivity.class);
        tap(page.findViewById(R.id.tv_leader_look));
        started(LeaderProgressActivity.class);

        View instant = page.findViewById(R.id.mImmediateImageView);
        waitUntil(() -> instant.getVisibility() == View.VISIBLE);
        tap(instant);
        waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        started(RedEnvelopesActivity.class);
    }

    /** The batch screen that the dispatch centre started, with the location it needs for its steps. */
    private static BatchActivity openBatch(Intent batch) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        return Robolectric.buildActivity(BatchActivity.class, batch).setup().get();
    }

    /** The dispatch centre's line of the point of that consignee (name, address, distance, next step). */
    private String point(String linkMan) {
        LinearLayout orders = page.findViewById(R.id.mFixedLayout);
        for (int i = 0; i < orders.getChildCount(); i++) {
            LinearLayout points = orders.getChildAt(i).findViewById(R.id.mPoints);
            for (int j = 0; j < points.getChildCount(); j++) {
                String line = ((TextView) points.getChildAt(j)).getText().toString();
                if (line.startsWith(linkMan)) return line;
            }
        }
        return "";
    }

    private String text(int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** The screen the dispatch centre started last, which must be of the class given. */
    private Intent started(Class<?> screen) {
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }
}
