/*
 * Starts the terms-of-use and privacy-policy activities through AuthScreens.start, which first
 * lets the start-up refresh end. It then polls the visible texts until one begins with the
 * expected prefix. A third test builds the privacy screen directly and passes an IOException to
 * its load subscriber, expecting the generic connection-error alert.
 */
package com.pelviria.meseemsapp.modules.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.pelviria.R;
import com.pelviria.meseemsapp.modules.account.preferences.privacyPolicy.PrivacyPolicyActivity;
import com.pelviria.meseemsapp.modules.account.preferences.privacyPolicy.subscribers.LoadPrivacyPolicySubscriber;
import com.pelviria.start.Start;
import com.pelviria.test.AppTestRunner;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The terms of use (A6) and the privacy policy (A7), opened as the links under the login and
 * sign-up forms open them: each shows the text the server gives.
 */
@RunWith(AppTestRunner.class)
public class LegalTextTest {

    @Test
    public void termsOfUseShowTheServersText() {
        Activity terms = AuthScreens.start(
                "com.pelviria.meseemsapp.modules.account.preferences.termsOfUse.TermsOfUseActivity", new Intent());
        // Matches by prefix because more text follows the label; the exact title string is checked
        // separately below.
        AuthScreens.await(() -> Start.texts(terms).stream().anyMatch(t -> t.startsWith("Termos de uso:")));
        assertTrue(Start.texts(terms).contains("Termos de Uso"));
    }

    @Test
    public void privacyPolicyShowsTheServersText() {
        Activity privacy = AuthScreens.start(
                "com.pelviria.meseemsapp.modules.account.preferences.privacyPolicy.PrivacyPolicyActivity", new Intent());
        AuthScreens.await(() -> Start.texts(privacy).stream().anyMatch(t -> t.startsWith("Política de privacidade:")));
    }

    @Test
    public void aPrivacyPolicyThatCantBeLoadedSaysSo() {
        PrivacyPolicyActivity privacy = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();

        // Drives the failure path without any network failure by calling the subscriber's onError
        // directly, with the activity as its view.
        new LoadPrivacyPolicySubscriber(privacy).onError(new IOException("sem rede"));

        assertEquals(privacy.getString(R.string.unexpected_error_check_connection),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
