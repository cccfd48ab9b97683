// Stand-in for the Umeng push SDK's UmengNotificationClickHandler: receives notification clicks
// whose action is custom. The default handling does nothing; apps override dealWithCustomAction.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {
    public void dealWithCustomAction(Context context, UMessage msg) {
    }
}
