package com.wj.ps.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.blankj.utilcode.util.SPUtils;
import com.wj.ps.Config;
import com.wj.ps.FreshApp;
import com.wj.ps.R;
import com.wj.ps.Screens;
import com.wj.ps.backend.Backend;
import com.wj.ps.dialog.MessageDilog;
import com.wj.ps.home.AccountCancellationAcyivity;
import com.wj.ps.home.HomeActivity;
import com.wj.ps.person.ForgetPasswordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LoginHomeTest {

    @Before
    public void setUp() throws Exception {
        // Logged out: these tests log in themselves (FreshApp.logIn only where a stored log-in is the point).
        FreshApp.reset();
    }

    @Test
    public void seededDriverLogsInAndHomeOpens() throws Exception {
        LoadingActivity loading = logInOnScreen("13800000001", "123456");
        assertTrue(waitFor(() -> advertText() != null));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(HomeActivity.class.getName(), shadowOf(loading).getNextStartedActivity().getComponent().getClassName());
        assertEquals("张师傅", PreferencesUtils.getString(loading, "userName"));
        assertEquals(Config.token, PreferencesUtils.getString(loading, "token"));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        LoadingActivity loading = logInOnScreen("13800000001", "654321");
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof MessageDilog));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("账号或密码错误"));
        assertNull(PreferencesUtils.getString(loading, "token"));
        assertNull(shadowOf(loading).getNextStartedActivity());
    }

    @Test
    public void aCancelledAccountNoLongerLogsIn() throws Exception {
        FreshApp.logIn();
        AccountCancellationAcyivity cancel = Robolectric.buildActivity(AccountCancellationAcyivity.class).setup().get();
        cancel.findViewById(R.id.mButton1).performClick();
        assertTrue(waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        // The app goes back to the log-in screen.
        assertEquals(LoadingActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        LoadingActivity loading = logInOnScreen("13800000001", "123456");
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof MessageDilog));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("该账号已注销"));
        assertNull(shadowOf(loading).getNextStartedActivity());
    }

    @Test
    public void storedLogInSignsInByItselfOnTheNextStart() throws Exception {
        FreshApp.logIn();
        Config.token = "";  // a new process has only what was stored
        SPUtils.getInstance().put("is_privacyAgreementDialog_show", true);
        Intent next = shadowOf(Robolectric.buildActivity(SplashsActivity.class).setup().get()).getNextStartedActivity();
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class, next).setup().get();
        assertTrue(waitFor(() -> advertText() != null));
        assertTrue(Backend.shared().calls().contains("/api/user/login"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(HomeActivity.class.getName(), shadowOf(loading).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void advertCountsDownThenOpensHome() throws Exception {
        FreshApp.logIn();
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        assertTrue(waitFor(() -> advertText() != null));
        assertEquals("5s\t跳转", advertText());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("3s\t跳转", advertText());
        assertNull(shadowOf(loading).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(HomeActivity.class.getName(), shadowOf(loading).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void forgottenPasswordIsResetFromTheLogInPageAndTheNewOneLogsIn() throws Exception {
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View login = loading.getSupportFragmentManager().findFragmentById(R.id.content).getView();
        ForgetPasswordActivity reset = forgetPassword(loading, login);
        Screens.tap(reset.findViewById(R.id.getCode));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("手机有误"));

        ((EditText) login.findViewById(R.id.loginName)).setText("13800000001");
        reset = forgetPassword(loading, login);
        Backend backend = Backend.shared();
        assertEquals("13800000001", ((EditText) reset.findViewById(R.id.mob)).getText().toString());
        // A phone with no account is refused, and the code can then be asked for the right one.
        ((EditText) reset.findViewById(R.id.mob)).setText("13900000009");
        Screens.tap(reset.findViewById(R.id.getCode));
        assertTrue(waitFor(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("该手机号未注册")));
        assertTrue(reset.findViewById(R.id.getCode).isClickable());
        ((EditText) reset.findViewById(R.id.mob)).setText("13800000001");
        Screens.tap(reset.findViewById(R.id.getCode));
        assertTrue(waitFor(() -> backend.row("personSmsCodes", "mobile", "13800000001") != null));
        ((EditText) reset.findViewById(R.id.code)).setText(backend.row("personSmsCodes", "mobile", "13800000001").get("code").getAsString());
        ((EditText) reset.findViewById(R.id.pass)).setText("654321");
        ((EditText) reset.findViewById(R.id.passTo)).setText("654321");
        Screens.tap(reset.findViewById(R.id.btn_submit));
        assertTrue(waitFor(reset::isFinishing));

        ((EditText) login.findViewById(R.id.password)).setText("654321");
        Screens.tap(login.findViewById(R.id.login));
        assertTrue(waitFor(() -> advertText() != null));
        assertEquals(Config.token, PreferencesUtils.getString(loading, "token"));
    }

    /** Taps 忘记密码 on the log-in page and opens what it starts. */
    private static ForgetPasswordActivity forgetPassword(LoadingActivity loading, View login) {
        Screens.tap(login.findViewById(R.id.forgetPassword));
        Intent next = shadowOf(loading).getNextStartedActivity();
        assertEquals(ForgetPasswordActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ForgetPasswordActivity.class, next).setup().get();
    }

    private static LoadingActivity logInOnScreen(String name, String password) {
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View screen = loading.getSupportFragmentManager().findFragmentById(R.id.content).getView();
        ((EditText) screen.findViewById(R.id.loginName)).setText(name);
        ((EditText) screen.findViewById(R.id.password)).setText(password);
        screen.findViewById(R.id.login).performClick();
        return loading;
    }

    /** The count-down text of the advert page, once it shows. */
    private static String advertText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView text = dialog == null ? null : dialog.getWindow().getDecorView().findViewById(R.id.mText);
        return text == null ? null : text.getText().toString();
    }

    static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        return condition.getAsBoolean();
    }

    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) out.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }
}
