// Stand-in for the Umeng push SDK's UmengNotifyClickActivity: the activity that vendor push channels
// open on a notification click, handing the click to onMessage. This build has no vendor channel, so
// nothing calls onMessage; the default onMessage does nothing.
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class UmengNotifyClickActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void onMessage(Intent intent) {
    }
}
