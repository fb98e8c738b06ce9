/*
 * Opens the authentication screen on its LOGIN fragment, then types into fields and taps through
 * the AuthScreens helpers, which idle the main thread after each tap. Valid credentials start the
 * first-topics activity and finish the login. An invalid e-mail, a Facebook tap and a wrong
 * password each leave the user on the screen with a message and no started activity. The recovery
 * tests tap the recover link, submit the prefilled e-mail field with the keyboard's Done action,
 * and check either the server's outbox or the unknown-address message.
 */
package com.pelviria.meseemsapp.modules.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import backend.StandInServer;

import com.pelviria.R;
import com.pelviria.test.AppTestRunner;
import com.pelviria.test.Toolbars;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The login (A3): e-mail and password lead to the first interest topics; a wrong password, an
 * invalid e-mail and the Facebook login (the stand-in reports cancel) leave the user on it. The
 * password recovery (A5) opens from it.
 */
@RunWith(AppTestRunner.class)
public class LoginTest {

    @Test
    public void theEmailAndPasswordLeadToTheFirstTopics() {
        Activity login = AuthScreens.authentication("LOGIN");
        Toolbars.assertLight(login, "Entrar");
        AuthScreens.type(login, R.id.edittext_login_email, "diana@pelviria.test");
        AuthScreens.type(login, R.id.edittext_login_password, "diana123");
        AuthScreens.tap(login, R.id.librarywidgetbutton_login_password_button);

        assertEquals(AuthScreens.FIRST_TOPICS, AuthScreens.nextStarted(login));
        // isFinishing confirms that the login removes itself after starting the next screen.
        assertTrue(login.isFinishing());
    }

    @Test
    public void aWrongPasswordOrAnInvalidEmailOrFacebookKeepTheUserHere() {
        Activity login = AuthScreens.authentication("LOGIN");
        // This address fails the e-mail format check, so the message appears with no password
        // typed.
        AuthScreens.type(login, R.id.edittext_login_email, "diana@pelviria");
        AuthScreens.tap(login, R.id.librarywidgetbutton_login_password_button);
        AuthScreens.awaitText(login, login.getString(R.string.error_invalid_email));

        // No assertion follows the Facebook tap. The null check at the end covers it, because no
        // activity may be started by any of the three attempts.
        AuthScreens.tap(login, R.id.textview_login_facebook_button);

        AuthScreens.type(login, R.id.edittext_login_email, "diana@pelviria.test");
        AuthScreens.type(login, R.id.edittext_login_password, "errada1");
        AuthScreens.tap(login, R.id.librarywidgetbutton_login_password_button);
        AuthScreens.awaitText(login, "E-mail ou senha inválidos.");
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void theRecoveryMailsTheInstructionsToTheEmailTyped() {
        Activity login = AuthScreens.authentication("LOGIN");
        AuthScreens.type(login, R.id.edittext_login_email, "diana@pelviria.test");
        AuthScreens.tap(login, R.id.textview_login_recoverpassword);

        // The recovery view has its own e-mail field, with different id casing, and it must arrive
        // prefilled with what the login field held.
        TextView email = login.findViewById(R.id.editText_login_email);
        assertEquals("diana@pelviria.test", email.getText().toString());
        // Submits through the keyboard's Done action; no button is clicked.
        email.onEditorAction(EditorInfo.IME_ACTION_DONE);
        AuthScreens.awaitText(login, login.getString(R.string.recover_password_sent));
        // The newest outbox entry must address the typed e-mail, showing that the server sent the
        // instructions.
        assertTrue(StandInServer.outbox().get(StandInServer.outbox().size() - 1).contains("diana@pelviria.test"));
    }

    @Test
    public void anEmailWithNoAccountIsTold() {
        Activity login = AuthScreens.authentication("LOGIN");
        AuthScreens.type(login, R.id.edittext_login_email, "ninguem@pelviria.test");
        AuthScreens.tap(login, R.id.textview_login_recoverpassword);

        ((TextView) login.findViewById(R.id.editText_login_email)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        AuthScreens.awaitText(login, login.getString(R.string.recover_password_unknown_email));
        // One back stack entry means the recovery fragment is still on top after the
        // unknown-address message.
        assertEquals(1, ((FragmentActivity) login).getSupportFragmentManager().getBackStackEntryCount());
    }
}
