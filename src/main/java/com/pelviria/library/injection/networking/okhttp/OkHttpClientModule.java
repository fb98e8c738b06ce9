/*
 * Builds the single OkHttpClient for the component from the two interceptors passed in, with
 * 30-second read and connect timeouts and the default write timeout.
 */
package com.pelviria.library.injection.networking.okhttp;

import com.pelviria.library.networking.StethoHelper;

import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

@dagger.Module
public class OkHttpClientModule {

    private static final long TIMEOUT = 30;
    private final OkHttpWebApiErrorInterceptor interceptor;
    private final OkHttpWebApiLoggerInterceptor loggerInterceptor;

    public OkHttpClientModule(OkHttpWebApiErrorInterceptor interceptor, OkHttpWebApiLoggerInterceptor loggerInterceptor) {
        this.interceptor = interceptor;
        this.loggerInterceptor = loggerInterceptor;
    }

    @Provides
    @Singleton
    OkHttpClient providesOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Runs on the builder before the logger interceptor is added, so anything it appends comes
        // earlier in the network interceptor order.
        StethoHelper.Companion.addNetWorkInterceptor(builder);
        return builder
                .addNetworkInterceptor(loggerInterceptor)
                .addInterceptor(interceptor)
                .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                .build();
    }
}
