/*
 * Checks the trophy screen against stored and server state: after sign-in and refresh trophy 3 is
 * new, the grid shows three cells, and a tap shows how to win one. The stored trophies are then
 * reloaded from the server's list until trophy 3 is no longer new, which shows that opening the
 * screen reported it as seen.
 */
package com.pelviria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;

import com.pelviria.core.datamodel.AppTrophy;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * The trophies: a grid of the stored ones, a tap tells how to win it, and a new one is reported
 * to the server as seen.
 */
public class TrophyTest extends FirstGenerationTest {

    /**
     * Linear search by id; an AssertionError names a missing id instead of the test failing later
     * on null.
     */
    private static AppTrophy stored(int id) {
        for (AppTrophy trophy : storage().getTrophies()) {
            if (trophy.getTrophyId() == id) {
                return trophy;
            }
        }
        throw new AssertionError("no trophy " + id);
    }

    @Test
    public void theGridShowsTheTrophiesAndReportsTheNewOne() throws Exception {
        signIn();
        refresh();
        assertTrue(stored(3).isIsNew());
        TrophyActivity trophies = Robolectric.buildActivity(TrophyActivity.class).setup().get();
        GridView grid = (GridView) trophies.findViewById(R.id.activity_trophy_layout);
        await(() -> grid.getChildCount() == 3);

        grid.performItemClick(grid.getChildAt(1), 1, 0);
        assertEquals("Respondeu cinco pesquisas.", ShadowToast.getTextOfLatestToast());

        // Each check replaces the stored trophies with the GetUserTrophies reply, so the new flag
        // read is the server's and not only the local one.
        await(() -> {
            storage().renewTrophies(call("GetUserTrophies", "Account", "Token", token())
                    .getObject("Trophies", AppTrophy[].class));
            return !stored(3).isIsNew();
        });
        assertTrue(stored(3).isAwarded());
        assertFalse(stored(2).isAwarded());
    }
}
