/*
 * Handles a tap on a push notification delivered through a vendor channel, with the payload in the
 * Intent's "body" extra. The body is parsed in two stages: first into a PushBean, then its nested
 * custom string into a JSON object that holds messageType. When a "pass" preference is saved,
 * HomeActivity opens and the type is stored under Config.GrabSheet for it to read. Otherwise
 * LoadingActivity opens. A null intent, an empty body and any parse error also end in one of these
 * two screens.
 */
package com.wj.ps.push.umengpush;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.WelvaNix.Library.Utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.umeng.message.UmengNotifyClickActivity;
import com.wj.ps.Config;
import com.wj.ps.R;
import com.wj.ps.bean.PushBean;
import com.wj.ps.home.HomeActivity;
import com.wj.ps.login.LoadingActivity;

import java.util.Timer;
import java.util.TimerTask;

public class MipushActivity extends UmengNotifyClickActivity {
	private static String TAG = MipushActivity.class.getName();
	Timer timer;
	TimerTask timerTask;

	Gson mGson = new Gson();

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_mipush);
	}

	@Override
	public void onMessage(Intent intent) {
		super.onMessage(intent);
		// With no intent there is nothing to route, so the loading screen opens and the extras are
		// never read.
		if (intent == null) {
			Intent intent1 = new Intent(MipushActivity.this, LoadingActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent1);
			return;
		}
		String body = intent.getStringExtra("body");
		Log.e("通知栏",String.valueOf(body));
		try {
			if (StringUtils.isEmpty(body)){
				Intent intent1 = new Intent(MipushActivity.this, LoadingActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent1);
			}else {
				// The custom field is itself a JSON string, so it needs a second parse. If
				// messageType is absent, get returns null and getAsInt throws, which sends control
				// to the catch block.
				String custom = mGson.fromJson(body, PushBean.class).getBody().getCustom();
				JsonElement parse = new JsonParser().parse(custom);
				JsonObject asJsonObject = parse.getAsJsonObject();
				JsonElement messageType = asJsonObject.get("messageType");
				// A numeric messageType such as 3 is stored as the string "3".
				String type = messageType.getAsInt() + "";

				String pass = PreferencesUtils.getString(this, "pass");
				// Whether "pass" is saved decides the target screen, and only the HomeActivity
				// path stores the type.
				if(StringUtils.isEmpty(pass)){
					Intent intent1 = new Intent(MipushActivity.this, LoadingActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent1);
				}else {
					Intent intent1 = new Intent(MipushActivity.this, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					PreferencesUtils.putString(this,Config.GrabSheet,type);
					startActivity(intent1);
				}
			}
		}catch (Exception e){
			// Any parse failure opens HomeActivity, or LoadingActivity without a saved "pass", with no type stored.
			Log.e(TAG, "onMessage", e);
			Intent intent1 = new Intent(MipushActivity.this, StringUtils.isEmpty(PreferencesUtils.getString(this, "pass")) ? LoadingActivity.class : HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent1);
		}

	}

	private synchronized Gson getGson() {
		synchronized (mGson) {
			return mGson;
		}
	}

	/**
	 * The task cancels its own timer on its first run, 500 ms after scheduling, so the 3000 ms
	 * period never repeats.
	 */
	public void sss() {
		timer = new Timer();
		timerTask = new TimerTask() {
			@Override
			public void run() {
				timer.cancel();
			}
		};
		timer.scheduleAtFixedRate(timerTask, 500, 3000);
	}
}
