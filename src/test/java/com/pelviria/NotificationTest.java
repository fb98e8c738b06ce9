/*
 * Checks the notifications tab, the action bar's third tab (index 2), and a notification's page.
 * notificationsTab selects the tab and waits twice: first for the fragment's list view to exist,
 * then for its adapter to have rows. readOnTheServer fetches the notifications from the server and
 * returns the Read flag of the one with the given id. The read test opens the first row and checks
 * that the page marked it read in Storage but not yet on the server. It then starts MainActivity
 * again and polls until the server reports it read.
 */
package com.pelviria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.pelviria.core.datamodel.AppUserNotification;

import java.util.Date;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The notifications tab (ten at first, then a row that shows the rest) and a notification's page,
 * which marks it read locally and, on the next start of the tabs, on the server.
 */
public class NotificationTest extends FirstGenerationTest {

    private static ListView notificationsTab(MainActivity main) throws Exception {
        // The list view exists only once the tab's fragment is created, and its rows come after
        // that, hence two separate waits.
        main.getSupportActionBar().setSelectedNavigationItem(2);
        await(() -> main.findViewById(R.id.fragment_notifications_listview) != null);
        ListView list = (ListView) main.findViewById(R.id.fragment_notifications_listview);
        await(() -> list.getAdapter().getCount() > 0);
        return list;
    }

    private static boolean readOnTheServer(int notificationId) throws Exception {
        // The notification is looked up by NotificationId in the Notifications array of the
        // answer. An id missing from the array fails with an AssertionError rather than returning
        // false.
        for (JsonElement n : call("GetNotifications", "Account", "Token", token(), "LastUpdate", "1970-01-01T00:00:00")
                .get("Notifications").getAsJsonArray()) {
            if (n.getAsJsonObject().get("NotificationId").getAsInt() == notificationId) {
                return n.getAsJsonObject().get("Read").getAsBoolean();
            }
        }
        throw new AssertionError("no notification " + notificationId);
    }

    @Test
    public void tenAreListedAndTheLastRowShowsTheRest() throws Exception {
        signIn();
        // Twelve notifications with ids 900 to 911, each one minute (60000 ms) after the last, are
        // added straight to Storage with no refresh.
        AppUserNotification[] stored = new AppUserNotification[12];
        for (int i = 0; i < stored.length; i++) {
            stored[i] = new AppUserNotification();
            stored[i].NotificationId = 900 + i;
            stored[i].Title = "Aviso " + i;
            stored[i].Message = "Mensagem " + i;
            stored[i].CreationDate = new Date(1700000000000L + i * 60000L);
        }
        storage().addNotifications(stored);
        ListView list = notificationsTab(Robolectric.buildActivity(MainActivity.class).setup().get());

        // With 12 stored, the adapter holds ten notifications plus the Carregar mais row at
        // position 10, 11 in all. Clicking that row brings the count to 12.
        assertEquals(11, list.getAdapter().getCount());
        TextView more = (TextView) list.getAdapter().getView(10, null, list);
        assertEquals("Carregar mais", more.getText().toString());
        list.performItemClick(more, 10, 10);
        assertEquals(12, list.getAdapter().getCount());
    }

    @Test
    public void aNotificationOpensReadAndTheServerLearnsIt() throws Exception {
        signIn();
        refresh();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = notificationsTab(main);
        await(() -> list.getChildCount() > 0);
        // Clicks the first visible row and builds the page from the intent it started. The checks
        // on 502 expect that row to be notification 502, titled Nova pesquisa.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent opened = shadowOf(main).getNextStartedActivity();

        NotificationActivity page = Robolectric.buildActivity(NotificationActivity.class, opened).setup().get();
        assertEquals("Nova pesquisa", ((TextView) page.findViewById(R.id.activity_notification_title)).getText().toString());
        // Opening the page marks 502 read in Storage at once, while the server still reports it
        // unread.
        assertTrue(storage().getNotification(502).Read);
        assertFalse(readOnTheServer(502));

        // Starting the tabs again is what sends the read flag, so the wait polls the server until
        // 502 is read there.
        Robolectric.buildActivity(MainActivity.class).setup();
        await(() -> readOnTheServer(502));
    }
}
