/*
 * Checks how a survey session reacts to the permission screen when the device holds only coarse
 * location. Each test opens the session through the shared helper. The helper stores seed survey
 * 251 and captures the for-result request the session sends to the permission screen. One test
 * then drives that screen through granting fine location and hands its OK back to the session. The
 * other feeds the session two non-OK results and checks that it finishes each time. The helper's
 * array parameter carries the built session out to the caller beside the returned request.
 */
package com.pelviria.meseemsapp.modules.survey;

import static com.pelviria.meseemsapp.modules.survey.SurveyScreens.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelviria.R;
import com.pelviria.meseemsapp.modules.account.AccountTestSupport;
import com.pelviria.meseemsapp.modules.survey.surveysession.SurveySessionActivity;
import com.pelviria.meseemsapp.modules.system.permissions.RequestSurveyPermissionsActivity;
import com.pelviria.test.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The permissions a survey needs: the session of the geolocated seed survey 251 opens the
 * permission screen while the device has only approximate location, and acts on what it returns.
 */
@RunWith(AppTestRunner.class)
public class SurveyPermissionTest {

    /** Opens survey 251's session with only coarse location granted; returns the permission request it starts. */
    private static ShadowActivity.IntentForResult openSessionWithApproximateLocation(SurveySessionActivity[] session) throws Exception {
        // Only coarse is granted, so the precise location this survey needs is missing and the
        // session must ask for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        SurveyScreens.storeSeedSurvey(251);
        session[0] = Robolectric.buildActivity(SurveySessionActivity.class,
                SurveySessionActivity.createIntent(RuntimeEnvironment.getApplication(), 251, true)).setup().get();
        ShadowActivity shadow = shadowOf(session[0]);
        // The session starts the permission screen after setup, so the looper runs until a
        // for-result intent is queued; peek leaves it there for the get below.
        await(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        // 1000 is the request code the session uses for the permission screen; results are later
        // delivered back against this same intent.
        assertEquals(1000, request.requestCode);
        assertEquals(RequestSurveyPermissionsActivity.class.getName(), request.intent.getComponent().getClassName());
        return request;
    }

    @Test
    public void grantingPreciseLocationOnThePermissionScreenLetsTheSurveyGoOn() throws Exception {
        // A one-element array, so the helper can hand back the session along with the request it
        // returns.
        SurveySessionActivity[] session = new SurveySessionActivity[1];
        ShadowActivity.IntentForResult request = openSessionWithApproximateLocation(session);

        // The permission screen is built from the very intent the session started, so it gets the
        // same extras.
        RequestSurveyPermissionsActivity screen = Robolectric.buildActivity(RequestSurveyPermissionsActivity.class, request.intent).setup().get();
        RecyclerView list = screen.recyclerView;
        // Rows are bound after layout, so the test waits for the location row before clicking it.
        await(() -> AccountTestSupport.rowWithText(list, "Geolocalização") != null);
        AccountTestSupport.rowWithText(list, "Geolocalização").performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertEquals(0, asked.requestCode);
        // Both location permissions are asked together under request code 0, even though coarse is
        // already held.
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, asked.requestedPermissions);

        // The user allows precise location; the list then shows it granted and the button confirms.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // No system dialog runs here, so the grant is applied to the shadow app first and the
        // callback is called by hand with request code 0 to match the request.
        screen.onRequestPermissionsResult(0, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        await(() -> ((SwitchCompat) AccountTestSupport.rowWithText(list, "Geolocalização")
                .findViewById(R.id.switch_item_requestsurveypermissions_default_switch)).isChecked());
        AccountTestSupport.rowWithText(list, "Continuar")
                .findViewById(R.id.relativelayout_item_requestsurveypermissions_footer_button).performClick();
        // Pressing the footer button finishes the screen after the switch shows the grant, so the
        // wait is on isFinishing before the result code is read.
        await(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

        // The screen's OK is delivered to the session for the original request intent, and the
        // session stays open.
        shadowOf(session[0]).receiveResult(request.intent, Activity.RESULT_OK, null);
        assertFalse(session[0].isFinishing());
    }

    @Test
    public void anAnswerOfThePermissionScreenOtherThanOkClosesTheSurvey() throws Exception {
        SurveySessionActivity[] session = new SurveySessionActivity[1];
        ShadowActivity.IntentForResult request = openSessionWithApproximateLocation(session);
        // 789: the app's settings open, where the user grants what the screen could not.
        shadowOf(session[0]).receiveResult(request.intent, 789, null);
        Intent settings = shadowOf(session[0]).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.pelviria", settings.getDataString());
        assertTrue(session[0].isFinishing());

        // The helper runs again, replacing session[0] with a fresh session, so the cancel case is
        // checked on an activity that has not already finished.
        request = openSessionWithApproximateLocation(session);
        shadowOf(session[0]).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertTrue(session[0].isFinishing());
    }
}
