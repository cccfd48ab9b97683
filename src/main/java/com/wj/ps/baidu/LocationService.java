package com.wj.ps.baidu;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;

/**
 * One location client per screen: high accuracy, bd09ll coordinates with address, one fix per
 * second until stopped.
 */
public class LocationService {

    private final Object lock = new Object();
    private LocationClient client;

    public LocationService(Context context) {
        synchronized (lock) {
            client = new LocationClient(context.getApplicationContext());
            client.setLocOption(MyLocationClientOption.getInstance().initLocation(1000));
        }
    }

    /** False when no listener was given. */
    public boolean registerListener(BDAbstractLocationListener listener) {
        if (listener == null) return false;
        client.registerLocationListener(listener);
        return true;
    }

    public void start() {
        synchronized (lock) {
            if (client != null && !client.isStarted()) {
                client.start();
            }
        }
    }

    public void stop() {
        synchronized (lock) {
            if (client != null && client.isStarted()) {
                client.stop();
            }
        }
    }
}
