package app.di3;

import android.content.Context;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.networking.survey.SurveyApiService;

import api.ApiClient;
import app.account.AuthProvider;
import config.AppConfig;
import config.SchedulerProvider;
import permission.PermissionChecker;
import platform.PlatformService;
import processing.AnswerProcessor;
import repository.AnswerRepository;
import repository.SurveyRepository;
import repository.SurveyStateRepository;
import account.AccountStateSource;
import store.AccountStore;
import account.SettingsStore;
import account.TrophyRepository;

/**
 * Entry points to the app's shared services. Each getter in AppComponentImpl calls get() on the
 * matching provider field.
 */
public interface AppComponent {

    SchedulerProvider getSchedulerProvider();
    AppConfig getAppConfig();
    SurveyRepository getSurveyRepository();
    SurveyStateRepository getSurveyStateRepository();

    AccountStore getAccountStore();
    SettingsStore getSettingsStore();
    AccountStateSource getAccountStateSource();
    TrophyRepository getTrophyRepository();

    ApiClient getApiClient();
    SurveyApiService getSurveyApiService();
    AccountApiService getAccountApiService();
    SocialApiService getSocialApiService();

    PlatformService getPlatformService();
    PermissionChecker getPermissionChecker();
    AnswerRepository getAnswerRepository();

    AuthProvider getAuthProvider();

    AnswerProcessor getAnswerProcessor();

    /**
     * Comes from the app module's context provider.
     */
    Context getContext();

}
