/*
 * Checks hasUndefinedEndDate on surveys that differ only in their end date.
 */
package com.pelviria.domain.entities.survey;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A survey whose end date is missing or a thousand years away is shown as having none. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SurveyTest {

    /**
     * Every other constructor argument is fixed, so only the end date can change the result.
     */
    private static Survey endingAt(String endDate) {
        return new Survey(1, "2024-01-01T00:00:00", endDate, "Pesquisa", 0, 10, 5, "", 1, true, true,
                new ArrayList<Question>(), 0, false);
    }

    @Test
    public void endDateFarAheadOrMissingCountsAsUndefined() {
        assertTrue(endingAt("").hasUndefinedEndDate());
        assertTrue(endingAt("3999-12-31T23:59:59").hasUndefinedEndDate());
        // This false case differs from the year-3999 one in both year and format, so either may be
        // what decides it.
        assertFalse(endingAt("2999-12-31T23:59:59.000000Z").hasUndefinedEndDate());
    }
}
