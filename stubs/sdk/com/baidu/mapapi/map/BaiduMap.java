// Stand-in for the Baidu Map SDK's BaiduMap: the controller of one MapView. It keeps the overlays,
// the map status (centre and zoom), the location layer, the info window and the listeners, and
// calls the listeners when the status changes, the view is first laid out, or the user touches it.
package com.baidu.mapapi.map;

import android.view.MotionEvent;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;
    static final float MAX_ZOOM = 21f;
    static final float MIN_ZOOM = 4f;
    /** Reasons passed to onMapStatusChangeStart: a touch gesture, or a call from the app. */
    static final int REASON_GESTURE = 1;
    static final int REASON_API = 2;

    private final MapView view;
    final List<Overlay> overlays = new ArrayList<>();
    MapStatus status = new MapStatus(new LatLng(0, 0), 12f);
    int mapType = MAP_TYPE_NORMAL;
    boolean trafficEnabled;
    boolean myLocationEnabled;
    MyLocationData myLocationData;
    InfoWindow infoWindow;
    private boolean loaded;
    private OnMapLoadedCallback loadedCallback;
    private OnMapStatusChangeListener statusListener;
    private OnMapTouchListener touchListener;
    private OnMarkerClickListener markerClickListener;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
        view.invalidate();
    }

    public void setTrafficEnabled(boolean enabled) {
        this.trafficEnabled = enabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
        view.invalidate();
    }

    public void setMyLocationData(MyLocationData data) {
        this.myLocationData = data;
        view.invalidate();
    }

    public float getMaxZoomLevel() {
        return MAX_ZOOM;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        overlay.map = this;
        overlays.add(overlay);
        view.invalidate();
        return overlay;
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
        view.invalidate();
    }

    /** Removes every overlay and the info window. */
    public void clear() {
        for (Overlay o : overlays) o.map = null;
        overlays.clear();
        hideInfoWindow();
        view.invalidate();
    }

    public void showInfoWindow(InfoWindow window) {
        hideInfoWindow();
        infoWindow = window;
        view.showInfoWindowView(window.view);
    }

    public void hideInfoWindow() {
        if (infoWindow != null) {
            view.removeInfoWindowView(infoWindow.view);
            infoWindow = null;
        }
    }

    /** Where on the map view a position is drawn, at the map's present centre and zoom. */
    public Projection getProjection() {
        return new Projection(view);
    }

    public void setMapStatus(MapStatusUpdate update) {
        moveTo(update.apply(status, view.getWidth(), view.getHeight(), view.density()), REASON_API);
    }

    /** Applies the update at once; there is no animation. */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        this.loadedCallback = callback;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        this.statusListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        this.touchListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.markerClickListener = listener;
    }

    private void moveTo(MapStatus next, int reason) {
        if (statusListener != null) statusListener.onMapStatusChangeStart(status, reason);
        status = next;
        view.statusChanged();
        if (statusListener != null) {
            statusListener.onMapStatusChange(status);
            statusListener.onMapStatusChangeFinish(status);
        }
    }

    // Hooks for MapView.

    void onViewLaidOut() {
        if (!loaded) {
            loaded = true;
            if (loadedCallback != null) loadedCallback.onMapLoaded();
        }
    }

    void onTouch(MotionEvent event) {
        if (touchListener != null) touchListener.onTouch(event);
    }

    void onDragStart() {
        if (statusListener != null) statusListener.onMapStatusChangeStart(status, REASON_GESTURE);
    }

    void onDrag(MapStatus next) {
        status = next;
        view.statusChanged();
        if (statusListener != null) statusListener.onMapStatusChange(status);
    }

    void onDragEnd() {
        if (statusListener != null) statusListener.onMapStatusChangeFinish(status);
    }

    boolean onMarkerTapped(Marker marker) {
        return markerClickListener != null && markerClickListener.onMarkerClick(marker);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }
}
