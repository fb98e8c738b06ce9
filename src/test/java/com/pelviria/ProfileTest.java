package com.pelviria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.PreferenceManager;

import com.pelviria.core.datamodel.AppUserProfile;
import com.pelviria.core.web.JsonReader;

import java.util.GregorianCalendar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Completing the profile: the preferences edit the stored profile and, on leaving, it is sent to
 * the server, which then counts it complete.
 */
public class ProfileTest extends FirstGenerationTest {

    @SuppressWarnings("deprecation")
    @Test
    public void aCompletedProfileIsSentAndCountsComplete() throws Exception {
        storage().setUserProfile(call("CreateUser", "Account", "FullName", "Davi Rocha",
                "Email", "davi@pelviria.example", "Password", "davi1234").getObject("Profile", AppUserProfile.class));
        assertFalse(storage().getUserProfile().isComplete());
        ActivityController<ProfileActivity> controller = Robolectric.buildActivity(ProfileActivity.class).setup();
        ProfileActivity profile = controller.get();

        ((ListPreference) profile.findPreference("userProfile_gender")).setValue("1");
        ((EditTextPreference) profile.findPreference("userProfile_city")).setText("Recife");
        ((ListPreference) profile.findPreference("userProfile_state")).setValue("PE");
        ((EditTextPreference) profile.findPreference("userProfile_zipcode")).setText("50010-000");
        // what the birth date's picker keeps
        PreferenceManager.getDefaultSharedPreferences(app()).edit()
                .putString("userProfile_birth", JsonReader.parseDate(new GregorianCalendar(1992, 6, 1).getTime())).commit();
        ((ListPreference) profile.findPreference("pref_criterio_brasil_tv")).setValue("2");
        profile.finish();
        controller.pause().stop().destroy();

        await(() -> storage().getUserProfile().isComplete());
        assertEquals("Recife", storage().getUserProfile().getCity());
        assertEquals(1, storage().getUserProfile().getGender());
        assertEquals(2, storage().getUserProfile().getCriteriaBrazil()[0]);
    }
}
