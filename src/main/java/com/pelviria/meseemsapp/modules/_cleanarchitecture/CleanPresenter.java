/*
 * Cleanup hook; CleanFragment and CleanDialogFragment call it from their onDestroy.
 */
package com.pelviria.meseemsapp.modules._cleanarchitecture;

public interface CleanPresenter {
    void onDestroy();
}
