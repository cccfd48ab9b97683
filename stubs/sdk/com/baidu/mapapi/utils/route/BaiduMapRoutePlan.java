// Stand-in for the Baidu Map SDK's BaiduMapRoutePlan: hands route planning over to the Baidu Map app.
// No route plan is ever opened by this build, so finish() has nothing to close.
package com.baidu.mapapi.utils.route;

import android.content.Context;

public class BaiduMapRoutePlan {
    private BaiduMapRoutePlan() {
    }

    public static void finish(Context context) {
    }
}
