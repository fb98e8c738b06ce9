/*
 * Registers the app's repository types in the Dagger graph, nearly all by asking Injector, reached
 * through the injected Context, for the object stored under each interface's class. Many
 * repositories come as two bindings, a plain one and an Rx2 one, and each is looked up under its
 * own class. The last method instead builds a ValidateMediaSubmissionRequirementsFilter itself
 * from a ConnectionManager that the component resolves from another binding, such as
 * NetworkingModule's. Every method is @Singleton, so the component keeps the first result of each
 * for its lifetime.
 */
package com.pelviria.library.injection;

import android.content.Context;

import com.pelviria.domain.networking.ConnectionManager;
import com.pelviria.domain.repositories.account.AlertRepository;
import com.pelviria.domain.repositories.account.AlertRepositoryRx2;
import com.pelviria.domain.repositories.account.NotificationRepository;
import com.pelviria.domain.repositories.account.NotificationRepositoryRx2;
import com.pelviria.domain.repositories.account.SessionRepository;
import com.pelviria.domain.repositories.account.SessionRepository2;
import com.pelviria.domain.repositories.account.TrophyRepository;
import com.pelviria.domain.repositories.account.TrophyRepositoryRx2;
import com.pelviria.domain.repositories.faq.FaqContentRepository;
import com.pelviria.domain.repositories.faq.FaqItemRepository;
import com.pelviria.domain.repositories.loyalty.OrderNotificationRepository;
import com.pelviria.domain.repositories.loyalty.OrderNotificationRepositoryRx2;
import com.pelviria.domain.repositories.loyalty.OrderRepository;
import com.pelviria.domain.repositories.loyalty.OrderRepositoryRx2;
import com.pelviria.domain.repositories.loyalty.ProductRepository;
import com.pelviria.domain.repositories.loyalty.ProductRepositoryRx2;
import com.pelviria.domain.repositories.loyalty.TransactionRepository;
import com.pelviria.domain.repositories.loyalty.TransactionRepositoryRx2;
import com.pelviria.domain.repositories.social.TopicRepository;
import com.pelviria.domain.repositories.social.TopicRepositoryRx2;
import com.pelviria.domain.repositories.survey.AnswerRepository;
import com.pelviria.domain.repositories.survey.ReservableSurveyRepository;
import com.pelviria.domain.repositories.survey.SurveyRepository;
import com.pelviria.domain.repositories.survey.SurveyRepositoryRx2;
import com.pelviria.domain.usecases.survey.filters.ValidateMediaSubmissionRequirementsFilter;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class StorageModule {

    /**
     * Requires a Context binding in the component; if Injector yields null, the matching factory
     * throws NullPointerException instead of injecting it.
     */
    @Provides
    @Singleton
    AlertRepository providesAlertRepository(Context context) {
        // Injector.getInstance runs on each provision since the module stores nothing; with
        // @Singleton that is once per component for this type.
        return Injector.getInstance(context).getDependency(AlertRepository.class);
    }

    @Provides
    @Singleton
    AlertRepositoryRx2 providesAlertRepositoryRx2(Context context) {
        // A distinct key from AlertRepository: the component caches the two separately, and they
        // are one object only if Injector returns the same instance for both classes.
        return Injector.getInstance(context).getDependency(AlertRepositoryRx2.class);
    }

    @Provides
    @Singleton
    TrophyRepository providesTrophyRepository(Context context) {
        return Injector.getInstance(context).getDependency(TrophyRepository.class);
    }

    @Provides
    @Singleton
    TrophyRepositoryRx2 providesTrophyRepositoryRx2(Context context) {
        return Injector.getInstance(context).getDependency(TrophyRepositoryRx2.class);
    }

    @Provides
    @Singleton
    SessionRepository providesSessionRepository(Context context) {
        // SessionRepository and SessionRepository2 below are separate keys to Dagger and are
        // looked up separately here.
        return Injector.getInstance(context).getDependency(SessionRepository.class);
    }

    @Provides
    @Singleton
    SessionRepository2 providesSessionRepository2(Context context) {
        return Injector.getInstance(context).getDependency(SessionRepository2.class);
    }

    @Provides
    @Singleton
    OrderRepository providesOrderRepository(Context context) {
        // Order and order-notification repositories follow the same plain and Rx2 pattern;
        // consumers injecting both forms cause two lookups.
        return Injector.getInstance(context).getDependency(OrderRepository.class);
    }

    @Provides
    @Singleton
    OrderRepositoryRx2 providesOrderRepositoryRx2(Context context) {
        return Injector.getInstance(context).getDependency(OrderRepositoryRx2.class);
    }

    @Provides
    @Singleton
    OrderNotificationRepository providesOrderNotificationRepository(Context context) {
        return Injector.getInstance(context).getDependency(OrderNotificationRepository.class);
    }

    @Provides
    @Singleton
    OrderNotificationRepositoryRx2 providesOrderNotificationRepositoryRx2(Context context) {
        return Injector.getInstance(context).getDependency(OrderNotificationRepositoryRx2.class);
    }

    @Provides
    @Singleton
    TransactionRepository providesTransactionRepository(Context context) {
        return Injector.getInstance(context).getDependency(TransactionRepository.class);
    }

    @Provides
    @Singleton
    TransactionRepositoryRx2 providesTransactionRepositoryRx2(Context context) {
        return Injector.getInstance(context).getDependency(TransactionRepositoryRx2.class);
    }

    @Provides
    @Singleton
    NotificationRepository providesNotificationRepository(Context context) {
        return Injector.getInstance(context).getDependency(NotificationRepository.class);
    }

    @Provides
    @Singleton
    NotificationRepositoryRx2 providesNotificationRepositoryRx2(Context context) {
        return Injector.getInstance(context).getDependency(NotificationRepositoryRx2.class);
    }

    @Provides
    @Singleton
    SurveyRepository providesSurveyRepository(Context context) {
        // Survey lookups mirror the rest; ReservableSurveyRepository and AnswerRepository below
        // have only a plain binding, so an Rx2 form of those has no provider in this module.
        return Injector.getInstance(context).getDependency(SurveyRepository.class);
    }

    @Provides
    @Singleton
    SurveyRepositoryRx2 providesSurveyRepositoryRx2(Context context) {
        return Injector.getInstance(context).getDependency(SurveyRepositoryRx2.class);
    }

    @Provides
    @Singleton
    ReservableSurveyRepository providesReservableSurveyRepository(Context context) {
        return Injector.getInstance(context).getDependency(ReservableSurveyRepository.class);
    }

    @Provides
    @Singleton
    TopicRepository providesTopicRepository(Context context) {
        return Injector.getInstance(context).getDependency(TopicRepository.class);
    }

    @Provides
    @Singleton
    TopicRepositoryRx2 providesTopicRepositoryRx2(Context context) {
        return Injector.getInstance(context).getDependency(TopicRepositoryRx2.class);
    }

    @Provides
    @Singleton
    ProductRepository providesProductRepository(Context context) {
        // ProductRepositoryRx2 is provided further down, after the FAQ bindings; declaration order
        // within a Dagger module has no effect on resolution.
        return Injector.getInstance(context).getDependency(ProductRepository.class);
    }

    @Provides
    @Singleton
    FaqItemRepository providesFaqItemRepository(Context context) {
        // FAQ item and content repositories are separate bindings with no Rx2 counterpart in this
        // module.
        return Injector.getInstance(context).getDependency(FaqItemRepository.class);
    }

    @Provides
    @Singleton
    FaqContentRepository providesFaqContentRepository(Context context) {
        return Injector.getInstance(context).getDependency(FaqContentRepository.class);
    }

    @Provides
    @Singleton
    ProductRepositoryRx2 providesProductRepositoryRx2(Context context) {
        return Injector.getInstance(context).getDependency(ProductRepositoryRx2.class);
    }

    @Provides
    @Singleton
    AnswerRepository providesAnswerRepository(Context context) {
        // Last Injector-backed binding; the filter below is the only object in this module built
        // with new.
        return Injector.getInstance(context).getDependency(AnswerRepository.class);
    }

    /**
     * The parameter is resolved by the component from whichever ConnectionManager binding it
     * holds; without one, requesting this filter makes the graph fail to build.
     */
    @Provides
    @Singleton
    ValidateMediaSubmissionRequirementsFilter providesValidateMediaSubmissionRequirementsFilter(ConnectionManager connectionManager) {
        // Constructed on first request and, through @Singleton, reused for every later injection
        // in the same component, so all users share one filter and one ConnectionManager
        // reference.
        return new ValidateMediaSubmissionRequirementsFilter(connectionManager);
    }

}
