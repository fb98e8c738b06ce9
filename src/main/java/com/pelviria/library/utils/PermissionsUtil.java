package com.pelviria.library.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.util.PermissionUtils;

/**
 * Geolocation permission helpers for the screens that list nearby surveys.
 */
public class PermissionsUtil {

    /**
     * Both coarse and fine location must be granted.
     */
    public static boolean hasGeolocationPermission(Context context) {
        for (String permission : PermissionUtils.getLocationPermissions()) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * False once the user has denied with "don't ask again" (and before the first request), when
     * only the app settings screen can grant it.
     */
    public static boolean shouldShowGeolocationRequestPermissionRationale(Activity activity) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    public static void showAppSettingsScreen(Activity activity) {
        PermissionUtils.openAppSettings(activity);
    }

    /**
     * The result comes back to the activity's onRequestPermissionsResult with this request code.
     */
    public static void requestGeolocationPermission(Activity activity, int requestCode) {
        PermissionUtils.requestLocation(activity, requestCode);
    }
}
