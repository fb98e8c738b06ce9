/*
 * Drives the sign-up screen through the AuthScreens helpers: it types name, e-mail and password,
 * taps the register button, then checks either which screen was started next or which error text
 * appears.
 */
package com.pelviria.meseemsapp.modules.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.pelviria.R;
import com.pelviria.test.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The sign-up (A4): name, e-mail and a password of six characters or more create the account and
 * lead to the first interest topics; otherwise the screen says what is wrong and sends nothing.
 */
@RunWith(AppTestRunner.class)
public class SignUpTest {

    @Test
    public void aNewAccountLeadsToTheFirstTopics() {
        Activity signUp = AuthScreens.authentication("SIGNUP");
        AuthScreens.type(signUp, R.id.editText_new_user_name, "Davi Souza");
        AuthScreens.type(signUp, R.id.editText_new_user_email, "davi@pelviria.test");
        AuthScreens.type(signUp, R.id.editText_new_user_password, "davi123");
        AuthScreens.tap(signUp, R.id.textview_registerWithEmail_button);

        // Success is judged only by the next started screen being the first interest topics, not
        // by any stored account.
        assertEquals(AuthScreens.FIRST_TOPICS, AuthScreens.nextStarted(signUp));
    }

    @Test
    public void aFiveCharacterPasswordOrATakenEmailAreRefused() {
        Activity signUp = AuthScreens.authentication("SIGNUP");
        AuthScreens.type(signUp, R.id.editText_new_user_name, "Ana");
        AuthScreens.type(signUp, R.id.editText_new_user_email, "diana@pelviria.test");
        AuthScreens.type(signUp, R.id.editText_new_user_password, "ana12");
        AuthScreens.tap(signUp, R.id.textview_registerWithEmail_button);
        // Waiting for the short-password text before retyping keeps the two refusals apart, so the
        // second tap starts from a known state.
        AuthScreens.awaitText(signUp, signUp.getString(R.string.error_short_password));

        // Only the password is retyped. The name and e-mail stay filled, so the second refusal can
        // come only from the e-mail.
        AuthScreens.type(signUp, R.id.editText_new_user_password, "ana123");
        AuthScreens.tap(signUp, R.id.textview_registerWithEmail_button);
        // This message is matched as a literal string, not a resource, so it must equal the shown
        // text exactly.
        AuthScreens.awaitText(signUp, "O e-mail utilizado já está cadastrado.");
        // Neither refused attempt may have started another screen.
        assertNull(shadowOf(signUp).getNextStartedActivity());
    }
}
