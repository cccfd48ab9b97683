// Stand-in for the Getui push SDK's PushManager: there is no Getui service in this build, so the
// push stays off and no client id is ever assigned (getClientid answers null). A notification
// message handed to deliverNotification() is posted in the notification bar as the service would,
// its tap sending the intent that the message carries.
package com.igexin.sdk;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.net.URISyntaxException;

public class PushManager {
    private static final String TAG = "PushManager";
    private static PushManager instance;

    private boolean initialized;
    private boolean pushRequested;
    private int notificationId;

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

    /**
     * A notification message whose click opens a page of the app: the intent (an intent: URI naming
     * a receiver or an activity of the app) is sent when the notification is tapped.
     */
    public void deliverNotification(Context context, String title, String text, String intentUri) throws URISyntaxException {
        Intent tap = Intent.parseUri(intentUri, Intent.URI_INTENT_SCHEME);
        int id = ++notificationId;
        PendingIntent pending = context.getPackageManager().queryBroadcastReceivers(tap, 0).isEmpty()
                ? PendingIntent.getActivity(context, id, tap.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), PendingIntent.FLAG_IMMUTABLE)
                : PendingIntent.getBroadcast(context, id, tap, PendingIntent.FLAG_IMMUTABLE);
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel("getui", "个推通知", NotificationManager.IMPORTANCE_DEFAULT));
        manager.notify("getui", id, new Notification.Builder(context, "getui").setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(title).setContentText(text).setContentIntent(pending).setAutoCancel(true).build());
    }
}
