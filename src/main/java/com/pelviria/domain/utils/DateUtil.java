/*
 * Converts between UTC timestamp strings and Date or Timestamp values, and formats dates and
 * elapsed times for display. Parsing first cuts the fraction to milliseconds and tries the
 * six-digit-fraction pattern. It then tries a pattern without a fraction, and otherwise returns a
 * default date. convertLocalTimestamp reuses one static Calendar across calls, resetting its date
 * fields on each call.
 */
package com.pelviria.domain.utils;

import com.pelviria.domain.analytics.crashes.ExceptionLogger;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtil {
    private static final String DAY_ABREVIATION = "d";
    private static final String HOUR_ABREVIATION = "h";
    private static final String MINUTE_ABREVIATION = "min";
    private static final String MONTH_ABREVIATION = "m";
    private static final String YEAR_ABREVIATION = "a";

    public static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'";
    // If datetime contains no microseconds
    private static final String DATE_FORMAT2 = "yyyy-MM-dd'T'HH:mm:ss";
    private static final String DATE_TO_FORMAT = "dd/MMM";
    private static final String DATE_TO_FORMAT_YEAR = "dd/MM/yy";
    private static final long DAY_IN_MILISECONDS = 24 * 60 * 60 * 1000;
    private static Calendar calendar = Calendar.getInstance(TimeZone
            .getDefault());

    public static Date parseStringAsDate(String date) {
        // Uses Long.MAX_VALUE, so a missing or unparseable string becomes the latest representable
        // Date rather than null.
        return parseStringAsDate(date, Long.MAX_VALUE);
    }

    public static Date parseStringAsDate(String date, Long defaultDate) {
        if (date == null || date.isEmpty()) {
            return new Date(defaultDate);
        }

        SimpleDateFormat dateFormat;

        dateFormat = new SimpleDateFormat(DATE_FORMAT, Locale.getDefault());
        // Sets the time zone to UTC
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        try {
            // Keeps only the first three fraction digits, since SimpleDateFormat reads S as
            // milliseconds. Uncut, .123456 would be read as 123456 ms; cut, it is read as 123 ms.
            return dateFormat.parse(date.replaceFirst("(\\.\\d{3})\\d+", "$1"));
        } catch (ParseException e) {
            // Try to parse without microseconds
            dateFormat.applyPattern(DATE_FORMAT2);

            try {
                // Parses the original string in the same UTC zone. DateFormat.parse need not
                // consume the whole text, so anything after the seconds is ignored.
                return dateFormat.parse(date);
            } catch (ParseException ex) {
                ExceptionLogger.getInstance().logException(ex);

                return new Date(defaultDate);
            }
        }
    }

    public static String formatDate(Calendar date) {
        // Calendar.MONTH is zero-based, hence the +1. Day, month and year are zero-padded to two,
        // two and four digits.
        return String.format(Locale.getDefault(), "%02d/%02d/%04d", date.get(Calendar.DAY_OF_MONTH),date.get(Calendar.MONTH)+1, date.get(Calendar.YEAR));
    }

    public static boolean isMinimumAliveBirthDate(Calendar date) {
        Calendar minimumDate = Calendar.getInstance();
        Calendar currentDate = Calendar.getInstance();
        minimumDate.add(Calendar.YEAR, -100);
        // Both bounds are exclusive: the date must lie after the moment exactly 100 years ago and
        // before the current moment.
        return date.compareTo(minimumDate) > 0 && date.before(currentDate);
    }

    public static String getTimeDiff(Date createdAt) {
        // Each step is an integer division, so values truncate. 90 minutes gives hours 1, 45 days
        // gives months 1, and a month counts as 30 days and a year as 360.
        long timeDiff = (System.currentTimeMillis() - createdAt.getTime()) / 60000;
        final long timeDiffInMinutes = timeDiff;
        timeDiff /= 60;
        final long timeDiffInHours = timeDiff;
        timeDiff /= 24;
        final long timeDiffInDays = timeDiff;
        timeDiff /= 30;
        final long timeDiffInMonths = timeDiff;
        timeDiff /= 12;
        final long timeDiffInYears = timeDiff;

        String abbreviation = "";
        long timeValue = 1;

        // Picks the largest unit that reaches at least 1, so 2 days 5 hours prints 2 d. A
        // createdAt in the future gives a negative minute count.
        if (timeDiffInYears >= 1) {
            timeValue = timeDiffInYears;
            abbreviation = YEAR_ABREVIATION;
        } else if (timeDiffInMonths >= 1) {
            timeValue = timeDiffInMonths;
            abbreviation = MONTH_ABREVIATION;
        } else if (timeDiffInDays >= 1) {
            timeValue = timeDiffInDays;
            abbreviation = DAY_ABREVIATION;
        } else if (timeDiffInHours >= 1) {
            timeValue = timeDiffInHours;
            abbreviation = HOUR_ABREVIATION;
        } else {
            timeValue = timeDiffInMinutes;
            abbreviation = MINUTE_ABREVIATION;
        }

        return String.format("%d %s", timeValue, abbreviation);
    }

    public static Date convertLocalTimestamp(long timeStamp) {
        TimeZone tz = TimeZone.getDefault();
        int offset, milliseconds;
        milliseconds = 0;

        // Resets the shared calendar to midnight of the epoch day in the default zone, so the
        // result of an earlier call is not added to.
        calendar.set(1970, Calendar.JANUARY, 1, 0, 0, 0);

        // Calendar.add takes an int, so add the timestamp in chunks
        long remaining = timeStamp;
        // Calendar.add takes an int, so a timestamp above Integer.MAX_VALUE is added in chunks of
        // that size, then the remainder.
        while (remaining > Integer.MAX_VALUE) {
            calendar.add(Calendar.MILLISECOND, Integer.MAX_VALUE);
            remaining -= Integer.MAX_VALUE;
        }
        calendar.add(Calendar.MILLISECOND, (int) remaining);

        // Rebuilds the time of day in milliseconds, the form TimeZone.getOffset expects as its
        // last argument.
        milliseconds = calendar.get(Calendar.MILLISECOND)
                + calendar.get(Calendar.SECOND) * 1000
                + calendar.get(Calendar.MINUTE) * 60 * 1000
                + calendar.get(Calendar.HOUR_OF_DAY) * 60 * 60 * 1000;

        offset = tz.getOffset(calendar.get(Calendar.ERA),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DATE), calendar.get(Calendar.DAY_OF_WEEK),
                milliseconds);

        // Shifts by the zone's offset at that date, daylight saving included. At +2 hours this
        // adds 7,200,000 ms.
        return new Date(timeStamp + offset);
    }

    public static Timestamp parseStringAsTimeStamp(String time) {
        StringBuilder parsedDate = new StringBuilder();
        int i = time.length();
        // Appends one zero for each character the string is short of 29. The 27-character
        // six-digit form gets two zeros, which replace the Z and give eight fraction digits
        // without changing the value. Timestamp.valueOf reads the result in local time.
        while (i < 29) {
            parsedDate.append("0");
            i = i + 1;
        }
        return Timestamp.valueOf(time.replace("T", " ").replace("Z", parsedDate.toString()));
    }

    /**
     * Formats in UTC with six fractional digits, the form that parseStringAsDate tries first.
     */
    public static String parseDate(Date date) {
        // The quoted 000Z is literal, so 123 ms prints as .123000Z.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'000Z'");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

        return sdf.format(date);
    }
}
