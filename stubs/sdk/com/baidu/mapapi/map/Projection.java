// Stand-in for the Baidu Map SDK's Projection: turns a map position into the point of the map view
// where it is drawn, at the map's centre and zoom when it was asked for.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public class Projection {
    private final MapView view;

    Projection(MapView view) {
        this.view = view;
    }

    public Point toScreenLocation(LatLng position) {
        float[] p = view.toScreen(position);
        return new Point(Math.round(p[0]), Math.round(p[1]));
    }
}
