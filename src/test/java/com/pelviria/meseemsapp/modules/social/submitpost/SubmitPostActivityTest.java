/*
 * Opens the post editor, types a body and presses the check menu item. The tests then follow what
 * happens: a confirmation dialog, the editor closing and the post appearing in topic 1's feed, or
 * no send when the body is too short. Both write helpers sign in first and return the editor right
 * after the click, leaving each test to wait for the asynchronous send.
 */
package com.pelviria.meseemsapp.modules.social.submitpost;

import static com.pelviria.meseemsapp.modules.social.SocialTestSupport.awaitText;
import static com.pelviria.meseemsapp.modules.social.SocialTestSupport.signInAsAna;
import static com.pelviria.meseemsapp.modules.social.SocialTestSupport.waitUntil;
import static com.pelviria.meseemsapp.modules.social.SocialTestSupport.texts;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.pelviria.R;
import com.pelviria.meseemsapp.modules.social.editpost.SubmitPostViewModel;
import com.pelviria.meseemsapp.modules.social.feed.TopicFeedActivity;
import com.pelviria.test.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * F4: writing a post in a topic, opened as the feed's create-post row opens it.
 */
@RunWith(AppTestRunner.class)
public class SubmitPostActivityTest {

    /**
     * Builds a view model for topic 1, passes it under SUBMIT_POST_VIEW_MODEL, and delegates to
     * the intent overload.
     */
    private static Activity write(String body) {
        return write(new Intent(RuntimeEnvironment.getApplication(), SubmitPostActivity.class)
                .putExtra(SubmitPostActivity.SUBMIT_POST_VIEW_MODEL,
                        SubmitPostViewModel.Builder.newBuilder().withTopicId(1L).build()), body);
    }

    private static Activity write(Intent intent, String body) {
        signInAsAna();
        // setup runs the lifecycle through resume, so the options menu exists before clickMenuItem
        // targets post_check.
        Activity activity = Robolectric.buildActivity(SubmitPostActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.post_body)).setText(body);
        shadowOf(activity).clickMenuItem(R.id.post_check);
        return activity;
    }

    @Test
    public void submittedPostAppearsInTheTopicFeed() {
        Activity activity = write("Alongamento antes de dormir ajuda?");
        // The list's contains needs one shown text equal to the post_sent string, so an unrelated
        // dialog does not end the wait.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(activity.getString(R.string.post_sent)));
        // The dialog is dismissed before waiting for the editor to finish, as a user would close
        // it.
        ShadowDialog.getLatestDialog().dismiss();
        waitUntil(activity::isFinishing);
        Intent feed = new Intent(RuntimeEnvironment.getApplication(), TopicFeedActivity.class)
                .putExtra(TopicFeedActivity.TOPICFEED_TopicId, 1L);
        // A freshly built feed loads from the backend again, so finding the new text shows the
        // post was stored.
        awaitText(Robolectric.buildActivity(TopicFeedActivity.class, feed).setup().get(), "Alongamento antes de dormir");
    }

    /** createIntent with no view model, which it allows: the screen opens and sends. */
    @Test
    public void withoutAViewModelTheScreenOpensAndSends() {
        // Passes null as the view model. The test only requires that some dialog appears after the
        // send.
        write(SubmitPostActivity.createIntent(RuntimeEnvironment.getApplication(), null), "Alguém faz pilates?");
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
    }

    @Test
    public void aBodyShorterThanThreeCharactersIsNotSubmitted() {
        Activity activity = write("oi");
        // Runs the main-thread work queued by the click. The two-character body must leave the
        // editor open.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
    }
}
