/*
 * Declares the singleton Dagger component that builds the library's object graph from
 * PelviRiaLibraryModule, NetworkingModule and StorageModule and exposes a fixed set of its objects
 * to callers. Each method is a provision accessor that returns the bound instance. For bindings
 * marked @Singleton, it returns the same instance on every call for the life of one component.
 * Types the modules provide but this interface does not list, such as Application,
 * ExecutionSchedulersRx2 or LocationService, can only reach other bindings as dependencies and
 * cannot be fetched directly.
 */
package com.pelviria.library.injection;

import android.content.Context;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.networking.geolocation.GeoLocationApiService;
import com.pelviria.domain.networking.loyalty.LoyaltyApiService;
import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.networking.survey.SurveyApiService;
import com.pelviria.domain.networking.system.SystemApiService;
import com.pelviria.domain.repositories.account.AlertRepository;
import com.pelviria.domain.repositories.account.NotificationRepository;
import com.pelviria.domain.repositories.account.SessionRepository;
import com.pelviria.domain.repositories.account.TrophyRepository;
import com.pelviria.domain.repositories.loyalty.OrderNotificationRepository;
import com.pelviria.domain.repositories.loyalty.OrderRepository;
import com.pelviria.domain.repositories.loyalty.ProductRepository;
import com.pelviria.domain.repositories.loyalty.TransactionRepository;
import com.pelviria.domain.repositories.social.TopicRepository;
import com.pelviria.domain.repositories.survey.ReservableSurveyRepository;
import com.pelviria.domain.repositories.survey.SurveyRepository;
import com.pelviria.domain.services.FacebookService;
import com.pelviria.domain.services.RetrieveNearbySurveysService;
import com.pelviria.domain.services.RetrieveScheduledSurveysService;
import com.pelviria.domain.usecases.ExecutionSchedulers;
import com.pelviria.domain.usecases.social.PostsChangesDispatcher;
import com.pelviria.library.appservices.AuthenticationService;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {PelviRiaLibraryModule.class, NetworkingModule.class, StorageModule.class})
public interface PelviRiaLibraryComponent {
    // Resolves to the Application given to PelviRiaLibraryModule, typed as Context.
    Context applicationContext();

    ExecutionSchedulers executionSchedulers();

    SurveyApiService surveyApiService();

    SystemApiService systemApiService();
    SocialApiService socialApiService();
    LoyaltyApiService loyaltyApiService();
    GeoLocationApiService geolocationApiService();
    AccountApiService accountApiService();

    RetrieveScheduledSurveysService retrieveScheduledSurveysService();
    RetrieveNearbySurveysService retrieveNearbySurveysService();

    SessionRepository sessionRepository();
    NotificationRepository notificationRepository();
    SurveyRepository surveyRepository();
    ReservableSurveyRepository reservableSurveyRepository();
    TopicRepository topicRepository();
    ProductRepository productRepository();
    OrderRepository orderRepository();
    TransactionRepository transactionRepository();
    OrderNotificationRepository orderNotificationRepository();
    TrophyRepository trophyRepository();
    AlertRepository alertRepository();

    // AuthenticationService and FacebookService, like the schedulers and the dispatcher below, are
    // fetched through Injector by PelviRiaLibraryModule rather than constructed by Dagger.
    AuthenticationService authenticationService();
    FacebookService facebookService();

    // The accessor is named postChangesDispatcher while the module method is
    // providesPostsChangesDispatcher; Dagger matches bindings by return type, so the names need
    // not agree.
    PostsChangesDispatcher postChangesDispatcher();
}
