/*
 * Decides, for each answer-submission notification passing through an RxJava filter, whether the
 * submission process has finished, and updates the Android notification as a side effect. The
 * constructor gives a new status observer to a notifying visitor, so both share one finished flag.
 * test hands the notification to the visitor, which may set that flag, and then reads it back.
 */
package com.pelviria.meseemsapp.services.survey;

import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import com.pelviria.domain.services.progress.NotificationStatusObserver;
import com.pelviria.domain.services.progress.answersubmission.AnswerSubmissionNotification;

import io.reactivex.functions.Predicate;

public class AnswerSubmissionNotificationFilter implements Predicate<AnswerSubmissionNotification> {

    private NotifyAnswerSubmissionNotificationVisitorImpl visitor;
    private NotificationStatusObserver statusObserver;

    public AnswerSubmissionNotificationFilter(
            Context context,
            NotificationCompat.Builder notificationBuilder,
            int notificationId,
            NotificationManager manager) {

        statusObserver = new NotificationStatusObserverImpl();
        visitor =
                new NotifyAnswerSubmissionNotificationVisitorImpl(context,
                        notificationBuilder,
                        manager,
                        statusObserver,
                        notificationId);
    }

    @Override
    public boolean test(AnswerSubmissionNotification notification) throws Exception {
        notification.accept(visitor);
        // The visitor only ever sets the flag to true, so once a finished, retry or failed
        // notification has passed, every later call also returns true.
        return statusObserver.isProcessFinished();
    }
}
