/*
 * Opens the trophy screen through open(), which waits for the list adapter to fill and lays the
 * RecyclerView out, then reads back the ids the adapter flags as new. For the user's own list,
 * opened with the openAt extra, one id is new on the first view. The activity is then run to
 * destroy and background work is settled, and a second open finds no new ids, so leaving the
 * screen records the trophy as received. For another profile's list, opened with the profileId
 * extra, the same id stays new across both opens.
 */
package com.pelviria.meseemsapp.modules.account.trophy;

import static com.pelviria.meseemsapp.modules.loyalty.LoyaltyTests.await;
import static com.pelviria.meseemsapp.modules.loyalty.LoyaltyTests.layOut;
import static com.pelviria.meseemsapp.modules.loyalty.LoyaltyTests.settle;
import static com.pelviria.meseemsapp.modules.loyalty.LoyaltyTests.signIn;
import static com.pelviria.meseemsapp.modules.loyalty.LoyaltyTests.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.pelviria.R;
import com.pelviria.test.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.List;

/**
 * The trophy list, opened as the home profile tab opens it (the user's own) and as a profile
 * screen opens it (that profile's).
 */
@RunWith(AppTestRunner.class)
public class TrophyActivityTest {

    /**
     * Builds and sets up the activity, then polls until the adapter holds at least one item.
     * Laying the list out afterwards creates child views, so text lookups on the window find the
     * rows; both steps must finish before any assertion reads the screen.
     */
    private static ActivityController<TrophyActivity> open(Intent intent) throws Exception {
        ActivityController<TrophyActivity> controller = Robolectric.buildActivity(TrophyActivity.class, intent).setup();
        RecyclerView list = controller.get().findViewById(R.id.activity_trophy_layout);
        await(() -> list.getAdapter().getItemCount() > 0);
        layOut(list);
        return controller;
    }

    /**
     * Returns the adapter's list of ids flagged as new; both tests compare it with a one-element
     * list or an empty one.
     */
    private static List<Long> revealed(ActivityController<TrophyActivity> controller) {
        RecyclerView list = controller.get().findViewById(R.id.activity_trophy_layout);
        return ((TrophyAdapter) list.getAdapter()).getIsNewArray();
    }

    @Test
    public void ownTrophiesShowAndTheNewOneIsMarkedReceivedOnLeaving() throws Exception {
        signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrophyActivity.class).putExtra("openAt", 4);
        ActivityController<TrophyActivity> first = open(intent);
        List<String> texts = texts(first.get().getWindow().getDecorView());
        assertTrue(texts.contains("Troféus"));
        assertTrue(texts.containsAll(List.of("Primeira pesquisa", "Primeira troca")));
        assertFalse(texts.contains("Cinco pesquisas"));
        assertEquals(Collections.singletonList(3L), revealed(first));

        // Running the lifecycle through to destroy is what triggers the marking. settle lets that
        // asynchronous work end before the second open reads the flags back.
        first.pause().stop().destroy();
        settle();
        assertTrue(revealed(open(intent)).isEmpty());
    }

    @Test
    public void anotherProfilesTrophiesAreShownWithoutMarkingThem() throws Exception {
        signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrophyActivity.class).putExtra("profileId", 1L);
        ActivityController<TrophyActivity> other = open(intent);
        assertEquals(Collections.singletonList(3L), revealed(other));
        other.pause().stop().destroy();
        settle();
        assertEquals(Collections.singletonList(3L), revealed(open(intent)));
    }
}
