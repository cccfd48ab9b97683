// Stand-in for the Umeng push SDK's Xiaomi channel registrar: the Xiaomi push channel is not in this
// build, so registering only logs that. deliver() does the phone's push service's part for a message
// on that channel: a notification whose tap opens the activity that the message names.
package org.android.agoo.xiaomi;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.umeng.message.PushAgent;

import org.json.JSONException;
import org.json.JSONObject;

public class MiPushRegistar {
    public static void register(Context context, String appId, String appKey) {
        Log.w("MiPushRegistar", "Xiaomi push channel not available in this build");
    }

    /**
     * A push on the Xiaomi channel: posted in the notification bar; its tap opens the activity (the
     * app's UmengNotifyClickActivity) with the message, {"body":{"custom":...}}, as its "body" extra.
     */
    public static void deliver(Context context, String activity, String title, String text, String custom) {
        String body;
        try {
            body = new JSONObject().put("body", new JSONObject().put("title", title).put("text", text).put("custom", custom)).toString();
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        Intent tap = new Intent().setClassName(context, activity).putExtra("body", body);
        PushAgent.notify(context.getApplicationContext(), title, text, tap, false);
    }
}
