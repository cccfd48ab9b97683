package com.wj.ps.homeadd;

import static com.wj.ps.collectionmoney.CollectFreightTest.loop;
import static com.wj.ps.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.wj.ps.FreshApp;
import com.wj.ps.R;
import com.wj.ps.backend.Backend;
import com.wj.ps.homeadd.immediateproject.DetailedActivity;
import com.wj.ps.homeadd.immediateproject.RecommendPrizeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PrizeAndCodeTest {

    @Before
    public void setUp() throws Exception {
        FreshApp.reset();
        FreshApp.logIn();
    }

    @Test
    public void myQrCodeAppearsOnceLoaded() throws Exception {
        MyQRCodeActivity code = Robolectric.buildActivity(MyQRCodeActivity.class).setup().get();
        View card = code.findViewById(R.id.mLinearLayout);
        waitUntil(() -> card.getVisibility() == View.VISIBLE);
    }

    @Test
    public void prizeShowsTheDriversCountsAndItsDetailListsTheAwards() throws Exception {
        RecommendPrizeActivity prize = Robolectric.buildActivity(RecommendPrizeActivity.class).setup().get();
        TextView award = prize.findViewById(R.id.mLJRmb);
        waitUntil(() -> "150.00".equals(award.getText().toString()));
        assertEquals("1", ((TextView) prize.findViewById(R.id.mDriver)).getText().toString());
        assertEquals("1", ((TextView) prize.findViewById(R.id.mCustomer)).getText().toString());

        prize.findViewById(R.id.mDetailed).performClick();
        loop();
        DetailedActivity detail = Robolectric.buildActivity(DetailedActivity.class, shadowOf(prize).getNextStartedActivity()).setup().get();
        RecyclerView awards = detail.findViewById(R.id.mRecyclerView);
        waitUntil(() -> awards.getAdapter() != null && awards.getAdapter().getItemCount() == 2);
    }

    @Test
    public void theDetailShowsTheRulesWhenAHighlightIsNotInThem() throws Exception {
        JsonArray colors = new JsonArray();
        colors.add("200元");
        colors.add("50元");
        Backend.shared().table("prizeCampaign").get(0).getAsJsonObject().add("colorContentList", colors);
        RecommendPrizeActivity prize = Robolectric.buildActivity(RecommendPrizeActivity.class).setup().get();
        TextView award = prize.findViewById(R.id.mLJRmb);
        waitUntil(() -> "150.00".equals(award.getText().toString()));

        prize.findViewById(R.id.mDetailed).performClick();
        loop();
        DetailedActivity detail = Robolectric.buildActivity(DetailedActivity.class, shadowOf(prize).getNextStartedActivity()).setup().get();
        TextView rules = detail.findViewById(R.id.mDetailed);
        waitUntil(() -> "每成功推荐一名司机奖励100元，推荐一名客户奖励50元。".equals(rules.getText().toString()));
    }
}
