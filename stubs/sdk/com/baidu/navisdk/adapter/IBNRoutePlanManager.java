// Stand-in for the Baidu Navigation SDK's IBNRoutePlanManager: plans a route and hands it to guidance.
package com.baidu.navisdk.adapter;

import android.os.Bundle;
import android.os.Handler;

import java.util.List;

public interface IBNRoutePlanManager {
    boolean routePlanToNavi(List<BNRoutePlanNode> nodes, int preference, Bundle options, Handler handler);
}
