/*
 * Supplies device locations as RxJava 1 streams, with one variant bounded by a timeout in
 * milliseconds. It also streams whole-meter distances from the current location to a given
 * AppLocation.
 */
package com.pelviria.domain.services;

import com.pelviria.domain.services.models.AppLocation;

import rx.Observable;

public interface LocationService {

    Observable<AppLocation> getUpdatedLocation();

    Observable<AppLocation> getUpdatedLocationWithTimeout(int millis);

    Observable<Integer> fineGrainedDistanceInMetersFromCurrentLocationFlow(AppLocation appLocation);
}
