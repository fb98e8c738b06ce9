/*
 * Retrofit service interface for the System controller, with one call that fetches the Android app
 * version as an RxJava 2 Single.
 */
package com.pelviria.domain.networking.system;

import com.pelviria.domain.networking.system.responses.RetrieveAndroidAppVersionResponse;

import io.reactivex.Single;

import retrofit2.http.POST;

public interface SystemApiService
{
    String CONTROLLER = "System";

    String RETRIEVE_VERSION = "RetrieveAndroidAppVersion";

    /**
     * The path resolves to System/RetrieveAndroidAppVersion relative to the base URL, and the POST
     * sends no body.
     */
    @POST(CONTROLLER + "/" + RETRIEVE_VERSION)
    Single<RetrieveAndroidAppVersionResponse> retrieveAndroidAppVersion();

}
