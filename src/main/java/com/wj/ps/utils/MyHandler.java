package com.wj.ps.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Main-thread Handler that holds its activity weakly and passes each message to the interface set
 * with setHandler, as long as the activity is still alive.
 */
public class MyHandler extends Handler {

    public interface MyHandlerInterface {
        void OnMessage(Message message);
    }

    private final WeakReference<Activity> reference;
    private MyHandlerInterface handlerInterface;

    public MyHandler(Activity activity) {
        super(Looper.getMainLooper());
        this.reference = new WeakReference<>(activity);
    }

    public void setHandler(MyHandlerInterface handlerInterface) {
        this.handlerInterface = handlerInterface;
    }

    @Override
    public void handleMessage(Message msg) {
        Activity activity = reference.get();
        if (activity == null || activity.isFinishing()) return;
        if (handlerInterface != null) {
            handlerInterface.OnMessage(msg);
        }
    }
}
