/*
 * Declares how the preferences screen's presenter and its use cases are built. The view given to
 * the constructor is kept and passed into the presenter. Each other method turns shared services
 * (schedulers, the two session repositories, the account API) into one use case, and the presenter
 * method takes the resulting use cases plus AppConfig. Every method carries @PerActivity, and the
 * component that uses this module wraps each one in DoubleCheck, so each object is made once per
 * component. The invitation-code methods form a small chain: two simple use cases feed the
 * combined one.
 */
package com.pelviria.meseemsapp.modules.account.preferences.preferences.di;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.repositories.account.SessionRepository;
import com.pelviria.domain.repositories.account.SessionRepository2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.account.BlockUserAccountUseCase;
import com.pelviria.domain.usecases.account.CheckEnterInvitationCodeAvailabilityUseCase;
import com.pelviria.domain.usecases.account.DesynchronizeWithFacebookUseCase;
import com.pelviria.domain.usecases.account.DesynchronizeWithFacebookUseCaseRxImpl;
import com.pelviria.domain.usecases.account.RetrieveAndCheckInvitationCodeAvailabilityUseCase;
import com.pelviria.domain.usecases.account.RetrieveUsedInvitationCodeUseCase;
import com.pelviria.domain.usecases.account.SynchronizeWithFacebookUseCase;
import com.pelviria.domain.usecases.account.SynchronizeWithFacebookUseCaseRxImpl;
import com.pelviria.domain.usecases.account.preferences.GetGeoDistancePreferenceUseCase;
import com.pelviria.domain.usecases.account.preferences.GetPushNotificationPreferenceUseCase;
import com.pelviria.domain.usecases.account.preferences.GetSoundPreferenceUseCase;
import com.pelviria.domain.usecases.account.preferences.GetWifiVideoUploadPreferenceUseCase;
import com.pelviria.domain.usecases.account.preferences.SetGeoDistancePreferenceUseCase;
import com.pelviria.domain.usecases.account.preferences.SetPushNotificationPreferenceUseCase;
import com.pelviria.domain.usecases.account.preferences.SetSoundPreferenceUseCase;
import com.pelviria.domain.usecases.account.preferences.SetWifiVideoUploadPreferenceUseCase;
import com.pelviria.meseemsapp.di.PerActivity;
import com.pelviria.meseemsapp.modules.account.preferences.preferences.presenter.PreferencesContract;
import com.pelviria.meseemsapp.modules.account.preferences.preferences.presenter.PreferencesPresenter;
import com.pelviria.meseemsapp.remoteconfig.AppConfig;

import dagger.Provides;

/**
 * Module Associated with Preference Activity
 */
@dagger.Module
public class PreferencesModule {
    /**
     * The view the presenter reports to. It is fixed at construction, so every presenter this
     * module creates talks to the same view.
     */
    private PreferencesContract.View preferencesView;

    /**
     * The only way to set the view. A null view is not checked here and would be passed to the
     * presenter as is.
     */
    public PreferencesModule(PreferencesContract.View view) {
        preferencesView = view;
    }

    /**
     * Forwards every argument to PreferencesPresenter in the same order, with the stored view
     * first. Callers see the presenter only through the PreferencesContract.Actions interface.
     */
    @Provides
    @PerActivity
    PreferencesContract.Actions providePreferencesPresenter(
            GetPushNotificationPreferenceUseCase getPushNotificationPreferenceUseCase,
            GetSoundPreferenceUseCase getSoundPreferenceUseCase,
            GetWifiVideoUploadPreferenceUseCase getWifiVideoUploadPreferenceUseCase,
            GetGeoDistancePreferenceUseCase geoDistanceUseCase,
            SetSoundPreferenceUseCase setSoundPreferenceUseCase,
            SetWifiVideoUploadPreferenceUseCase setWifiVideoUploadPreferenceUseCase,
            SetPushNotificationPreferenceUseCase setPushNotificationPreferenceUseCase,
            SetGeoDistancePreferenceUseCase setGeoDistancePreferenceUseCase,
            RetrieveAndCheckInvitationCodeAvailabilityUseCase retrieveAndCheckInvitationCodeAvailabilityUseCase,
            SynchronizeWithFacebookUseCase synchronizeWithFacebookUseCase,
            DesynchronizeWithFacebookUseCase desynchronizeWithFacebookUseCase,
            BlockUserAccountUseCase blockUserAccountUseCase,
            AppConfig appConfig) {
        return new PreferencesPresenter(
                preferencesView,
                getPushNotificationPreferenceUseCase,
                getSoundPreferenceUseCase,
                getWifiVideoUploadPreferenceUseCase,
                geoDistanceUseCase,
                setSoundPreferenceUseCase,
                setWifiVideoUploadPreferenceUseCase,
                setPushNotificationPreferenceUseCase,
                setGeoDistancePreferenceUseCase,
                retrieveAndCheckInvitationCodeAvailabilityUseCase,
                synchronizeWithFacebookUseCase,
                desynchronizeWithFacebookUseCase,
                blockUserAccountUseCase,
                appConfig);
    }

    /**
     * Each of the four getter use cases takes the shared schedulers and SessionRepository2, in
     * that order, and nothing else.
     */
    @Provides
    @PerActivity
    GetPushNotificationPreferenceUseCase provideGetPushPreferenceUseCase(
            ExecutionSchedulersRx2 executionSchedulersRx2,
            SessionRepository2 sessionRepository2) {
        return new GetPushNotificationPreferenceUseCase(executionSchedulersRx2, sessionRepository2);
    }

