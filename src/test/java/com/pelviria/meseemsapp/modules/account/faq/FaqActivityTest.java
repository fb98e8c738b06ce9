/*
 * Drives the FAQ screen for a signed-in user, using the account test helpers that poll the main
 * looper. The first test walks from a section to a question's answer and up-votes it. It then goes
 * back and reopens the answer to see the kept vote, and checks the feedback intent. The second
 * test subscribes to the FAQ repository's delete stream and checks that a delete emits the deleted
 * id.
 */
package com.pelviria.meseemsapp.modules.account.faq;

import static com.pelviria.meseemsapp.modules.account.AccountTestSupport.rowWithText;
import static com.pelviria.meseemsapp.modules.account.AccountTestSupport.signIn;
import static com.pelviria.meseemsapp.modules.account.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelviria.R;
import com.pelviria.domain.repositories.faq.FaqItemRepository;
import com.pelviria.meseemsapp.PelviRiaApplication;
import com.pelviria.meseemsapp.modules.account.sendFeedback.SendFeedbackActivity;
import com.pelviria.test.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/** The help screen as the profile tab opens it: the FAQ tree, an answer, a vote on it, feedback. */
@RunWith(AppTestRunner.class)
public class FaqActivityTest {

    @Test
    public void browsesToAnAnswerVotesOnItAndOpensFeedback() {
        // Signs in first, since the screen's data and the vote go through the signed-in session.
        signIn();
        FaqActivity activity = Robolectric.buildActivity(FaqActivity.class).setup().get();

        RecyclerView topics = activity.findViewById(R.id.recyclerview_faq_items);
        // The sections arrive asynchronously, so the test polls until the row is laid out before
        // clicking it.
        waitUntil("the FAQ's sections", () -> rowWithText(topics, "Minha conta") != null);
        rowWithText(topics, "Minha conta").performClick();

        // Looks up the list by id afresh on each poll instead of reusing topics, so whichever view
        // holds that id at the time is the one searched.
        waitUntil("the section's questions", () -> {
            RecyclerView questions = activity.findViewById(R.id.recyclerview_faq_items);
            return rowWithText(questions, "Como troco a minha senha?") != null;
        });
        rowWithText(activity.findViewById(R.id.recyclerview_faq_items), "Como troco a minha senha?").performClick();

        // Waits for both the content view to exist and its text to be non-empty, because the view
        // can appear before the answer is filled in.
        waitUntil("the answer", () -> activity.findViewById(R.id.textview_faqcontent_content) != null
                && ((TextView) activity.findViewById(R.id.textview_faqcontent_content)).getText().length() > 0);
        // The answer screen shows the section it was reached from as its parent title.
        assertEquals("Minha conta", ((TextView) activity.findViewById(R.id.textview_faqcontent_parenttitle)).getText().toString());
        activity.findViewById(R.id.imageview_faqcontent_upvote).performClick();

        // Read again, the answer comes with the vote the server kept.
        activity.onBackPressed();
        // Pressing back leaves the answer view, so the content view's absence marks the return to
        // the question list.
        waitUntil("back at the questions", () -> activity.findViewById(R.id.textview_faqcontent_content) == null);
        rowWithText(activity.findViewById(R.id.recyclerview_faq_items), "Como troco a minha senha?").performClick();
        // Only a vote kept for the reopened answer brings up the thanks message.
        waitUntil("the kept up vote", () -> activity.findViewById(R.id.textview_faqcontent_votemessage) != null
                && activity.getString(R.string.faq_content_vote_thanks_message).contentEquals(
                ((TextView) activity.findViewById(R.id.textview_faqcontent_votemessage)).getText()));

        activity.findViewById(R.id.feedback_option_button).performClick();
        // Peek does not consume the started intent, so getNextStartedActivity below still returns
        // it.
        waitUntil("the feedback screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent feedback = shadowOf(activity).getNextStartedActivity();
        assertEquals(SendFeedbackActivity.class.getName(), feedback.getComponent().getClassName());
        // The feedback title is the section, a colon, two spaces and the question.
        assertEquals("Minha conta:  Como troco a minha senha?", feedback.getStringExtra(SendFeedbackActivity.FEEDBACK_TITLE));
    }

    @Test
    public void deletingAnEntryTellsItsIdToTheDeleteListeners() {
        // Needs no sign-in, because it works on the repository directly rather than through a
        // screen.
        FaqItemRepository items = PelviRiaApplication.getAppComponent().faqItemRepository();
        List<Object> deleted = new ArrayList<>();
        // Both emissions and errors go into one list, so an error also ends the wait but then
        // fails the equality below.
        items.getOnDeleteObservable().subscribe(deleted::add, deleted::add);
        // A fresh random id, so an event carrying it can only have come from this delete.
        String id = UUID.randomUUID().toString();
        items.delete(id).subscribe();
        waitUntil("the delete event", () -> !deleted.isEmpty());
        assertEquals(Collections.singletonList(id), deleted);
    }
}
