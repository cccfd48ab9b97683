// Stand-in for AndPermission: checks the asked permissions. When all are held the listener's
// onSucceed gets them at once; otherwise the missing ones are requested from the system under the
// request code, and onFailed reports them (the system's later answer goes to the activity's own
// onRequestPermissionsResult).
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AndPermission {
    public static Request with(Activity activity) {
        return new Request(activity);
    }

    public static class Request {
        private final Activity activity;
        private String[] permissions = new String[0];
        private int requestCode;
        private PermissionListener callback;

        Request(Activity activity) {
            this.activity = activity;
        }

        public Request permission(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        public Request requestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public Request callback(PermissionListener callback) {
            this.callback = callback;
            return this;
        }

        public void start() {
            List<String> denied = new ArrayList<>();
            for (String p : permissions) {
                if (activity.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                    denied.add(p);
                }
            }
            if (denied.isEmpty()) {
                if (callback != null) {
                    callback.onSucceed(requestCode, new ArrayList<>(Arrays.asList(permissions)));
                }
                return;
            }
            activity.requestPermissions(denied.toArray(new String[0]), requestCode);
            if (callback != null) {
                callback.onFailed(requestCode, denied);
            }
        }
    }
}
