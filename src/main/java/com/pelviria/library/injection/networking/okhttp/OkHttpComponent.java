/*
 * Declares the singleton-scoped component over the three OkHttp modules, with three injection
 * targets: the two interceptors and Injector.
 */
package com.pelviria.library.injection.networking.okhttp;

import com.pelviria.library.injection.Injector;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
        OkHttpClientModule.class,
        OkHttpWebApiErrorModule.class,
        OkHttpWebApiLoggerModule.class
})
public interface OkHttpComponent {
    void inject(OkHttpWebApiLoggerInterceptor okHttpWebApiLoggerInterceptor);
    void inject(OkHttpWebApiErrorInterceptor okHttpWebApiErrorInterceptor);
    void inject(Injector injector);
}
