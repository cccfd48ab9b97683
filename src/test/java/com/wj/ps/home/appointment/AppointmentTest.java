package com.wj.ps.home.appointment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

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
public class AppointmentTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        FreshApp.reset();
        FreshApp.logIn();
        backend = Backend.shared();
    }

    @Test
    public void applyingForAWarehouseBatchShowsItInTomorrowsRecords() throws Exception {
        AppointmentApplyActivity apply = Robolectric.buildActivity(AppointmentApplyActivity.class).setup().get();
        assertTrue(UiWait.until(() -> backend.calls().contains("/api/reserve/client") && !ShadowDialog.getLatestDialog().isShowing()));
        UiWait.tap(apply.findViewById(R.id.a_project));
        apply.OnProject(1, "鲜丰超市配送项目", true);
        // The areas' answer resets the later choices, so it must have arrived first.
        assertTrue(UiWait.until(() -> backend.calls().contains("/api/reserve/area") && !ShadowDialog.getLatestDialog().isShowing()));
        UiWait.tap(apply.findViewById(R.id.a_region));
        apply.OnCancel(12, "浦东一号仓B区", "18:00");
        // The area has one batch, which the screen picks by itself.
        assertTrue(UiWait.until(() -> apply.listBatchId.contains("103")));
        UiWait.tap(apply.findViewById(R.id.cimmit));
        assertTrue(UiWait.until(() -> backend.table("reservations").size() == 1));
        assertTrue(UiWait.until(() -> shadowOf(apply).peekNextStartedActivity() != null));
        Intent next = shadowOf(apply).getNextStartedActivity();
        assertEquals(AppointmentRecordActivity.class.getName(), next.getComponent().getClassName());

        AppointmentRecordActivity records = Robolectric.buildActivity(AppointmentRecordActivity.class, next).setup().get();
        assertTrue(UiWait.until(() -> UiWait.screenShows(records, "浦东一号仓B区")));
    }

    @Test
    public void submittingWithoutAProjectAsksForOne() throws Exception {
        AppointmentApplyActivity apply = Robolectric.buildActivity(AppointmentApplyActivity.class).setup().get();
        UiWait.until(() -> backend.calls().contains("/api/reserve/client") && !ShadowDialog.getLatestDialog().isShowing());
        UiWait.tap(apply.findViewById(R.id.cimmit));
        assertTrue(UiWait.until(() -> UiWait.told("请选择预约项目")));
        assertEquals(0, backend.table("reservations").size());
    }
}
