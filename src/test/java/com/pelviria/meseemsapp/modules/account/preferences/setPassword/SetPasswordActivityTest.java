package com.pelviria.meseemsapp.modules.account.preferences.setPassword;

import static com.pelviria.meseemsapp.modules.account.AccountTestSupport.EMAIL;
import static com.pelviria.meseemsapp.modules.account.preferences.preferences.PreferencesActivityTest.shows;
import static com.pelviria.meseemsapp.modules.account.AccountTestSupport.signIn;
import static com.pelviria.meseemsapp.modules.account.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.pelviria.R;
import com.pelviria.meseemsapp.modules.account.preferences.preferences.PreferencesActivity;
import com.pelviria.meseemsapp.modules.account.preferences.preferences.PreferencesActivityTest;
import com.pelviria.test.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Setting a password so that Facebook can be unlinked, started from the settings. */
@RunWith(AppTestRunner.class)
public class SetPasswordActivityTest {

    /**
     * The settings offer this screen when the server refuses to unlink Facebook from an account
     * without a password (the Facebook stand-in never logs in, so the test shows that offer
     * itself). The password set here is the account's; back in the settings, Facebook is unlinked.
     */
    @Test
    public void setsThePasswordThenTheSettingsUnlinkFacebook() {
        signIn();
        PreferencesActivity preferences = PreferencesActivityTest.open();
        preferences.showPasswordNotSetErrorMessage();
        PreferencesActivityTest.confirm();
        ShadowActivity.IntentForResult request = shadowOf(preferences).getNextStartedActivityForResult();
        SetPasswordActivity screen = Robolectric.buildActivity(SetPasswordActivity.class, request.intent).setup().get();

        submit(screen, EMAIL, "novaSenha9", "novaSenha9");
        waitUntil("the success message", () -> shows(screen, screen.getString(R.string.success_on_set_password)));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("the screen closed with RESULT_OK", () -> screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

        shadowOf(preferences).receiveResult(request.intent, Activity.RESULT_OK, null);
        waitUntil("Facebook unlinked", () -> shows(preferences,
                preferences.getString(R.string.preferences_facebook_desynchronized_successfully)));
        signIn(EMAIL, "novaSenha9");
    }

    /** Passwords that differ are stopped on the screen; another user's e-mail is refused by the server. */
    @Test
    public void refusesDifferentPasswordsAndAnotherUsersEmail() {
        signIn();
        SetPasswordActivity screen = Robolectric.buildActivity(SetPasswordActivity.class).setup().get();

        submit(screen, EMAIL, "novaSenha9", "outraSenha9");
        waitUntil("the mismatch notice", () -> shows(screen, "A senha digitada deve ser igual à senha digitada na confirmação"));
        assertNull(ShadowDialog.getLatestDialog());

        submit(screen, "bruno@pelviria.example", "novaSenha9", "novaSenha9");
        waitUntil("the e-mail in use message", () -> shows(screen, screen.getString(R.string.email_already_registered)));
    }

    private static void submit(SetPasswordActivity screen, String email, String password, String confirmation) {
        ((EditText) screen.findViewById(R.id.editText_confirm_email)).setText(email);
        ((EditText) screen.findViewById(R.id.editText_new_password)).setText(password);
        ((EditText) screen.findViewById(R.id.editText_new_password_confirmation)).setText(confirmation);
        screen.findViewById(R.id.textview_setPassword_button).performClick();
    }
}
