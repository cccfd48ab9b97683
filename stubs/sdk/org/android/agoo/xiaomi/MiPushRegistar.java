// Stand-in for the Umeng push SDK's Xiaomi channel registrar: the Xiaomi push channel is not in this
// build, so registering only logs that.
package org.android.agoo.xiaomi;

import android.content.Context;
import android.util.Log;

public class MiPushRegistar {
    public static void register(Context context, String appId, String appKey) {
        Log.w("MiPushRegistar", "Xiaomi push channel not available in this build");
    }
}
