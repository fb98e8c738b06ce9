package com.pelviria.meseemsapp.modules.ui;

import android.view.View;

import androidx.annotation.StringRes;

import com.google.android.material.snackbar.Snackbar;

/**
 * Builds the app's short messages at the bottom of a screen.
 */
public final class PelviRiaSnackbar {

    private PelviRiaSnackbar() {
    }

    /**
     * @param view     any view of the screen; the message is shown in its nearest suitable parent
     * @param duration one of Snackbar's LENGTH_ values
     */
    public static Snackbar make(View view, @StringRes int resId, int duration) {
        return Snackbar.make(view, resId, duration);
    }
}
