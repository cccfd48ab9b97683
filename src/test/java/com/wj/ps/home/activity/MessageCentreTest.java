package com.wj.ps.home.activity;

import static com.wj.ps.Screens.shows;
import static com.wj.ps.Screens.waitUntil;
import static org.junit.Assert.assertTrue;

import com.wj.ps.FreshApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MessageCentreTest {

    @Before
    public void setUp() throws Exception {
        FreshApp.reset();
        FreshApp.logIn();
    }

    @Test
    public void categoriesShowTheirNoticesFoldedToTwo() throws Exception {
        MessageNewActivity centre = Robolectric.buildActivity(MessageNewActivity.class).setup().get();
        waitUntil(() -> shows(centre, "您有新的派车单 9001"));
        assertTrue(shows(centre, "已改约至 11:00"));
        assertTrue(!shows(centre, "待装车"));
    }
}
