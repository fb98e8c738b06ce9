package com.pelviria.meseemsapp.modules.account.sendInvite;

import static com.pelviria.meseemsapp.modules.account.AccountTestSupport.signIn;
import static com.pelviria.meseemsapp.modules.account.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.pelviria.R;
import com.pelviria.test.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Sharing one's invitation code from the settings. */
@RunWith(AppTestRunner.class)
public class InviteFriendsActivityTest {

    @Test
    public void showsTheCodeAndSharesIt() {
        signIn();
        InviteFriendsActivity activity = Robolectric.buildActivity(InviteFriendsActivity.class).setup().get();
        TextView code = activity.findViewById(R.id.textview_invitation_code);
        waitUntil("the code", () -> "ANA2024".contentEquals(code.getText()));

        activity.findViewById(R.id.share_invite_code).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("ANA2024"));
    }
}
