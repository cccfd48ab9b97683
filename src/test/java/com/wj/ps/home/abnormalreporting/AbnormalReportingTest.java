package com.wj.ps.home.abnormalreporting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.wj.ps.FreshApp;
import com.wj.ps.R;
import com.wj.ps.UiWait;
import com.wj.ps.backend.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AbnormalReportingTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        FreshApp.reset();
        FreshApp.logIn();
        backend = Backend.shared();
    }

    /** Store list, its goods, then the report screen of one goods with a type picked. */
    private AbnormalReportingActivity reportOfWater() throws Exception {
        StoreListActivity stores = Robolectric.buildActivity(StoreListActivity.class).setup().get();
        assertTrue(UiWait.until(() -> UiWait.screenShows(stores, "鲜丰张江店")));
        assertTrue(UiWait.tapText(stores, "鲜丰张江店"));
        CommodityDetailsActivity goods = Robolectric.buildActivity(CommodityDetailsActivity.class, shadowOf(stores).getNextStartedActivity()).setup().get();
        assertTrue(UiWait.until(() -> UiWait.screenShows(goods, "农夫山泉550ml")));
        assertTrue(UiWait.tapText(goods, "异常上报"));
        Intent next = shadowOf(goods).getNextStartedActivity();
        AbnormalReportingActivity report = Robolectric.buildActivity(AbnormalReportingActivity.class, next).setup().get();
        assertTrue(UiWait.until(() -> !report.exceptionItemsBeanList.isEmpty()));
        UiWait.tap(report.findViewById(R.id.mTypeLayout));
        assertTrue(UiWait.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "商品破损"));
        return report;
    }

    @Test
    public void aStoresGoodsReachesItsReportWithATypeAndNeedsAPhoto() throws Exception {
        AbnormalReportingActivity report = reportOfWater();
        assertEquals("SP001", ((TextView) report.findViewById(R.id.mShopId)).getText().toString());
        assertEquals("商品破损", ((TextView) report.findViewById(R.id.mType)).getText().toString());
        ((EditText) report.findViewById(R.id.mEditText)).setText("外箱压坏");
        UiWait.tap(report.findViewById(R.id.mCommit));
        // Without a photo of the goods the report is not sent.
        assertTrue(UiWait.until(() -> UiWait.told("请上传商品图片")));
        assertEquals(0, backend.table("abnormalReports").size());
    }

    @Test
    public void anEmptyDescriptionIsAskedFor() throws Exception {
        AbnormalReportingActivity report = reportOfWater();
        UiWait.tap(report.findViewById(R.id.mCommit));
        assertTrue(UiWait.until(() -> UiWait.told("请填写异常描述")));
    }
}
