// Stand-in for the ToastUtils library (com.hjq.toast): shows short toasts through
// android.widget.Toast on the main thread, using the application given to init().
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

public class ToastUtils {
    private static Application application;
    private static Handler mainHandler;

    public static void init(Application app) {
        application = app;
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static void show(final CharSequence text) {
        if (application == null) {
            Log.w("ToastUtils", "not initialised; toast not shown: " + text);
            return;
        }
        if (text == null || text.length() == 0) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(application, text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
