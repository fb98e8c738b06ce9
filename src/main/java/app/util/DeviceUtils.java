/*
 * Device and date helpers. Formatters from newDateFormat use a time zone that createTimeZone
 * computes once and keeps in cachedTimeZone. The other methods build an Android version string and
 * check the build for Motorola identifiers and API 28.
 */
package app.util;

import android.os.Build;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DeviceUtils {

    public static String formatDeadline(Date deadline) {

        if (deadline != null) {
            // Date and time are formatted separately and joined; a null deadline skips this and
            // returns the fixed fallback text.
            SimpleDateFormat dateFormat = newDateFormat("dd/MMM");
            SimpleDateFormat timeFormat = newDateFormat("HH:mm");
            return dateFormat.format(deadline) + " às " + timeFormat.format(deadline);
        }

        return "Sem data limite";
    }

    public static TimeZone getTimeZone() {

        if (cachedTimeZone != null) {
            return cachedTimeZone;
        }

        return cachedTimeZone = createTimeZone();

    }


    public static String getAndroidVersionInfo() {
        String androidInfo = "Android";

        // Include the device's Android version with a leading "Android" word.
        if (Build.VERSION.RELEASE != null) {
            androidInfo += " " + Build.VERSION.RELEASE;
        }

        // Include the API Level and the device model.
        if (Build.MODEL != null) {
            // Example: RELEASE "9", SDK_INT 28 and MODEL "X" give "Android 9 - API Level 28 (X)".
            androidInfo += String.format(Locale.getDefault(), " - API Level %d (%s)",
                    Build.VERSION.SDK_INT, Build.MODEL);
        }

        return androidInfo;
    }

    public static boolean isApi28() {
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.P;
    }

    public static boolean isBuggyMotorola() {

        return isApi28() && isMotorola();

    }

    public static SimpleDateFormat newDateFormat(String format) {

        SimpleDateFormat f = new SimpleDateFormat(format, Locale.getDefault());
        f.setTimeZone(getTimeZone());

        return f;

    }

    private static TimeZone createTimeZone() {

        TimeZone timeZone = TimeZone.getDefault();
        boolean isDaylightTime = timeZone.inDaylightTime(new Date());

        // While Sao Paulo is in daylight time, use a zone with a fixed UTC-3 offset instead.
        if (timeZone.getID().equals("America/Sao_Paulo") && isDaylightTime) {

            // The offset is in milliseconds, -3*60*60*1000 = -10,800,000; the first ID with that
            // raw offset is taken, and if none exists the default zone is kept.
            String[] ids = TimeZone.getAvailableIDs(-3 * 60 * 60 * 1000);

            if (ids.length > 0) {
                timeZone = TimeZone.getTimeZone(ids[0]);
            }

        }

        return timeZone;
    }

    public static boolean isMotorola() {

        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        String brand = Build.BRAND;
        String term = "MOTOROLA";

        // Case-insensitive substring match on manufacturer, model or brand; null or empty fields
        // are skipped, and a match in any one of them returns true.
        return (!StringUtils.isNullOrEmpty(manufacturer) && manufacturer.toLowerCase().contains(term.toLowerCase())) ||
                (!StringUtils.isNullOrEmpty(model) && model.toLowerCase().contains(term.toLowerCase())) ||
                (!StringUtils.isNullOrEmpty(brand) && brand.toLowerCase().contains(term.toLowerCase()));

    }

    public static TimeZone cachedTimeZone;
}
