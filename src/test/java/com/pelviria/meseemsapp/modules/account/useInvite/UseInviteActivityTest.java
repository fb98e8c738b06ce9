/*
 * Enters an invitation code on UseInviteActivity and checks where it leads. Another account's code
 * brings up the identity validation fragment. The signed-in user's own code gets the server's
 * refusal message, and no such fragment is added. enter() builds the activity, waits until the
 * proceed button is wired, types the code and clicks.
 */
package com.pelviria.meseemsapp.modules.account.useInvite;

import static com.pelviria.meseemsapp.modules.account.AccountTestSupport.shows;
import static com.pelviria.meseemsapp.modules.account.AccountTestSupport.signIn;
import static com.pelviria.meseemsapp.modules.account.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import com.pelviria.R;
import com.pelviria.test.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Entering a friend's invitation code, the first of the two invite steps. */
@RunWith(AppTestRunner.class)
public class UseInviteActivityTest {

    @Test
    public void aFriendsCodeLeadsToIdentityValidation() {
        signIn("bruno@pelviria.example", "bruno456");
        UseInviteActivity activity = enter("ANA2024");
        waitUntil("the identity validation step", () ->
                activity.getSupportFragmentManager().findFragmentByTag(IdentityValidationFragment.TAG) != null);
    }

    @Test
    public void onesOwnCodeIsRefusedWithTheServersMessage() {
        signIn();
        UseInviteActivity activity = enter("ANA2024");
        // The refusal is matched against the literal text returned by the server, not a string
        // resource.
        waitUntil("the refusal", () -> shows(activity, "Você não pode usar o seu próprio código."));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(IdentityValidationFragment.TAG));
    }

    private static UseInviteActivity enter(String code) {
        UseInviteActivity activity = Robolectric.buildActivity(UseInviteActivity.class).setup().get();
        // Waits for the listener as well as the view, since the button can exist before it is
        // wired.
        waitUntil("the code form", () -> activity.findViewById(R.id.proceed) != null && activity.findViewById(R.id.proceed).hasOnClickListeners());
        ((EditText) activity.findViewById(R.id.edittext_invite_code)).setText(code);
        activity.findViewById(R.id.proceed).performClick();
        return activity;
    }
}
