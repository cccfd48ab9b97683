package com.wj.ps.baidu;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.wj.ps.R;
import com.wj.ps.home.HomeActivity;

public class MyLocationRealService  extends Service {
	
	
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Intent localIntent = new Intent(Intent.ACTION_MAIN);
		localIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		localIntent.setClass(this, HomeActivity.class);
		// NEW_TASK is required to launch an activity from a service. With MAIN/LAUNCHER, tapping
		// opens the app as the launcher would.
		localIntent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED |
				Intent.FLAG_ACTIVITY_NEW_TASK);

		PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, localIntent, 0);

		Notification.Builder builder = new Notification.Builder(this)
				.setContentTitle("唯捷城配")
				.setContentText("正在使用定位服务......")
				.setSmallIcon(R.drawable.ic_launcher)
				.setContentIntent(pendingIntent);

		Notification notification = builder.build();
		notification.flags = Notification.FLAG_ONGOING_EVENT;
		// Foreground status with an ongoing notification keeps the process alive for location.
		// START_STICKY has the system restart it after a kill.
		startForeground(12346, notification); // 设置为前台服务
		return START_STICKY;
	}
}
