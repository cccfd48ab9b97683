/*
 * Reads and writes app settings in the default shared preferences. Each key is the text of a
 * string resource, so callers pass resource ids rather than raw keys. The preferences object is
 * fetched lazily from the application instance and kept in a static field, and each save writes
 * one value and commits it synchronously. A separate pair of methods records which screens have
 * shown their guide. It stores their names as one pipe-joined string through another preferences
 * helper.
 */
package com.wj.ps.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.WelvaNix.Library.Utils.PreferencesUtils;

import java.util.Collections;
import java.util.Set;

public class AppConfigUtil {
    /**
     * sharedPreferences
     */
    protected static SharedPreferences sp;

    /**
     * Created on first use from ApplicationUtil.getInstance(), so the application must already
     * have been created.
     */
    private static SharedPreferences getPerferences() {
        if (sp == null) {
            sp = PreferenceManager.getDefaultSharedPreferences(ApplicationUtil
                    .getInstance());
        }

        return sp;
    }

    public static void saveConfig(int keyId, String value) {
        String key = ResourceUtil.getString(keyId);

        SharedPreferences.Editor editor = getPerferences().edit();
        // commit writes on the calling thread and returns only after the write finishes.
        editor.putString(key, value).commit();
    }

    public static void saveConfig(int keyId, Set<String> value) {
        String key = ResourceUtil.getString(keyId);

        SharedPreferences.Editor editor = getPerferences().edit();
        editor.putStringSet(key, value).commit();
    }

    public static void saveConfig(int keyId, boolean value) {
        String key = ResourceUtil.getString(keyId);

        SharedPreferences.Editor editor = getPerferences().edit();
        editor.putBoolean(key, value).commit();
    }

    public static void saveConfig(int keyId, int value) {
        String key = ResourceUtil.getString(keyId);

        SharedPreferences.Editor editor = getPerferences().edit();
        editor.putInt(key, value).commit();
    }

    public static void saveConfig(int keyId, float value) {
        String key = ResourceUtil.getString(keyId);

        SharedPreferences.Editor editor = getPerferences().edit();
        editor.putFloat(key, value).commit();
    }

    public static void saveConfig(int keyId, long value) {
        String key = ResourceUtil.getString(keyId);

        SharedPreferences.Editor editor = getPerferences().edit();
        editor.putLong(key, value).commit();
    }

    public static String getConfigWithString(int keyId) {
        String key = ResourceUtil.getString(keyId);

        // A missing key gives the empty string.
        return getPerferences().getString(key, "");
    }

    public static int getConfigWithInt(int keyId) {
        String key = ResourceUtil.getString(keyId);

        // Integer.MIN_VALUE marks a missing key, so a stored MIN_VALUE cannot be told apart from
        // absence.
        return getPerferences().getInt(key, Integer.MIN_VALUE);
    }

    public static int getConfigWithInt(int keyId, int defaultValue) {
        String key = ResourceUtil.getString(keyId);

        // The caller's default is returned when the key is missing.
        return getPerferences().getInt(key, defaultValue);
    }

    public static long getConfigWithLong(int keyId) {
        String key = ResourceUtil.getString(keyId);

        // A missing key gives Long.MIN_VALUE.
        return getPerferences().getLong(key, Long.MIN_VALUE);
    }

    public static boolean getConfigWithBoolean(int keyId, boolean defaultValue) {
        String key = ResourceUtil.getString(keyId);

        return getPerferences().getBoolean(key, defaultValue);
    }

    public static Set<String> getConfigWithSet(int keyId) {
        String key = ResourceUtil.getString(keyId);

        // A missing key gives Collections.emptySet(), which cannot be modified.
        return getPerferences().getStringSet(key, Collections.<String>emptySet());
    }

    public static float getConfigWithFloat(int keyId) {
        String key = ResourceUtil.getString(keyId);

        // The missing-key default Float.MIN_VALUE is the smallest positive float, not a negative
        // number.
        return getPerferences().getFloat(key, Float.MIN_VALUE);
    }

    private static final String KEY_GUIDE_ACTIVITY = "guide_activity";

    /**
     * Returns true only if cls matches, ignoring case, one of the names saved by setIsGuided. A
     * null context, or a null or empty name, gives false.
     */
    public static boolean activityIsGuided(Context context, String cls) {
        boolean result = false;
        if (context == null || cls == null) {
            return result;
        }
        if ("".equalsIgnoreCase(cls)) {
            return result;
        }
        String spActivitys = PreferencesUtils.getString(context,
                KEY_GUIDE_ACTIVITY, "-1");
        // split takes a regex, so the pipe is escaped. For example, "-1|Main|Order" splits into
        // "-1", "Main" and "Order".
        String[] arrActivity = spActivitys.split("\\|");
        for (String clsName : arrActivity) {
            if (cls.equalsIgnoreCase(clsName)) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Appends the name without checking for duplicates, so repeated calls keep lengthening the
     * stored string.
     */
    public static void setIsGuided(Context context, String cls) {
        if (context == null || cls == null) {
            return;
        }
        if ("".equalsIgnoreCase(cls)) {
            return;
        }
        String spActivitys = PreferencesUtils.getString(context,
                KEY_GUIDE_ACTIVITY, "-1");
        // On first use "-1" becomes "-1|Main", keeping the seed as the first entry.
        spActivitys = spActivitys + "|" + cls;
        PreferencesUtils.putString(context, KEY_GUIDE_ACTIVITY, spActivitys);
    }
}
