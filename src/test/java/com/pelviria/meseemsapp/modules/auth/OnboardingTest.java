/*
 * Launches the app through Start.launch and checks that the introduction activity is what opens.
 * Its login and signup buttons must each start the authentication activity with the matching
 * fragment tag extra. A second test builds the authentication activity once with no tag and once
 * with a tag it does not accept, expecting IllegalArgumentException during setup each time.
 */
package com.pelviria.meseemsapp.modules.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.pelviria.R;
import com.pelviria.start.Start;
import com.pelviria.test.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/**
 * The onboarding carousel that the launcher opens (A1), and the authentication screen that its
 * buttons open with the fragment named in the extra (A2).
 */
@RunWith(AppTestRunner.class)
public class OnboardingTest {

    @Test
    public void theLauncherShowsTheCarouselWhoseButtonsOpenLoginAndSignUp() throws Exception {
        // Resolving the class first makes a missing activity fail with a clear AssertionError
        // rather than a confusing mismatch later.
        AuthScreens.built(AuthScreens.INTRODUCTION);
        Activity introduction = Start.launch();
        assertEquals(AuthScreens.INTRODUCTION, introduction.getClass().getName());

        AuthScreens.tap(introduction, R.id.textview_introduction_login);
        Intent login = shadowOf(introduction).getNextStartedActivity();
        assertEquals(AuthScreens.AUTHENTICATION, login.getComponent().getClassName());
        assertEquals("LOGIN", login.getStringExtra("authenticationFragmentTag"));

        AuthScreens.tap(introduction, R.id.textview_introduction_signup);
        // Each started intent is consumed when read, so this call sees only the signup start and
        // not the earlier login one.
        assertEquals("SIGNUP", shadowOf(introduction).getNextStartedActivity().getStringExtra("authenticationFragmentTag"));
    }

    @Test
    public void theAuthenticationScreenRefusesAMissingOrUnknownFragment() {
        Class<? extends Activity> authentication = AuthScreens.built(AuthScreens.AUTHENTICATION);
        // The intent carries an extra, just not the tag, so this case checks the missing key
        // rather than an intent with no extras at all.
        assertThrows(IllegalArgumentException.class,
                () -> Robolectric.buildActivity(authentication, new Intent().putExtra("other", 1)).setup());
        assertThrows(IllegalArgumentException.class, () -> Robolectric.buildActivity(authentication,
                new Intent().putExtra("authenticationFragmentTag", "RECOVER")).setup());
    }
}
