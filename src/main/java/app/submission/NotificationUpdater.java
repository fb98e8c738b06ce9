/*
 * Turns submission results into notification updates by visiting each result type and reshaping
 * one shared NotificationCompat builder, then posting it under the given notificationId. Because
 * the builder is reused, a title, text, progress or auto-cancel setting stays until a later visit
 * overwrites it. EmptyResult and FullResult also set the shared done flag, which callers read to
 * learn that the submission has ended. ErrorResult instead posts a separate notification under its
 * own fixed id with a tap target, and ThrowableResult changes nothing.
 */
package app.submission;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import app.view.state.CheckableFlag;

import com.pelviria.R;
import com.pelviria.meseemsapp.modules.survey.selvovio.SelvoVioActivity;

import qr.visit.ConstFlagResult;
import qr.visit.EmptyResult;
import qr.visit.ErrorResult;
import qr.visit.FlagCountResult;
import qr.visit.FlagResult;
import qr.visit.FullResult;
import qr.visit.IntLongResult;
import qr.visit.MediaResult;
import qr.visit.ResultVisitor;
import qr.visit.ThrowableResult;

public class NotificationUpdater implements ResultVisitor {
    /**
     * Fixed id for the ErrorResult notification, so a repeated error replaces that one
     * notification instead of adding another.
     */
    public final int awaitingNotificationId = 506815;
    public final NotificationCompat.Builder builder;
    public final NotificationManager notificationManager;
    public final Context context;
    public final int notificationId;
    /**
     * Set to true by the EmptyResult and FullResult visits; nothing here sets it back to false.
     */
    public final CheckableFlag doneFlag;
    /**
     * Starts false and turns true on the first visit that posts. notifyIfNeeded posts nothing
     * until then, which matters for showSucceeded because it never sets this.
     */
    public boolean shouldNotify;

    public NotificationUpdater(
            Context context, NotificationCompat.Builder builder,
            NotificationManager notificationManager, CheckableFlag doneFlag,
            int notificationId
    ) {
        this.context = context;
        this.builder = builder;
        this.notificationManager = notificationManager;
        this.doneFlag = doneFlag;
        this.notificationId = notificationId;
    }

    @Override
    public void visit(FlagCountResult result) {
        // The position is read as a percentage out of 100, so 40 shows the bar 40 percent full.
        // Any content text from an earlier visit is kept.
        builder
                .setOngoing(false)
                .setProgress(100, result.getPosition(), false)
                .setContentTitle(
                        context.getString(
                                R.string.answer_submission_worker_notification_sending_video
                        )
                )
        ;
        shouldNotify = true;
        notifyIfNeeded();
    }

    @Override
    public void visit(ConstFlagResult result) {
        // When complete, setProgress(0, 0, false) removes the bar and the notification can be
        // swiped away. Otherwise it is pinned with an indeterminate bar.
        if (result.isComplete()) {
            builder
                    .setContentTitle(
                            context.getString(
                                    R.string.answer_submission_worker_notification_answer_submission
                            )
                    )
                    .setContentText(
                            context.getString(
                                    R.string.answer_submission_worker_notification_answers_sent
                            )
                    )
                    .setOngoing(false)
                    .setProgress(0, 0, false)
            ;
        } else {
            builder
                    .setContentTitle(
                            context.getString(
                                    R.string.answer_submission_worker_notification_sending_answers
                            )
                    )
                    .setOngoing(true)
                    .setProgress(0, 0, true)
            ;
        }

        shouldNotify = true;
        notifyIfNeeded();
    }

    @Override
    public void visit(ThrowableResult result) {}

    @Override
    public void visit(EmptyResult result) {
        builder
                .setContentTitle(
                        context.getString(
                                R.string.answer_submission_worker_notification_answer_submission
                        )
                )
                .setContentText(
                        context.getString(
                                R.string.answer_submission_worker_notification_answer_submission_failed
                        )
                )
                .setProgress(0, 0, false)
                .setOngoing(false)
                .setAutoCancel(true)
        ;
        // Readers of the shared flag, such as SubmissionEventFilter, now see the submission as
        // ended. Auto-cancel lets a tap dismiss the notification.
        doneFlag.setChecked(true);
        shouldNotify = true;
        notifyIfNeeded();
    }

    @Override
    public void visit(ErrorResult result) {
        // NEW_TASK with CLEAR_TASK starts the activity in a fresh task, clearing any existing task
        // that the activity would otherwise join.
        Intent intent = new Intent(
                context, SelvoVioActivity.class
        );
        intent.setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
        );

