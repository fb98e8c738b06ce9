/*
 * Builds a text description of the device from Build fields; for example, release "13", SDK 33 and
 * model "X1" give "Android 13 - API Level 33 (X1)".
 */
package app.account;

import android.os.Build;

import java.util.Locale;

public class DeviceInfo {
    public static String describeDevice() {
        String androidVersion = "Android";
        if (Build.VERSION.RELEASE!= null)
            androidVersion += " " + Build.VERSION.RELEASE;
        if (Build.MODEL!= null)
            androidVersion += String.format(Locale.getDefault(), " - API Level %d (%s)", Build.VERSION.SDK_INT, Build.MODEL);
        return androidVersion;
    }
}
