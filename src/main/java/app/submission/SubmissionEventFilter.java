/*
 * Feeds each submission event to a NotificationUpdater and reports whether the submission has
 * ended, through a flag the two share.
 */
package app.submission;

import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import qr.visit.SubmissionEvent;
import app.view.state.CheckableFlag;

import io.reactivex.functions.Predicate;

public class SubmissionEventFilter implements Predicate<SubmissionEvent> {

    public final NotificationUpdater notifier;
    public final CheckableFlag submittedFlag = new FlagHolder();

    public SubmissionEventFilter(
            Context context, NotificationCompat.Builder notificationBuilder,
            int id, NotificationManager manager
    ) {
        notifier = new NotificationUpdater(
                context, notificationBuilder, manager, submittedFlag, id
        );
    }


    // True once the submission has either succeeded or failed.
    @Override
    public boolean test(SubmissionEvent event) {
        // The event is applied before the flag is read, so the event that ends the submission
        // itself yields true. The flag is never reset, so every later event yields true as well.
        event.accept(notifier);
        return submittedFlag.isChecked();
    }
}
