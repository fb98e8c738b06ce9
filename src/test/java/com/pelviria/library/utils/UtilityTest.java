/*
 * Checks Utility's round trip between Date and the API's text form.
 */
package com.pelviria.library.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Dates as the web API writes them: six fraction digits, in UTC. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UtilityTest {

    @Test
    public void theFractionIsReadAndWrittenAsPartsOfASecond() {
        // 2024-02-10T18:00:00.5Z
        Date halfPast = new Date(1707588000500L);

        // The six fraction digits 500000 are read as half a second, the 500 at the end of the
        // epoch millis.
        assertEquals(halfPast, Utility.parseStringAsDate("2024-02-10T18:00:00.500000Z"));
        // Written back, the 500 ms is padded to six digits and the Z marks the result as UTC.
        assertEquals("2024-02-10T18:00:00.500000Z", Utility.parseDate(halfPast));
    }
}