    @Provides
    @PerActivity
    GetSoundPreferenceUseCase provideGetSoundPreferenceUseCase(
            ExecutionSchedulersRx2 executionSchedulersRx2,
            SessionRepository2 sessionRepository2) {
        return new GetSoundPreferenceUseCase(executionSchedulersRx2, sessionRepository2);
    }

    @Provides
    @PerActivity
    GetWifiVideoUploadPreferenceUseCase provideGetWifiVideoUploadPreferenceUseCase(
            ExecutionSchedulersRx2 executionSchedulersRx2,
            SessionRepository2 sessionRepository2) {
        return new GetWifiVideoUploadPreferenceUseCase(executionSchedulersRx2, sessionRepository2);
    }

    @Provides
    @PerActivity
    GetGeoDistancePreferenceUseCase provideGetGeoDistancePreferenceUseCase(
            ExecutionSchedulersRx2 executionSchedulersRx2, SessionRepository2 sessionRepository2) {
        return new GetGeoDistancePreferenceUseCase(executionSchedulersRx2, sessionRepository2);
    }

    /**
     * The setter use cases take only SessionRepository and no schedulers, unlike the getters.
     */
    @Provides
    @PerActivity
    SetSoundPreferenceUseCase provideSetSoundPreferenceUseCase(SessionRepository sessionRepository) {
        return new SetSoundPreferenceUseCase(sessionRepository);
    }

    @Provides
    @PerActivity
    SetWifiVideoUploadPreferenceUseCase provideSetWifiVideoUploadUseCase(
            SessionRepository sessionRepository) {
        return new SetWifiVideoUploadPreferenceUseCase(sessionRepository);
    }

    @Provides
    @PerActivity
    SetPushNotificationPreferenceUseCase provideSetPushNotificationPreferenceUseCase(
            SessionRepository sessionRepository) {
        return new SetPushNotificationPreferenceUseCase(sessionRepository);
    }

    @Provides
    @PerActivity
    SetGeoDistancePreferenceUseCase provideSetGeoDistancePreferenceUseCase(
            SessionRepository sessionRepository) {
        return new SetGeoDistancePreferenceUseCase(sessionRepository);
    }

    /**
     * Used only as an input to providesRetrieveAndCheckInvitationCodeAvailabilityUseCase, not by
     * the presenter directly.
     */
    @Provides
    @PerActivity
    CheckEnterInvitationCodeAvailabilityUseCase providesCheckEnterInvitationCodeAvailabilityUseCase(
            ExecutionSchedulersRx2 executionSchedulersRx2,
            SessionRepository2 sessionRepository2) {
        return new CheckEnterInvitationCodeAvailabilityUseCase(executionSchedulersRx2, sessionRepository2);
    }

    /**
     * Unlike the check use case above, this one also needs AccountApiService; it too only feeds
     * the combined use case.
     */
    @Provides
    @PerActivity
    RetrieveUsedInvitationCodeUseCase providesRetrieveUsedInvitationCodeUseCase(
            ExecutionSchedulersRx2 executionSchedulersRx2,
            SessionRepository2 sessionRepository2,
            AccountApiService accountApiService) {
        return new RetrieveUsedInvitationCodeUseCase(
                executionSchedulersRx2, sessionRepository2, accountApiService);
    }

    /**
     * Combines the two preceding use cases; Dagger resolves both arguments through this module's
     * own methods above.
     */
    @Provides
    @PerActivity
    RetrieveAndCheckInvitationCodeAvailabilityUseCase providesRetrieveAndCheckInvitationCodeAvailabilityUseCase(
            RetrieveUsedInvitationCodeUseCase retrieveUsedInvitationCodeUseCase,
            CheckEnterInvitationCodeAvailabilityUseCase checkEnterInvitationCodeAvailabilityUseCase) {
        return new RetrieveAndCheckInvitationCodeAvailabilityUseCase(
                retrieveUsedInvitationCodeUseCase, checkEnterInvitationCodeAvailabilityUseCase);
    }

    /**
     * Satisfies the SynchronizeWithFacebookUseCase type with its Rx implementation. The API comes
     * first and the schedulers second, the reverse of providesBlockUserAccountUseCase.
     */
    @Provides
    @PerActivity
    SynchronizeWithFacebookUseCase providesSynchronizeWithFacebookUseCase(
            AccountApiService accountApiService,
            ExecutionSchedulersRx2 schedulersRx2) {
        return new SynchronizeWithFacebookUseCaseRxImpl(accountApiService, schedulersRx2);
    }

    /**
     * Takes the schedulers before the API, matching BlockUserAccountUseCase's constructor.
     */
    @Provides
    @PerActivity
    BlockUserAccountUseCase providesBlockUserAccountUseCase(
            ExecutionSchedulersRx2 schedulersRx2,
            AccountApiService accountApiService) {
        return new BlockUserAccountUseCase(schedulersRx2, accountApiService);
    }

    /**
     * Same binding pattern as Facebook sync: the interface type is satisfied by the Rx
     * implementation, with the API first and the schedulers second.
     */
    @Provides
    @PerActivity
    DesynchronizeWithFacebookUseCase providesDesynchronizeWithFacebookUseCase(
            AccountApiService accountApiService,
            ExecutionSchedulersRx2 executionSchedulersRx2) {
        return new DesynchronizeWithFacebookUseCaseRxImpl(accountApiService, executionSchedulersRx2);
    }
}
