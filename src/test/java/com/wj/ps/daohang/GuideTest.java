package com.wj.ps.daohang;

import static com.wj.ps.Screens.shows;
import static com.wj.ps.Screens.tap;
import static com.wj.ps.Screens.waitUntil;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.wj.ps.Config;
import com.wj.ps.FreshApp;
import com.wj.ps.R;
import com.wj.ps.daohang.custom.DemoGuideActivity;
import com.wj.ps.home.fragment.activity.SortDistributionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GuideTest {

    @Before
    public void setUp() throws Exception {
        FreshApp.reset();
        FreshApp.logIn();
    }

    @Test
    public void aStoreOfTheSortingOpensTheGuideForItsRouteAndBackEndsIt() throws Exception {
        // A driver who has let the app show its float window over others, standing near the stores.
        ShadowSettings.setCanDrawOverlays(true);
        Config.latitude = "30.279";
        Config.longitude = "120.141";
        SortDistributionActivity sort = Robolectric.buildActivity(SortDistributionActivity.class,
                new Intent().putExtra("mSendCarId", "9001")).setup().get();
        waitUntil(() -> shows(sort, "教工路"));
        RecyclerView stores = sort.findViewById(R.id.mStoreRecyclerview);
        tap(stores.getChildAt(1).findViewById(R.id.daohangImage));

        waitUntil(() -> shadowOf(sort).peekNextStartedActivity() != null
                && DemoGuideActivity.class.getName().equals(shadowOf(sort).peekNextStartedActivity().getComponent().getClassName()));
        Intent next = shadowOf(sort).getNextStartedActivity();
        DemoGuideActivity guide = Robolectric.buildActivity(DemoGuideActivity.class, next).setup().get();
        assertTrue(shows(guide, "起点：30.279, 120.141"));
        assertTrue(shows(guide, "终点：30.283, 120.133"));
        guide.onBackPressed();
        assertTrue(guide.isFinishing());
    }
}
