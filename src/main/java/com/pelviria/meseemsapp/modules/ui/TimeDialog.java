/*
 * Date-picker dialog for a TimePreference. newInstance stores the preference key under ARG_KEY so
 * getPreference can find it. The picker opens on the preference's stored year, month and day, and
 * a confirmed choice is handed back through setDate.
 */
package com.pelviria.meseemsapp.modules.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;

import androidx.preference.PreferenceDialogFragmentCompat;

import java.util.Calendar;

public class TimeDialog  extends PreferenceDialogFragmentCompat
{

    private DatePicker picker=null;

    public static TimeDialog newInstance(String key) {
        TimeDialog fragment = new TimeDialog();
        Bundle b = new Bundle(1);
        b.putString(ARG_KEY, key);
        fragment.setArguments(b);

        return (fragment);
    }

    @Override
    protected View onCreateDialogView(Context context)
    {
        picker=new DatePicker(getContext());
        Calendar calendar = Calendar.getInstance();
        // Latest selectable date is today minus ten years, so no day in the last ten years can be
        // picked.
        calendar.add(Calendar.YEAR, -10);

        picker.setCalendarViewShown(false);
        picker.setMaxDate(calendar.getTimeInMillis());

        // Initialize values
        TimePreference timePref=(TimePreference)getPreference();

        // Month is the zero-based Calendar value, the same convention DatePicker uses, and no
        // change listener is attached.
        picker.init(timePref.getYear(),
                timePref.getMonth(),
                timePref.getDay(),
                null);

        return (picker);
    }

    @Override
    public void onDialogClosed(boolean positiveResult) {
        // Cancelling leaves the preference and its calendar unchanged.
        if (positiveResult) {
            int year=picker.getYear();
            int month=picker.getMonth();
            int day=picker.getDayOfMonth();

            Calendar cal = Calendar.getInstance();
            // The time is fixed at noon local, so the UTC calendar in TimePreference keeps the
            // same day whenever the offset is within twelve hours.
            cal.set(year, month, day, 12, 0, 0);

            TimePreference timePref=(TimePreference)getPreference();


            timePref.setDate(cal.getTime());
        }
    }
}
