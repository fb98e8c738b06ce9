/*
 * Checks how DateFormatter words the time left before a survey can be answered again, using the
 * app resources from Robolectric's environment.
 */
package com.pelviria.library.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The wait before a survey can be answered again, in the largest whole unit. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DateFormatterTest {

    @Test
    public void aWaitOfTwoHoursIsShownInHours() {
        Date today = Utility.parseStringAsDate("2024-03-01T10:00:00");

        // Today is 10:00 and the next attempt is 12:00 on the same day, a gap of two hours with no
        // days and no minutes left over, so hours is the largest whole unit.
        String shown = DateFormatter.formatNextAttemptDate(today, "2024-03-01T12:00:00",
                RuntimeEnvironment.getApplication().getResources());

        assertEquals("2 horas", shown);
    }
}
