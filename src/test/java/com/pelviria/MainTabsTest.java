/*
 * Checks what MainActivity sets up after sign-in: three action-bar tabs and an alarm repeating
 * every half hour. When that alarm fires, it stores surveys, notifications, ranking, level and
 * trophies and posts status-bar notifications. Before the refresh runs, the tests put another
 * app's task in front or list no task at all. refresh() in the base class does the opposite,
 * putting the app in front so nothing is posted. posted() collects the text of every notification
 * the NotificationManager shadow holds.
 */
package com.pelviria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.pelviria.alarms.AlarmReceiver;
import com.pelviria.core.datamodel.AppAnswer;
import com.pelviria.core.datamodel.AppSurvey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * The tabs after sign-in: the periodic refresh they schedule, the queued uploads they send, and
 * the home dashboard.
 */
public class MainTabsTest extends FirstGenerationTest {

    /** Puts another app in front, as when the alarm fires in the background. */
    private static void inBackground() {
        // A single running task whose top activity belongs to another package, so the refresh sees
        // the app as not in front and posts to the status bar.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName("com.example.other", "com.example.other.Main");
        shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
    }

    /** The texts of the status bar notifications posted. */
    private static List<String> posted() {
        List<String> texts = new ArrayList<>();
        for (Notification n : shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            // EXTRA_TEXT of each notification, so the checks compare message bodies, not titles.
            texts.add(n.extras.getString(Notification.EXTRA_TEXT));
        }
        return texts;
    }

    @Test
    public void theTabsScheduleTheRefreshWhichStoresTheDataAndNotifies() throws Exception {
        signIn();
        // The other app is put in front before the activity starts, so the later alarm firing
        // already sees it in front.
        inBackground();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(3, main.getSupportActionBar().getTabCount());

        // The activity scheduled the alarm during setup. Its interval is checked, then its
        // PendingIntent is sent at once instead of waiting half an hour.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE))
                .getNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_HALF_HOUR, alarm.getIntervalMs());
        alarm.operation.send();

        // Waits until both notifications are posted and ranking and level are stored. The exact
        // counts that follow (one survey, two notifications, three trophies) are checked only
        // after that wait.
        await(() -> posted().size() == 2 && storage().getUserRanking().getAllTimeRank() > 0
                && storage().getLevelName().length() > 0);
        assertTrue(posted().contains("Você tem novas pesquisas!"));
        assertTrue(posted().contains("Você tem novas notificações!"));
        assertEquals(1, storage().getSurveys().length);
        assertEquals("Hábitos de saúde", storage().getSurveys()[0].getSurveyTitle());
        assertEquals(2, storage().getNotificationCount());
        assertEquals(3, storage().getTrophies().length);
    }

    @Test
    public void withNoTaskListedTheRefreshStillNotifies() throws Exception {
        signIn();
        // With an empty task list the refresh still posts both notifications, so having no task in
        // front counts as being in the background.
        shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.<ActivityManager.RunningTaskInfo>emptyList());

        new AlarmReceiver().onReceive(app(), new Intent());

        await(() -> posted().size() == 2);
        assertTrue(posted().contains("Você tem novas pesquisas!"));
        assertTrue(posted().contains("Você tem novas notificações!"));
    }
}
