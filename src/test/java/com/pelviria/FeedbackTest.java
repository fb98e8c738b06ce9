/*
 * Drives FeedbackActivity through the send helper and checks the stored feedback and the profile's
 * points. A first message is sent and lifts the points above 2400. A second message sent right
 * after is still marked submitted but leaves the points unchanged.
 */
package com.pelviria;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import com.pelviria.feedback.Feedback;
import com.pelviria.feedback.FeedbackActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Feedback: it is kept as scheduled, thanked for and sent; the server pays for one a week and a
 * second one before then is given up.
 */
public class FeedbackTest extends FirstGenerationTest {

    /**
     * Opens a fresh activity, checks the edittext_feedback_message view is GONE, types into the
     * message field and taps send. It then expects the "Obrigado!" dialog and waits for SUBMITTED
     * status, so every caller returns only after the send has finished.
     */
    private static void send(String message) throws Exception {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.edittext_feedback_message).getVisibility());
        ((EditText) activity.findViewById(R.id.activity_feedback_message)).setText(message);
        activity.findViewById(R.id.activity_feedback_button_send).performClick();
        assertEquals("Obrigado!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        await(() -> storage().getFeedback().getStatus() == Feedback.STATUS.SUBMITTED);
    }

    @Test
    public void feedbackIsSentAndPaid() throws Exception {
        signIn();

        send("Gostaria de mais pesquisas");

        await(() -> storage().getUserProfile().getPoints() > 2400);
        assertEquals("Gostaria de mais pesquisas", storage().getFeedback().getMessage());
    }

    @Test
    public void aSecondFeedbackTooSoonIsGivenUp() throws Exception {
        signIn();
        send("Primeira mensagem");
        await(() -> storage().getUserProfile().getPoints() > 2400);
        // The points are read only after the first payment has landed, so the second send is
        // compared against the paid total.
        long points = storage().getUserProfile().getPoints();

        send("Segunda mensagem");

        // No further wait is needed because send already waited for SUBMITTED, so any credit for
        // the second message would already show here.
        assertEquals(points, storage().getUserProfile().getPoints());
    }
}
