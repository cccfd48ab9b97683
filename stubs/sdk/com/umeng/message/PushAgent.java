// Stand-in for the Umeng push SDK's PushAgent: keeps the keys and handlers it is given. There is no
// push service in this build, so register() reports a failure and no device token is issued; a
// pass-through message handed to deliver() goes to the app's message handler, as a push would.
package com.umeng.message;

import android.content.Context;
import android.util.Log;

import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.entity.UMessage;

public class PushAgent {
    private static final String TAG = "PushAgent";
    private static PushAgent instance;
    private static String appKey;
    private static String messageSecret;

    private String resourcePackageName;
    private UmengMessageHandler messageHandler;
    private UmengNotificationClickHandler notificationClickHandler;

    private PushAgent() {
    }

    public static void setup(Context context, String key, String secret) {
        appKey = key;
        messageSecret = secret;
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void setResourcePackageName(String packageName) {
        resourcePackageName = packageName;
    }

    public void register(UPushRegisterCallback callback) {
        Log.w(TAG, "register: no push service in this build");
        if (callback != null) {
            callback.onFailure("unavailable", "no push service in this build");
        }
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        notificationClickHandler = handler;
    }

    /** Hands a pass-through message to the handler the app set, as the push channel would. */
    public void deliver(Context context, String custom) {
        UMessage message = new UMessage();
        message.custom = custom;
        if (messageHandler != null) messageHandler.dealWithCustomMessage(context, message);
    }
}