        // Immutable: from Android 12 a pending intent must say which it is.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                context, 0, intent, PendingIntent.FLAG_IMMUTABLE
        );
        // A local builder shadows the shared field, so this notice has its own content and the
        // progress notification keeps its state. On Android 8 and later the channel id must name a
        // registered channel, or the notification is not shown.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(
                context, "PelviRiaAnswersChannel"
        )
                .setContentTitle(
                        context.getString(
                                R.string.answer_submission_worker_notification_video_awaiting_title
                        )
                )
                .setContentText(
                        context.getString(
                                R.string.answer_submisssion_worker_notification_video_awaiting_text
                        )
                )
                .setStyle(
                        new NotificationCompat.BigTextStyle()
                                .bigText(
                                        context.getString(
                                                R.string.answer_submisssion_worker_notification_video_awaiting_bigtext
                                        )
                                )
                )
                .setSmallIcon(R.drawable.ic_notification_new)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(pendingIntent)
        ;

        // Posted directly rather than through notifyIfNeeded, so it appears even if no earlier
        // visit has set shouldNotify.
        notificationManager.notify(
                awaitingNotificationId, builder.build()
        );
    }

    @Override
    public void visit(FlagResult result) {
        // Same shape as the ConstFlagResult visit, with different strings. Complete clears the
        // bar; otherwise the notification is ongoing with an indeterminate bar.
        if (result.isComplete()) {
            builder
                    .setContentTitle(
                            context.getString(
                                    R.string.answer_submission_worker_notification_answer_submission
                            )
                    )
                    .setContentText(
                            context.getString(
                                    R.string.answer_submission_worker_notification_images_sent
                            )
                    )
                    .setOngoing(false)
                    .setProgress(0, 0, false)
            ;

        } else {
            builder
                    .setContentTitle(
                            context.getString(
                                    R.string.answer_submission_worker_notification_sending_images
                            )
                    )
                    .setOngoing(true)
                    .setProgress(0, 0, true)
            ;
        }

        shouldNotify = true;
        notifyIfNeeded();
    }

    @Override
    public void visit(IntLongResult result) {
        int progress = result.getPosition();

        // A negative position is skipped entirely: the builder is not changed and nothing is
        // posted, so the previous notification stays as it was. Zero or more is shown out of 100,
        // so 75 gives a three-quarter bar.
        if (progress >= 0) {
            builder
                    .setOngoing(false)
                    .setProgress(100, progress, false)
                    .setContentTitle(
                            context.getString(
                                    R.string
                                            .answer_submission_worker_notification_preparing_to_send_video
                            )
                    )
            ;
            shouldNotify = true;
            notifyIfNeeded();
        }
    }

    @Override
    public void visit(MediaResult result) {
        // Ends with no bar and the notification dismissable, but unlike EmptyResult it neither
        // sets the done flag nor turns on auto-cancel.
        builder
                .setContentTitle(
                        context.getString(
                                R.string.answer_submission_worker_notification_answer_submission
                        )
                )
                .setContentText(
                        context.getString(
                                R.string.answer_submission_worker_notification_video_sent
                        )
                )
                .setOngoing(false)
                .setProgress(0, 0, false)
        ;
        shouldNotify = true;
        notifyIfNeeded();
    }

    @Override
    public void visit(FullResult result) {
        showSucceeded();
    }

    /**
     * Sets the success text, clears the bar, makes the notification dismissable and cancelled on
     * tap, and sets the done flag. It posts only if an earlier visit already set shouldNotify; the
     * flag is set either way.
     */
    public final void showSucceeded() {
        builder
                .setContentTitle(
                        context.getString(
                                R.string.answer_submission_worker_notification_answer_submission
                        )
                )
                .setContentText(
                        context.getString(
                                R.string.answer_submission_worker_notification_answer_submission_succeed
                        )
                )
                .setProgress(0, 0, false)
                .setOngoing(false)
                .setAutoCancel(true)
        ;
        doneFlag.setChecked(true);
        notifyIfNeeded();
    }

    /**
     * Rebuilds the notification from the builder's current state and posts it under
     * notificationId, replacing the one already shown with that id.
     */
    public final void notifyIfNeeded() {
        if (shouldNotify) {
            notificationManager.notify(
                    notificationId, builder.build()
            );
        }
    }
}
