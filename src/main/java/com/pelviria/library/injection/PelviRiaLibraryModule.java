/*
 * Binds the host Application and hands every other service to Dagger by looking it up in
 * Injector's registry. The Application passed to the constructor is the only state and is returned
 * both as Application and as Context. That Context binding is then fed into each remaining
 * provider, which calls Injector.getInstance(context).getDependency with the wanted class. Because
 * each provider is @Singleton, the lookup runs at most once per component, so the registry must
 * already hold the dependency when it is first requested.
 */
package com.pelviria.library.injection;

import android.app.Application;
import android.content.Context;

import com.pelviria.domain.services.FacebookService;
import com.pelviria.domain.services.FacebookServiceRx2;
import com.pelviria.domain.services.LocationService;
import com.pelviria.domain.services.LocationServiceRx2;
import com.pelviria.domain.services.RetrieveNearbySurveysService;
import com.pelviria.domain.services.RetrieveScheduledSurveysService;
import com.pelviria.domain.usecases.ExecutionSchedulers;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.social.PostsChangesDispatcher;
import com.pelviria.domain.usecases.social.follow.FollowersChangesDispatcher;
import com.pelviria.library.appservices.AuthenticationService;
import com.pelviria.meseemsaccountsdk.FacebookTokenTracker;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class PelviRiaLibraryModule {
    /**
     * Returned as is for the module's lifetime; a null Application would make the first request
     * for Application or Context fail the null check in the matching factory.
     */
    private final Application application;

    /**
     * The constructor takes an argument, so the caller must create this module and hand it to the
     * component builder.
     */
    public PelviRiaLibraryModule(Application application) {
        this.application = application;
    }

    @Singleton
    @Provides
    Application providesApplication() {
        return this.application;
    }

    /**
     * Returns the same object as providesApplication, typed as Context, so every binding that asks
     * for a Context receives the application-wide one.
     */
    @Singleton
    @Provides
    Context provideApplicationContext() {
        return this.application;
    }

    /**
     * The Context is used only to reach the Injector instance, and the class literal selects the
     * dependency; a null result makes the calling factory throw NullPointerException instead of
     * passing null on.
     */
    @Singleton
    @Provides
    ExecutionSchedulers provideExecutionSchedulers(Context context) {
        return Injector.getInstance(context).getDependency(ExecutionSchedulers.class);
    }

    @Singleton
    @Provides
    ExecutionSchedulersRx2 providesExecutionSchedulersRx2(Context context) {
        return Injector.getInstance(context).getDependency(ExecutionSchedulersRx2.class);
    }

    @Singleton
    @Provides
    AuthenticationService providesAuthenticationService(Context context) {
        return Injector.getInstance(context).getDependency(AuthenticationService.class);
    }

    @Singleton
    @Provides
    FacebookService providesFacebookService(Context context) {
        return Injector.getInstance(context).getDependency(FacebookService.class);
    }

    @Singleton
    @Provides
    FacebookServiceRx2 providesFacebookServiceRx2(Context context) {
        return Injector.getInstance(context).getDependency(FacebookServiceRx2.class);
    }

    @Singleton
    @Provides
    RetrieveScheduledSurveysService providesRetrieveScheduledSurveysService(Context context) {
        return Injector.getInstance(context).getDependency(RetrieveScheduledSurveysService.class);
    }

    @Singleton
    @Provides
    RetrieveNearbySurveysService providesRetrieveNearbySurveysService(Context context) {
        return Injector.getInstance(context).getDependency(RetrieveNearbySurveysService.class);
    }

    @Singleton
    @Provides
    LocationService providesLocationService(Context context) {
        return Injector.getInstance(context).getDependency(LocationService.class);
    }

    @Singleton
    @Provides
    LocationServiceRx2 providesLocationServiceRx2(Context context) {
        return Injector.getInstance(context).getDependency(LocationServiceRx2.class);
    }

    @Singleton
    @Provides
    PostsChangesDispatcher providesPostsChangesDispatcher(Context context) {
        return Injector.getInstance(context).getDependency(PostsChangesDispatcher.class);
    }

    @Singleton
    @Provides
    FollowersChangesDispatcher providesFollowersChangesDispatcher(Context context) {
        return Injector.getInstance(context).getDependency(FollowersChangesDispatcher.class);
    }

    /**
     * Uses the same lookup as the providers above; the component lists no accessor for this
     * tracker, so it reaches only code that declares it as a dependency.
     */
    @Singleton
    @Provides
    FacebookTokenTracker providesFacebookTokenTracker(Context context) {
        return Injector.getInstance(context).getDependency(FacebookTokenTracker.class);
    }
}
