package com.pelviria.meseemsapp.services.survey;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.work.ListenableWorker;
import androidx.work.RxWorker;
import androidx.work.WorkerParameters;

import com.pelviria.R;

import account.AccountStateSource;

import api.ResponseProvider;

import io.reactivex.functions.Function;

import androidx.core.app.NotificationCompat;

import app.provider.ServiceLocator;

import io.reactivex.Single;

import qr.visit.BaseResult;

import app.state.FlagHolder;

import app.submission.SubmissionEventFilter;
import app.submission.SubmissionScheduler;

import app.view.state.PositionTracker;

/**
 * AnswerSubmissionWorker
 * <p>
 * Background worker in charge of submitting survey answers, showing
 * a progress notification while sending.
 */
public class AnswerSubmissionWorker extends RxWorker {
    /**
     * Builds a new worker from provided context and parameters.
     *
     * @param context    Application context
     * @param parameters Work parameters set
     */
    public AnswerSubmissionWorker(Context context, WorkerParameters parameters) {
        super(context, parameters);
    }

    @Override
    public Single<ListenableWorker.Result> createWork() {
        // When the scheduler reports another submission worker running, this one ends at once as
        // done, without loading or notifying.
        if (!(new SubmissionScheduler().isNotQueued(this))) {
            return Single.just(
                    ListenableWorker.Result.success()
            );
        }

        // The builder's channel id must match the one created in createNotificationManager;
        // progress starts at 0 of 100, and only the first post alerts.
        final Context context = getApplicationContext();
        // submit the answers and generate the worker result according to the
        // submission state
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "ExampleAnswersChannel")
                .setContentTitle(context.getString(R.string.answer_submission_worker_notification_sending_answers))
                .setContentText("")
                .setSmallIcon(R.drawable.ic_notification_new)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setProgress(100, 0, false);
        // Computed once here and handed to SubmissionEventFilter together with the builder and
        // manager.
        final int notificationId = getId().hashCode();
        // Created before the submission chain, so on Android O and later the channel named in the
        // builder exists before the filter receives the manager.
        final NotificationManager notificationManager = createNotificationManager();

        // loadLoggedInFlag has already run, and blocked, while createWork itself executes, not when
        // the returned Single is subscribed.
        return loadLoggedInFlag().flatMap(new Function<FlagHolder, Single<ListenableWorker.Result>>() {
            @Override
            public Single<ListenableWorker.Result> apply(FlagHolder loggedInFlag) {
                return ServiceLocator
                        .requireInstance()
                        .get(ResponseProvider.class)
                        .load(loggedInFlag)
                        .filter(new SubmissionEventFilter(context, builder, notificationId, notificationManager))
                        .flatMapSingle(createResultMapper())
                        .first(ListenableWorker.Result.failure());
            }
        });
    }

    /**
     * Creates the answer to state mapper
     *
     * @return Answer to Result mapper
     */
    public final Function<PositionTracker, Single<ListenableWorker.Result>> createResultMapper() {
        // Every item must be a BaseResult or the cast throws; a failed submission is retried after
        // the request's backoff.
        return new Function<PositionTracker, Single<ListenableWorker.Result>>() {
            @Override
            public Single<ListenableWorker.Result> apply(PositionTracker item) {
                return Single.just(
                        ((BaseResult) item).isSuccess() ? ListenableWorker.Result.success() : ListenableWorker.Result.retry()
                );
            }
        };
    }

    /**
     * Builds the submission request's flag holder from the current account state.
     *
     * @return Single of the flag holder
     */
    public final Single<FlagHolder> loadLoggedInFlag() {
        // The holder carries only the account's logged-in flag, read synchronously.
        FlagHolder loggedInFlag = new FlagHolder();

        // blockingFirst waits on the calling thread until loggedIn emits its first value.
        loggedInFlag.setValue(
                ServiceLocator
                        .requireInstance()
                        .get(AccountStateSource.class)
                        .loggedIn()
                        .blockingFirst()
        );

        return Single.just(loggedInFlag);
    }

    /**
     * Builds required notification manager
     *
     * @return NotificationManager
     */
    public final NotificationManager createNotificationManager() {
        final Context context = getApplicationContext();
        final NotificationManager notificationManager;

        // Channels exist only from Android O; calling again with the same id does not add a second
        // channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = context.getString(R.string.answer_submission_worker_notification_channel_name);
            String description = context.getString(R.string.answer_submission_worker_notification_channel_description);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel("ExampleAnswersChannel", name, importance);
            channel.setDescription(description);

            notificationManager = context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        } else {
            notificationManager = ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
        }

        return notificationManager;
    }
}
