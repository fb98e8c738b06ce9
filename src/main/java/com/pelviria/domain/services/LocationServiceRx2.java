/*
 * Supplies updated device locations as an RxJava 2 Observable of AppLocation.
 */
package com.pelviria.domain.services;

import com.pelviria.domain.services.models.AppLocation;

import io.reactivex.Observable;

public interface LocationServiceRx2 {

    Observable<AppLocation> getUpdatedLocation();
}
