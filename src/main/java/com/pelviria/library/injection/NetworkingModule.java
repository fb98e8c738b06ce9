/*
 * Bridges eight networking types into the Dagger graph without building any of them. Each provider
 * asks Injector, reached through the injected Context, for the object registered under that class
 * and returns it. The module keeps no fields, so every call repeats the Injector.getInstance step.
 * @Singleton on each method lets the component keep the first result and hand the same object to
 * later injections.
 */
package com.pelviria.library.injection;

import android.content.Context;

import com.pelviria.domain.networking.ConnectionManager;
import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.networking.faq.FaqApiService;
import com.pelviria.domain.networking.geolocation.GeoLocationApiService;
import com.pelviria.domain.networking.loyalty.LoyaltyApiService;
import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.networking.survey.SurveyApiService;
import com.pelviria.domain.networking.system.SystemApiService;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class NetworkingModule {

    /**
     * A Context binding must exist in the component for this and every other method here; without
     * one the graph cannot be built.
     */
    @Provides
    @Singleton
    AccountApiService providesAccountApiService(Context context) {
        return Injector.getInstance(context).getDependency(AccountApiService.class);
    }

    @Provides
    @Singleton
    SocialApiService providesSocialApiService(Context context) {
        return Injector.getInstance(context).getDependency(SocialApiService.class);
    }

    @Provides
    @Singleton
    SurveyApiService providesSurveyApiService(Context context) {
        return Injector.getInstance(context).getDependency(SurveyApiService.class);
    }

    @Provides
    @Singleton
    GeoLocationApiService providesGeolocationApiService(Context context) {
        return Injector.getInstance(context).getDependency(GeoLocationApiService.class);
    }

    @Provides
    @Singleton
    SystemApiService providesSystemApiService(Context context) {
        return Injector.getInstance(context).getDependency(SystemApiService.class);
    }

    @Provides
    @Singleton
    LoyaltyApiService providesLoyaltyApiService(Context context) {
        return Injector.getInstance(context).getDependency(LoyaltyApiService.class);
    }

    @Provides
    @Singleton
    FaqApiService providesFaqApiService(Context context) {
        return Injector.getInstance(context).getDependency(FaqApiService.class);
    }

    @Provides
    @Singleton
    ConnectionManager providesConnectionManager(Context context) {
        // StorageModule takes a ConnectionManager parameter to build its media-submission filter,
        // so this lookup can feed that binding when both modules sit in one component.
        return Injector.getInstance(context).getDependency(ConnectionManager.class);
    }

}
