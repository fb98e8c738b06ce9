package network;

import account.SettingsStore;
import dagger.Provides;
import rx.Scheduler;
import rx.functions.Action0;
import scheduling.SchedulerProvider;
import session.SessionListener;

/**
 * Supplies the network graph's SessionListener, built from the app's schedulers and settings.
 */
@dagger.Module
public class SettingsModule {

    public final SchedulerProvider schedulers;
    public final SettingsStore settingsStore;

    public SettingsModule(SchedulerProvider schedulers, SettingsStore settingsStore) {
        this.schedulers = schedulers;
        this.settingsStore = settingsStore;
    }

    /**
     * A listener that drops the stored token once the server has rejected it, so that no later
     * call sends it again. The reset runs on the io scheduler, not on the thread that read the
     * response.
     */
    @Provides
    SessionListener providesSessionListener() {
        return new SessionListener() {
            @Override
            public void onSessionExpired() {
                final Scheduler.Worker worker = schedulers.io().createWorker();
                worker.schedule(new Action0() {
                    @Override
                    public void call() {
                        settingsStore.clearUserToken();
                        worker.unsubscribe();
                    }
                });
            }
        };
    }
}
