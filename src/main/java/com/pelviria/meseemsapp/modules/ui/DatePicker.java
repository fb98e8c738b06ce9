package com.pelviria.meseemsapp.modules.ui;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

/**
 * Date dialog that starts on today's date and forwards the chosen date to a listener.
 */
public class DatePicker extends DialogFragment implements DatePickerDialog.OnDateSetListener {

  private DatePickerDialog.OnDateSetListener listener;

  public DatePicker() {
    // Required empty public constructor
  }

  public static DatePicker createInstance(DatePickerDialog.OnDateSetListener listener) {
    DatePicker fragment = new DatePicker();
    // The listener lives only in a field, so a copy recreated through the empty constructor has
    // none. onDateSet checks for that.
    fragment.listener = listener;
    return fragment;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // Use the current date as the default date in the picker
    final Calendar c = Calendar.getInstance();
    int year = c.get(Calendar.YEAR);
    // Calendar months start at 0, which matches what DatePickerDialog expects, so no adjustment is
    // needed.
    int month = c.get(Calendar.MONTH);
    int day = c.get(Calendar.DAY_OF_MONTH);
    // Create a new instance of DatePickerDialog and return it
    return new DatePickerDialog(getActivity(), this, year, month, day);
  }

  @Override
  public void onDateSet(android.widget.DatePicker view, int year, int month, int day) {
    if (listener != null) {
      listener.onDateSet(view, year, month, day);
    }
  }
}
