/*
 * Turns each kind of answer-submission event into an update of one Android notification, reusing
 * the caller's builder and id so that each post replaces the previous one. Progress events set the
 * title, progress bar and ongoing flag. Finished, retry and failed events post a final
 * auto-cancelling message and mark the shared observer as finished, which the filter reads after
 * each visit. A pending video gets its own notification under a fixed, separate id that opens the
 * video activity. Because the shared builder is changed in place, text set by one event carries
 * into later posts unless another event overwrites it.
 */
package com.pelviria.meseemsapp.services.survey;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.pelviria.R;
import com.pelviria.domain.services.progress.NotificationStatusObserver;
import com.pelviria.domain.services.progress.answersubmission.AnswerSubmissionFailedNotification;
import com.pelviria.domain.services.progress.answersubmission.AnswerSubmissionFinishedNotification;
import com.pelviria.domain.services.progress.answersubmission.AnswerSubmissionNotificationVisitor;
import com.pelviria.domain.services.progress.answersubmission.AnswerSubmissionShouldRetryNotification;
import com.pelviria.domain.services.progress.answersubmission.ImageSubmissionNotification;
import com.pelviria.domain.services.progress.answersubmission.SubmitAnswersNotification;
import com.pelviria.domain.services.progress.answersubmission.VideoPendingSubmissionNotification;
import com.pelviria.domain.services.progress.answersubmission.VideoPreparationProgressNotification;
import com.pelviria.domain.services.progress.answersubmission.SelvoVioCompletedNotification;
import com.pelviria.domain.services.progress.answersubmission.SelvoVioFailedNotification;
import com.pelviria.domain.services.progress.answersubmission.SelvoVioProgressNotification;
import com.pelviria.meseemsapp.modules.survey.selvovio.SelvoVioActivity;

public class NotifyAnswerSubmissionNotificationVisitorImpl implements AnswerSubmissionNotificationVisitor {

    /**
     * A fixed id separate from notificationId, so the awaiting-video notification neither replaces
     * the progress notification nor is replaced by it.
     */
    private final int VIDEO_AWAITING_SUBMISSION_NOTIFICATION_ID = 506815;
    private NotificationStatusObserver statusObserver;
    private NotificationCompat.Builder notificationBuilder;
    private NotificationManager manager;
    private Context context;
    private int notificationId;
    /**
     * Set by every progress-style event and by the failed event. sendNotification posts only when
     * it is true, so a finished or retry event that arrives before any of these changes the
     * builder and the flag but shows nothing.
     */
    private boolean actionPerformed;

    public NotifyAnswerSubmissionNotificationVisitorImpl( Context context,
                                                          NotificationCompat.Builder notificationBuilder,
                                                          NotificationManager manager,
                                                          NotificationStatusObserver statusObserver,
                                                          int notificationId) {
        this.context = context;
        this.notificationBuilder = notificationBuilder;
        this.manager = manager;
        this.statusObserver = statusObserver;
        this.notificationId = notificationId;
    }

    @Override
    public void visit(SelvoVioProgressNotification notification) {
        // Shows a determinate bar out of 100, so a progress of 40 shows 40%. Content text is not
        // cleared, so text from an earlier completed step stays on screen.
        notificationBuilder.setOngoing(false)
            .setProgress(100, notification.getProgress(), false)
            .setContentTitle(context.getString(R.string.answer_submission_worker_notification_sending_video));
        actionPerformed = true;
        sendNotification();
    }

    @Override
    public void visit(SelvoVioCompletedNotification notification) {
        notificationBuilder.setContentTitle(context.getString(R.string.answer_submission_worker_notification_answer_submission))
                .setContentText(context.getString(R.string.answer_submission_worker_notification_video_sent))
                .setOngoing(false)
                .setProgress(0, 0, false);
        actionPerformed = true;
        sendNotification();
    }

    @Override
    public void visit(ImageSubmissionNotification notification) {
        if (notification.isCompleted()) {
            notificationBuilder.setContentTitle(context.getString(R.string.answer_submission_worker_notification_answer_submission))
                    .setContentText(context.getString(R.string.answer_submission_worker_notification_images_sent))
                    .setOngoing(false)
                    .setProgress(0, 0, false);
        } else {
            // An indeterminate bar while the images upload. Ongoing true stops the user from
            // swiping the notification away until a completed event clears it.
            notificationBuilder.setContentTitle(context.getString(R.string.answer_submission_worker_notification_sending_images))
                    .setOngoing(true)
                    .setProgress(0, 0, true);
        }
        actionPerformed = true;
        sendNotification();
    }

