package com.wj.ps;

import android.content.Context;
import android.provider.Settings;

import com.baidu.location.LocationClient;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.JsonObject;
import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.wj.ps.backend.Backend;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import retrofit2.Retrofit;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/** Gives each test a fresh start where libraries keep state in statics across Robolectric's apps. */
public final class FreshApp {

    private FreshApp() {
    }

    /** Static settings as a new process has them, kept at the first reset. */
    private static final Map<Field, Object> FIRST_STATICS = new HashMap<>();

    public static void reset() throws IOException {
        onMainThreadLikeAndroid();
        // A new process starts with the app's settings, the location stand-in's fix and taps enabled.
        restoreStatics(Config.class, LocationClient.class, DebouncingOnClickListener.class);
        // The back-end stand-in of this process, back at its seed data; ps.server points at it.
        Backend.shared().reset();
        // A new process's EventBus has no subscribers: the screens of earlier tests are gone.
        forgetDefaultEventBus();
        // utilcodex tracks activities and preferences per application; a new process would start empty.
        Utils.init(RuntimeEnvironment.getApplication());
        SPUtils.getInstance().clear();
        // A device plays the sounds of res/raw; Robolectric needs to be told they are playable.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        // A device has an Android id, which the app sends with each request.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
    }

    /** A driver who logged in earlier: what LoadingActivity keeps after the seeded driver's log-in. */
    public static void logIn() throws IOException {
        JsonObject driver = Backend.shared().table("drivers").get(0).getAsJsonObject();
        String name = driver.get("loginName").getAsString();
        String token = Backend.shared().login(name);
        Context context = RuntimeEnvironment.getApplication();
        PreferencesUtils.putString(context, "token", token);
        PreferencesUtils.putString(context, "loginName", name);
        PreferencesUtils.putString(context, "pass", driver.get("password").getAsString());
        PreferencesUtils.putString(context, "userName", driver.get("real_name").getAsString());
        Config.token = token;
        Config.LoginName = name;
    }

    private static void restoreStatics(Class<?>... classes) {
        try {
            for (Class<?> type : classes) {
                for (Field field : type.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (!Modifier.isStatic(modifiers) || Modifier.isFinal(modifiers)) continue;
                    field.setAccessible(true);
                    if (FIRST_STATICS.containsKey(field)) field.set(null, FIRST_STATICS.get(field));
                    else FIRST_STATICS.put(field, field.get(null));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void forgetDefaultEventBus() {
        try {
            Field defaultInstance = EventBus.class.getDeclaredField("defaultInstance");
            defaultInstance.setAccessible(true);
            defaultInstance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Retrofit hands its callbacks to the main thread only when it sees Android's VM; under
     * Robolectric it sees the JVM, so it is shown Dalvik while it picks its platform, once.
     */
    private static void onMainThreadLikeAndroid() {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            new Retrofit.Builder();
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }
}
