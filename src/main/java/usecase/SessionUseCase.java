package usecase;

import account.SettingsStore;
import rx.Observable;
import rx.functions.Func0;
import scheduling.SchedulerProvider;

/**
 * Closes the answering session of a finished survey: the user is to be asked to rate the app the
 * next time the main screen comes up.
 */
public class SessionUseCase {

    public final SchedulerProvider schedulers;
    public final SettingsStore settingsStore;

    public SessionUseCase(SchedulerProvider schedulers, SettingsStore settingsStore) {
        this.schedulers = schedulers;
        this.settingsStore = settingsStore;
    }

    /**
     * Emits a single null once the flag is stored.
     */
    public Observable<Void> finishSession() {
        return Observable.defer(new Func0<Observable<Void>>() {
            @Override
            public Observable<Void> call() {
                settingsStore.setRetrievePrompt(true);
                return Observable.just(null);
            }
        })
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.main());
    }
}
