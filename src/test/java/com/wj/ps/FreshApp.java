package com.wj.ps;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;

import org.robolectric.RuntimeEnvironment;

/** Gives each test a fresh start where libraries keep state in statics across Robolectric's apps. */
public final class FreshApp {

    private FreshApp() {
    }

    public static void reset() {
        // utilcodex tracks activities and preferences per application; a new process would start empty.
        Utils.init(RuntimeEnvironment.getApplication());
        SPUtils.getInstance().clear();
    }
}
