/*
 * Tests that changing the password from the settings screen works with the current password and is
 * refused with a wrong one, and that a second tap during the change leaves no progress dialog
 * behind. Each test signs in, fills and submits the form through submit, then polls with waitUntil
 * until the expected text appears on the screen.
 */
package com.pelviria.meseemsapp.modules.account.preferences.changePassword;

import static com.pelviria.meseemsapp.modules.account.AccountTestSupport.shows;
import static com.pelviria.meseemsapp.modules.account.AccountTestSupport.signIn;
import static com.pelviria.meseemsapp.modules.account.AccountTestSupport.waitUntil;

import android.widget.EditText;

import com.pelviria.R;
import com.pelviria.test.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Changing the password from the settings: the server takes the right old one, refuses a wrong one. */
@RunWith(AppTestRunner.class)
public class ChangePasswordActivityTest {

    /** The password changed here is Carla's, which no other test signs in with. */
    private static final String CARLA = "carla@pelviria.example";
    private static final String CARLA_PASSWORD = "carla789";

    @Test
    public void changesThePasswordGivenTheCurrentOne() {
        // The CARLA account is used because this test really changes its password on the server.
        // Any other test that signs in with that account afterwards would fail with the old
        // password.
        signIn(CARLA, CARLA_PASSWORD);
        ChangePasswordActivity activity = submit(CARLA_PASSWORD, "novaSenha9");
        waitUntil("the success message", () -> shows(activity, activity.getString(R.string.success_on_change_password)));
    }

    @Test
    public void aWrongCurrentPasswordIsRefused() {
        // The default account is used here because a refused change leaves its password unchanged.
        signIn();
        ChangePasswordActivity activity = submit("senhaErrada1", "novaSenha9");
        waitUntil("the wrong password message", () -> shows(activity, activity.getString(R.string.wrong_password)));
    }

    /** A second tap while the change is under way sends nothing more: no progress dialog stays up. */
    @Test
    public void aSecondTapWhileChangingLeavesNoProgressDialog() {
        signIn();
        ChangePasswordActivity activity = submit("senhaErrada1", "novaSenha9");
        // This second tap comes while the first request may still be under way. The two checks
        // below pass only if the refused-password message appears and the changing-password text
        // is no longer shown afterwards.
        activity.findViewById(R.id.textview_changePassword_button).performClick();
        waitUntil("the wrong password message", () -> shows(activity, activity.getString(R.string.wrong_password)));
        waitUntil("no progress dialog", () -> !shows(activity, activity.getString(R.string.changing_password)));
    }

    /**
     * Builds a fresh activity and fills the new-password field and its confirmation with the same
     * value, so only the current password can make the change fail. It taps the button and returns
     * at once, so callers must wait for any result themselves.
     */
    private static ChangePasswordActivity submit(String current, String next) {
        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.editText_current_password)).setText(current);
        ((EditText) activity.findViewById(R.id.editText_new_password)).setText(next);
        ((EditText) activity.findViewById(R.id.editText_new_password_confirmation)).setText(next);
        activity.findViewById(R.id.textview_changePassword_button).performClick();
        return activity;
    }
}
