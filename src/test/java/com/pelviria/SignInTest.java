/*
 * Checks the screens before sign-in: SplashActivity, LoginActivity with its password recovery,
 * CreateUserActivity and the terms page opened from the splash. Each test drives a screen through
 * views by id and then waits for the effect. nextStarted polls until the activity has started
 * another one. dialogMessage polls until the latest alert dialog is showing and is not a progress
 * dialog. Results are checked in Storage's profile and token, in the intents started and, for
 * recovery, in the server's outbox of e-mails.
 */
package com.pelviria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.EditText;
import android.widget.TextView;

import backend.StandInServer;

import com.facebook.Session;
import com.facebook.SessionState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The way in: splash, e-mail login and password recovery, a new account, and the terms pages.
 */
public class SignInTest extends FirstGenerationTest {

    private static Intent nextStarted(Activity activity) throws Exception {
        // The one-element array lets the lambda keep the intent it took. getNextStartedActivity
        // removes that intent from the queue, so calling it again would not return it.
        final Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    private static String dialogMessage() throws Exception {
        // ProgressDialog is an AlertDialog subclass and may be the latest dialog while waiting, so
        // it is skipped to reach the dialog with the answer's message.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return shadowOf(dialog).getMessage().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void splashGoesStraightToTheTabsWhenATokenIsStored() throws Exception {
        // signIn has stored a token, so the splash starts MainActivity and finishes itself.
        signIn();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void facebookLoginIsCancelledAndTheSplashStays() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // Setup cleared the active session, so the session waited on is the one the button's click
        // creates. Once it is CLOSED_LOGIN_FAILED, the splash must have started nothing and still
        // show its login button.
        splash.findViewById(R.id.authButton).performClick();
        await(() -> Session.getActiveSession().getState() == SessionState.CLOSED_LOGIN_FAILED);

        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        assertNotNull(splash.findViewById(R.id.activity_splash_button_login));
    }

    @Test
    public void emailLoginStoresTheProfileAndOpensTheTabs() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.findViewById(R.id.activity_splash_button_login).performClick();
        Intent login = nextStarted(splash);
        // The login screen is built from the intent the splash started.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, login).setup().get();

        type(activity, R.id.loginEmailEdit, EMAIL);
        type(activity, R.id.loginPasswordEdit, PASSWORD);
        activity.findViewById(R.id.loginBtn).performClick();

        assertEquals(MainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        // The token and first name come from the server's answer to the login with the seeded
        // e-mail and password.
        assertNotNull(storage().getUserProfile().getToken());
        assertEquals("Ana", storage().getUserProfile().getFirstName());
    }

    @Test
    public void aWrongPasswordIsRefused() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        type(activity, R.id.loginEmailEdit, EMAIL);
        type(activity, R.id.loginPasswordEdit, "errada");
        activity.findViewById(R.id.loginBtn).performClick();

        assertEquals("Credenciais inválidas!", dialogMessage());
        // Setup gives each test a new Storage, so the profile has no token unless a login
        // succeeds.
        assertNull(storage().getUserProfile().getToken());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void passwordRecoverySendsAnEmail() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        // forgotPswdBtnStart shows the recovery form whose e-mail field and send button are used
        // next.
        activity.findViewById(R.id.forgotPswdBtnStart).performClick();
        type(activity, R.id.forgotPswdEmailEdit, EMAIL);
        activity.findViewById(R.id.forgotPswdBtn).performClick();

        assertTrue(dialogMessage().startsWith("Dentro de instantes você receberá um E-mail"));
        // The newest outbox entry must contain the address, showing the mail went to the account
        // asked for.
        assertTrue(StandInServer.outbox().get(StandInServer.outbox().size() - 1).contains(EMAIL));
    }

    @Test
    public void passwordRecoveryForAnUnknownEmailTellsItFailed() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        activity.findViewById(R.id.forgotPswdBtnStart).performClick();
        type(activity, R.id.forgotPswdEmailEdit, "ninguem@pelviria.example");
        activity.findViewById(R.id.forgotPswdBtn).performClick();

        // An e-mail with no account gets the generic failure message.
        assertEquals("Falha na operação!", dialogMessage());
    }

    @Test
    public void aNewAccountIsCreatedAndOpensTheTabs() throws Exception {
        CreateUserActivity activity = Robolectric.buildActivity(CreateUserActivity.class).setup().get();

        type(activity, R.id.registrationFullNameEdit, "Davi Lima Rocha");
        type(activity, R.id.registrationEmailEdit, "davi@pelviria.example");
        type(activity, R.id.registrationPasswordEdit, "davi1234");
        activity.findViewById(R.id.registerBtn).performClick();

        assertEquals(MainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        // The full name is split at its first space: Davi Lima Rocha gives first name Davi and
        // last name Lima Rocha.
        assertEquals("Davi", storage().getUserProfile().getFirstName());
        assertEquals("Lima Rocha", storage().getUserProfile().getLastName());
    }

    @Test
    public void anEmailInUseIsRefused() throws Exception {
        CreateUserActivity activity = Robolectric.buildActivity(CreateUserActivity.class).setup().get();

        type(activity, R.id.registrationFullNameEdit, "Outra Ana");
        // EMAIL already belongs to the seeded account, so registering it again is refused.
        type(activity, R.id.registrationEmailEdit, EMAIL);
        type(activity, R.id.registrationPasswordEdit, "outra123");
        activity.findViewById(R.id.registerBtn).performClick();

        assertEquals("O E-mail utilizado já está cadastrado!", dialogMessage());
    }

    @Test
    public void theTermsLinkOpensTheTerms() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TextView terms = (TextView) splash.findViewById(R.id.splash_terms);
        Spanned text = (Spanned) terms.getText();
        for (URLSpan link : text.getSpans(0, text.length(), URLSpan.class)) {
            if (link.getURL().equals("info://Termos de Uso")) {
                link.onClick(terms);
            }
        }
        Intent open = nextStarted(splash);
        // The started intent is resolved through the package manager, so the check is on the
        // activity it actually reaches, InformationActivity.
        assertEquals(InformationActivity.class.getName(),
                app().getPackageManager().resolveActivity(open, 0).activityInfo.name);

        InformationActivity page = Robolectric.buildActivity(InformationActivity.class, open).setup().get();
        // The page's text view is waited for before its title and text are read.
        await(() -> page.findViewById(R.id.activity_information_information) != null);

        assertEquals("Termos de Uso", page.getSupportActionBar().getTitle());
        assertFalse(((TextView) page.findViewById(R.id.activity_information_information)).getText().toString().isEmpty());
    }
}
