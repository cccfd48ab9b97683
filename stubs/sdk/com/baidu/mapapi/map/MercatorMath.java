// Helper for the Baidu Map SDK stand-ins (no counterpart in the SDK): Web-Mercator conversions
// between LatLng and world pixels at a zoom level, with 256 dp per world width at zoom 0.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

final class MercatorMath {
    private MercatorMath() {
    }

    static double worldSize(float zoom, float density) {
        return 256.0 * density * Math.pow(2, zoom);
    }

    static double x(double longitude, float zoom, float density) {
        return (longitude + 180.0) / 360.0 * worldSize(zoom, density);
    }

    static double y(double latitude, float zoom, float density) {
        double lat = Math.max(-85.05112878, Math.min(85.05112878, latitude));
        double s = Math.sin(Math.toRadians(lat));
        return (0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * worldSize(zoom, density);
    }

    static LatLng fromWorld(double x, double y, float zoom, float density) {
        double size = worldSize(zoom, density);
        double lng = x / size * 360.0 - 180.0;
        double n = Math.PI - 2 * Math.PI * y / size;
        double lat = Math.toDegrees(Math.atan(Math.sinh(n)));
        return new LatLng(lat, lng);
    }

    /** Pixels per metre on the ground at the given latitude. */
    static double pixelsPerMetre(double latitude, float zoom, float density) {
        return worldSize(zoom, density) / (2 * Math.PI * 6378137.0 * Math.cos(Math.toRadians(latitude)));
    }
}
