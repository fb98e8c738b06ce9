package scheduling;

import rx.Scheduler;

/**
 * The two RxJava 1 schedulers an app-layer use case runs on: io for the work, main for delivering
 * its results.
 */
public interface SchedulerProvider {

    Scheduler main();

    Scheduler io();
}
