/*
 * Retrofit interface that posts a coordinate request to Geolocation/SubmitCoordinate and reports
 * only completion or error through an RxJava 2 Completable, with no response body.
 */
package com.pelviria.domain.networking.geolocation;

import com.pelviria.domain.networking.geolocation.requests.SubmitCoordinateRequest;

import io.reactivex.Completable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface GeoLocationApiService
{
    String CONTROLLER = "Geolocation";

    String SUBMIT_COORDINATE = "SubmitCoordinate";

    @POST(CONTROLLER + "/" + SUBMIT_COORDINATE)
    Completable submitCoordinate(@Body SubmitCoordinateRequest request);
}
