/*
 * Contract through which the main activity opens a tab or destination and sets its toolbar title.
 */
package com.pelviria.meseemsapp.modules.main.main;

import android.os.Bundle;

public interface MainActivityCallback {
    void openAt(int target, Bundle arguments);

    void setActionBarTitle(String title);
}
