/*
 * Holds the plain constructors for the account graph. The four factories call these methods with
 * the dependencies their providers resolved, and every method returns a new object on each call.
 */
package app.di.account;

import com.pelviria.domain.networking.account.AccountApiService;

import app.core.AuthToken;
import account.TrophyRepository;

import api.AccountRepository;
import api.LoginUseCase;

import app.survey.sync2.SurveyLocalProvider;
import app.survey.sync2.SurveyRemoteProvider;

import scheduling.AppConfig;

import app.account.AccountService;
import app.account.AuthRepository;

public class AccountModule {

    public AccountService provideAccountService(AppConfig appConfig, AccountApiService accountApiService, TrophyRepository trophyRepository) {
        return new AccountService(appConfig, accountApiService, trophyRepository);
    }

    /**
     * The AccountRepository handed out is a SurveyLocalProvider built on the account service.
     */
    public AccountRepository provideAccountRepository(AccountService accountService) {
        return new SurveyLocalProvider(accountService);
    }

    public AuthRepository provideAuthRepository(AppConfig appConfig, AuthToken authToken, AccountApiService accountApiService) {
        return new AuthRepository(appConfig, authToken, accountApiService);
    }

    /**
     * Likewise, the LoginUseCase handed out is a SurveyRemoteProvider built on the auth
     * repository.
     */
    public LoginUseCase provideLoginUseCase(AuthRepository authRepository) {
        return new SurveyRemoteProvider(authRepository);
    }
}
