/*
 * Opens the single-topic feed with topic id 1 in its TOPICFEED_TopicId extra. It checks that the
 * feed lists that topic's posts but not a post from elsewhere, and that its header shows the
 * topic's description. The second test first opens the groups tab and waits for the topics to
 * load, and only then starts the topic feed.
 */
package com.pelviria.meseemsapp.modules.social.feed;

import static com.pelviria.meseemsapp.modules.social.SocialTestSupport.awaitText;
import static com.pelviria.meseemsapp.modules.social.SocialTestSupport.layOut;
import static com.pelviria.meseemsapp.modules.social.SocialTestSupport.signInAsAna;
import static com.pelviria.meseemsapp.modules.social.SocialTestSupport.texts;
import static com.pelviria.meseemsapp.modules.social.SocialTestSupport.waitUntil;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.pelviria.R;
import com.pelviria.test.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * F2: one topic's feed, started as the feed starts it (extra TopicIdParam).
 */
@RunWith(AppTestRunner.class)
public class TopicFeedActivityTest {

    @Test
    public void showsOnlyThePostsOfTheTopic() {
        signInAsAna();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicFeedActivity.class)
                .putExtra(TopicFeedActivity.TOPICFEED_TopicId, 1L);
        TopicFeedActivity activity = Robolectric.buildActivity(TopicFeedActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // The list is laid out on each poll because rows are bound only during layout. Without it,
        // the collected texts could stay empty.
        waitUntil(() -> {
            layOut(list);
            return texts(list).stream().anyMatch(t -> t.contains("parque do bairro"));
        });
        // Checked only after the topic's own post shows, so an unrelated post that arrived in the
        // same load would be caught.
        assertFalse(texts(list).stream().anyMatch(t -> t.contains("frutas")));
    }

    /** The header shows the topic the feed was opened for, as the groups tab opens it. */
    @Test
    public void showsTheTopicInTheHeader() {
        // Loads the topics before the topic feed is started. The description is then awaited in
        // the new activity's window.
        awaitText(FeedFragmentTest.openGroupsTab(), "Alimentação");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicFeedActivity.class)
                .putExtra(TopicFeedActivity.TOPICFEED_TopicId, 1L);
        awaitText(Robolectric.buildActivity(TopicFeedActivity.class, intent).setup().get(),
                "Dicas e dúvidas sobre exercícios.");
    }
}
