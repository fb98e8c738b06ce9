/*
 * Sends each location update to the coordinate-submission use case, together with the current user
 * token from PelviRiaAccountSDK. This turns the stream of locations into a series of
 * fire-and-forget submissions. The outcome of each submission is received and ignored, and so are
 * the error and completion events of the location stream itself.
 */
package com.pelviria.library.appservices.impl.location.subscribers;

import com.pelviria.domain.services.models.AppLocation;
import com.pelviria.domain.usecases.location.SubmitCoordinateUseCase;
import com.pelviria.meseemsaccountsdk.PelviRiaAccountSDK;
import com.pelviria.reactive.subscribers.CompletableSubscriber;

import io.reactivex.observers.DisposableObserver;

/**
 * Listens for the location updates.
 *
 */
public class ListenForLocationUpdatesSubscriber extends DisposableObserver<AppLocation> {

    private final SubmitCoordinateUseCase submitCoordinateUseCase;

    public ListenForLocationUpdatesSubscriber(SubmitCoordinateUseCase submitCoordinateUseCase) {
        this.submitCoordinateUseCase = submitCoordinateUseCase;
    }

    @Override
    public void onNext(AppLocation location) {
        // The token is read again for every location, so a token change applies from the next
        // update on.
        submitCoordinateUseCase
                .execute(location, PelviRiaAccountSDK.getUserToken())
                .subscribe(new CompletableSubscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
