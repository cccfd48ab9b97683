package com.wj.ps.push;

import static com.wj.ps.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.wj.ps.FreshApp;
import com.wj.ps.Config;
import com.wj.ps.home.HomeActivity;
import com.wj.ps.login.LoadingActivity;
import com.wj.ps.push.umengpush.MipushActivity;
import com.wj.ps.push.umengpush.PushHelper;
import com.umeng.message.PushAgent;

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
    public void aNewTaskPushIsAnnouncedByVoice() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PushHelper.pushSetting(app);
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        PushAgent.getInstance(app).deliver(app, "{\"content\":\"您有新的任务\",\"messageType\":1}");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("您有新的任务", tts.getLastSpokenText());
        assertEquals(true, PreferencesUtils.getBoolean(app, "NEWORDER"));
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
    public void aTappedNotificationOpensHomeOrLogIn() {
        Application app = RuntimeEnvironment.getApplication();
        new NotificationClickReceiver().onReceive(app, new Intent().putExtra("messageType", 6));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(6, next.getIntExtra("messageType", 0));

        MipushActivity click = Robolectric.buildActivity(MipushActivity.class).setup().get();
        click.onMessage(new Intent().putExtra("body", "{\"body\":{\"custom\":\"{\\\"messageType\\\":7}\"}}"));
        assertEquals(HomeActivity.class.getName(), shadowOf(click).getNextStartedActivity().getComponent().getClassName());
        assertEquals("7", PreferencesUtils.getString(app, Config.GrabSheet));

        PreferencesUtils.putString(app, "pass", "");
        new NotificationClickReceiver().onReceive(app, new Intent().putExtra("messageType", 6));
        assertEquals(LoadingActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
