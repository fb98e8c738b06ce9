/*
 * Queues the answer submission worker with WorkManager, either as a one-time job or as a 15-minute
 * periodic job, each under its own tag. It also answers whether such work is already queued or
 * running. Each check reads the WorkInfo list for a tag synchronously and scans the states, so it
 * blocks the calling thread. The schedule methods run these checks before enqueuing, so no second
 * request of the same kind is added while one is active.
 */
package app.submission;

import androidx.work.ListenableWorker;

import com.pelviria.meseemsapp.services.survey.AnswerSubmissionWorker;

import com.pelviria.domain.analytics.crashes.ExceptionLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import androidx.work.BackoffPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

public class SubmissionScheduler {

    public final WorkManager workManager = WorkManager.getInstance();

    /**
     * True when nothing under either tag is RUNNING apart from the given worker. Entries are
     * compared by id, so the worker's own RUNNING entry is ignored.
     */
    public boolean isNotQueued(ListenableWorker worker) {
        UUID myId = worker.getId();
        return !(
            hasRunningWorkOtherThan(
                "ANSWER_SUBMISSION_WORKER_ONE_TIME", myId
            )
            || hasRunningWorkOtherThan(
                "ANSWER_SUBMISSION_WORKER_PERIODIC", myId
            )
        );
    }

    public final List<WorkInfo> getWorkInfos(String tag) {
        Future<List<WorkInfo>> future = workManager.getWorkInfosByTag(tag);
        List<WorkInfo> infos;
        try {
            // get() waits for the query to finish. Any failure is logged and replaced by an empty
            // list, so every check then reports no work.
            infos = future.get();
        } catch (Throwable t) {
            ExceptionLogger.getInstance().logException(t);
            infos = new ArrayList<WorkInfo>();
        }
        return infos;
    }

    public final boolean hasPendingWork() {
        // One-time work counts when it is ENQUEUED or RUNNING, periodic work only when it is
        // RUNNING. A periodic job waiting for its next interval sits in ENQUEUED, so it does not
        // block a one-time request.
        return hasActiveWork("ANSWER_SUBMISSION_WORKER_ONE_TIME")
                || hasRunningWork("ANSWER_SUBMISSION_WORKER_PERIODIC");
    }

    public final boolean hasRunningWork(String tag) {
        List<WorkInfo> infos = getWorkInfos(tag);
        boolean found = false;
        for (WorkInfo workInfo : infos) {
            WorkInfo.State state = workInfo.getState();
            if (found || state == WorkInfo.State.RUNNING) {
                found = true;
            }
        }
        return found;
    }

    public final boolean hasRunningWorkOtherThan(String tag, UUID id) {
        List<WorkInfo> infos = getWorkInfos(tag);
        boolean found = false;
        for (WorkInfo workInfo : infos) {
            WorkInfo.State state = workInfo.getState();
            if (
                    found || (
                            state == WorkInfo.State.RUNNING
                                    && !workInfo.getId().equals(id)
                    )
            ) {
                found = true;
            }
        }
        return found;
    }

    public final boolean hasActiveWork(String tag) {
        List<WorkInfo> infos = getWorkInfos(tag);
        boolean found = false;
        for (WorkInfo workInfo : infos) {
            WorkInfo.State state = workInfo.getState();
            if (!found && (
                            state == WorkInfo.State.RUNNING
                                    || state == WorkInfo.State.ENQUEUED
            )) {
                found = true;
            }
        }
        return found;
    }

    public void scheduleOneTimeSubmission() {
        WorkManager manager = WorkManager.getInstance();

        if (hasPendingWork()) {
            return;
        }

        // LINEAR backoff grows by 10 seconds per retry: 10 s, then 20 s, then 30 s.
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(
                AnswerSubmissionWorker.class
        )
                .setBackoffCriteria(
                        BackoffPolicy.LINEAR,
                        10000,
                        TimeUnit.MILLISECONDS
                )
                .addTag("ANSWER_SUBMISSION_WORKER_ONE_TIME")
                .build();

        manager.enqueue(request);
    }

    public void schedulePeriodicSubmission() {
        WorkManager manager = WorkManager.getInstance();

        // Any ENQUEUED or RUNNING periodic job blocks a new one. 15 minutes is WorkManager's
        // minimum repeat interval.
        if (hasActiveWork("ANSWER_SUBMISSION_WORKER_PERIODIC")) {
            return;
        }

        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(
                AnswerSubmissionWorker.class, 15, TimeUnit.MINUTES
        )
                .setBackoffCriteria(
                        BackoffPolicy.LINEAR,
                        10000,
                        TimeUnit.MILLISECONDS
                )
                .addTag("ANSWER_SUBMISSION_WORKER_PERIODIC")
                .build();

        manager.enqueue(request);
    }
}
