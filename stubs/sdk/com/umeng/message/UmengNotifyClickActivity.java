// Stand-in for the Umeng push SDK's UmengNotifyClickActivity: the activity that a vendor push
// channel's notification opens (see MiPushRegistar.deliver). Opened with a message (its "body"
// extra), it hands the intent to onMessage, where the app does its work; the default onMessage does
// nothing.
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class UmengNotifyClickActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null && getIntent().hasExtra("body")) {
            onMessage(getIntent());
        }
    }

    public void onMessage(Intent intent) {
    }
}
