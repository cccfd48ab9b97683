package com.WelvaNix.Library.Common;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.List;

/**
 * Application base: keeps the running instance and the list of open activities so the app can
 * close them all at once or exit.
 */
public class WjApplication extends Application {

    protected static WjApplication instance;

    private final List<Activity> activityList = new ArrayList<>();

    public static WjApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public void addActivity(Activity activity) {
        if (activity != null && !activityList.contains(activity)) {
            activityList.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activityList.remove(activity);
    }

    /** Finishes every activity still in the list and empties it. */
    public void finishAllActivity() {
        List<Activity> copy = new ArrayList<>(activityList);
        activityList.clear();
        for (Activity activity : copy) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /** Closes every activity and ends the process. */
    public void exit() {
        finishAllActivity();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }
}
