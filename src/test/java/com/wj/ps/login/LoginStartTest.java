package com.wj.ps.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.wj.ps.R;
import com.wj.ps.FreshApp;
import com.wj.ps.dialog.MessageDilog;
import com.wj.ps.dialog.PrivacyAgreementDialog;
import com.wj.ps.login.fragment.LoginFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LoginStartTest {

    @Before
    public void freshStart() throws Exception {
        FreshApp.reset();
    }

    @Test
    public void firstRunShowsPrivacyAgreementAndAgreeingOpensLogin() {
        Robolectric.buildActivity(SplashsActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyAgreementDialog);
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.pa_bt).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoadingActivity.class.getName(), next.getComponent().getClassName());

        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(loading.getSupportFragmentManager().findFragmentById(R.id.content) instanceof LoginFragment);
    }

    @Test
    public void agreedBeforeGoesStraightToLoading() {
        SPUtils.getInstance().put("is_privacyAgreementDialog_show", true);
        SplashsActivity splash = Robolectric.buildActivity(SplashsActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(LoadingActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyPhoneOrPasswordShowsTheMessageAndSendsNothing() {
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View screen = loading.getSupportFragmentManager().findFragmentById(R.id.content).getView();

        screen.findViewById(R.id.login).performClick();
        assertEquals("手机不能为空", messageShown());

        ((EditText) screen.findViewById(R.id.loginName)).setText("13800000000");
        screen.findViewById(R.id.login).performClick();
        assertEquals("密码不能为空", messageShown());
        assertNull(loading.callIsLogin);
    }

    private static String messageShown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof MessageDilog);
        return firstText(dialog.getWindow().getDecorView());
    }

    private static String firstText(View view) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = firstText(((ViewGroup) view).getChildAt(i));
                if (text != null) return text;
            }
        }
        return null;
    }
}
