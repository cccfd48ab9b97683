// Stand-in for the Baidu Map SDK's MapStatusUpdate: a change of map status, applied by BaiduMap to
// its current status and the size of its MapView.
package com.baidu.mapapi.map;

public abstract class MapStatusUpdate {
    MapStatusUpdate() {
    }

    abstract MapStatus apply(MapStatus current, int viewWidth, int viewHeight, float density);
}
