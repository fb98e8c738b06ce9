/*
 * Static helpers for the account SDK. One builds a readable OS description from android.os.Build
 * fields. The other parses server timestamps as UTC: it tries a pattern with fractional seconds,
 * then a plain one, and falls back to the epoch.
 */
package com.pelviria.meseemsaccountsdk;

import android.os.Build;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class AccountSDKUtils {

    private static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'";

    private static final String DATE_FORMAT2 = "yyyy-MM-dd'T'HH:mm:ss";

    /**
     * Example: release "10", SDK 29 and model "M" give "Android 10 - API Level 29 (M)"; with a
     * null release the prefix stays plain "Android".
     */
    public static String getSystemVersion() {
        String os = "Android";

        if (Build.VERSION.RELEASE != null)
            os = "Android " + Build.VERSION.RELEASE;

        if (Build.MODEL != null)
            os += String.format(Locale.getDefault(), " - API Level %d (%s)", Build.VERSION.SDK_INT, Build.MODEL);

        return os;
    }

    /**
     * Null, empty or unparseable input all yield new Date(0), never null.
     */
    public static Date parseStringAsDate(String date) {
        if (date == null || date.isEmpty())
            return new Date(0);
        // SimpleDateFormat reads S digits as whole milliseconds, so ".123456" would parse as
        // 123456 ms. Keeping the first three digits turns it into ".123", which is 123 ms.
        date = date.replaceFirst("(\\.\\d{3})\\d+", "$1");
        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT, Locale.getDefault());
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return dateFormat.parse(date);
        } catch (ParseException e) {
            // Reuses the same formatter, with UTC still set, for timestamps without a fraction.
            // parse(String) ignores trailing text, so anything after the seconds is not checked.
            dateFormat.applyPattern(DATE_FORMAT2);
            try {
                return dateFormat.parse(date);
            } catch (ParseException e2) {
                return new Date(0);
            }
        }
    }
}
