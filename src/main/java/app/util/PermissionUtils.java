/*
 * Requests runtime permissions through ActivityCompat and opens the app's system settings page.
 * Every request method funnels into requestPermissions, which passes the permission array and
 * request code to the activity, and results arrive in the activity's permission result callback.
 * Which permissions are asked for storage and notifications depends on the SDK level.
 */
package app.util;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;

public class PermissionUtils {

    public static String[] getLocationPermissions() {

        return new String[] {
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
        };

    }

    public static void requestCamera(Activity activity, int requestCode) {

        requestPermissions(activity, requestCode, android.Manifest.permission.CAMERA);

    }

    public static void requestStorage(Activity activity, int requestCode) {


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // For Android 13 and above
            requestPermissions(activity, requestCode,
                    android.Manifest.permission.READ_MEDIA_IMAGES,
                    android.Manifest.permission.READ_MEDIA_VIDEO);
        } else {
            requestPermissions(activity, requestCode,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }



    }

    public static void requestLocation(Activity activity, int requestCode) {
        requestPermissions(activity, requestCode, PermissionUtils.getLocationPermissions());

    }


    public static void requestPermissions(Activity activity, int requestCode, String... permissions) {

        ActivityCompat.requestPermissions(activity, permissions, requestCode);

    }


    public static void requestNotifications(Activity activity, int requestCode) {

        // Below API 33 nothing is requested and no result callback fires, so callers must not wait
        // for one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // For Android 13 and above
            requestPermissions(activity, requestCode,
                    android.Manifest.permission.POST_NOTIFICATIONS);
        }
    }

    public static void openAppSettings(Activity activity) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package scheme URI with this app's package name targets its details page in system
        // settings.
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        // The settings screen is launched for result with request code 0, whatever code was passed
        // to the request methods.
        activity.startActivityForResult(intent, 0);
    }

    public static int requestCode = 101;
}
