// Stand-in for the Baidu Map SDK's MapStatusUpdateFactory: builds the status changes the app asks
// for (centre, centre and zoom, zoom step, zoom level, fit to bounds).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdateFactory {
    private MapStatusUpdateFactory() {
    }

    public static MapStatusUpdate newLatLng(final LatLng target) {
        return new MapStatusUpdate() {
            MapStatus apply(MapStatus s, int w, int h, float d) {
                return new MapStatus(target, s.zoom);
            }
        };
    }

    public static MapStatusUpdate newLatLngZoom(final LatLng target, final float zoom) {
        return new MapStatusUpdate() {
            MapStatus apply(MapStatus s, int w, int h, float d) {
                return new MapStatus(target, zoom);
            }
        };
    }

    public static MapStatusUpdate zoomBy(final float amount) {
        return new MapStatusUpdate() {
            MapStatus apply(MapStatus s, int w, int h, float d) {
                return new MapStatus(s.target, s.zoom + amount);
            }
        };
    }

    public static MapStatusUpdate zoomTo(final float zoom) {
        return new MapStatusUpdate() {
            MapStatus apply(MapStatus s, int w, int h, float d) {
                return new MapStatus(s.target, zoom);
            }
        };
    }

    /** Fits the bounds into the MapView's size at the time the update is applied. */
    public static MapStatusUpdate newLatLngBounds(LatLngBounds bounds) {
        return newLatLngBounds(bounds, -1, -1);
    }

    /** Fits the bounds into width x height pixels (the MapView's size when these are not positive), less a margin. */
    public static MapStatusUpdate newLatLngBounds(final LatLngBounds bounds, final int width, final int height) {
        return new MapStatusUpdate() {
            MapStatus apply(MapStatus s, int w, int h, float d) {
                if (bounds == null) return s;
                // Keeps a margin of 40 dp on each side, so the markers drawn at the edge points show whole.
                int margin = (int) (80 * d);
                int fw = (width > 0 ? width : w) - margin, fh = (height > 0 ? height : h) - margin;
                float zoom = s.zoom;
                double dx = MercatorMath.x(bounds.northeast.longitude, 0, d) - MercatorMath.x(bounds.southwest.longitude, 0, d);
                double dy = MercatorMath.y(bounds.southwest.latitude, 0, d) - MercatorMath.y(bounds.northeast.latitude, 0, d);
                if (fw > 0 && fh > 0) {
                    if (dx <= 0 && dy <= 0) {
                        zoom = BaiduMap.MAX_ZOOM;
                    } else {
                        double zx = dx > 0 ? Math.log(fw / dx) / Math.log(2) : BaiduMap.MAX_ZOOM;
                        double zy = dy > 0 ? Math.log(fh / dy) / Math.log(2) : BaiduMap.MAX_ZOOM;
                        zoom = (float) Math.min(zx, zy);
                    }
                }
                return new MapStatus(bounds.getCenter(), zoom);
            }
        };
    }
}
