/*
 * Signs in, opens the first-topics screen with a push extra and the NEW_TASK flag, and waits until
 * at least five topic rows are bound. chooseTopics clicks rows by their shown name, and names
 * collects the topic_name text of each visible RecyclerView child. Five choices followed by Next
 * give a success dialog, whose confirm starts the main activity with the push extra and
 * CLEAR_TASK. Four choices give a minimum-topics message and start nothing. An error handed
 * straight to the subscriber gives a connection dialog whose positive button still starts the main
 * activity.
 */
package com.pelviria.meseemsapp.modules.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelviria.R;
import com.pelviria.meseemsapp.modules.social.topicselection.subscribers.SubscribeToTopicListSubscriber;
import com.pelviria.meseemsapp.modules.social.topicselection.topicFirstSelectionList.data.FirstTopicsSelectionDataSource;
import com.pelviria.meseemsapp.modules.social.topicselection.topicFirstSelectionList.presenter.FirstInterestTopicSelectionContract;
import com.pelviria.test.AppTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * The first interest topics that follow a sign-in (A8): five chosen topics are subscribed to on
 * the server, then the home screen opens as a new task with the screen's extras; with fewer the
 * screen asks for more and sends nothing.
 */
@RunWith(AppTestRunner.class)
public class FirstTopicsTest {

    @Test
    public void fiveTopicsAreSubscribedToThenTheHomeScreenOpens() {
        Activity topics = openAfterSignIn();
        chooseTopics(topics, 5);
        AuthScreens.tap(topics, R.id.topic_selection_footer_item_nextbutton);
        AuthScreens.awaitText(topics, topics.getString(R.string.first_selection_topics_successful_message_title));

        // Confirming the success dialog is what starts the main activity, so the started intent is
        // read only after this click.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        Intent main = shadowOf(topics).getNextStartedActivity();
        assertEquals(AuthScreens.MAIN, main.getComponent().getClassName());
        // The push extra given to the topics screen must be handed on unchanged.
        assertEquals("42", main.getStringExtra("push_survey_id"));
        // A bit test on the flags: the home screen must clear the task rather than stack on top of
        // the topics screen.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void aFailedSubscriptionIsSaidBeforeTheHomeScreenOpens() {
        Activity topics = openAfterSignIn();
        // Calls the subscriber's error path directly, with the screen as its view, instead of
        // making the server fail. The screen must stay open until the user acknowledges the
        // message.
        new SubscribeToTopicListSubscriber((FirstInterestTopicSelectionContract.View) topics).onError(new IOException("sem rede"));
        assertFalse(topics.isFinishing());

        AlertDialog said = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(topics.getString(R.string.unexpected_error_check_connection), shadowOf(said).getMessage().toString());
        said.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // nextStarted polls until an activity was started, so a start that is not immediate still
        // passes.
        assertEquals(AuthScreens.MAIN, AuthScreens.nextStarted(topics));
    }

    @Test
    public void fourTopicsAreNotEnough() {
        Activity topics = openAfterSignIn();
        chooseTopics(topics, 4);
        AuthScreens.tap(topics, R.id.topic_selection_footer_item_nextbutton);
        AuthScreens.awaitText(topics,
                topics.getString(R.string.first_selection_topics_next_pressed_without_selecting_minimum_topics));
        // Null means the tap started nothing.
        assertNull(shadowOf(topics).getNextStartedActivity());
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void allSevenSeededTopicsShowAndEachCanBeChosen() {
        // names only sees bound children, so the taller screen qualifier on this test is what lets
        // all seven rows exist at once; at the default height some would be missing.
        Activity topics = openAfterSignIn();
        assertEquals(Arrays.asList("Exercícios", "Alimentação", "Pós-parto", "Sono", "Bem-estar", "Trabalho", "Família"),
                names(topics));
        chooseTopics(topics, 7);
        RecyclerView list = topics.findViewById(R.id.topic_selection_list_recyclerview);
        // The adapter's own count confirms that every click registered as a selection, not only
        // that the rows were found.
        assertEquals(7, ((FirstTopicsSelectionDataSource) list.getAdapter()).getSelectedTopicsNumber());
    }

    /** The screen as the login opens it, here with a push's extra that it hands on. */
    private static Activity openAfterSignIn() {
        AuthScreens.signIn("diana@pelviria.test", "diana123");
        Activity topics = AuthScreens.start(AuthScreens.FIRST_TOPICS,
                new Intent().putExtra("push_survey_id", "42").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        // Waits for at least five rows, the number the five-topic test needs; the seven-topic test
        // relies on its taller config for the rest.
        AuthScreens.await(() -> names(topics).size() >= 5);
        return topics;
    }

    private static void chooseTopics(Activity topics, int count) {
        // Takes the first count names from a copy of the current row names, so rows rebinding
        // during the clicks do not change which names are chosen. subList throws if fewer than
        // count rows are visible.
        for (String name : new ArrayList<>(names(topics)).subList(0, count)) {
            // The list and its children are looked up again for each name, because a click may
            // rebind rows.
            RecyclerView list = topics.findViewById(R.id.topic_selection_list_recyclerview);
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView shown = list.getChildAt(i).findViewById(R.id.topic_name);
                if (shown != null && name.equals(shown.getText().toString())) {
                    list.getChildAt(i).performClick();
                    break;
                }
            }
            // Idles the main thread so a click's effects are applied before the next name is
            // searched for.
            com.pelviria.start.Start.idle();
        }
    }

    private static List<String> names(Activity topics) {
        List<String> names = new ArrayList<>();
        RecyclerView list = topics.findViewById(R.id.topic_selection_list_recyclerview);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Children without a topic_name view are skipped rather than counted.
            View name = list.getChildAt(i).findViewById(R.id.topic_name);
            if (name != null) {
                names.add(((TextView) name).getText().toString());
            }
        }
        return names;
    }
}
