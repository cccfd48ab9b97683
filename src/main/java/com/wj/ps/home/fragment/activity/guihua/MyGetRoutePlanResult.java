/*
 * Listens for Baidu map route-plan search results and draws only driving routes. When a driving
 * search finishes with NO_ERROR, its first route line is wrapped in a DrivingRouteOverlay bound to
 * the map given at construction, and the overlay is added to that map. The walking, transit,
 * mass-transit, indoor and biking callbacks are empty, so results of those searches are dropped.
 */
package com.wj.ps.home.fragment.activity.guihua;

import android.util.Log;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;

public class MyGetRoutePlanResult implements OnGetRoutePlanResultListener {
    /**
     * Target map for every overlay; set once by the constructor and shared by all driving results
     * this listener receives.
     */
    BaiduMap mBaiduMap;
    public MyGetRoutePlanResult(BaiduMap baiduMap){
        this.mBaiduMap = baiduMap;
    }
    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult result) {
    }
    @Override
    public void onGetTransitRouteResult(TransitRouteResult result) {
    }
    @Override
    public void onGetMassTransitRouteResult(MassTransitRouteResult result) {
    }
    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult result) {
        // The error code is logged before the check, so failed searches still leave a trace in the
        // log.
        Log.e("检索结果", "__"+result.error);
        if (result.error == SearchResult.ERRORNO.NO_ERROR){
            //创建驾车线路覆盖物
            DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(mBaiduMap);
            // Only the first returned route line is drawn; any other route lines are ignored.
            drivingRouteOverlay.setData(result.getRouteLines().get(0));
            //将覆盖物加载到地图
            drivingRouteOverlay.addToMap();
        }
    }
    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult result) {
    }
    @Override
    public void onGetBikingRouteResult(BikingRouteResult result) {
    }
}
