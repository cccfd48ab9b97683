package com.wj.ps.person;

import static com.wj.ps.person.Screens.backend;
import static com.wj.ps.person.Screens.message;
import static com.wj.ps.person.Screens.tap;
import static com.wj.ps.person.Screens.texts;
import static com.wj.ps.person.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.wj.ps.FreshApp;
import com.wj.ps.R;
import com.wj.ps.home.HomeActivity;
import com.wj.ps.income.MyIncomeActivity;
import com.wj.ps.login.LoadingActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SettingsTest {

    @Before
    public void setUp() throws Exception {
        FreshApp.reset();
        FreshApp.logIn();
    }

    @Test
    public void newPhoneNumberWithTheSmsCodeBecomesTheLogInName() throws Exception {
        UpdatePhoneActivity screen = Robolectric.buildActivity(UpdatePhoneActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.phoneEdit)).setText("13900000009");
        tap(screen.findViewById(R.id.getCode));
        waitFor(() -> backend().row("personSmsCodes", "mobile", "13900000009") != null);
        String code = backend().row("personSmsCodes", "mobile", "13900000009").get("code").getAsString();

        ((EditText) screen.findViewById(R.id.smsCodeEdit)).setText(code);
        tap(screen.findViewById(R.id.btn_submit));
        waitFor(() -> backend().row("drivers", "loginName", "13900000009") != null);
        waitFor(() -> backend().calls().contains("/api/user/quitApp"));
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoadingActivity.class.getName(), next.getComponent().getClassName());
        assertNull(backend().row("drivers", "loginName", "13800000001"));

        // Logged in with the new number, the driver finds their own tasks, wallet and cards.
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View login = loading.getSupportFragmentManager().findFragmentById(R.id.content).getView();
        ((EditText) login.findViewById(R.id.loginName)).setText("13900000009");
        ((EditText) login.findViewById(R.id.password)).setText("123456");
        tap(login.findViewById(R.id.login));
        waitFor(() -> "13900000009".equals(PreferencesUtils.getString(loading, "loginName")) && !PreferencesUtils.getString(loading, "token").isEmpty());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> texts(home.getWindow().getDecorView()).contains("古翠路店"));
        MyIncomeActivity wallet = Robolectric.buildActivity(MyIncomeActivity.class).setup().get();
        waitFor(() -> "370.00".contentEquals(((TextView) wallet.findViewById(R.id.balance_number)).getText()));
        RecyclerView cards = Robolectric.buildActivity(MyBankCardActivity.class).setup().get().findViewById(R.id.mRecyclerView);
        waitFor(() -> cards.getAdapter().getItemCount() == 2);
    }

    @Test
    public void wrongSmsCodeIsRefusedAndEmptyCodeIsNotSent() throws Exception {
        UpdatePhoneActivity screen = Robolectric.buildActivity(UpdatePhoneActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.phoneEdit)).setText("13900000009");
        tap(screen.findViewById(R.id.btn_submit));
        assertEquals("请输入验证码", message());

        tap(screen.findViewById(R.id.getCode));
        waitFor(() -> backend().row("personSmsCodes", "mobile", "13900000009") != null);
        ((EditText) screen.findViewById(R.id.smsCodeEdit)).setText("x");
        tap(screen.findViewById(R.id.btn_submit));
        waitFor(() -> "验证码错误".equals(message()));
        assertNotNull(backend().row("drivers", "loginName", "13800000001"));
    }

    @Test
    public void loggingOutEndsTheSessionAndOpensLogIn() throws Exception {
        PersonActivity screen = Robolectric.buildActivity(PersonActivity.class).setup().get();
        tap(screen.findViewById(R.id.btn_submit));
        waitFor(() -> "".equals(PreferencesUtils.getString(RuntimeEnvironment.getApplication(), "pass")));
        assertEquals(LoadingActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void forgottenPasswordIsNotResetWithoutTheCode() throws Exception {
        ForgetPasswordActivity screen = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        tap(screen.findViewById(R.id.btn_submit));
        assertEquals("验证码不能为空", message());
        assertEquals("123456", backend().row("drivers", "loginName", "13800000001").get("password").getAsString());
    }
}
