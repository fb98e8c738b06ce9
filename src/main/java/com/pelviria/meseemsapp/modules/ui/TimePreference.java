/*
 * Date preference stored as a string and mirrored in a UTC Calendar from which TimeDialog reads
 * the year, month and day. onSetInitialValue loads the persisted string into the calendar unless
 * it equals the unset marker. setDate updates the calendar and persists the string only if the
 * change listener accepts it. getDate returns the unavailable text for the marker and otherwise a
 * formatted date.
 */
package com.pelviria.meseemsapp.modules.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.preference.DialogPreference;

import com.pelviria.R;
import com.pelviria.library.utils.Utility;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class TimePreference extends DialogPreference
{

    // Marks a date that has not been set
    private static final String DEFAULT_VALUE = "0001-01-01T00:00:00Z";

    /**
     * Holds the current time until onSetInitialValue or setDate replaces it.
     */
    Calendar cal;

    private String unavailable;

    public TimePreference(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet);

        cal = Calendar.getInstance();
        cal.setTimeZone(TimeZone.getTimeZone("UTC"));
        setPositiveButtonText(context.getString(R.string.confirm));
        setNegativeButtonText(context.getString(R.string.cancel));

        unavailable = context.getString(R.string.unavailable);
    }

    int getYear()
    {
        return (cal.get(Calendar.YEAR));
    }

    int getMonth()
    {
        return (cal.get(Calendar.MONTH));
    }

    int getDay()
    {
        return (cal.get(Calendar.DAY_OF_MONTH));
    }

    public String getDate()
    {
        // Nothing persisted yet also yields the marker, so that case shows the unavailable text
        // too.
        String time = getPersistedString(DEFAULT_VALUE);
        if (time.equals(DEFAULT_VALUE))
            return unavailable;

        Date date = Utility.parseStringAsDate(time);
        return Utility.formatDate(date);
    }

    public void setDate(Date date)
    {

        String timeStr = Utility.parseDate(date);

        // The calendar changes before, and regardless of, the listener's answer below.
        cal.setTime(date);

        // A false answer from the change listener means nothing is persisted.
        if (callChangeListener(timeStr))
        {
            persistString(timeStr);
        }
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        // The XML default value is read as a string, or null when the resource gives none.
        return(a.getString(index));
    }

    @Override
    protected void onSetInitialValue(Object defaultValue) {
        String value;

        if (defaultValue == null) {
            value = getPersistedString(DEFAULT_VALUE);
        }
        else {
            value = getPersistedString(defaultValue.toString());
        }

        // For the marker the calendar keeps the current time, so the dialog opens on today.
        if (!value.equals(DEFAULT_VALUE))
            cal.setTime(Utility.parseStringAsDate(value));
    }
}
