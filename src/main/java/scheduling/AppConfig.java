package scheduling;

import io.reactivex.Scheduler;

/**
 * The same pair of schedulers as SchedulerProvider, in their RxJava 2 form; ServiceLocator
 * registers a ReportModule under this type.
 */
public interface AppConfig {

    Scheduler main();

    Scheduler io();
}
