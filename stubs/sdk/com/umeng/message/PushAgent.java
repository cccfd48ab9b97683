// Stand-in for the Umeng push SDK's PushAgent: keeps the keys and handlers it is given. There is no
// push service in this build, so register() reports a failure and no device token is issued; a
// pass-through message handed to deliver() goes to the app's message handler, as a push would, and
// a notification message handed to deliverNotification() is posted in the notification bar, its tap
// going to the app's notification click handler.
package com.umeng.message;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.entity.UMessage;

public class PushAgent {
    private static final String TAG = "PushAgent";
    private static PushAgent instance;
    private static String appKey;
    private static String messageSecret;
    private static int notificationId;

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

    /**
     * Hands a pass-through message to the handler the app set, as the push channel would; false
     * when the app has set none.
     */
    public boolean deliver(Context context, String custom) {
        UMessage message = new UMessage();
        message.custom = custom;
        if (messageHandler != null) messageHandler.dealWithCustomMessage(context, message);
        return messageHandler != null;
    }

    /**
     * A notification message, as the push service shows it: posted in the notification bar; its tap
     * hands the message to the notification click handler that the app set.
     */
    public void deliverNotification(Context context, String title, String text, String custom) {
        Context app = context.getApplicationContext();
        UMessage message = new UMessage();
        message.custom = custom;
        String action = app.getPackageName() + ".umeng.NOTIFICATION_CLICK_" + (notificationId + 1);
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                app.unregisterReceiver(this);
                if (notificationClickHandler != null) notificationClickHandler.dealWithCustomAction(app, message);
            }
        }, new IntentFilter(action), Context.RECEIVER_NOT_EXPORTED);
        notify(app, title, text, new Intent(action).setPackage(app.getPackageName()), true);
    }

    /**
     * Posts a notification of the push channels; its tap sends the intent to a receiver (broadcast)
     * or opens it as an activity.
     */
    public static void notify(Context context, String title, String text, Intent tap, boolean broadcast) {
        int id = ++notificationId;
        PendingIntent pending = broadcast ? PendingIntent.getBroadcast(context, id, tap, PendingIntent.FLAG_IMMUTABLE)
                : PendingIntent.getActivity(context, id, tap.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), PendingIntent.FLAG_IMMUTABLE);
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel("push", "推送通知", NotificationManager.IMPORTANCE_DEFAULT));
        manager.notify(id, new Notification.Builder(context, "push").setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(title).setContentText(text).setContentIntent(pending).setAutoCancel(true).build());
    }
}
