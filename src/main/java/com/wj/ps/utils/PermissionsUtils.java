package com.wj.ps.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission requests. chekPermissions asks for what is still missing and reports the
 * outcome once the activity forwards onRequestPermissionsResult here.
 */
public class PermissionsUtils {

    public interface IPermissionsResult {
        void passPermissons();

        void forbitPermissons();
    }

    private static final int REQUEST_CODE = 100;

    private static volatile PermissionsUtils instance;

    public final String[] permissionsPositioning = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};
    public final String[] permissionsCamera = {
            Manifest.permission.CAMERA};
    public final String[] permissionsREAD = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public final String[] permissionsREADAndCamera = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};

    private IPermissionsResult permissionsResult;

    public static PermissionsUtils getInstance() {
        if (instance == null) {
            synchronized (PermissionsUtils.class) {
                if (instance == null) {
                    instance = new PermissionsUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Reports pass at once when everything is granted; otherwise requests the missing ones and
     * reports when the answer comes back.
     */
    public void chekPermissions(Activity context, String[] permissions, IPermissionsResult permissionsResult) {
        this.permissionsResult = permissionsResult;
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            this.permissionsResult = null;
            permissionsResult.passPermissons();
        } else {
            ActivityCompat.requestPermissions(context, missing.toArray(new String[0]), REQUEST_CODE);
        }
    }

    /** Forwarded from the activity; ignores request codes it did not issue. */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || permissionsResult == null) return;
        IPermissionsResult result = permissionsResult;
        permissionsResult = null;
        boolean granted = grantResults != null && grantResults.length > 0;
        if (granted) {
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
        }
        if (granted) {
            result.passPermissons();
        } else {
            result.forbitPermissons();
        }
    }

    /** True when every one of the permissions is granted; asks for nothing. */
    public boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (!checkPermissionGranted(context, permission)) {
                return false;
            }
        }
        return true;
    }

    public static boolean checkPermissionGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** True when GPS or network location is switched on in the system settings. */
    public static boolean isLocServiceEnable(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) return false;
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /** After returning from the settings screen: whether location may now be used. */
    public static boolean hasPermissionOnActivityResult(Context context) {
        return isLocServiceEnable(context)
                && checkPermissionGranted(context, Manifest.permission.ACCESS_FINE_LOCATION);
    }
}
