package com.wj.ps.push;

import static com.wj.ps.Screens.tapNotification;
import static com.wj.ps.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.igexin.sdk.PushManager;
import com.wj.ps.FreshApp;
import com.wj.ps.Config;
import com.wj.ps.R;
import com.wj.ps.backend.Backend;
import com.wj.ps.home.HomeActivity;
import com.wj.ps.login.LoadingActivity;
import com.wj.ps.push.umengpush.MipushActivity;
import com.wj.ps.push.umengpush.PushHelper;
import com.umeng.message.PushAgent;

import org.android.agoo.xiaomi.MiPushRegistar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PushTest {

    @Before
    public void setUp() throws Exception {
        FreshApp.reset();
        FreshApp.logIn();
    }

    static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView && view.isShown()) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    @Test
    public void aNewTaskPushIsAnnouncedByVoiceAndReloadsTheDispatchCentre() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitUntil(() -> dispatchLoads() > 0);
        // Home screens of earlier tests may still be loading; the count is taken once it settles.
        long loads;
        do {
            loads = dispatchLoads();
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            Thread.sleep(200);
        } while (dispatchLoads() != loads);
        long before = loads;
        View row = ((ViewGroup) home.findViewById(R.id.mTempLayout)).getChildAt(0);
        PushHelper.pushSetting(app);
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        PushAgent.getInstance(app).deliver(app, "{\"content\":\"您有新的任务\",\"messageType\":1}");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("您有新的任务", tts.getLastSpokenText());
        assertEquals(true, PreferencesUtils.getBoolean(app, "NEWORDER"));
        waitUntil(() -> dispatchLoads() > before);
        waitUntil(() -> row.getParent() == null);
    }

    private static long dispatchLoads() {
        try {
            return Backend.shared().calls().stream().filter("/api/v2/order/dispatchList"::equals).count();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void noticesAndTaskMessagesAreListed() throws Exception {
        PushActivity push = Robolectric.buildActivity(PushActivity.class).setup().get();
        View screen = push.getWindow().getDecorView();
        waitUntil(() -> texts(screen, new ArrayList<>()).contains("收入核对通知"));
        List<String> shown = texts(screen, new ArrayList<>());
        assertEquals("pinned notice first", shown.indexOf("安全驾驶提醒") < shown.indexOf("收入核对通知"), true);

        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        View list = messages.getWindow().getDecorView();
        waitUntil(() -> texts(list, new ArrayList<>()).contains("任务已派发") && texts(list, new ArrayList<>()).contains("签收完成"));
    }

    @Test
    public void aTappedNotificationOpensThePageItsMessageNames() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PushHelper.pushSetting(app);
        // Umeng: the tap goes to the app's click handler; type 16 is the task hall
        PushAgent.getInstance(app).deliverNotification(app, "任务大厅", "有新的任务", "{\"messageType\":16}");
        tapNotification("任务大厅");
        Intent next = shadowOf(app).getNextStartedActivity();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        assertEquals(1, ((ViewPager) home.findViewById(R.id.viewPager)).getCurrentItem());

        // Getui: the tap sends the intent the message carries, here to NotificationClickReceiver
        String intent = "intent:#Intent;component=com.wj.ps/.push.NotificationClickReceiver;i.messageType=18;end";
        PushManager.getInstance().deliverNotification(app, "运费已收", "收运费结果", intent);
        tapNotification("运费已收");
        next = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("18", next.getStringExtra("messageType"));

        PreferencesUtils.putString(app, "pass", "");
        tapNotification("运费已收");
        assertEquals(LoadingActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aVendorChannelPushOpensThroughTheClickActivity() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MiPushRegistar.deliver(app, MipushActivity.class.getName(), "待付款", "有订单待付款", "{\"messageType\":7}");
        tapNotification("待付款");
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MipushActivity.class.getName(), opened.getComponent().getClassName());
        MipushActivity click = Robolectric.buildActivity(MipushActivity.class, opened).setup().get();
        assertEquals(HomeActivity.class.getName(), shadowOf(click).getNextStartedActivity().getComponent().getClassName());
        assertEquals("7", PreferencesUtils.getString(app, Config.GrabSheet));
    }
}
