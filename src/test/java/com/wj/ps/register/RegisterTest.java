package com.wj.ps.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.wj.ps.Config;
import com.wj.ps.ConfigAction;
import com.wj.ps.FreshApp;
import com.wj.ps.R;
import com.wj.ps.backend.Backend;
import com.wj.ps.bean.CompanyBean;
import com.wj.ps.common.view.SwipeRefreshRecyclerView;
import com.wj.ps.dialog.MessageDilog;
import com.wj.ps.home.HomeActivity;
import com.wj.ps.login.LoadingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RegisterTest {

    @Before
    public void setUp() throws Exception {
        FreshApp.reset();
        FreshApp.logIn();
    }

    @Test
    public void newDriverRegistersFromTheLoginScreenAndSeesAnEmptyHome() throws Exception {
        // A new user: nothing saved from an earlier log-in.
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "pass", "");
        Config.token = "";
        ActivityController<LoadingActivity> loginScreen = Robolectric.buildActivity(LoadingActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View login = loginScreen.get().getSupportFragmentManager().findFragmentById(R.id.content).getView();
        tap(login.findViewById(R.id.register));
        loginScreen.pause();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, next).setup().get();
        JsonObject captcha = awaitRow("captchas");
        // The screen has taken the captcha (its id goes with the code request) once it shows it.
        await(() -> ((ImageView) register.findViewById(R.id.mImageCode)).getDrawable() != null);

        text(register, R.id.phoneEdit, "13900000002");
        text(register, R.id.mImageCodeEdit, captcha.get("code").getAsString());
        tap(register.findViewById(R.id.getCode));
        JsonObject sms = awaitRow("smsCodes");

        // The city comes from the city screen: Beijing has one company, so tapping it returns.
        Intent city = pickCity(register, "北京市");
        assertEquals("101", city.getStringExtra("companyId"));
        register.onActivityResult(3, Activity.RESULT_OK, city);
        assertEquals("北京市", ((TextView) register.findViewById(R.id.cityTextView)).getText().toString());

        text(register, R.id.smsCodeEdit, sms.get("code").getAsString());
        text(register, R.id.passwordEdit, "654321");
        text(register, R.id.newPasswordEdit, "654321");
        text(register, R.id.nameEdit, "李师傅");
        ((CheckBox) register.findViewById(R.id.mRadioButton)).setChecked(true);
        // An inviter, entered in the invite dialog, goes with the registration.
        tap(register.findViewById(R.id.addInvite));
        Dialog invite = ShadowDialog.getLatestDialog();
        ((EditText) invite.findViewById(R.id.nameEdit)).setText("张师傅");
        ((EditText) invite.findViewById(R.id.phoneEdit)).setText("13800000001");
        invite.findViewById(R.id.btn_submit).performClick();
        assertFalse(invite.isShowing());
        tap(register.findViewById(R.id.btn_submit));
        await(() -> backend().row("drivers", "loginName", "13900000002") != null);

        JsonObject driver = backend().row("drivers", "loginName", "13900000002");
        assertEquals("李师傅", driver.get("real_name").getAsString());
        assertEquals("101", driver.get("companyId").getAsString());
        assertEquals("北京市", driver.get("city").getAsString());
        assertEquals("13800000001", driver.get("referencePhone").getAsString());
        await(register::isFinishing);
        assertEquals("13900000002", PreferencesUtils.getString(register, "loginName"));

        // Back on the log-in screen the new phone is filled in; the new driver logs in: the home's
        // wallet and person centre show their empty figures.
        loginScreen.resume();
        assertEquals("13900000002", ((EditText) login.findViewById(R.id.loginName)).getText().toString());
        ((EditText) login.findViewById(R.id.password)).setText("654321");
        tap(login.findViewById(R.id.login));
        await(() -> "13900000002".equals(Config.LoginName));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.setTabs(2);
        await(() -> "0.00".contentEquals(((TextView) home.findViewById(R.id.Income_number)).getText()));
        home.setTabs(3);
        await(() -> "0趟".contentEquals(((TextView) home.findViewById(R.id.deliveryCount)).getText()));
        assertNull(messageShown());
    }

    @Test
    public void missingOrWrongFieldsShowTheCodesMessages() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        awaitRow("captchas");
        tap(register.findViewById(R.id.btn_submit));
        assertEquals("请输入正确的手机号", messageShown());

        text(register, R.id.phoneEdit, "13900000002");
        tap(register.findViewById(R.id.getCode));
        assertEquals("请填写图形验证码", messageShown());
        text(register, R.id.mImageCodeEdit, "xxxx");
        tap(register.findViewById(R.id.getCode));
        await(() -> "图形验证码错误".equals(messageShown()));

        text(register, R.id.smsCodeEdit, "123456");
        text(register, R.id.passwordEdit, "654321");
        text(register, R.id.newPasswordEdit, "654329");
        tap(register.findViewById(R.id.btn_submit));
        assertEquals("两次密码输入不一致", messageShown());
        text(register, R.id.newPasswordEdit, "654321");
        tap(register.findViewById(R.id.btn_submit));
        assertEquals("请选择加盟城市", messageShown());

        register.onActivityResult(3, Activity.RESULT_OK, new Intent().putExtra("cityName", "北京市").putExtra("companyId", "101"));
        text(register, R.id.nameEdit, "李师傅");
        tap(register.findViewById(R.id.btn_submit));
        assertEquals("请仔细阅读并同意相关协议与政策", messageShown());

        // The SMS code was never sent to this phone: the back end refuses.
        ((CheckBox) register.findViewById(R.id.mRadioButton)).setChecked(true);
        tap(register.findViewById(R.id.btn_submit));
        await(() -> "短信验证码错误".equals(messageShown()));
        assertNull(backend().row("drivers", "loginName", "13900000002"));
    }

    @Test
    public void cityWithSeveralCompaniesAsksWhichOne() throws Exception {
        SPUtils.getInstance().put(ConfigAction.mHeadSculpture, 2);
        SelectCityActivity select = Robolectric.buildActivity(SelectCityActivity.class).setup().get();
        ListView list = select.findViewById(R.id.listView);
        await(() -> list.getAdapter().getCount() == 3);
        list.performItemClick(null, 1, 1);
        RecyclerView companies = ShadowDialog.getLatestDialog().findViewById(R.id.mRecyclerView);
        companies.measure(0, 0);
        companies.layout(0, 0, 1000, 2000);
        // 上海星云一队, 上海星云二队 and the extra entry 其他合作车队 for the under-companies.
        assertEquals(3, companies.getAdapter().getItemCount());
        // The extra entry opens the under-companies.
        companies.findViewHolderForAdapterPosition(2).itemView.performClick();
        RecyclerView under = ShadowDialog.getLatestDialog().findViewById(R.id.mRecyclerView);
        under.measure(0, 0);
        under.layout(0, 0, 1000, 2000);
        assertEquals(1, under.getAdapter().getItemCount());
        under.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        assertEquals("211", shadowOf(select).getResultIntent().getStringExtra("companyId"));
        assertEquals("上海市", shadowOf(select).getResultIntent().getStringExtra("cityName"));
    }

    @Test
    public void companyListShowsTheCompaniesOfTheLocatedCity() throws Exception {
        String located = Config.city;
        Config.city = "上海市";
        RegisterCompanyActivity companies = Robolectric.buildActivity(RegisterCompanyActivity.class).setup().get();
        Config.city = located;
        RecyclerView list = ((SwipeRefreshRecyclerView) companies.findViewById(R.id.mSwipeRefreshRecyclerView)).getRecyclerView();
        await(() -> list.getAdapter().getItemCount() >= 3);
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, 2);
        assertEquals("浦东合作车队", ((TextView) row.itemView.findViewById(R.id.order_Number)).getText().toString());
        row.itemView.performClick();
        assertEquals(211, ((CompanyBean) shadowOf(companies).getResultIntent().getSerializableExtra("data")).companyId);
    }

    @Test
    public void carListShowsTheCarTypesAndReturnsTheChosenOne() throws Exception {
        RegisterCarListActivity cars = Robolectric.buildActivity(RegisterCarListActivity.class).setup().get();
        RecyclerView list = ((SwipeRefreshRecyclerView) cars.findViewById(R.id.mSwipeRefreshRecyclerView)).getRecyclerView();
        await(() -> list.getAdapter().getItemCount() >= 4);
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, 2);
        assertEquals("4.2米厢式货车", ((TextView) row.itemView.findViewById(R.id.order_Number)).getText().toString());
        row.itemView.performClick();
        CompanyBean chosen = (CompanyBean) shadowOf(cars).getResultIntent().getSerializableExtra("data");
        assertEquals(3, chosen.companyId);
    }

    @Test
    public void leavingWhileTheCodeIsSentDoesNotCrash() throws Exception {
        ActivityController<RegisterActivity> screen = Robolectric.buildActivity(RegisterActivity.class).setup();
        JsonObject captcha = awaitRow("captchas");
        await(() -> ((ImageView) screen.get().findViewById(R.id.mImageCode)).getDrawable() != null);
        text(screen.get(), R.id.phoneEdit, "13900000002");
        text(screen.get(), R.id.mImageCodeEdit, captcha.get("code").getAsString());
        tap(screen.get().findViewById(R.id.getCode));
        screen.pause().stop().destroy();
        // The answer comes after the screen closed: no countdown runs on its released views.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }

    @Test
    public void carListRefreshLoadsTheCarTypesAgain() throws Exception {
        RegisterCarListActivity cars = Robolectric.buildActivity(RegisterCarListActivity.class).setup().get();
        SwipeRefreshRecyclerView view = cars.findViewById(R.id.mSwipeRefreshRecyclerView);
        RecyclerView list = view.getRecyclerView();
        await(() -> list.getAdapter().getItemCount() >= 4);
        int shown = list.getAdapter().getItemCount();
        JsonObject car = new JsonObject();
        car.addProperty("carTypeId", 9);
        car.addProperty("carTypeName", "9.6米厢式货车");
        backend().table("carTypes").add(car);
        // The pull-down gesture hands its listener the refresh.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(view.getSwipeRefreshLayout())).onRefresh();
        await(() -> list.getAdapter().getItemCount() == shown + 1);
    }

    /** Opens the city screen as a driver who declined location earlier, and taps the city. */
    private static Intent pickCity(Activity from, String name) throws Exception {
        SPUtils.getInstance().put(ConfigAction.mHeadSculpture, 2);
        tap(from.findViewById(R.id.select_city));
        Intent open = shadowOf(from).getNextStartedActivityForResult().intent;
        SelectCityActivity select = Robolectric.buildActivity(SelectCityActivity.class, open).setup().get();
        ListView list = select.findViewById(R.id.listView);
        await(() -> list.getAdapter().getCount() > 0);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(((com.wj.ps.bean.CompanyCityBean.OpenCompanyCityBean) list.getAdapter().getItem(i)).getCityName())) {
                list.performItemClick(null, i, i);
            }
        }
        assertTrue(select.isFinishing());
        return shadowOf(select).getResultIntent();
    }

    private static Backend backend() {
        try {
            return Backend.shared();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A tap, then the main looper runs: ButterKnife takes the next tap only after that. */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void text(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    private static JsonObject awaitRow(String table) throws Exception {
        await(() -> backend().table(table).size() > 0);
        return backend().table(table).get(backend().table(table).size() - 1).getAsJsonObject();
    }

    private static void await(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    private static String messageShown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (!(dialog instanceof MessageDilog)) return null;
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
