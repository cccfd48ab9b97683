// Stand-in for the Baidu Map SDK's GeoCoder. There is no geocoding service in this build: a result is
// built only from what is known locally. A forward geocode has no coordinates for address text and
// reports RESULT_NOT_FOUND. A reverse geocode reports the address of the location client's last-known
// position when that lies within the option's radius of the point, else RESULT_NOT_FOUND.
// Results are delivered on the main thread after the call returns, as the SDK does.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class GeoCoder {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean geocode(GeoCodeOption option) {
        if (destroyed || option == null) return false;
        final GeoCodeResult result = new GeoCodeResult();
        result.address = option.address;
        result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        final OnGetGeoCoderResultListener l = listener;
        handler.post(new Runnable() {
            public void run() {
                if (l != null && !destroyed) l.onGetGeoCodeResult(result);
            }
        });
        return true;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (destroyed || option == null || option.location == null) return false;
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        result.location = option.location;
        result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        BDLocation known = LocationClient.getLastKnownLocation();
        if (known != null && known.getAddrStr() != null
                && option.location.distanceTo(new LatLng(known.getLatitude(), known.getLongitude())) <= option.radius) {
            result.error = SearchResult.ERRORNO.NO_ERROR;
            result.address = known.getAddrStr();
            ReverseGeoCodeResult.AddressComponent a = result.addressDetail;
            a.province = nonNull(known.getProvince());
            a.city = nonNull(known.getCity());
            a.district = nonNull(known.getDistrict());
            a.street = nonNull(known.getStreet());
            a.streetNumber = nonNull(known.getStreetNumber());
        }
        final OnGetGeoCoderResultListener l = listener;
        handler.post(new Runnable() {
            public void run() {
                if (l != null && !destroyed) l.onGetReverseGeoCodeResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
