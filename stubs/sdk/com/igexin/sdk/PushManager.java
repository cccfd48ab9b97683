// Stand-in for the Getui push SDK's PushManager: there is no Getui service in this build, so the
// push stays off and no client id is ever assigned (getClientid answers null).
package com.igexin.sdk;

import android.content.Context;
import android.util.Log;

public class PushManager {
    private static final String TAG = "PushManager";
    private static PushManager instance;

    private boolean initialized;
    private boolean pushRequested;

    private PushManager() {
    }

    public static synchronized PushManager getInstance() {
        if (instance == null) {
            instance = new PushManager();
        }
        return instance;
    }

    public void initialize(Context context) {
        initialized = true;
        Log.w(TAG, "initialize: no Getui push service in this build");
    }

    public void turnOnPush(Context context) {
        pushRequested = true;
        Log.w(TAG, "turnOnPush: no Getui push service in this build");
    }

    /** No client id is assigned without the push service. */
    public String getClientid(Context context) {
        return null;
    }
}
