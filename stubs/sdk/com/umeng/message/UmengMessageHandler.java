// Stand-in for the Umeng push SDK's UmengMessageHandler: receives pass-through messages. The default
// handling does nothing; apps override dealWithCustomMessage.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {
    public void dealWithCustomMessage(Context context, UMessage msg) {
    }
}
