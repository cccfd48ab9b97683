// Stand-in for AgentWeb's AgentWebConfig: clearing the WebView disk cache of the app.
package com.just.agentweb;

import android.content.Context;
import android.webkit.WebView;

public class AgentWebConfig {
    public static void clearDiskCache(Context context) {
        try {
            new WebView(context.getApplicationContext()).clearCache(true);
        } catch (RuntimeException ignored) {
            // no WebView implementation available
        }
    }
}
