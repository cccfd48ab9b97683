package com.wj.ps.person;

import static com.wj.ps.person.Screens.backend;
import static com.wj.ps.person.Screens.tap;
import static com.wj.ps.person.Screens.texts;
import static com.wj.ps.person.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wj.ps.FreshApp;
import com.wj.ps.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TeamAndPreferencesTest {

    @Before
    public void setUp() throws Exception {
        FreshApp.reset();
        FreshApp.logIn();
    }

    @Test
    public void desiredBusinessIsChosenInEveryGroupAndKept() throws Exception {
        DesiredBusinessActivity screen = Robolectric.buildActivity(DesiredBusinessActivity.class).setup().get();
        RecyclerView groups = screen.findViewById(R.id.mTypeRecyclerView);
        waitFor(() -> groups.getAdapter().getItemCount() == 2);
        for (int group = 0; group < 2; group++) {
            RecyclerView.ViewHolder holder = groups.getAdapter().createViewHolder(groups, 0);
            groups.getAdapter().bindViewHolder(holder, group);
            RecyclerView chips = holder.itemView.findViewById(R.id.mTypeRecyclerView);
            RecyclerView.ViewHolder chip = chips.getAdapter().createViewHolder(chips, 0);
            chips.getAdapter().bindViewHolder(chip, 1);
            tap(chip.itemView.findViewById(R.id.mItem));
        }
        tap(screen.findViewById(R.id.mCommit));
        waitFor(() -> backend().rows("businessChoices", "loginName", "13800000001").size() == 2);
        waitFor(screen::isFinishing);
        assertEquals("102", backend().rows("businessChoices", "loginName", "13800000001").get(0).get("moduleId").getAsString());
    }

    @Test
    public void businessWithAGroupLeftEmptyIsNotSent() throws Exception {
        DesiredBusinessActivity screen = Robolectric.buildActivity(DesiredBusinessActivity.class).setup().get();
        RecyclerView groups = screen.findViewById(R.id.mTypeRecyclerView);
        waitFor(() -> groups.getAdapter().getItemCount() == 2);
        tap(screen.findViewById(R.id.mCommit));
        assertFalse(backend().calls().contains("/api/user/business/submit"));
    }

    @Test
    public void leaderSeesTodaysTasksOfTheTeam() throws Exception {
        LeaderProgressActivity screen = Robolectric.buildActivity(LeaderProgressActivity.class).setup().get();
        TextView progress = screen.findViewById(R.id.tv_pro);
        waitFor(() -> "1/3".contentEquals(progress.getText()));
        assertEquals("2个任务正在配送中...", ((TextView) screen.findViewById(R.id.tv_driver_num)).getText().toString());
    }

    @Test
    public void helpListShowsTheWeeksRequestsThenTodays() throws Exception {
        HelpScanActivity screen = Robolectric.buildActivity(HelpScanActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.mRecyclerView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        tap(screen.findViewById(R.id.today));
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(0));
        list.getAdapter().bindViewHolder(row, 0);
        assertTrue(texts(row.itemView).contains("联华超市（金科店）"));
    }

    @Test
    public void addressCorrectionsOfTheMonthByReviewState() throws Exception {
        CorrectAddressActivity screen = Robolectric.buildActivity(CorrectAddressActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.mRecyclerView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        tap(screen.findViewById(R.id.mTabLayout3));
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        View row = list.getAdapter().createViewHolder(list, 0).itemView;
        assertTrue(row != null);
    }
}
