// Stand-in for the Baidu Navigation SDK's BaiduNaviManagerFactory: hands out the navigation managers.
// There is no navigation engine here, only what a plain stand-in needs for the app to run: init
// reports its start and success through the listener and the engine counts as initialised from
// then on; route planning through two or more nodes keeps them and posts
// MSG_NAVI_ROUTE_PLAN_TO_NAVI (8000) to the given handler, as the SDK does when guidance may start
// (fewer nodes plan nothing: false, no message); the guide page is a plain view showing the planned
// route's start and end; pressing back on it ends guidance through the listener's onNaviGuideEnd.
// Settings and listeners are kept as given.
package com.baidu.navisdk.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.baidu.navisdk.adapter.struct.BNChargingPreferInfo;
import com.baidu.navisdk.adapter.struct.BNGuideConfig;
import com.baidu.navisdk.adapter.struct.BNaviResultInfo;
import com.baidu.navisdk.adapter.struct.RoadEventItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaiduNaviManagerFactory {
    private static final NaviManager NAVI = new NaviManager();
    private static final RouteGuideManager GUIDE = new RouteGuideManager();
    private static final TTSManager TTS = new TTSManager();
    private static final SettingManager SETTINGS = new SettingManager();
    private static final RoutePlanManager ROUTE_PLAN = new RoutePlanManager();
    private static final CruiserManager CRUISER = new CruiserManager();

    private BaiduNaviManagerFactory() {
    }

    public static IBaiduNaviManager getBaiduNaviManager() {
        return NAVI;
    }

    public static IBNRouteGuideManager getRouteGuideManager() {
        return GUIDE;
    }

    public static IBNTTSManager getTTSManager() {
        return TTS;
    }

    public static IBNCommonSettingManager getCommonSettingManager() {
        return SETTINGS;
    }

    public static IBNRoutePlanManager getRoutePlanManager() {
        return ROUTE_PLAN;
    }

    public static IBNCruiserManager getCruiserManager() {
        return CRUISER;
    }

    private static class NaviManager implements IBaiduNaviManager {
        String sdcardRootPath;
        String appFolderName;
        boolean inited;

        public boolean isInited() {
            return inited;
        }

        public void init(Context context, String sdcardRootPath, String appFolderName, INaviInitListener listener) {
            this.sdcardRootPath = sdcardRootPath;
            this.appFolderName = appFolderName;
            if (listener != null) listener.initStart();
            inited = true;
            if (listener != null) listener.initSuccess();
        }
    }

    private static class RoutePlanManager implements IBNRoutePlanManager {
        List<BNRoutePlanNode> lastNodes = Collections.emptyList();

        public boolean routePlanToNavi(List<BNRoutePlanNode> nodes, int preference, Bundle options, Handler handler) {
            if (nodes == null || nodes.size() < 2) return false;
            lastNodes = new ArrayList<>(nodes);
            if (handler != null) handler.sendEmptyMessage(MSG_NAVI_ROUTE_PLAN_TO_NAVI);
            return true;
        }
    }

    private static class CruiserManager implements IBNCruiserManager {
        public boolean isCruiserStarted() {
            return false;
        }

        public void stopCruise() {
        }
    }

    private static class TTSManager implements IBNTTSManager {
        IOnTTSPlayStateChangedListener listener;
        Handler handler;

        public void setOnTTSStateChangedListener(IOnTTSPlayStateChangedListener listener) {
            this.listener = listener;
        }

        public void setOnTTSStateChangedHandler(Handler handler) {
            this.handler = handler;
        }
    }

    private static class SettingManager implements IBNCommonSettingManager {
        String carNum;
        int plateType;
        boolean nodeClick;
        BNChargingPreferInfo chargingPreferInfo;

        public void setCarNum(String carNum, int plateType) {
            this.carNum = carNum;
            this.plateType = plateType;
        }

        public void setNodeClick(boolean clickable) {
            this.nodeClick = clickable;
        }

        public void setChargingPreferInfo(BNChargingPreferInfo info) {
            this.chargingPreferInfo = info;
        }
    }

    private static class RouteGuideManager implements IBNRouteGuideManager {
        IBNaviListener naviListener;
        IBNaviViewListener viewListener;

        public View onCreate(Activity activity, BNGuideConfig config) {
            List<BNRoutePlanNode> route = ROUTE_PLAN.lastNodes;
            TextView view = new TextView(activity);
            view.setBackgroundColor(Color.WHITE);
            view.setTextColor(Color.BLACK);
            view.setTextSize(18);
            view.setPadding(40, 120, 40, 40);
            if (!route.isEmpty()) {
                view.setText("导航\n起点：" + place(route.get(0)) + "\n终点：" + place(route.get(route.size() - 1)));
            }
            return view;
        }

        private static String place(BNRoutePlanNode node) {
            return node.getLatitude() + ", " + node.getLongitude();
        }

        public void onStart() {
        }

        public void onResume() {
        }

        public void onPause() {
        }

        public void onStop() {
        }

        public void onDestroy(boolean isForce) {
            naviListener = null;
            viewListener = null;
        }

        public void onBackPressed(boolean isFromMultiWindow, boolean showDialog) {
            if (naviListener != null) naviListener.onNaviGuideEnd();
        }

        public void onConfigurationChanged(Configuration newConfig) {
        }

        public boolean onKeyDown(int keyCode, KeyEvent event) {
            return false;
        }

        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        }

        public void onActivityResult(int requestCode, int resultCode, Intent data) {
        }

        public void setNaviListener(IBNaviListener listener) {
            this.naviListener = listener;
        }

        public void setNaviViewListener(IBNaviViewListener listener) {
            this.viewListener = listener;
        }

        public BNaviResultInfo getNaviResultInfo() {
            return new BNaviResultInfo();
        }

        public List<RoadEventItem> getForwardRoadEvent() {
            return new ArrayList<>();
        }
    }
}
