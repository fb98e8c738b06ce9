/*
 * Declares every shared service the app reads from its dependency graph: schedulers, config,
 * survey, answer and account stores, the three network API services, platform and permission
 * helpers, an answer processor and the Context. AppComponentImpl implements each getter by
 * returning its matching provider's value.
 */
package app.di3;

import android.content.Context;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.networking.survey.SurveyApiService;

import contracts.NearbySurveysController;
import com.pelviria.meseemsaccountsdk.DeviceInfoProvider;
import scheduling.AppConfig;
import scheduling.SchedulerProvider;
import permission.PermissionChecker;
import platform.PlatformService;
import processing.AnswerProcessor;
import repository.AnswerRepository;
import repository.SurveyRepository;
import repository.CachedSurveyRepository;
import account.AccountStateSource;
import account.ProfileStore;
import account.SettingsStore;
import account.TrophyRepository;

public interface AppComponent {

    SchedulerProvider getSchedulerProvider();
    AppConfig getAppConfig();
    SurveyRepository getSurveyRepository();
    CachedSurveyRepository getSurveyStateRepository();

    ProfileStore getAccountStore();
    SettingsStore getSettingsStore();
    AccountStateSource getAccountStateSource();
    TrophyRepository getTrophyRepository();

    /**
     * Returns the NearbySurveysController, whatever the getter's name suggests.
     */
    NearbySurveysController getApiClient();
    SurveyApiService getSurveyApiService();
    AccountApiService getAccountApiService();
    SocialApiService getSocialApiService();

    PlatformService getPlatformService();
    PermissionChecker getPermissionChecker();
    AnswerRepository getAnswerRepository();

    /**
     * Returns the DeviceInfoProvider.
     */
    DeviceInfoProvider getAuthProvider();

    AnswerProcessor getAnswerProcessor();

    Context getContext();

}
