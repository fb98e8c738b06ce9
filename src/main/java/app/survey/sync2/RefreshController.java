/*
 * Runs a request supplied by a subclass and publishes whether one is in flight. refresh() sets
 * loading to true, asks createRequest for a new Observable and subscribes to it; completion or
 * error sets loading back to false. start() runs one refresh at once. Values on refreshSignal are
 * debounced, and only a settled true triggers refresh.
 */
package app.survey.sync2;

import java.util.concurrent.TimeUnit;
import rx.Observable;
import rx.functions.Action1;
import rx.Observer;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

public abstract class RefreshController {

    /**
     * Starts false, and new subscribers get the latest value at once, so a view can read the
     * current state when it subscribes.
     */
    public final BehaviorSubject<Boolean> loading = BehaviorSubject.create(false);

    /**
     * Sends only to current subscribers, and the constructor subscribes at once, so values sent
     * after construction reach the debounce.
     */
    public final PublishSubject<Boolean> refreshSignal = PublishSubject.create();

    public RefreshController() {
        // Creates a request once a true signal has settled for 500 ms
        refreshSignal
                .asObservable()
                .debounce(500, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean refreshRequested) {
                        if (refreshRequested) {
                            refresh();
                        }
                    }
                });
    }

    public void start() {
        refresh();
    }

    /**
     * Called by refresh, which the refreshSignal subscriber also uses; each call builds a new request.
     */
    public abstract Observable<Void> createRequest();

    public final void onRequestCompleted() {
    }

    /**
     * Unlike its neighbours this is not final, so subclasses may extend it; loading turns false on
     * completion, not on each item.
     */
    public void onRequestFinished() {
        loading.onNext(false);
    }

    public final void onRequestFailed(Throwable e) {
        loading.onNext(false);
    }

    /**
     * Each call subscribes to a fresh request, so two quick calls run side by side, and the first
     * to end sets loading to false.
     */
    public final void refresh() {
        loading.onNext(true);

        final Observable<Void> refreshRequest = createRequest();
        refreshRequest.subscribe(
                new Observer<Void>() {

                    @Override
                    public void onError(Throwable e) {
                        onRequestFailed(e);
                    }

                    @Override
                    public void onCompleted() {
                        onRequestFinished();
                    }

                    @Override
                    public void onNext(Void o) {
                        onRequestCompleted();
                    }
                });
    }
}
