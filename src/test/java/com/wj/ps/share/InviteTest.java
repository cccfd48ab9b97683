package com.wj.ps.share;

import static com.wj.ps.collectionmoney.CollectFreightTest.loop;
import static com.wj.ps.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wj.ps.FreshApp;
import com.wj.ps.R;
import com.wj.ps.backend.Backend;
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
public class InviteTest {

    @Before
    public void setUp() throws Exception {
        FreshApp.reset();
        FreshApp.logIn();
    }

    @Test
    public void invitationShowsTheRewardAndTheInvitedDriversByTask() throws Exception {
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class).setup().get();
        TextView money = share.findViewById(R.id.tv_money);
        waitUntil(() -> "首单奖励50.00元".equals(money.getText().toString()));

        share.findViewById(R.id.btn_invite).performClick();
        loop();
        FragmentActivity invitations = Robolectric.buildActivity(FragmentActivity.class, shadowOf(share).getNextStartedActivity()).setup().get();
        View screen = invitations.getWindow().getDecorView();
        waitUntil(() -> "已推荐3人".equals(text(screen, R.id.referralTotal)));
        assertEquals("已完成2单", text(screen, R.id.taskFinishTotal));
        assertEquals("80.00元", text(screen, R.id.referralFeeTotal));
        waitUntil(() -> shows(screen, "赵师傅"));

        screen.findViewById(R.id.invite_fail).performClick();
        waitUntil(() -> shows(screen, "孙师傅") && !shows(screen, "赵师傅"));
    }

    @Test
    public void unfinishedInvitationsShowWhenNoInvitedDriverHasFinished() throws Exception {
        for (String name : new String[]{"赵师傅", "钱师傅"}) Backend.shared().row("referrals", "realName", name).addProperty("taskFinish", "0");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentActivity.class).putExtra("title", RuntimeEnvironment.getApplication().getString(R.string.invite));
        View screen = Robolectric.buildActivity(FragmentActivity.class, intent).setup().get().getWindow().getDecorView();
        waitUntil(() -> "已完成0单".equals(text(screen, R.id.taskFinishTotal)));

        screen.findViewById(R.id.invite_fail).performClick();
        waitUntil(() -> shows(screen, "赵师傅"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.mSwipeRefreshRecyclerView).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.error).getVisibility());
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
