/*
 * Periodically submits the device position: start creates a PublishSubject observed by a
 * subscriber built on the submit-coordinate use case, then a timer fetches one location every five
 * minutes and pushes it into the subject. stop disposes the timer, completes and clears the
 * subject, and disposes the subscriber. The subject and both disposables are state shared by
 * start, the timer callbacks and stop, so each start should be paired with a stop, as start
 * replaces all three.
 */
package com.pelviria.library.appservices.impl.location;

import com.pelviria.domain.services.LocationServiceRx2;
import com.pelviria.domain.services.models.AppLocation;
import com.pelviria.domain.usecases.location.SubmitCoordinateUseCase;
import com.pelviria.library.appservices.SubmitCoordinateService;
import com.pelviria.library.appservices.impl.location.subscribers.ListenForLocationUpdatesSubscriber;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

public class SubmitCoordinateServiceImpl implements SubmitCoordinateService {

    private final SubmitCoordinateUseCase submitCoordinateUseCase;
    private final LocationServiceRx2 locationService;

    /**
     * Null before the first start and after stop, which is why notifyObserver checks it before
     * emitting.
     */
    private PublishSubject<AppLocation> appLocationSubject;
    private Disposable appLocationSubscription;
    private Disposable updatedLocationSubscription;

    public SubmitCoordinateServiceImpl(SubmitCoordinateUseCase scuc, LocationServiceRx2 locationService) {
        this.locationService = locationService;
        submitCoordinateUseCase = scuc;
    }

    @Override
    public void start() {
        // A fresh subject and observer are created on each start, so stop can complete and
        // dispose the previous ones.
        appLocationSubject = PublishSubject.create();
        appLocationSubscription = appLocationSubject.subscribeWith(new ListenForLocationUpdatesSubscriber(submitCoordinateUseCase));

        // The first tick fires after five minutes, not at once, so no coordinate is sent right
        // after start.
        updatedLocationSubscription = Observable.interval(5,
                TimeUnit.MINUTES)
                .flatMap(getUpdatedLocation())
                .flatMapCompletable(notifyObserver())
                .subscribe();
    }

    private Function<Long, Observable<AppLocation>> getUpdatedLocation() {
        return new Function<Long, Observable<AppLocation>>() {
            @Override
            public Observable<AppLocation> apply(Long tick) {
                // The location stream never completes, so each tick takes its first location only.
                // A tick whose location fails (no permission) is skipped and the timer keeps ticking.
                return locationService.getUpdatedLocation().take(1).onErrorResumeNext(Observable.<AppLocation>empty());
            }
        };
    }

    private Function<AppLocation, Completable> notifyObserver() {
        return new Function<AppLocation, Completable>() {
            @Override
            public Completable apply(AppLocation appLocation) {
                // A location is dropped when nothing observes the subject, for example once the
                // subscriber has been disposed.
                if (appLocationSubject != null && appLocationSubject.hasObservers()) {
                    appLocationSubject.onNext(appLocation);
                }

                // The returned Completable is already complete, so flatMapCompletable adds no wait
                // and the step exists only for the emission above.
                return Completable.complete();
            }
        };
    }

    @Override
    public void stop() {
        if (updatedLocationSubscription != null) {
            // Disposed first so no further tick pushes into a subject that is being completed.
            updatedLocationSubscription.dispose();
        }

        if (appLocationSubject != null) {
            // Completing before disposal lets the subscriber see the end of the stream before its
            // disposable is released.
            appLocationSubject.onComplete();
            appLocationSubject = null;
        }

        if (appLocationSubscription != null) {
            appLocationSubscription.dispose();
        }
    }
}
