// Stand-in for the Baidu Location SDK's LocationClient: keeps its option and listeners and, once
// started, hands a BDLocation to every listener on the main thread, again every scan span (>= 1000 ms)
// until stopped. The position is the configured last-known location (setLastKnownLocation) or else
// the platform's last known fix (WGS-84, no address); with neither the result has
// TypeCriteriaException and no coordinates or address.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {
    private static volatile boolean agreePrivacy;
    private static volatile BDLocation lastKnown;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private volatile boolean started;
    private final Runnable deliver = new Runnable() {
        public void run() {
            if (!started) return;
            BDLocation location = currentLocation();
            for (BDAbstractLocationListener l : listeners) l.onReceiveLocation(location);
            if (started && option.scanSpan >= 1000) handler.postDelayed(this, option.scanSpan);
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }

    /** Stand-in configuration: the position reported to listeners (a copy is handed out each time). */
    public static void setLastKnownLocation(BDLocation location) {
        lastKnown = location == null ? null : new BDLocation(location);
    }

    public static BDLocation getLastKnownLocation() {
        return lastKnown == null ? null : new BDLocation(lastKnown);
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) this.option = option;
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        if (started) return;
        started = true;
        handler.post(deliver);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(deliver);
    }

    public boolean isStarted() {
        return started;
    }

    private BDLocation currentLocation() {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        BDLocation known = getLastKnownLocation();
        if (known != null) {
            known.setTime(now);
            if (known.getCoorType() == null) known.setCoorType(option.coorType);
            return known;
        }
        BDLocation result = new BDLocation();
        result.setTime(now);
        result.setLocType(BDLocation.TypeCriteriaException);
        Location fix = platformFix();
        if (fix != null) {
            result.setLatitude(fix.getLatitude());
            result.setLongitude(fix.getLongitude());
            result.setAltitude(fix.getAltitude());
            result.setRadius(fix.getAccuracy());
            result.setSpeed(fix.getSpeed() * 3.6f);
            result.setDirection(fix.getBearing());
            result.setCoorType("wgs84");
            result.setLocType(LocationManager.GPS_PROVIDER.equals(fix.getProvider())
                    ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation);
        }
        return result;
    }

    private Location platformFix() {
        try {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (lm == null) return null;
            Location best = null;
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER}) {
                Location l = lm.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
            }
            return best;
        } catch (SecurityException | IllegalArgumentException e) {
            return null;
        }
    }
}
