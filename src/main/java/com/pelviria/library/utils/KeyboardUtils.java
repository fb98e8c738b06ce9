package com.pelviria.library.utils;

import android.app.Activity;
import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.pelviria.domain.networking.survey.dtos.KeyboardType;

/**
 * Soft keyboard helpers: hiding and showing it, and the input type that fits a question's
 * keyboard type.
 */
public class KeyboardUtils {

    /**
     * Hides the soft keyboard from the activity's focused view, or from its window when nothing
     * has focus. A null activity is ignored.
     */
    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Gives the view the focus and opens the soft keyboard for it.
     */
    public static void showKeyboard(Activity activity, View view) {
        view.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Maps a {@link KeyboardType} value to an {@link InputType}; DEFAULT and unknown values get
     * plain text.
     */
    public static int getInputType(int keyboardType) {
        switch (keyboardType) {
            case KeyboardType.TEXT:
                return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES;
            case KeyboardType.CHAT:
                return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_SHORT_MESSAGE;
            case KeyboardType.URL:
                return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI;
            case KeyboardType.EMAIL:
                return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
            case KeyboardType.TELEPHONE:
                return InputType.TYPE_CLASS_PHONE;
            case KeyboardType.NUMERIC:
                return InputType.TYPE_CLASS_NUMBER;
            default:
                return InputType.TYPE_CLASS_TEXT;
        }
    }
}
