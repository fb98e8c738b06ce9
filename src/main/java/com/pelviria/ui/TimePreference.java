package com.pelviria.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;

import com.pelviria.core.web.JsonReader;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * Date preference picked with a DatePicker and persisted as a JSON date string through JsonReader.
 */

public class TimePreference extends DialogPreference {
	
	private DatePicker picker = null; //	Android DatePicker
	/**
	 * month is zero-based, as in Calendar and DatePicker, so January is 0.
	 */
	private int year, month, day; //	Variables for the timestamp
	
	public TimePreference(Context ctxt, AttributeSet attrs) {
		super(ctxt, attrs);
		
		setPositiveButtonText("Confirmar"); //	Sets positive button text
		setNegativeButtonText("Cancelar");	//	Sets negative button text
		
		//	Set deafult timestamp values
		this.year = 2000;
		// The picker shows 1 January 2000 until a stored date is restored.
		this.month = 0;
		this.day = 1;
	}
	
	/**
	 * 	@param cal  the Calendar to get the Date value
	 * 	@return Returns the date's Year value from the Calendar
	 */
	public int getYear(Calendar cal) {
		return cal.get(Calendar.YEAR);
	}
	
	/**
	 * 	@param cal  the Calendar to get the Date value
	 * 	@return Returns the date's Month value from the Calendar
	 */
	public int getMonth(Calendar cal) {
		return cal.get(Calendar.MONTH);
	}
	
	/**
	 * 	@param cal  the Calendar to get the Date value
	 * 	@return Returns the date's Day value from the Calendar
	 */
	public int getDay(Calendar cal) {
		return cal.get(Calendar.DAY_OF_MONTH);
	}
	
	/**
	 * 	@return The date's timestamp formatted as a string
	 */
	public String getDate() {
		
		  // The sentinel date, formatted by JsonReader, is the fallback when nothing is persisted.
		  // This relies on it formatting back to the same literal compared below.
		  String time = getPersistedString(
			 JsonReader.parseDate(JsonReader.parseStringAsDate("0001-01-01T00:00:00"))
		  );
		  
		  // The display uses the fields, not the persisted string. month+1 turns the zero-based
		  // month into calendar form, so the default shows "1/1/2000".
		  return time.equals("0001-01-01T00:00:00") ? "Indispon\u00edvel" 
				  		: day +"/"+(month+1)+"/"+year;
		  
	}
	
	/**
	 * 	Creates the DatePicker that will provide the users with all the available dates
	 */
	@SuppressLint("NewApi")
	@Override
	protected View onCreateDialogView() {

		picker=new DatePicker(getContext());
		
		// setCalendarViewShown exists only from Honeycomb on; this guard is why the lint warning
		// is suppressed.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			picker.setCalendarViewShown(false);
		
		// No date listener is set; the values are read from the picker when the dialog closes.
		picker.init(year, month, day, null);
		
		return(picker);
	}
	
	/**
	 * 	Binds the	DatePicker with his View
	 */
	@Override
	protected void onBindDialogView(View v) {
		super.onBindDialogView(v);
		
	}
	
	/**
	 * 	In case the user presses the Confirmation button, sets all the available data and closes the DatePicker
	 */
	@Override
	protected void onDialogClosed(boolean positiveResult) {
		super.onDialogClosed(positiveResult);
		
		if (positiveResult) {
			// The fields take the picked date even if the change listener later rejects it.
			year = picker.getYear();
			month = picker.getMonth();
			day = picker.getDayOfMonth();

	        // Formats the picked date, as midnight UTC, as a string. If the callChangeListener
	        // accepts it, then it gets saved.
	        GregorianCalendar picked = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
	        picked.clear();
	        picked.set(year, month, day);
	        String time = JsonReader.parseDate(picked.getTime());
			
	        // If the listener returns false, the previous persisted string stays.
	        if (callChangeListener(time)) {
	          persistString(time);
	        }
		}
	}
	
	@Override
	protected Object onGetDefaultValue(TypedArray indexedValue, int index) {
		
		// The XML default is read as a string.
		return(indexedValue.getString(index));
	}

	/**
	 * 	In case of a restoration, all timestamp information must be restored as well. Otherwise, it gets set to the default.
	 */
	@Override
	protected void onSetInitialValue(boolean restoreValue, Object defaultValue) {

		String time = null;
		
		if (restoreValue) {
			// Restores persisted value if there is one
			if (defaultValue==null) {
				time = getPersistedString(
									JsonReader.parseDate(JsonReader.parseStringAsDate("0001-01-01T00:00:00"))
							);
				Log.d("TIME1", time);
			}
			else {
				time = getPersistedString(defaultValue.toString());
				Log.d("TIME2", time);
			}
		}
		else {
			// Use passed-in value as default value
			time = defaultValue.toString();
		}
		
		// The sentinel leaves the fields at their current values.
		if(!time.equals("0001-01-01T00:00:00")){
			Calendar cal = Calendar.getInstance();
			// The date fields are read in UTC, the zone the web API's dates and the picked date are
			// stored in.
			cal.setTimeZone(TimeZone.getTimeZone("UTC"));
			cal.setTime(JsonReader.parseStringAsDate(time));

			year = getYear(cal);
			month = getMonth(cal);
			day = getDay(cal);
		}
		
	}
}
