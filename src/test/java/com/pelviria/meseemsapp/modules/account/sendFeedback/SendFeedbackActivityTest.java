/*
 * Tests the feedback screen opened with a title, as the FAQ opens it. Sending goes through the
 * toolbar's check menu item, an empty message is stopped with an alert dialog, and a screen
 * destroyed while loading the user's name must never receive it. Sent results are awaited by
 * polling, while the empty-message refusal is checked at once.
 */
package com.pelviria.meseemsapp.modules.account.sendFeedback;

import static com.pelviria.meseemsapp.modules.account.AccountTestSupport.shows;
import static com.pelviria.meseemsapp.modules.account.AccountTestSupport.signIn;
import static com.pelviria.meseemsapp.modules.account.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelviria.R;
import com.pelviria.test.AppTestRunner;
import com.pelviria.test.Toolbars;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Feedback as the FAQ opens it: a message is sent under the answer's title; an empty one is not. */
@RunWith(AppTestRunner.class)
public class SendFeedbackActivityTest {

    @Test
    public void sendsTheMessageUnderTheTitle() {
        // Bruno's: a sent message closes feedback for a week, which the FAQ test (Ana) must not meet.
        signIn("bruno@pelviria.example", "bruno456");
        // The layout's own send button is asserted gone, so sending is exercised only through the
        // menu item R.id.check.
        SendFeedbackActivity activity = open();
        Toolbars.assertLight(activity, "Fale conosco", "Enviar");
        assertEquals("Minha conta", ((TextView) activity.findViewById(R.id.textview_feedback_title)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.activity_feedback_button_send).getVisibility());
        ((EditText) activity.findViewById(R.id.edittext_feedback_message)).setText("Não acho onde troco a senha.");
        shadowOf(activity).clickMenuItem(R.id.check);
        // Only the dialog text confirms the send. Nothing here reads the message back from the
        // server.
        waitUntil("the sent message", () -> shows(activity, activity.getString(R.string.faq_feedback_sent_message_dialog_text)));
    }

    @Test
    public void anEmptyMessageIsNotSent() {
        signIn();
        SendFeedbackActivity activity = open();
        shadowOf(activity).clickMenuItem(R.id.check);
        // The alert is read right after the tap with no wait, so the empty message is refused on
        // the screen before any request.
        assertEquals(activity.getString(R.string.min_chars_error),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void theNameStillLoadingWhenTheScreenIsLeftDoesNotReachIt() {
        signIn();
        // Create and start begin loading the user's name. The screen is then taken through to
        // destroy at once, before that load can finish.
        ActivityController<SendFeedbackActivity> left = Robolectric.buildActivity(SendFeedbackActivity.class,
                SendFeedbackActivity.newIntent(RuntimeEnvironment.getApplication(), "Minha conta")).create().start();
        left.resume().pause().stop().destroy();

        // A second screen waiting for its name shows that the load really completes. The first
        // screen's field must still be empty afterwards, so a result arriving after destroy was
        // not written into it.
        SendFeedbackActivity again = open();
        waitUntil("the user's name", () -> userName(again).length() > 0);
        assertEquals("", userName(left.get()));
    }

    private static String userName(SendFeedbackActivity activity) {
        return ((TextView) activity.findViewById(R.id.textview_feedback_username)).getText().toString();
    }

    /**
     * Uses newIntent with the same title as the tests above, so the title assertion in the send
     * test holds.
     */
    private static SendFeedbackActivity open() {
        return Robolectric.buildActivity(SendFeedbackActivity.class,
                SendFeedbackActivity.newIntent(RuntimeEnvironment.getApplication(), "Minha conta")).setup().get();
    }
}
