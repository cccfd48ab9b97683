// Stand-in for the Umeng push SDK's OPPO channel registrar: the OPPO push channel is not in this
// build, so registering only logs that.
package org.android.agoo.oppo;

import android.content.Context;
import android.util.Log;

public class OppoRegister {
    public static void register(Context context, String appKey, String appSecret) {
        Log.w("OppoRegister", "OPPO push channel not available in this build");
    }
}
