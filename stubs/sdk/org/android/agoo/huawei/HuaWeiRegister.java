// Stand-in for the Umeng push SDK's Huawei channel registrar: the Huawei push channel is not in this
// build, so registering only logs that.
package org.android.agoo.huawei;

import android.app.Application;
import android.util.Log;

public class HuaWeiRegister {
    public static void register(Application application) {
        Log.w("HuaWeiRegister", "Huawei push channel not available in this build");
    }
}
