/*
 * Checks the home tab of MainActivity against the data the server returns for the signed-in user.
 * Each test starts through home(), which signs in, runs one refresh, builds the activity and waits
 * until the profile name is filled. The tests then read views by id and check what they show. They
 * also click the ranking circle, the card's next button or a quest cell, and check the dialog
 * opened, the card's faces after its animation, or the activity started.
 */
package com.pelviria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelviria.core.datamodel.AppUserInfo;
import com.pelviria.feedback.FeedbackActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * The home tab: the profile card and points, the friends' ranking, the ranking cards that turn
 * over, and the quests.
 */
public class HomeTest extends FirstGenerationTest {

    private static MainActivity home() throws Exception {
        // The order matters: signIn stores the profile first, and refresh waits until surveys,
        // notifications, level name and all-time rank are in Storage, so MainActivity starts with
        // them already stored.
        signIn();
        refresh();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> ((TextView) main.findViewById(R.id.activity_home_profile_name)).getText().length() > 0);
        return main;
    }

    /** The front (monthly) face of the ranking card; the overall one is behind it. */
    private static View rankingFront(MainActivity main) {
        // Child 1 of the first ranking item is the front face and child 0 the face behind it, as
        // the turn test below confirms by their visibility after the animation.
        return ((RelativeLayout) main.findViewById(R.id.activity_home_ranking_item1)).getChildAt(1);
    }

    private static String startedBy(MainActivity main, int quest) throws Exception {
        // Clicks cell number quest with a null view, using quest as both position and id.
        // getNextStartedActivity also removes the intent it returns, so each call sees only its
        // own click's intent, or null when the click started nothing.
        GridView quests = (GridView) main.findViewById(R.id.activity_home_quest_gridview);
        quests.performItemClick(null, quest, quest);
        android.content.Intent started = shadowOf(main).getNextStartedActivity();
        return started == null ? null : started.getComponent().getClassName();
    }

    @Test
    public void theCardShowsTheProfileLevelAndPoints() throws Exception {
        MainActivity main = home();

        assertEquals("Ana Souza", ((TextView) main.findViewById(R.id.activity_home_profile_name)).getText().toString());
        assertEquals("Iniciante · 2", ((TextView) main.findViewById(R.id.activity_home_profile_level)).getText().toString());
        // The second ranking item is the points card; its face 1 shows 2400, the same total
        // PrizeTest expects before a redemption.
        View points = ((RelativeLayout) main.findViewById(R.id.activity_home_ranking_item2)).getChildAt(1);
        assertEquals("2400", ((TextView) points.findViewById(R.id.activity_home_ranking_block_text)).getText().toString());
    }

    @Test
    public void theRankingListsTheFriendsInOrder() throws Exception {
        MainActivity main = home();
        View overall = ((RelativeLayout) main.findViewById(R.id.activity_home_ranking_item1)).getChildAt(0);
        // Clicking the circle on the overall face (child 0) opens the ranking dialog, which is
        // then read through ShadowDialog.
        overall.findViewById(R.id.activity_home_ranking_block_circle).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = (ListView) dialog.findViewById(R.id.dialog_ranking_listView);
        // The list fills after the dialog opens, so the test waits until both ranked users are in
        // the adapter.
        await(() -> list.getAdapter().getCount() == 2);

        assertEquals("Ranking Geral", ((TextView) dialog.findViewById(R.id.dialog_ranking_title)).getText().toString());
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            AppUserInfo user = (AppUserInfo) list.getAdapter().getItem(i);
            // Each entry joins first name and all-time rank, so the expected list pins both the
            // order and the rank numbers: Carla is 1 and Ana is 2.
            names.add(user.FirstName + " " + user.rank.AllTimeRank);
        }
        assertEquals(Arrays.asList("Carla 1", "Ana 2"), names);
    }

    @Test
    public void theRankingCardTurnsOverToTheOverallRank() throws Exception {
        MainActivity main = home();
        View front = rankingFront(main);
        View back = ((RelativeLayout) main.findViewById(R.id.activity_home_ranking_item1)).getChildAt(0);

        front.findViewById(R.id.activity_home_ranking_block_next).performClick();
        // The next button sets a turn animation on the whole item, and the test steps it by hand.
        // It initializes the animation with a 100 by 100 size and parent, then takes
        // transformations at time 0 and at its duration, which ends it and leaves the faces
        // swapped.
        Animation turn = main.findViewById(R.id.activity_home_ranking_item1).getAnimation();
        turn.initialize(100, 100, 100, 100);
        turn.getTransformation(0, new Transformation());
        turn.getTransformation(turn.getDuration(), new Transformation());

        assertEquals(View.GONE, front.getVisibility());
        assertEquals(View.VISIBLE, back.getVisibility());
        assertEquals("GERAL", ((TextView) back.findViewById(R.id.activity_home_ranking_block_subtitle)).getText().toString());
    }

    @Test
    public void theQuestsOpenTheirScreens() throws Exception {
        MainActivity main = home();

        // Quest positions 0 to 3 open, in order, the profile, Facebook share, feedback and invite
        // screens.
        assertEquals(ProfileActivity.class.getName(), startedBy(main, 0));
        assertEquals(ShareOnFacebookActivity.class.getName(), startedBy(main, 1));
        assertEquals(FeedbackActivity.class.getName(), startedBy(main, 2));
        assertEquals(InviteFriendsActivity.class.getName(), startedBy(main, 3));
    }

    @Test
    public void sharingWaitsForItsNextTime() throws Exception {
        MainActivity main = home();
        // A next share time one hour (3600000 ms) ahead makes the share quest start no activity,
        // so startedBy returns null.
        storage().setNextFacebookShareTime(new Date(System.currentTimeMillis() + 3600000));

        assertNull(startedBy(main, 1));
    }
}
