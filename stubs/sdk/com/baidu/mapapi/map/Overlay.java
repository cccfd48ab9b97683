// Stand-in for the Baidu Map SDK's Overlay: something added to a BaiduMap, drawn in z-index order.
package com.baidu.mapapi.map;

public abstract class Overlay {
    int zIndex;
    BaiduMap map;

    public int getZIndex() {
        return zIndex;
    }

    /** Takes this overlay off the map it was added to. */
    public void remove() {
        if (map != null) map.removeOverlay(this);
        map = null;
    }
}
