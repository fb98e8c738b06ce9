/*
 * Robolectric tests that build RemoteMessages carrying an event code and data pairs, and hand each
 * one to a newly created MessagingService. They then inspect what the shadowed NotificationManager
 * recorded. shown lists the posted notifications, and the tests rely on that list following
 * delivery order. The tap test replays a notification's saved intent into MainActivity, both as a
 * fresh start and as a new intent to a running instance. The token test installs FirebaseWithToken
 * through @Config, so that the instance id call completes at once with a fixed token.
 */
package com.pelviria.meseemsapp.services.messaging;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.RemoteMessage;
import com.pelviria.meseemsaccountsdk.PelviRiaAccountSDK;
import com.pelviria.meseemsaccountsdk.SyncSessionRepositoryInPreferences;
import com.pelviria.meseemsapp.modules.account.AccountTestSupport;
import com.pelviria.meseemsapp.modules.account.trophy.TrophyActivity;
import com.pelviria.meseemsapp.modules.loyalty.order.OrderActivity;
import com.pelviria.meseemsapp.modules.main.main.MainActivity;
import com.pelviria.meseemsapp.modules.main.main.subscriber.ObtainDeviceIdForNotificationsSubscriber;
import com.pelviria.meseemsapp.modules.survey.publication.listing.PublicationListActivity;
import com.pelviria.meseemsapp.services.messaging.service.MessagingService;
import com.pelviria.test.AppTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Push messages as Firebase delivers them to the app's MessagingService: each event code shows its
 * notification on its channel, silent sync codes only wake their sync, and the device's token is
 * registered as the user's device id.
 */
@RunWith(AppTestRunner.class)
public class PushMessagingTest {

    /** Firebase on a device that already has its messaging token. */
    @Implements(FirebaseInstanceId.class)
    public static class FirebaseWithToken {
        @Implementation
        protected Task<InstanceIdResult> getInstanceId() {
            return Tasks.forResult(new InstanceIdResult() {
                @Override
                public String getId() {
                    return "installation-1";
                }

                @Override
                public String getToken() {
                    return "push-token-1";
                }
            });
        }
    }

    /**
     * keysAndValues are read in pairs. For example, ("Alert", "Aviso 0", "PostId", "7") adds two
     * data entries, Alert and PostId, beside the event code. An odd count makes keysAndValues[i +
     * 1] throw.
     */
    private static void deliver(String eventCode, String... keysAndValues) {
        RemoteMessage.Builder message = new RemoteMessage.Builder("sender@fcm.googleapis.com");
        message.addData(NotificationHandler.EVENT_CODE, eventCode);
        for (int i = 0; i < keysAndValues.length; i += 2) {
            message.addData(keysAndValues[i], keysAndValues[i + 1]);
        }
        // create() runs the service's onCreate before the message is passed in.
        Robolectric.buildService(MessagingService.class).create().get().onMessageReceived(message.build());
    }

    private static List<Notification> shown() {
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
    }

    @Test
    public void eachEventCodeShowsItsNotificationThatOpensTheMainScreen() {
        // There are fourteen codes, with "999" as the one not known to the handler.
        List<String> codes = Arrays.asList("0", "100", "102", "200", "201", "202", "300", "400", "500",
                "600", "601", "602", "610", "999");
        for (String code : codes) {
            deliver(code, "Alert", "Aviso " + code, "PostId", "7", "FollowerAppUserId", "2");
        }

        List<String> channels = new ArrayList<>();
        for (Notification notification : shown()) {
            channels.add(notification.getChannelId());
            // contentIntent is a PendingIntent. The shadow's getSavedIntent returns the Intent it
            // wraps, which must target MainActivity for every code.
            Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
            assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
        }
        // the unknown code falls back to the default notification on the default channel
        assertEquals(Arrays.asList("default_channel", "profile_channel", "loyalty_channel", "survey_channel",
                "survey_channel", "survey_channel", "social_channel", "loyalty_channel", "social_channel",
                "social_channel", "social_channel", "social_channel", "social_channel", "default_channel"),
                channels);
        // Index 9 counts from 0 in the codes list: 0, 100, 102, 200, 201, 202, 300, 400, 500, then
        // 600. The text shown is the Alert value, and the code travels in the EventCode extra.
        assertEquals("Aviso 600", shadowOf(shown().get(9)).getContentText().toString());
        assertEquals("600", shadowOf(shown().get(9).contentIntent).getSavedIntent().getStringExtra("EventCode"));
    }

    /**
     * A tap delivers the notification's intent to the main screen, which opens the event's screen:
     * a new main screen when the app is not running, or the one already shown through onNewIntent
     * (SINGLE_TOP | CLEAR_TOP) while it pauses and resumes.
     */
    @Test
    public void tappingATrophyOrderOrPublicationPushOpensItsScreen() {
        AccountTestSupport.signIn();
        // This instance stays alive across the loop and receives each tap as a new intent.
        ActivityController<MainActivity> running = Robolectric.buildActivity(MainActivity.class).setup();
        String[][] taps = {{"300", TrophyActivity.class.getName()}, {"102", OrderActivity.class.getName()},
                {"500", PublicationListActivity.class.getName()}};
        for (String[] tap : taps) {
            deliver(tap[0], "Alert", "Aviso " + tap[0]);
            // The last posted notification is the one just delivered for this tap.
            Intent opens = shadowOf(shown().get(shown().size() - 1).contentIntent).getSavedIntent();
            // Creating a new MainActivity with the tap's intent stands for a start while the app
            // is not running.
            MainActivity home = Robolectric.buildActivity(MainActivity.class, opens).create().get();
            assertEquals(tap[1], shadowOf(home).getNextStartedActivity().getComponent().getClassName());

            // This empties what the fresh start queued, so the next assertion sees the start that
            // the new intent causes.
            shadowOf(home).clearNextStartedActivities();
            // Pausing, delivering the intent and resuming follows the order Android uses for an
            // intent sent to a running single-top activity.
            running.pause().newIntent(opens).resume();
            assertEquals(tap[1], shadowOf(running.get()).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void silentSyncCodesShowNothingAndCodeOneAsksForARating() {
        for (String code : Arrays.asList("1", "50", "55", "60")) {
            deliver(code);
        }

        // None of the four silent codes may post a notification.
        assertEquals(0, shown().size());
        SyncSessionRepositoryInPreferences session = new SyncSessionRepositoryInPreferences(RuntimeEnvironment.getApplication());
        // waitUntil polls, because the rating flag may be stored after onMessageReceived returns.
        AccountTestSupport.waitUntil("the rating prompt stored", session::hasToPromptToEvaluate);
    }

    @Test
    @Config(shadows = FirebaseWithToken.class)
    public void theDeviceTokenIsRegisteredAsTheUsersDeviceId() throws Exception {
        // Sign-in gives a user profile to hold the device id.
        AccountTestSupport.signIn();

        MessagingService.getToken().subscribe(new ObtainDeviceIdForNotificationsSubscriber());

        // The subscriber may store the id after subscribe returns, so the check is polled until
        // the token from the shadow appears.
        AccountTestSupport.waitUntil("the token kept as the device id",
                () -> "push-token-1".equals(PelviRiaAccountSDK.getUserProfile().getDeviceId()));
    }
}