    @Override
    public void visit(SubmitAnswersNotification notification) {
        if (notification.isCompleted()) {
            notificationBuilder.setContentTitle(context.getString(R.string.answer_submission_worker_notification_answer_submission))
                    .setContentText(context.getString(R.string.answer_submission_worker_notification_answers_sent))
                    .setOngoing(false)
                    .setProgress(0, 0, false);
        } else {
            notificationBuilder.setContentTitle(context.getString(R.string.answer_submission_worker_notification_sending_answers))
                    .setOngoing(true)
                    .setProgress(0, 0, true);
        }
        actionPerformed = true;
        sendNotification();
    }

    /**
     * A video failure changes neither the notification nor the finished flag, so the filter keeps
     * returning false for it.
     */
    @Override
    public void visit(SelvoVioFailedNotification notification) {
        // Nothing to do.
    }

    @Override
    public void visit(AnswerSubmissionFinishedNotification notification) {
        // Finished and retry take the same path and show the same text.
        processFinishedNotification();
    }

    @Override
    public void visit(AnswerSubmissionShouldRetryNotification notification) {
        processFinishedNotification();
    }

    @Override
    public void visit(VideoPreparationProgressNotification notification) {
        int progress = notification.getProgress();
        // A negative progress is ignored: the builder is not touched and nothing is posted.
        if(progress >= 0) {
            notificationBuilder.setOngoing(false)
                    .setProgress(100, progress, false)
                    .setContentTitle(context.getString(R.string.answer_submission_worker_notification_preparing_to_send_video));
            actionPerformed = true;
            sendNotification();
        }
    }

    @Override
    public void visit(AnswerSubmissionFailedNotification notification) {
        notificationBuilder.setContentTitle(context.getString(R.string.answer_submission_worker_notification_answer_submission))
            .setContentText(context.getString(R.string.answer_submission_worker_notification_answer_submission_failed))
            .setProgress(0, 0, false)
            .setOngoing(false)
            .setAutoCancel(true);
        // Unlike the finished path, this method sets actionPerformed itself, so the failure
        // message is posted even when it is the first event.
        statusObserver.setProcessFinished(true);
        actionPerformed = true;
        sendNotification();
    }

    @Override
    public void visit(VideoPendingSubmissionNotification notification) {
        Intent intent = new Intent(context, SelvoVioActivity.class);
        // Starts the activity in a fresh task and clears any task it already had.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
        // A new builder, so the shared progress builder's title, text and bar are not changed by
        // this notification.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "PelviRiaAnswersChannel");
        builder.setContentTitle(context.getString(R.string.answer_submission_worker_notification_video_awaiting_title))
                .setContentText(context.getString(R.string.answer_submisssion_worker_notification_video_awaiting_text))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(context.getString(R.string.answer_submisssion_worker_notification_video_awaiting_bigtext)))
                .setSmallIcon(R.drawable.ic_notification_logo_2x)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(pendingIntent);
        // Sets neither actionPerformed nor the finished flag, so the process counts as still
        // running after this event.
        manager.notify(VIDEO_AWAITING_SUBMISSION_NOTIFICATION_ID, builder.build());
    }

    private void processFinishedNotification() {
        notificationBuilder.setContentTitle(context.getString(R.string.answer_submission_worker_notification_answer_submission))
                .setContentText(context.getString(R.string.answer_submission_worker_notification_answer_submission_succeed))
                .setProgress(0, 0, false)
                .setOngoing(false)
                .setAutoCancel(true);
        // The flag is set before posting, so the filter sees the process as finished even when
        // sendNotification posts nothing.
        statusObserver.setProcessFinished(true);
        sendNotification();
    }

    private void sendNotification() {
        // Every post reuses notificationId, so each one replaces what the previous event showed.
        if(actionPerformed) manager.notify(notificationId, notificationBuilder.build());
    }
}
