/*
 * Checks ProfileActivity, a preference screen over the stored profile. The first test creates a
 * new account through the web API, whose profile starts incomplete. It sets the profile fields and
 * one criterion through the preferences, finishes the activity and drives it to destroy, then
 * waits until the stored profile counts complete. The second test sets the default time zone to
 * Moscow, picks a birth date in the dialog and reopens the screen to read the date back. The zone
 * is restored afterwards.
 */
package com.pelviria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ListView;

import com.pelviria.core.datamodel.AppUserProfile;
import com.pelviria.core.web.JsonReader;
import com.pelviria.ui.TimePreference;

import java.util.GregorianCalendar;
import java.util.TimeZone;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Completing the profile: the preferences edit the stored profile and, on leaving, it is sent to
 * the server, which then counts it complete.
 */
public class ProfileTest extends FirstGenerationTest {

    @SuppressWarnings("deprecation")
    @Test
    public void aCompletedProfileIsSentAndCountsComplete() throws Exception {
        // CreateUser answers with the new account's profile, and storing it directly skips the
        // sign-in screens.
        storage().setUserProfile(call("CreateUser", "Account", "FullName", "Davi Rocha",
                "Email", "davi@pelviria.example", "Password", "davi1234").getObject("Profile", AppUserProfile.class));
        assertFalse(storage().getUserProfile().isComplete());
        // The controller is kept so the activity can be taken through pause, stop and destroy
        // after it finishes.
        ActivityController<ProfileActivity> controller = Robolectric.buildActivity(ProfileActivity.class).setup();
        ProfileActivity profile = controller.get();

        ((ListPreference) profile.findPreference("userProfile_gender")).setValue("1");
        ((EditTextPreference) profile.findPreference("userProfile_city")).setText("Recife");
        ((ListPreference) profile.findPreference("userProfile_state")).setValue("PE");
        ((EditTextPreference) profile.findPreference("userProfile_zipcode")).setText("50010-000");
        // a stored birth date
        PreferenceManager.getDefaultSharedPreferences(app()).edit()
                .putString("userProfile_birth", JsonReader.parseDate(new GregorianCalendar(1992, 6, 1).getTime())).commit();
        ((ListPreference) profile.findPreference("pref_criterio_brasil_tv")).setValue("2");
        // Leaving the screen is what sends the profile, so the activity is finished and driven
        // through the rest of its lifecycle.
        profile.finish();
        controller.pause().stop().destroy();

        // Waits until the stored profile counts complete, then reads back the values set: city
        // Recife, gender 1 and the value 2 as the first criterion.
        await(() -> storage().getUserProfile().isComplete());
        assertEquals("Recife", storage().getUserProfile().getCity());
        assertEquals(1, storage().getUserProfile().getGender());
        assertEquals(2, storage().getUserProfile().getCriteriaBrazil()[0]);
    }

    /** A birth date picked east of UTC opens again on the same day. */
    @SuppressWarnings("deprecation")
    @Test
    public void aPickedBirthDateIsKept() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        // The default zone is shared by the whole JVM, so the finally block restores it for the
        // tests that follow.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Moscow"));
        try {
            ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
            ListView list = profile.getListView();
            // Finds the birth preference's row by identity and clicks it, which opens its date
            // dialog.
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (list.getAdapter().getItem(i) == profile.findPreference("userProfile_birth")) {
                    list.performItemClick(null, i, i);
                }
            }
            // DatePicker months count from zero, so updateDate(1990, 4, 10) picks 10 May 1990,
            // which getDate later shows as 10/5/1990.
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            ((DatePicker) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0)).updateDate(1990, 4, 10);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Idles the main looper so the click's handling finishes before the screen is built
            // again.
            shadowOf(Looper.getMainLooper()).idle();

            // A new activity reads the birth date back from what was saved, which is what the
            // check compares.
            profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
            assertEquals("10/5/1990", ((TimePreference) profile.findPreference("userProfile_birth")).getDate());
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
