package com.wj.ps.baidu;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;

/**
 * The app-wide tracking client, shared by every screen: one fix every 10 seconds until stopped.
 * Listeners registered on it stay registered until they are unregistered.
 */
public class MyLocationService {

    /** Interval between fixes, in milliseconds. */
    private static final int SCAN_SPAN = 10000;

    private static volatile MyLocationService instance;
    private final LocationClient client;

    private MyLocationService(Context context) {
        client = new LocationClient(context.getApplicationContext());
        client.setLocOption(MyLocationClientOption.getInstance().initLocation(SCAN_SPAN));
    }

    public static MyLocationService getInstance(Context context) {
        if (instance == null) {
            synchronized (MyLocationService.class) {
                if (instance == null) {
                    instance = new MyLocationService(context);
                }
            }
        }
        return instance;
    }

    public boolean registerListener(BDAbstractLocationListener listener) {
        if (listener == null) return false;
        client.registerLocationListener(listener);
        return true;
    }

    public void unregisterListener(BDAbstractLocationListener listener) {
        client.unRegisterLocationListener(listener);
    }

    public synchronized void start() {
        if (!client.isStarted()) {
            client.start();
        }
    }

    public synchronized void stop() {
        if (client.isStarted()) {
            client.stop();
        }
    }
}
