package com.wj.ps.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

/**
 * Services that keep the app process alive while location tracking runs.
 */
public class ProcessService {

    private static final String CHANNEL_ID = "process_keep_alive";
    private static final int NOTIFICATION_ID = 1001;

    /**
     * Foreground keep-alive service. Started with startForegroundService on API 26 and later, so
     * it goes to the foreground with an ongoing notification as soon as it starts. It is sticky:
     * the system restarts it after killing it.
     */
    public static class HooliganActivity extends Service {

        @Override
        public void onCreate() {
            super.onCreate();
            startForeground(NOTIFICATION_ID, buildNotification(this));
        }

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            return START_STICKY;
        }

        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }

        @Override
        public void onDestroy() {
            stopForeground(true);
            super.onDestroy();
        }
    }

    static Notification buildNotification(Context context) {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null && manager.getNotificationChannel(CHANNEL_ID) == null) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "后台运行", NotificationManager.IMPORTANCE_LOW));
            }
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        CharSequence appName = context.getApplicationInfo().loadLabel(context.getPackageManager());
        return builder.setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(appName)
                .setContentText("正在后台运行")
                .setOngoing(true)
                .build();
    }
}
