/*
 * Drives the notifications screen for a seeded signed-in user who has two server notifications.
 * open() signs in, starts the screen, waits until the repository holds both items, and pauses and
 * resumes so the list shows them. Tests then use row lookups, menu clicks and the detail view.
 * They check "mark all as read" through the confirmation dialog and the read background. They also
 * check that an event-code notice routes to RouterActivity, and that a tap on a link in the
 * message opens the in-app browser with its URL.
 */
package com.pelviria.meseemsapp.modules.account.notification;

import static com.pelviria.meseemsapp.modules.account.AccountTestSupport.rowWithText;
import static com.pelviria.meseemsapp.modules.account.AccountTestSupport.shows;
import static com.pelviria.meseemsapp.modules.account.AccountTestSupport.signIn;
import static com.pelviria.meseemsapp.modules.account.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelviria.R;
import com.pelviria.domain.repositories.account.NotificationRepositoryRx2;
import com.pelviria.meseemsapp.PelviRiaApplication;
import com.pelviria.meseemsapp.modules.browser.InAppBrowserActivity;
import com.pelviria.meseemsapp.modules.routing.router.RouterActivity;
import com.pelviria.test.AppTestRunner;
import com.pelviria.test.Toolbars;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The messages screen as the home tab's menu opens it, for the seeded user Diana (a prize notice
 * with event code 701 and a tips notice whose message holds a link): the list from the server with
 * "mark all as read", and the detail's tap on each kind.
 */
@RunWith(AppTestRunner.class)
public class NotificationActivityTest {

    /**
     * Opens the screen and waits for its own refresh to store the server's notifications. The
     * list shows what was stored when it subscribed; a store made before that subscription took
     * hold (the main looper runs only between steps here) shows when the screen resumes, as on
     * coming back to it.
     */
    private static NotificationActivity open() {
        // This user's data holds exactly the two notifications that the waits and titles below
        // expect.
        signIn("diana@pelviria.test", "diana123");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NotificationActivity.class).putExtra("openAt", 4);
        ActivityController<NotificationActivity> controller = Robolectric.buildActivity(NotificationActivity.class, intent).setup();
        NotificationRepositoryRx2 stored = PelviRiaApplication.getAppComponent().notificationRepositoryRx2();
        // Two is the number of notifications this user has on the server, so the count says the
        // refresh has stored them all.
        waitUntil("the stored notifications", () -> stored.findAllEntitiesRx2().blockingGet().size() == 2);
        NotificationActivity activity = controller.pause().resume().get();
        // After the resume, both titles must be laid out as rows before any test touches the list.
        waitUntil("the server's notifications", () -> rowWithText(list(activity), "Dicas da semana") != null
                && rowWithText(list(activity), "Novos prêmios") != null);
        return activity;
    }

    private static RecyclerView list(NotificationActivity activity) {
        return activity.findViewById(R.id.recyclerview);
    }

    /**
     * A row counts as read when its background is a plain color equal to window_background. An
     * absent row counts as not read.
     */
    private static boolean shownAsRead(NotificationActivity activity, String title) {
        View row = rowWithText(list(activity), title);
        return row != null && ((ColorDrawable) row.getBackground()).getColor() == activity.getColor(R.color.window_background);
    }

    /** Opens the row's detail and waits for its message. */
    private static TextView detail(NotificationActivity activity, String title) {
        rowWithText(list(activity), title).performClick();
        // Waits for the message view to exist and hold text, because the detail fills in after the
        // click.
        waitUntil("the detail", () -> activity.findViewById(R.id.activity_notification_message) != null
                && ((TextView) activity.findViewById(R.id.activity_notification_message)).getText().length() > 0);
        return activity.findViewById(R.id.activity_notification_message);
    }

    @Test
    public void listsTheServersNotificationsAndMarksThemAllRead() throws Exception {
        NotificationActivity activity = open();
        Toolbars.assertLight(activity, "Mensagens", "Marcar todas como lidas");
        // The prize notice starts unread, so the later read check shows a real change.
        assertFalse(shownAsRead(activity, "Novos prêmios"));

        shadowOf(activity).clickMenuItem(R.id.action_mark_all_as_read);
        waitUntil("the confirmation", () -> shows(activity, activity.getString(R.string.clear_confirmation_button)));
        // The confirmation is taken as the first DialogFragment the fragment manager holds.
        DialogFragment confirmation = (DialogFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DialogFragment).findFirst().get();
        confirmation.getDialog().findViewById(R.id.positiveButton).performClick();
        waitUntil("the server's answer", () -> shows(activity, activity.getString(R.string.clear_all_notifications_success)));
        // Both rows are checked, since mark-all must reach every notification.
        waitUntil("all shown as read", () -> shownAsRead(activity, "Novos prêmios") && shownAsRead(activity, "Dicas da semana"));
    }

    @Test
    public void anEventCodeDetailOpensItsRoute() {
        NotificationActivity activity = open();
        detail(activity, "Novos prêmios");
        // A tap on the detail's title is what starts the route for a notice with an event code.
        activity.findViewById(R.id.activity_notification_title).performClick();
        Intent route = shadowOf(activity).getNextStartedActivity();
        assertEquals(RouterActivity.class.getName(), route.getComponent().getClassName());
        // getIntExtra falls back to 0 when the extra is missing or not an int, so only an int 701
        // passes.
        assertEquals(701, route.getIntExtra("NavigationViewId", 0));
    }

    @Test
    public void aLinkInTheDetailOpensTheBrowser() {
        NotificationActivity activity = open();
        TextView message = detail(activity, "Dicas da semana");
        // A tap on the link's first letters, where the layout put them.
        Spanned text = (Spanned) message.getText();
        // Finds where the first URLSpan starts in the message text.
        int start = text.getSpanStart(text.getSpans(0, text.length(), URLSpan.class)[0]);
        Layout layout = message.getLayout();
        // The x position is the left padding plus that character's horizontal offset, plus 2 px to
        // land inside the glyph.
        float x = message.getTotalPaddingLeft() + layout.getPrimaryHorizontal(start) + 2;
        // The y position is the top padding plus the top of the line holding that character, again
        // plus 2 px.
        float y = message.getTotalPaddingTop() + layout.getLineTop(layout.getLineForOffset(start)) + 2;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, make the tap that the text view gets.
        message.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        message.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(InAppBrowserActivity.class.getName(), browser.getComponent().getClassName());
        // The browser intent must carry the link's own target as its URL extra.
        assertEquals("https://www.pelviria.example/dicas", browser.getStringExtra(InAppBrowserActivity.URL_TARGET));
    }
}
