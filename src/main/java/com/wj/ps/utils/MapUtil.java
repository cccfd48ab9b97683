package com.wj.ps.utils;

/**
 * Coordinate conversions between the map apps the driver may navigate with.
 */
public class MapUtil {
    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    /**
     * Baidu (BD-09) longitude/latitude to the Gaode/Mars (GCJ-02) ones, returned as {lon, lat}.
     */
    public static double[] bdToGaoDe(double bdLon, double bdLat) {
        double x = bdLon - 0.0065;
        double y = bdLat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        return new double[]{z * Math.cos(theta), z * Math.sin(theta)};
    }
}
