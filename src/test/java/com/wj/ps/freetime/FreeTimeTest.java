package com.wj.ps.freetime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.wj.ps.FreshApp;
import com.wj.ps.R;
import com.wj.ps.Screens;
import com.wj.ps.UiWait;
import com.wj.ps.backend.Backend;
import com.wj.ps.bean.CarFreeTime;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FreeTimeTest {

    @Before
    public void setUp() throws Exception {
        FreshApp.reset();
        FreshApp.logIn();
    }

    @Test
    public void reportedFreeTimeIsListedAndANewReportIsSaved() throws Exception {
        FreeTimeActivity list = Robolectric.buildActivity(FreeTimeActivity.class).setup().get();
        assertTrue(UiWait.until(() -> UiWait.screenShows(list, "2027-01-05")));

        FreeTimeUpdateActivity update = Robolectric.buildActivity(FreeTimeUpdateActivity.class,
                new Intent().putExtra("isUpdate", false)).setup().get();
        update.carFreeTimes.add(slot("2027-02-01 08:00:00", "2027-02-01 11:00:00"));
        update.submit(null);
        assertTrue(UiWait.until(update::isFinishing));
        assertEquals(2, Backend.shared().rows("freeTimes", "loginName", "13800000001").size());
    }

    @Test
    public void aSlotAddedToADayKeepsTheMinutesChosen() throws Exception {
        FreeTimeActivity list = Robolectric.buildActivity(FreeTimeActivity.class).setup().get();
        assertTrue(UiWait.until(() -> UiWait.screenShows(list, "2027-01-05")));
        Screens.click(list, "2027-01-05");
        FreeTimeUpdateActivity day = Robolectric.buildActivity(FreeTimeUpdateActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();

        // The time wheels open at 08:30-12:30; confirming saves them as they read.
        UiWait.tap(day.findViewById(R.id.add_time));
        UiWait.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        Backend backend = Backend.shared();
        Screens.waitUntil(() -> backend.rows("freeTimes", "loginName", "13800000001").size() == 2);
        Screens.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        com.google.gson.JsonObject saved = backend.rows("freeTimes", "loginName", "13800000001").get(1);
        assertEquals("2027-01-05 08:30:00", saved.get("startTime").getAsString());
        assertEquals("2027-01-05 12:30:00", saved.get("endTime").getAsString());
    }

    @Test
    public void addingATimeBeforeADayIsChosenAsksForTheDay() throws Exception {
        FreeTimeUpdateActivity update = Robolectric.buildActivity(FreeTimeUpdateActivity.class,
                new Intent().putExtra("isUpdate", false)).setup().get();
        UiWait.tap(update.findViewById(R.id.add_time));
        assertTrue(UiWait.until(() -> UiWait.told("先增加日期")));
    }

    @Test
    public void theDayDialogOpensOnTodayAndConfirmingItKeepsToday() throws Exception {
        FreeTimeUpdateActivity update = Robolectric.buildActivity(FreeTimeUpdateActivity.class,
                new Intent().putExtra("isUpdate", false)).setup().get();
        UiWait.tap(update.findViewById(R.id.add_time));
        // The day dialog follows a second later, on today's date; confirmed as it opens.
        assertTrue(UiWait.until(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.wheel_view_wv1) != null));
        UiWait.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        Calendar today = Calendar.getInstance();
        String day = new SimpleDateFormat("yyyy-MM-").format(today.getTime()) + today.get(Calendar.DAY_OF_MONTH);
        assertTrue(update.tv_year.getText().toString(), update.tv_year.getText().toString().startsWith(day + " "));
    }

    @Test
    public void aSlotEndingBeforeItStartsIsRefused() throws Exception {
        FreeTimeUpdateActivity update = Robolectric.buildActivity(FreeTimeUpdateActivity.class,
                new Intent().putExtra("isUpdate", false)).setup().get();
        update.carFreeTimes.add(slot("2027-02-01 11:00:00", "2027-02-01 08:00:00"));
        update.submit(null);
        assertTrue(UiWait.until(() -> UiWait.told("结束时间不能早于开始时间")));
        assertEquals(1, Backend.shared().rows("freeTimes", "loginName", "13800000001").size());
    }

    private static CarFreeTime slot(String start, String end) {
        CarFreeTime time = new CarFreeTime();
        time.startTime = start;
        time.endTime = end;
        return time;
    }
}
