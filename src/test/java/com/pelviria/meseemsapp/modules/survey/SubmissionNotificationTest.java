/*
 * Feeds submission results straight into a SubmissionEventFilter built over a notification
 * builder, id 77 and the notification manager. The posted notifications are then read back from
 * the manager's shadow. Progress and error results make the filter return false, so the stream
 * keeps running. An empty result returns true and posts the failure text under id 77.
 */
package com.pelviria.meseemsapp.modules.survey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import com.pelviria.R;
import com.pelviria.meseemsapp.modules.survey.selvovio.SelvoVioActivity;
import com.pelviria.test.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import app.submission.SubmissionEventFilter;
import qr.visit.EmptyResult;
import qr.visit.ErrorResult;
import qr.visit.FlagCountResult;

/** The submission's progress notification, and the notice that opens the video queue. */
@RunWith(AppTestRunner.class)
public class SubmissionNotificationTest {

    /**
     * The id the filter posts its progress and failure notifications under; the video-queue notice
     * appears under a separate id.
     */
    private static final int ID = 77;

    @Test
    public void progressIsShownAndAVideoLeftWaitingOpensTheQueue() {
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // As AnswerSubmissionWorker builds it.
        SubmissionEventFilter filter = new SubmissionEventFilter(context,
                new NotificationCompat.Builder(context, "ExampleAnswersChannel"), ID, manager);

        FlagCountResult progress = new FlagCountResult();
        progress.setCount(40);
        // A false return keeps the stream going, and the count of 40 becomes the notification's
        // progress extra.
        assertFalse(filter.test(progress));
        assertEquals(40, shadowOf(manager).getNotification(ID).extras.getInt(Notification.EXTRA_PROGRESS));

        assertFalse(filter.test(new ErrorResult()));
        // The error result posts a separate notice, whose content intent must target
        // SelvoVioActivity.
        Notification waiting = shadowOf(manager).getNotification(506815);
        assertEquals(SelvoVioActivity.class.getName(),
                shadowOf(waiting.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void aFailedSubmissionEndsTheFilterWithTheFailureText() {
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        SubmissionEventFilter filter = new SubmissionEventFilter(context,
                new NotificationCompat.Builder(context, "ExampleAnswersChannel"), ID, manager);

        // A true return for an EmptyResult ends filtering, and the failure string becomes the text
        // of notification 77.
        assertTrue(filter.test(new EmptyResult()));
        assertEquals(context.getString(R.string.answer_submission_worker_notification_answer_submission_failed),
                shadowOf(manager).getNotification(ID).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
