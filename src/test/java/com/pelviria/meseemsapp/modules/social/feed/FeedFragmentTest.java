/*
 * Hosts the feed fragment in a plain AppCompatActivity. It checks that the topics header and the
 * posts load from the seeded backend, that a topic name fits on one line, and that tapping up vote
 * on a post raises its shown count to 2. Native graphics mode is set so that text measurement and
 * line counts come from real rendering. openGroupsTab is public and is reused by the topic feed
 * test.
 */
package com.pelviria.meseemsapp.modules.social.feed;

import static com.pelviria.meseemsapp.modules.social.SocialTestSupport.awaitText;
import static com.pelviria.meseemsapp.modules.social.SocialTestSupport.signInAsAna;
import static com.pelviria.meseemsapp.modules.social.SocialTestSupport.texts;
import static com.pelviria.meseemsapp.modules.social.SocialTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelviria.R;
import com.pelviria.test.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/**
 * F1: the groups tab's feed, created as the main screen creates it (topics header, menu, title),
 * with an up vote on another user's post.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedFragmentTest {

    /** Hosts the groups tab's feed as the main screen's pager does. */
    public static AppCompatActivity openGroupsTab() {
        // Signing in resets the seed data, so the vote count starts from the seeded value on every
        // run.
        signInAsAna();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, FeedFragment.createInstance(1, true, "Grupos")).commitNow();
        return activity;
    }

    @Test
    public void showsTopicsAndPostsAndCountsAnUpVote() {
        AppCompatActivity activity = openGroupsTab();
        awaitText(activity, "Alimentação");
        RecyclerView topics = activity.findViewById(R.id.recyclerview_topiclist);
        // getLineCount needs a completed layout. awaitText provides it by measuring the window at
        // a fixed phone size on each poll.
        assertEquals(1, ((TextView) rowShowing(topics, "Alimentação").findViewById(R.id.topic_name)).getLineCount());
        awaitText(activity, "antes do trabalho");
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        View row = rowShowing(list, "antes do trabalho");
        row.findViewById(R.id.post_row_upvote).performClick();
        // The row is looked up again on each poll, because the list may rebind or replace the row
        // view after the vote.
        waitUntil(() -> "2".contentEquals(((TextView) rowShowing(list, "antes do trabalho")
                .findViewById(R.id.upvote_count)).getText()));
    }

    /**
     * Searches only the rows currently laid out as children, not the whole adapter, so an
     * off-screen row counts as missing.
     */
    private static View rowShowing(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (texts(row).stream().anyMatch(t -> t.contains(text))) {
                return row;
            }
        }
        throw new AssertionError("no row shows " + text);
    }
}
