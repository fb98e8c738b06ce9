/*
 * Signs in, opens the invite-friends screen and waits until the expected invitation code is shown,
 * because it is polled for after setup rather than read at once. It then checks both ways of
 * passing the code on. The share button starts an intent that wraps an ACTION_SEND intent carrying
 * the code in its text. A touch release near the code view's right edge puts the code on the
 * clipboard.
 */
package com.pelviria.meseemsapp.modules.account.sendInvite;

import static com.pelviria.meseemsapp.modules.account.AccountTestSupport.signIn;
import static com.pelviria.meseemsapp.modules.account.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.TextView;

import com.pelviria.R;
import com.pelviria.test.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Sharing one's invitation code from the settings, and copying it by its icon. */
@RunWith(AppTestRunner.class)
public class InviteFriendsActivityTest {

    @Test
    public void showsTheCodeSharesItAndCopiesIt() {
        signIn();
        InviteFriendsActivity activity = Robolectric.buildActivity(InviteFriendsActivity.class).setup().get();
        TextView code = activity.findViewById(R.id.textview_invitation_code);
        waitUntil("the code", () -> "ANA2024".contentEquals(code.getText()));

        activity.findViewById(R.id.share_invite_code).performClick();
        // The started intent carries the share intent in its EXTRA_INTENT extra, as a chooser
        // intent does, so the action and text are read from that inner intent.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("ANA2024"));

        // A release on the copy icon, at the code's right edge, puts the code on the clipboard.
        code.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, code.getRight() - 1, 1, 0));
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        // getPrimaryClip returns null when nothing was copied, so a touch that missed the icon
        // fails here with an exception rather than an assertion message.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("ANA2024"));
    }
}
