package com.wj.ps.home.fragment.activity.guihua;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.search.route.DrivingRouteLine;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws one planned driving route on a map: a marker at its start and one at its end.
 * removeFromMap() takes them away again.
 */
public class DrivingRouteOverlay {
    private final BaiduMap mBaiduMap;
    private DrivingRouteLine mRouteLine;
    private final List<Overlay> mOverlays = new ArrayList<>();

    public DrivingRouteOverlay(BaiduMap baiduMap) {
        this.mBaiduMap = baiduMap;
    }

    public void setData(DrivingRouteLine line) {
        this.mRouteLine = line;
    }

    public void addToMap() {
        if (mBaiduMap == null || mRouteLine == null) {
            return;
        }
        removeFromMap();
        if (mRouteLine.getStarting() != null && mRouteLine.getStarting().getLocation() != null) {
            mOverlays.add(mBaiduMap.addOverlay(new MarkerOptions().position(mRouteLine.getStarting().getLocation()).title("起点")));
        }
        if (mRouteLine.getTerminal() != null && mRouteLine.getTerminal().getLocation() != null) {
            mOverlays.add(mBaiduMap.addOverlay(new MarkerOptions().position(mRouteLine.getTerminal().getLocation()).title("终点")));
        }
    }

    public void removeFromMap() {
        for (Overlay overlay : mOverlays) {
            overlay.remove();
        }
        mOverlays.clear();
    }
}
