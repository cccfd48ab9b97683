/*
 * Handles a tapped notification by opening the loading screen when no password is stored, or the
 * home screen otherwise, passing the notification's message type on as a string extra.
 */
package com.wj.ps.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.WelvaNix.Library.Utils.StringUtils;
import com.wj.ps.home.HomeActivity;
import com.wj.ps.login.LoadingActivity;

public class NotificationClickReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e("TAG", "userClick:我被点击啦！！！ ");
        String pass = PreferencesUtils.getString(context, "pass");
        // A missing extra yields 0, which is forwarded as the string "0".
        int messageType = intent.getIntExtra("messageType", 0);
        if (StringUtils.isEmpty(pass)) {
            // FLAG_ACTIVITY_NEW_TASK is required because a receiver's Context is not an activity.
            Intent loginintent = new Intent(context, LoadingActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(loginintent);
        } else {
            Intent loginintent = new Intent(context, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            loginintent.putExtra("messageType", String.valueOf(messageType));
            context.startActivity(loginintent);
        }
    }

}
