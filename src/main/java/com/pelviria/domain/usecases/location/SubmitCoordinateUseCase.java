/*
 * Sends the device's position to the geolocation API. The token and the AppLocation are each
 * wrapped in a one-item Observable and zipped. This builds exactly one SubmitCoordinateRequest,
 * carrying the token, latitude, longitude and accuracy. That request is then turned into the API's
 * Completable. Nothing is stored locally, and no work happens until the result is subscribed.
 */
package com.pelviria.domain.usecases.location;

import com.pelviria.domain.networking.geolocation.GeoLocationApiService;
import com.pelviria.domain.networking.geolocation.requests.SubmitCoordinateRequest;
import com.pelviria.domain.services.models.AppLocation;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.publishers.Completable;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

public class SubmitCoordinateUseCase {

    private final GeoLocationApiService geoLocationApiService;
    private final ExecutionSchedulersRx2 schedulers;

    public SubmitCoordinateUseCase(ExecutionSchedulersRx2 schedulers,
                                   GeoLocationApiService geoLocationApiService) {
        this.geoLocationApiService = geoLocationApiService;
        this.schedulers = schedulers;
    }

    public Completable execute(AppLocation location, String token) {
        return ReactiveStreamConverter.fromRx2Completable(createRxCompletable(location, token));
    }

    /**
     * Observable.just refuses null in RxJava 2, so a null token or location throws from execute
     * itself rather than as an error on the returned Completable. Building the request and calling
     * the API run on the subscribe scheduler, and completion or failure arrives on the observe
     * scheduler.
     */
    private io.reactivex.Completable createRxCompletable(AppLocation location, String token) {
        return Observable.zip(
            Observable.just(token),
            Observable.just(location),
            createRequest())
            .flatMapCompletable(performRequest())
            .subscribeOn(this.schedulers.getSubscribeScheduler())
            .observeOn(this.schedulers.getObserveScheduler());
    }

    /**
     * The argument order matches the zip sources: the token Observable is listed first and the
     * location second.
     */
    private BiFunction<String, AppLocation, SubmitCoordinateRequest> createRequest() {
        return new BiFunction<String, AppLocation, SubmitCoordinateRequest>() {
            @Override
            public SubmitCoordinateRequest apply(String token, AppLocation location) {
                return SubmitCoordinateRequest.Builder.newBuilder()
                    .withToken(token)
                    .withLatitude(location.getLatitude())
                    .withLongitude(location.getLongitude())
                    .withAccuracy(location.getAccuracy())
                    .build();
            }
        };
    }

    private Function<SubmitCoordinateRequest, io.reactivex.Completable> performRequest() {
        return new Function<SubmitCoordinateRequest, io.reactivex.Completable>() {
            @Override
            public io.reactivex.Completable apply(SubmitCoordinateRequest request) {
                return geoLocationApiService.submitCoordinate(request);
            }
        };
    }
}
