/*
 * Drives the topic pickers and the tag screen under Robolectric. Each picker is built from the
 * intent the feed would send, and the test then waits for seed topic names or checks the alert or
 * view state that follows. The two list tests first open the feed's groups tab and wait for a
 * topic there, so the picker is built only after the app has already shown topics. The error test
 * needs no data because it calls the subscriber's onError by hand.
 */
package com.pelviria.meseemsapp.modules.social.topicselection;

import static com.pelviria.meseemsapp.modules.social.SocialTestSupport.awaitText;
import static com.pelviria.meseemsapp.modules.social.SocialTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.pelviria.R;
import com.pelviria.test.AppTestRunner;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import com.pelviria.meseemsapp.modules.social.SelectTagsActivity;
import com.pelviria.meseemsapp.modules.social.feed.FeedFragmentTest;
import com.pelviria.meseemsapp.modules.social.topicselection.subscribers.UpdateTopicListSubscriber;
import com.pelviria.meseemsapp.modules.social.topicselection.topicSelectionFullList.TopicSelectionFullListActivity;
import com.pelviria.meseemsapp.modules.social.topicselection.topicSelectionFullList.TopicSelectionFullListRouter;
import com.pelviria.meseemsapp.modules.social.topicselection.topicSelectionSubscribedList.TopicSelectionSubscribedListActivity;

/**
 * F9, F10 and F11: the topic pickers as the feed opens them, and the tag prototype.
 */
@RunWith(AppTestRunner.class)
public class TopicSelectionTest {

    @Test
    public void fullListShowsEveryTopic() {
        // Opening the groups tab and waiting for "Alimentação" there makes the picker below start
        // after the app has shown that topic once. The test then expects the same name in the full
        // list.
        awaitText(FeedFragmentTest.openGroupsTab(), "Alimentação");
        // The intent comes from the router rather than from a hand-made Intent, so the test
        // exercises the same entry the app uses.
        Intent intent = TopicSelectionFullListRouter.createIntent(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(TopicSelectionFullListActivity.class, intent).setup().get();
        awaitText(activity, "Alimentação");
    }

    @Test
    public void aTopicListThatCantBeLoadedSaysSo() {
        TopicSelectionFullListActivity activity = Robolectric.buildActivity(TopicSelectionFullListActivity.class).setup().get();
        // Calling onError directly with an IOException reaches the failure path without any
        // network. The first constructor argument is null, and only the activity is used to show
        // the alert whose message is read below.
        new UpdateTopicListSubscriber(null, activity).onError(new IOException("sem rede"));
        assertEquals(activity.getString(R.string.unexpected_error_check_connection),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void subscribedListShowsOnlyTheUsersTopics() {
        awaitText(FeedFragmentTest.openGroupsTab(), "Alimentação");
        // The extra is put by its raw key and value strings, and the activity is built with that
        // intent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicSelectionSubscribedListActivity.class)
                .putExtra("SUBMIT_DIRECTION", "GO_TO_SUBMIT");
        Activity activity = Robolectric.buildActivity(TopicSelectionSubscribedListActivity.class, intent).setup().get();
        // Waiting for "Exercícios" first ensures the list has bound before the absence check
        // below. Without that wait, the check could pass on an empty screen.
        awaitText(activity, "Exercícios");
        // "Alimentação" was shown on the groups tab a moment ago, so its absence here shows the
        // list is filtered rather than empty.
        assertFalse(texts(activity.getWindow().getDecorView()).contains("Alimentação"));
    }

    @Test
    public void tappingATagHidesIt() {
        Activity activity = Robolectric.buildActivity(SelectTagsActivity.class).setup().get();
        View tag = activity.findViewById(R.id.tag1);
        // After the click, tag1 must be INVISIBLE rather than GONE. That way it still takes its
        // space in the layout.
        tag.performClick();
        assertEquals(View.INVISIBLE, tag.getVisibility());
    }
}
