// Stand-in for the Baidu Navigation SDK's IBNRoutePlanManager: plans a route and hands it to guidance.
package com.baidu.navisdk.adapter;

import android.os.Bundle;
import android.os.Handler;

import java.util.List;

public interface IBNRoutePlanManager {
    /** Posted to the caller's handler when the route is planned and guidance may start. */
    int MSG_NAVI_ROUTE_PLAN_TO_NAVI = 8000;

    boolean routePlanToNavi(List<BNRoutePlanNode> nodes, int preference, Bundle options, Handler handler);
}
