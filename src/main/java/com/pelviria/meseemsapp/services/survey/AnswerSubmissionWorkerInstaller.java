/*
 * Schedules and guards WorkManager jobs that run AnswerSubmissionWorker, tagging a one-time job
 * and a periodic job so they can be found and cancelled. Each registration method first looks up
 * the current WorkInfo states by tag and enqueues only if no competing job turns up. canRunWork
 * lets a worker that is already running check that no other job with either tag is running beside
 * it. Every lookup blocks on the WorkManager future, and a failed lookup is logged and treated as
 * an empty list, meaning no work was found.
 */
package com.pelviria.meseemsapp.services.survey;

import androidx.work.BackoffPolicy;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.common.util.concurrent.ListenableFuture;
import com.pelviria.domain.analytics.crashes.ExceptionLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class AnswerSubmissionWorkerInstaller {

    public static final String DATA_WIFI_VIDEO_UPLOAD_ENABLED = "WIFI_VIDEO_UPLOAD_ENABLED";

    private static final String TAG_ONE_TIME = "ANSWER_SUBMISSION_WORKER_ONE_TIME";
    private static final String TAG_PERIODIC = "ANSWER_SUBMISSION_WORKER_PERIODIC";
    /**
     * The no-argument getInstance needs WorkManager to be initialised before this object is built,
     * because the field is set at construction.
     */
    private WorkManager manager = WorkManager.getInstance();

    public void removeWork() {
        // Cancelling by tag covers every job with that tag, whether it is enqueued or running.
        manager.cancelAllWorkByTag(TAG_ONE_TIME);
        manager.cancelAllWorkByTag(TAG_PERIODIC);
    }

    public boolean canRunWork(ListenableWorker worker) {
        UUID currentWorkerId = worker.getId();
        // The worker's own id is excluded, so a worker that finds only itself RUNNING gets true.
        // Any other RUNNING job under either tag gives false. ENQUEUED jobs never block it.
        return !isWorkRunningByTag(TAG_ONE_TIME, currentWorkerId) && !isWorkRunningByTag(TAG_PERIODIC, currentWorkerId);
    }

    public void registerPeriodicWork() {
        WorkManager workManager = WorkManager.getInstance();
        // Skipped while a periodic job is running or enqueued, so repeated calls keep a single
        // periodic chain. Fifteen minutes is WorkManager's minimum periodic interval. Linear
        // backoff waits 10 s times the attempt count, for example 10 s, then 20 s, then 30 s.
        if (!isWorkRunningOrEnqueuedByTag(TAG_PERIODIC)) {
            PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(AnswerSubmissionWorker.class,
                    15L, TimeUnit.MINUTES)
                    .setBackoffCriteria(BackoffPolicy.LINEAR,
                            10000L,
                            TimeUnit.MILLISECONDS)
                    .addTag(TAG_PERIODIC)
                    .build();
            workManager.enqueue(request);
        }
    }

    public void registerOneTimeWork() {
        WorkManager workManager = WorkManager.getInstance();
        // A one-time job is skipped if another one-time job is running or enqueued, or if a
        // periodic job is RUNNING. A periodic job that is only ENQUEUED between runs does not
        // block it.
        if (!isWorkRunning()) {
            OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(AnswerSubmissionWorker.class)
                    .setBackoffCriteria(BackoffPolicy.LINEAR,
                            10000L,
                            TimeUnit.MILLISECONDS)
                    .addTag(TAG_ONE_TIME)
                    .build();
            workManager.enqueue(request);
        }
    }

    private boolean isWorkRunning() {
        return isWorkRunningOrEnqueuedByTag(TAG_ONE_TIME) || isWorkRunningByTag(TAG_PERIODIC);
    }

    /**
     * Counts both RUNNING and ENQUEUED, unlike the single-argument isWorkRunningByTag, which
     * counts only RUNNING.
     */
    private boolean isWorkRunningOrEnqueuedByTag(String tag) {
        List<WorkInfo> workInfoList = getWorkInfosByTag(tag);

        for (WorkInfo workStatus : workInfoList) {
            WorkInfo.State state = workStatus.getState();
            if (state == WorkInfo.State.RUNNING || state == WorkInfo.State.ENQUEUED) {
                return true;
            }
        }
        return false;
    }

    private boolean isWorkRunningByTag(String tag) {
        List<WorkInfo> workInfoList = getWorkInfosByTag(tag);

        for (WorkInfo workStatus : workInfoList) {
            WorkInfo.State state = workStatus.getState();
            if (state == WorkInfo.State.RUNNING) {
                return true;
            }
        }
        return false;
    }

    // Checks whether work with the tag is running other than the given worker itself.
    private boolean isWorkRunningByTag(String tag, UUID currentWorkerId) {
        List<WorkInfo> workInfoList = getWorkInfosByTag(tag);

        for (WorkInfo workStatus : workInfoList) {
            WorkInfo.State state = workStatus.getState();
            if (state == WorkInfo.State.RUNNING && !workStatus.getId().equals(currentWorkerId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * get() blocks the calling thread until WorkManager answers. Any Throwable, including an
     * interruption, is logged and yields the empty list, so callers then see no work and may
     * enqueue.
     */
    private List<WorkInfo> getWorkInfosByTag(String tag) {
        List<WorkInfo> workInfoList = new ArrayList<>();
        ListenableFuture<List<WorkInfo>> statuses = manager.getWorkInfosByTag(tag);
        try {
            workInfoList = statuses.get();
        } catch (Throwable t) {
            ExceptionLogger.getInstance().logException(t);
        }

        return workInfoList;
    }
}
