// Stand-in for the Baidu Navigation SDK's IBNaviListener: guidance events of a navigation session.
package com.baidu.navisdk.adapter;

import android.graphics.Bitmap;
import android.os.Message;
import android.view.View;

import com.baidu.navisdk.adapter.struct.BNHighwayInfo;
import com.baidu.navisdk.adapter.struct.BNRoadCondition;
import com.baidu.navisdk.adapter.struct.BNavLineItem;
import com.baidu.navisdk.adapter.struct.BNaviInfo;
import com.baidu.navisdk.adapter.struct.BNaviLocation;

import java.util.List;

public interface IBNaviListener {
    enum Action { SHOW, UPDATE, HIDE }

    enum DayNightMode { DAY, NIGHT }

    enum MapStateMode { NAVI, BROWSE }

    void onRemainInfoUpdate(int remainDistance, int remainTime);

    void onPreferChanged(int prefer);

    void onLaneInfoUpdate(Action action, List<BNavLineItem> lanes);

    void onLocationChange(BNaviLocation location);

    void onArrivedWayPoint(int index);

    void onRoadNameUpdate(String roadName);

    void onSpeedUpdate(int speed, int speedLimit);

    void onYawingSuccess();

    void onOverSpeed(int speed, int postedSpeed);

    void onArriveDestination();

    void onNaviGuideEnd();

    void onHighWayInfoUpdate(Action action, BNHighwayInfo info);

    void onRoadConditionInfoUpdate(double progress, List<BNRoadCondition> conditions);

    void onYawingArriveViaPoint(int viaPointIndex);

    void onViaListRemainInfoUpdate(Message remainInfo);

    void onMainSideBridgeUpdate(int type);

    void onFastExitWayInfoUpdate(Action action, String name, int distance, String id);

    void onStartYawing(String flag);

    void onEnlargeMapUpdate(Action action, View view, String roadName, int remainDistance, String type, Bitmap bitmap);

    void onGuideInfoUpdate(BNaviInfo info);

    void onNotificationShow(String message);

    void onDayNightChanged(DayNightMode mode);

    void onMapStateChange(MapStateMode mode);

    void onHeavyTraffic();
}
