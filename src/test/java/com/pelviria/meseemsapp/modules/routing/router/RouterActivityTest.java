/*
 * Drives the router screen with an int event code in the NavigationViewId extra, then checks
 * whether it finishes itself and which activity, if any, it starts. Each test builds the router
 * through its full lifecycle and then reads the application's queue of started intents. Codes 700
 * to 702 lead to the preferences screen or to the main screen opened at a given module. Code 703
 * starts nothing and only shows a toast.
 */
package com.pelviria.meseemsapp.modules.routing.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.pelviria.R;
import com.pelviria.meseemsapp.modules.account.preferences.MainPreferenceActivity;
import com.pelviria.meseemsapp.modules.main.main.MainActivity;
import com.pelviria.meseemsapp.modules.main.main.presenter.NavigationModuleType;
import com.pelviria.test.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * H12: a notification's event code, sent as the notification details send it, opens the screen
 * it names and the router closes; an unknown code only says so.
 */
@RunWith(AppTestRunner.class)
public class RouterActivityTest {

    /**
     * Puts the code under the NavigationViewId key and runs create, start and resume, so any
     * routing done in those callbacks has happened by the time the activity is returned.
     */
    private RouterActivity route(int eventCode) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RouterActivity.class);
        intent.putExtra("NavigationViewId", eventCode);
        return Robolectric.buildActivity(RouterActivity.class, intent).setup().get();
    }

    /**
     * Takes the oldest started intent not yet read, or null when none is pending. Each call
     * consumes one, so the checks must read them in the order the routes ran.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void eventCodesOpenTheirScreens() {
        // Code 700 must both finish the router and start the preferences screen.
        assertTrue(route(700).isFinishing());
        assertEquals(MainPreferenceActivity.class.getName(), nextStarted().getComponent().getClassName());

        route(701);
        Intent products = nextStarted();
        assertEquals(MainActivity.class.getName(), products.getComponent().getClassName());
        // Codes 701 and 702 both open the main screen and differ only in the OPEN_AT extra. The -1
        // default makes a missing extra fail the comparison instead of matching a real module
        // value.
        assertEquals(NavigationModuleType.LOYALTY_TYPE, products.getIntExtra(MainActivity.OPEN_AT, -1));

        route(702);
        assertEquals(NavigationModuleType.SURVEY_TYPE, nextStarted().getIntExtra(MainActivity.OPEN_AT, -1));
    }

    @Test
    public void unknownCodeOnlySaysSo() {
        // Code 703 has no mapping: the router still finishes and starts nothing, and the latest
        // toast carries the router_unexpected_error string from the app's resources.
        assertTrue(route(703).isFinishing());
        assertNull(nextStarted());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.router_unexpected_error),
                ShadowToast.getTextOfLatestToast());
    }
}
