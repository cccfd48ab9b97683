// Stand-in for WeiXinRecorded's RecordedActivity (video recording screen). There is no camera here:
// a video path handed to it in the "intent_path" extra is returned as the result, the way a finished
// recording is; with none it closes as cancelled.
package com.zhaoss.weixinrecorded.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class RecordedActivity extends Activity {
    public static final String INTENT_PATH = "intent_path";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra(INTENT_PATH);
        if (path != null) {
            setResult(RESULT_OK, new Intent().putExtra(INTENT_PATH, path));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
