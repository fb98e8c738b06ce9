/*
 * Static helpers for an Android app: they parse and format UTC timestamps, show dates and elapsed
 * time in a display time zone, report device and OS details, check CPF and email strings, and
 * shorten person names. The date display methods get their formatters from
 * newNormalizedSimpleDateFormat, which reads one time zone cached in a static field on first use.
 * The elapsed-time methods share diffTime and then bucket its result into minutes, hours, days,
 * months or years. No call order is required, because the cached zone is built lazily.
 */
package com.pelviria.library.utils;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.format.DateUtils;

import com.pelviria.R;
import com.pelviria.domain.utils.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressWarnings({"index", "WeakerAccess"})
public class Utility {
    // 24 × 60 × 60 × 1000 = 86,400,000 milliseconds.
    private static final long DAY_IN_MILISECONDS = 86400000;

    private static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    private static final String DATE_FORMAT2 = "yyyy-MM-dd'T'HH:mm:ss";
    private static final String DATE_TO_FORMAT = "dd/MMM";
    private static final String DATE_TO_FORMAT_YEAR = "dd/MM/yy";

    // Set on the first call to getNormalizedTimeZone and kept for the life of the process, so
    // later changes to the default zone or its DST state are not picked up.
    private static TimeZone normalizedTimeZone;

    public static int getDensityIndependentPixels(Context ctx, int px) {
        final float scale = ctx.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest whole number: 7 px at density 1.5
        // gives 10.5 + 0.5 = 11.0, which becomes 11.
        return (int) (px * scale + 0.5f);
    }

