package com.pelviria.library.utils;

import android.content.res.Resources;

import com.pelviria.domain.utils.DateUtil;
import com.pelviria.library.R;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class DateFormatter {

    public static String formatNextAttemptDate(String nextAttemptValue, Resources resources){

        return DateFormatter.formatNextAttemptDate(Calendar.getInstance().getTime(), nextAttemptValue, resources);
    }

    /**
     * Takes the current time as a parameter, so the result depends only on the arguments. Returns
     * an empty string unless nextAttempt is after today.
     */
    static String formatNextAttemptDate(Date today, String nextAttemptValue, Resources resources){

        // These are divisors applied one after another, starting from seconds. After i+1 divisions
        // the quotient is in the unit at timeUnitsPlurals[i].
        int[] diffs = {60, 60, 24, 30, 12};
        int[] timeUnitsPlurals = {R.plurals.time_unit_minutes,
                R.plurals.time_unit_hours,
                R.plurals.time_unit_days,
                R.plurals.time_unit_months,
                R.plurals.time_unit_years};

        Date nextAttempt = DateUtil.parseStringAsDate(nextAttemptValue);

        if(today.before(nextAttempt)){

            long diff = nextAttempt.getTime() - today.getTime();

            // The remainder starts in whole seconds, with milliseconds truncated.
            long remainder = TimeUnit.SECONDS.convert(diff, TimeUnit.MILLISECONDS);
            int selectedTimeFormat = 0;

            for (; selectedTimeFormat<diffs.length; selectedTimeFormat++){

                if(remainder / diffs[selectedTimeFormat] <= 0)
                    break;

                remainder = remainder / diffs[selectedTimeFormat];
            }

            // The loop stops before a division that would give a zero quotient, so the index holds
            // the number of divisions done. With none done, less than a minute is left.
            if (selectedTimeFormat == 0)
                remainder = 0;
            selectedTimeFormat = Math.max(selectedTimeFormat - 1, 0);

            // A positive remainder is possible only after at least one division. That needs at
            // least 60 seconds.
            if(remainder > 0) {

                return String.format(Locale.getDefault(),
                        "%d %s", remainder, resources.getQuantityString(timeUnitsPlurals[selectedTimeFormat], (int) remainder));

            } else{

                return String.format(Locale.getDefault(), "%s %d %s",resources.getString(R.string.less_than_time), 1, resources.getQuantityString(timeUnitsPlurals[selectedTimeFormat], 1));
            }

        }

        return "";
    }
}
