/*
 * Fetches the Android app version from the system API and turns the response into an
 * AndroidAppVersionModel, delivered as one value on the observe scheduler. The response mapping
 * runs inside the RxJava 2 chain, and execute hands the result out in the project's own Single
 * type.
 */
package com.pelviria.domain.usecases.main;

import com.pelviria.domain.networking.system.SystemApiService;
import com.pelviria.domain.networking.system.responses.RetrieveAndroidAppVersionResponse;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.models.AndroidAppVersionModel;
import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.publishers.Single;

import io.reactivex.functions.Function;

public class LoadAndroidAppVersionUseCase {

    private final ExecutionSchedulersRx2 schedulers;
    private final SystemApiService systemApiService;

    public LoadAndroidAppVersionUseCase(ExecutionSchedulersRx2 schedulers,
                                SystemApiService systemApiService) {
        this.schedulers = schedulers;
        this.systemApiService = systemApiService;
    }

    public Single<AndroidAppVersionModel> execute() {
        return ReactiveStreamConverter.fromRx2Single(createRxSingle());
    }

    /**
     * subscribeOn puts the API call on the subscribe scheduler wherever it sits in the chain,
     * while observeOn makes the mapped model arrive on the observe scheduler; an API error skips
     * the mapping and reaches the subscriber as onError.
     */
    private io.reactivex.Single<AndroidAppVersionModel> createRxSingle() {
        return systemApiService.retrieveAndroidAppVersion()
                .map(mapResponseToModel())
                .observeOn(schedulers.getObserveScheduler())
                .subscribeOn(schedulers.getSubscribeScheduler());
    }

    /**
     * Copies only the response's VersionCode and VersionName fields into the model through its
     * Builder; a response whose code is 12 and name is "1.2" gives a model with those two values.
     */
    private Function<RetrieveAndroidAppVersionResponse, AndroidAppVersionModel> mapResponseToModel() {
        return new Function<RetrieveAndroidAppVersionResponse, AndroidAppVersionModel>() {
            @Override
            public AndroidAppVersionModel apply(
                    @io.reactivex.annotations.NonNull RetrieveAndroidAppVersionResponse response)
                    throws Exception {
                return new AndroidAppVersionModel.Builder()
                        .withVersionCode(response.VersionCode)
                        .withVersionName(response.VersionName)
                        .build();
            }
        };
    }
}