    public static Date parseStringAsDate(String dateString) {
        if (dateString == null || dateString.isEmpty()) {
            // Null or empty input gives the epoch rather than null, and the same happens when
            // neither pattern matches.
            return new Date(0);
        }

        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            // Fractional seconds are cut to three digits so that SSS can match them, so ".123456Z"
            // becomes ".123Z". The 'Z' in the pattern is a literal, so the time is read as UTC
            // only because of the zone set above.
            return format.parse(dateString.replaceFirst("(\\.\\d{3})\\d+", "$1"));
        } catch (ParseException e) {
            // The fallback pattern has no milliseconds and no Z. It runs on the original string,
            // because the trimmed copy is not kept.
            format.applyPattern(DATE_FORMAT2);
            try {
                return format.parse(dateString);
            } catch (ParseException e1) {
                return new Date(0);
            }
        }
    }

    public static String parseDate(Date date) {
        // Three real millisecond digits are followed by the literal text "000Z", so 12:00:00.123
        // UTC is written as "...T12:00:00.123000Z".
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'000Z'", Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }

    public static String formatSurveyExpiryDate(Context ctx, Date expiresAt) {
        Calendar expirationDate = Calendar.getInstance();
        expirationDate.setTime(expiresAt);

        // A year after 3000 counts as no expiry and gives an empty string.
        if (expirationDate.get(Calendar.YEAR) > 3000) {
            return "";
        }

        return String.format("%s %s", ctx.getString(R.string.expire_on), formatDate(expiresAt));
    }

    public static String formatDate(Date receiveAt) {
        Date today = new Date();
        String fomartedDate = null;
        long difference = receiveAt.getTime() - today.getTime();
        // Only a moment from 0 to 24 hours in the future gets the time form, which has a leading
        // space, for example " às 15:30". Past moments and ones further ahead fall through to the
        // day form.
        if (difference < DAY_IN_MILISECONDS && difference > 0) {
            SimpleDateFormat hourFormat = newNormalizedSimpleDateFormat("HH:mm");
            fomartedDate = String.format(" às %s", hourFormat.format(receiveAt));
        } else {
            Calendar todayCalendar = Calendar.getInstance();
            Calendar receiveAtCalendar = Calendar.getInstance();
            todayCalendar.setTime(today);
            receiveAtCalendar.setTime(receiveAt);
            // The year check uses Calendars in the device's default zone, while the text itself is
            // formatted in the normalized zone.
            if (todayCalendar.get(Calendar.YEAR) == receiveAtCalendar.get(Calendar.YEAR)) {
                SimpleDateFormat dateFormat = newNormalizedSimpleDateFormat(DATE_TO_FORMAT);
                fomartedDate = dateFormat.format(receiveAt);
            } else {
                SimpleDateFormat dateFormat = newNormalizedSimpleDateFormat(DATE_TO_FORMAT_YEAR);
                fomartedDate = dateFormat.format(receiveAt);
            }
        }
        return fomartedDate;
    }

    public static String formatDateAsExpiryWithTime(Date expiryDate) {
        // Null input returns this fixed text without formatting anything.
        String formattedDate = "Sem data limite";
        if (expiryDate != null) {
            SimpleDateFormat dateFormat = newNormalizedSimpleDateFormat(DATE_TO_FORMAT);
            // Both parts use the normalized zone, giving for example "05/mar. às 14:20", where the
            // month text depends on the default locale.
            formattedDate = dateFormat.format(expiryDate) + " às " + newNormalizedSimpleDateFormat("HH:mm").format(expiryDate);
        }

        return formattedDate;
    }

    public static String getSystemVersion() {
        String version = "Android";

        if (Build.VERSION.RELEASE != null) {
            version = "Android " +  Build.VERSION.RELEASE;
        }
        if (Build.MODEL != null)  {
            // Appended only when a model is present, giving for example "Android 9 - API Level 28
            // (model)".
            version += String.format(
                    Locale.getDefault(),
                    " - API Level %d (%s)", Build.VERSION.SDK_INT, Build.MODEL);
        }

        return version;
    }

    public static boolean isAndroid9MotorolaDevice() {
        return isAndroid9() && isMotorola();
    }

    private static boolean isAndroid9() {
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.P; // API 28
    }

    private static boolean isMotorola() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        String brand = Build.BRAND;

        boolean result = false;
        // Manufacturer, model and brand are checked in turn with a lower-cased substring match,
        // and the first one that matches decides the result.
        if (!StringUtils.isNullOrEmpty(manufacturer) && manufacturer.toLowerCase().contains("motorola")) {
            result = true;
        } else if (!StringUtils.isNullOrEmpty(model) && model.toLowerCase().contains("motorola")) {
            result = true;
        } else if (!StringUtils.isNullOrEmpty(brand) && brand.toLowerCase().contains("motorola")) {
            result = true;
        }

        return result;
    }

    /* *********************************************************** */
    /* ********** METHODS TO VALIDATE PERSON DOCUMENTS ********* */
    /* ********************************************************* */

    private static String calcDigVerif(String num) {
        // Computes the two CPF check digits from a nine-digit base. The first digit uses weights
        // 10 down to 2. The second uses weights 11 down to 3 plus twice the first digit. A
        // remainder of 0 or 1 gives 0, and any other remainder r gives 11 − r. For 111444777, the
        // first sum is 162, 162 mod 11 = 8, so the first digit is 3. The second sum is 198 + 6 =
        // 204, 204 mod 11 = 6, so the second digit is 5, giving "35". A character that is not a
        // digit throws NumberFormatException.
        Integer primDig, segDig;
        int soma = 0, peso = 10;

        for (int i = 0; i < num.length(); i++)
            soma += Integer.parseInt(num.substring(i, i + 1)) * peso--;

        if (soma % 11 == 0 || soma % 11 == 1)
            primDig = 0;
        else
            primDig = 11 - (soma % 11);

        soma = 0;
        peso = 11;
        for (int i = 0; i < num.length(); i++)
            soma += Integer.parseInt(num.substring(i, i + 1)) * peso--;

        soma += primDig * 2;
        if (soma % 11 == 0 || soma % 11 == 1)
            segDig = 0;
        else
            segDig = 11 - (soma % 11);

        return primDig.toString() + segDig.toString();
    }

    private static String unmaskCPF(String cpf) {
        // Only the characters . - / ( ) are removed, so spaces and other symbols stay in the
        // string and make the length check fail.
        return cpf.replaceAll("[.]", "").replaceAll("[-]", "").replaceAll("[/]", "").replaceAll("[(]", "").replaceAll("[)]","");
    }

    public static boolean validaCPF(String cpf) {
        String unmaskedCPF = unmaskCPF(cpf);

        // Nine base digits plus two check digits; a non-digit among the first nine returns false.
        if (unmaskedCPF.length() != 11)
            return false;

        String num = unmaskedCPF.substring(0, 9);
        String dig;
        try {
            dig = calcDigVerif(num);
        } catch (NumberFormatException e) {
            return false;
        }

        // The last two characters must equal the computed digits exactly, so a non-digit there
        // just gives false.
        return dig.equals(unmaskedCPF.substring(9, 11));
    }

    /* *********************************************************** */
    /* ************ METHOD TO VALIDATE USER EMAIL ************** */
    /* ********************************************************* */
    public static boolean validateEmail(String email) {
        if (email == null || email.length() <= 0)
            return false;

        Pattern p;
        Matcher m;

        String EMAIL_STRING =
                "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$";

        p = Pattern.compile(EMAIL_STRING, Pattern.CASE_INSENSITIVE);
        m = p.matcher(email);

        return m.matches();
    }

    /*
    * A user counts as authenticated when the user id is present and different from "0".
    * */
    public static synchronized boolean authenticate(String userId) {
        return userId != null && !userId.isEmpty() && !userId.equals("0");
    }

    public static String cropName(String fmt, String uname) {
        if (uname != null) {
            String[] names = uname.split(" ");
            if (names.length > 0) {
                // Every word except the last becomes its initial plus a dot. Empty pieces from
                // repeated or leading spaces are skipped. With fmt "Olá" and "Ana Maria Souza" the
                // result is "Olá A. M. Souza". Null uname returns fmt unchanged.
                for (int i = 0; i < names.length - 1; i++) {
                    if (names[i].length() > 0)
                        fmt = String.format("%s %s.", fmt, names[i].charAt(0));
                }
                fmt = String.format("%s %s", fmt, names[names.length - 1]);
            }
        }
        return fmt;
    }

    public static String getTimeDiff(Date dateTime, Context context){
        // Each unit comes from the previous one by integer division, with a month as 30 days and a
        // year as 12 such months (360 days). For 50 hours ago: 3000 min → 50 h → 2 days, so the
        // result is "2" plus the day abbreviation. Future dates give negative values, which fail
        // every test and end in the minutes branch.
        long diffInMinutes = diffTime(dateTime)/DateUtils.MINUTE_IN_MILLIS;
        long diffInHours = diffInMinutes/60;
        long diffInDays = diffInHours/24;
        long diffInMonths = diffInDays/30;
        long diffInYears = diffInMonths/12;

        if (diffInYears >= 1){
            return String.format(Locale.getDefault(), "%d %s", diffInYears, context.getString(R.string.year_abreviation));
        }
        else if (diffInMonths >= 1){
            return String.format(Locale.getDefault(), "%d %s", diffInMonths, context.getString(R.string.month_abreviation));
        }
        else if (diffInDays >= 1) {
            return String.format(Locale.getDefault(), "%d %s", diffInDays, context.getString(R.string.day_abreviation));
        }
        else if (diffInHours >= 1) {
            return String.format(Locale.getDefault(), "%d %s", diffInHours, context.getString(R.string.hour_abreviation));
        }

        return String.format(Locale.getDefault(), "%d %s", diffInMinutes, context.getString(R.string.minute_abreviation));
    }

    public static String getFormattedTimeDiff(Date dateTime, Context context) {
        // Uses the same buckets as getTimeDiff but with plural resources, passing the count both
        // to choose the plural form and as the format argument.
        long diffInMinutes = diffTime(dateTime)/DateUtils.MINUTE_IN_MILLIS;
        long diffInHours = diffInMinutes/60;
        long diffInDays = diffInHours/24;
        long diffInMonths = diffInDays/30;
        long diffInYears = diffInMonths/12;

        if (diffInYears >= 1){
            return context.getResources().getQuantityString(R.plurals.time_diff_years, (int)diffInYears, (int)diffInYears);
        }
        else if (diffInMonths >= 1){
            return context.getResources().getQuantityString(R.plurals.time_diff_months, (int)diffInMonths, (int)diffInMonths);
        }
        else if (diffInDays >= 1) {
            return context.getResources().getQuantityString(R.plurals.time_diff_days, (int)diffInDays, (int)diffInDays);
        }
        else if (diffInHours >= 1) {
            return context.getResources().getQuantityString(R.plurals.time_diff_hours, (int)diffInHours, (int)diffInHours);
        }

        return context.getResources().getQuantityString(R.plurals.time_diff_minutes, (int)diffInMinutes, (int)diffInMinutes);
    }

    private static TimeZone  getNormalizedTimeZone(){
        if(normalizedTimeZone != null){
            return normalizedTimeZone;
        }

        // get default TimeZone
        TimeZone tz = TimeZone.getDefault();

        // check if TimeZone is DST
        boolean inDaylightTime = tz.inDaylightTime(new Date());

        // When the default zone is America/Sao_Paulo and DST is in effect right now, the first
        // zone ID whose raw offset is −3 hours is used instead. If no such ID exists, the default
        // zone is kept.
        if(tz.getID().equals("America/Sao_Paulo") && inDaylightTime){
            String[] tzs = TimeZone.getAvailableIDs(-3*60*60*1000);
            if (tzs.length > 0) {
                tz = TimeZone.getTimeZone(tzs[0]);
            }
        }

        normalizedTimeZone = tz;

        return tz;
    }

    private static SimpleDateFormat newNormalizedSimpleDateFormat(String format){
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        // Every formatter made here shares the cached zone, so all display methods agree on it.
        sdf.setTimeZone(getNormalizedTimeZone());

        return sdf;
    }

    private static long diffTime(Date dateTime){
        long currentDiff = System.currentTimeMillis() - dateTime.getTime();

        // get default TimeZone
        TimeZone tz = TimeZone.getDefault();

        // check if TimeZone is DST
        boolean inDaylightTime = tz.inDaylightTime(new Date());

        // Unlike the cached zone, this check runs on each call. When it holds, one hour is added
        // to the elapsed time: 30 real minutes count as 90, and then as 1 hour after bucketing.
        boolean dstFix = tz.getID().equals("America/Sao_Paulo") && inDaylightTime;

        if(dstFix){
            currentDiff += DateUtils.HOUR_IN_MILLIS;
        }

        return currentDiff;
    }
}
