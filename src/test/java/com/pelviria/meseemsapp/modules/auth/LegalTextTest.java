package com.pelviria.meseemsapp.modules.auth;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.pelviria.start.Start;
import com.pelviria.test.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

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
        AuthScreens.await(() -> Start.texts(terms).stream().anyMatch(t -> t.startsWith("Termos de uso:")));
        assertTrue(Start.texts(terms).contains("Termos de Uso"));
    }

    @Test
    public void privacyPolicyShowsTheServersText() {
        Activity privacy = AuthScreens.start(
                "com.pelviria.meseemsapp.modules.account.preferences.privacyPolicy.PrivacyPolicyActivity", new Intent());
        AuthScreens.await(() -> Start.texts(privacy).stream().anyMatch(t -> t.startsWith("Política de privacidade:")));
    }
}
