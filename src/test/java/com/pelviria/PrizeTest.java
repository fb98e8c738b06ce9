/*
 * Checks the prize screens: PrizeActivity's catalogue, redemption in PrizeDetailsActivity with its
 * confirmation and outcome dialogs, and PrizeHistoryActivity's orders. It also checks the home
 * points card after a redemption. redeem() walks the whole path: it opens the catalogue, clicks a
 * row, builds the details screen from the intent started and waits for its icon. It then clicks
 * convert, confirms, and returns the message of the next dialog that shows. The signed-in user
 * starts with 2400 points, so the prize at position 2 goes through and the one at position 1 is
 * refused.
 */
package com.pelviria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Prizes: the catalogue, redeeming one (and being refused without the points), and the orders.
 */
public class PrizeTest extends FirstGenerationTest {

    /**
     * Waits for laid-out child views, not only adapter rows, because callers click views taken
     * with getChildAt.
     */
    private static ListView loadedList(android.app.Activity activity, int id) throws Exception {
        ListView list = (ListView) activity.findViewById(id);
        await(() -> list.getChildCount() > 0);
        return list;
    }

    /** Chooses a prize in the catalogue, confirms the redemption and returns the outcome's message. */
    private static String redeem(int position) throws Exception {
        PrizeActivity prizes = Robolectric.buildActivity(PrizeActivity.class).setup().get();
        ListView list = loadedList(prizes, R.id.fragment_prize_listing_listview);
        // position serves as both the list position and the item id.
        list.performItemClick(list.getChildAt(position), position, position);
        Intent chosen = shadowOf(prizes).getNextStartedActivity();
        PrizeDetailsActivity details = Robolectric.buildActivity(PrizeDetailsActivity.class, chosen).setup().get();
        // The pictures are saved (and Storage notifies) one after another, this one last.
        await(() -> ((ImageView) details.findViewById(R.id.fragment_prize_information_imgIcon)).getDrawable() != null);

        // Convert opens a confirmation titled Atenção, and its positive button sends the
        // redemption.
        details.findViewById(R.id.fragment_prize_information_convert).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Atenção", shadowOf(confirm).getTitle().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The outcome comes in a new dialog. Waiting until the latest dialog is no longer the
        // confirmation and is showing keeps the confirmation's own message from being returned.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != confirm && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void theCatalogueListsThePrizesAndOpensOne() throws Exception {
        signIn();
        PrizeActivity prizes = Robolectric.buildActivity(PrizeActivity.class).setup().get();
        ListView list = loadedList(prizes, R.id.fragment_prize_listing_listview);

        assertEquals(3, list.getAdapter().getCount());
        assertTrue(Screens.texts(list).containsAll(java.util.Arrays.asList("2 MegaSeems", "5 MegaSeems", "1 MegaSeem")));
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent details = shadowOf(prizes).getNextStartedActivity();
        assertEquals(PrizeDetailsActivity.class.getName(), details.getComponent().getClassName());
        // Row 1 starts the details with prize id 2 and its name. A missing id would read as the
        // default 0.
        assertEquals(2, details.getLongExtra(PrizeDetailsActivity.ARG_ID, 0));
        assertEquals("Garrafa térmica", details.getStringExtra(PrizeDetailsActivity.ARG_NAME));
    }

    /** The text of the home's points card: face 1 the SEEMS, face 0 the MEGASEEMS. */
    private static String pointsCard(MainActivity home, int face) {
        // The face index picks the child view of the second ranking item whose block text is read.
        View card = ((RelativeLayout) home.findViewById(R.id.activity_home_ranking_item2)).getChildAt(face);
        return ((TextView) card.findViewById(R.id.activity_home_ranking_block_text)).getText().toString();
    }

    @Test
    public void redeemingAPrizeTakesItsPoints() throws Exception {
        signIn();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for 2400 on the SEEMS face before redeeming, so the later change to 1400 can only
        // come from the redemption.
        await(() -> pointsCard(home, 1).equals("2400"));

        // The prize at position 2 takes 1000 points: 2400 minus 1000 leaves 1400. That total is
        // stored in the profile and then shown on the card, while the MEGASEEMS face reads 1.
        assertTrue(redeem(2).startsWith("Operação finalizada com sucesso!"));
        assertEquals(1400, storage().getUserProfile().getPoints());
        await(() -> pointsCard(home, 1).equals("1400"));
        assertEquals("1", pointsCard(home, 0));
    }

    @Test
    public void aPrizeBeyondThePointsIsRefused() throws Exception {
        signIn();

        // The prize at position 1 is refused with this message, and the stored points stay at
        // 2400.
        assertEquals("Você não possui saldo suficiente para completar essa operação!", redeem(1));
        assertEquals(2400, storage().getUserProfile().getPoints());
    }

    @Test
    public void theHistoryListsTheOrdersWithTheirPrizes() throws Exception {
        signIn();
        PrizeHistoryActivity history = Robolectric.buildActivity(PrizeHistoryActivity.class).setup().get();
        ListView list = loadedList(history, R.id.fragment_prize_history_listview);

        // The history holds one order, and its row texts include the prize name, the code, the
        // status and the amount.
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(Screens.texts(list).containsAll(java.util.Arrays.asList("Doação para ONG", "Código: 1", "Convertido", "1 MegaSeem")));
    }
}
