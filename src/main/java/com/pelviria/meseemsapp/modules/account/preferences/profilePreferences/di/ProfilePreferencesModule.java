/*
 * Supplies the profile preferences presenter and the objects it needs, each scoped with
 * PerActivity so one component builds each at most once. The view passed to the constructor is the
 * module's only state and goes into the presenter. The use cases are built from schedulers, the
 * session repository and the account API supplied elsewhere. The states list is read from a raw
 * resource through an InputStreamProvider built on a Context.
 */
package com.pelviria.meseemsapp.modules.account.preferences.profilePreferences.di;

import android.content.Context;

import com.pelviria.R;
import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.repositories.account.SessionRepository2;
import com.pelviria.domain.repositories.preferences.StateRepository;
import com.pelviria.domain.repositories.preferences.StateRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.account.UpdateMobilePhoneUseCase;
import com.pelviria.domain.usecases.account.UpdateUserUseCase;
import com.pelviria.domain.usecases.account.ValidateMobilePhoneUseCase;
import com.pelviria.domain.usecases.account.ValidateNicknameFormatUseCase;
import com.pelviria.domain.usecases.account.ValidateProfile2UseCase;
import com.pelviria.domain.usecases.preferences.LoadStatesUseCase;
import com.pelviria.library.storage.files.InputStreamProvider;
import com.pelviria.library.storage.files.InputStreamProviderImpl;
import com.pelviria.library.storage.files.StateRepositoryFileImpl;
import com.pelviria.library.storage.files.StateRepositoryRx2FileImpl;
import com.pelviria.meseemsapp.di.PerActivity;
import com.pelviria.meseemsapp.modules.account.preferences.profilePreferences.presenter.ProfilePreferencesContract;
import com.pelviria.meseemsapp.modules.account.preferences.profilePreferences.presenter.ProfilePreferencesPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class ProfilePreferencesModule {

    /**
     * Held for provideProfilePreferencesPresenter, the only method that uses it, so the presenter
     * talks to the view this module was built with.
     */
    private final ProfilePreferencesContract.View profilePreferencesView;

    public ProfilePreferencesModule(ProfilePreferencesContract.View profilePreferencesActivityContract) {
        this.profilePreferencesView = profilePreferencesActivityContract;
    }

    @PerActivity
    @Provides
    ProfilePreferencesContract.Actions provideProfilePreferencesPresenter(LoadStatesUseCase loadStatesUseCase, UpdateUserUseCase updateUserUseCase, ValidateProfile2UseCase validateProfileUseCase, ValidateMobilePhoneUseCase validateMobilePhoneUseCase, UpdateMobilePhoneUseCase updatePhoneUseCase, ValidateNicknameFormatUseCase validateNicknameFormatUseCase) {
        // The view is passed last, after the six use cases; this constructor order, not the
        // method's parameter order, is what must match ProfilePreferencesPresenter.
        return new ProfilePreferencesPresenter(loadStatesUseCase, updateUserUseCase, validateProfileUseCase, validateMobilePhoneUseCase, updatePhoneUseCase, validateNicknameFormatUseCase, profilePreferencesView);
    }

    @PerActivity
    @Provides
    UpdateUserUseCase provideUpdateUserUseCase(ExecutionSchedulersRx2 executionSchedulersRx2, SessionRepository2 accountRepository, AccountApiService accountApiService) {
        return new UpdateUserUseCase(executionSchedulersRx2, accountRepository, accountApiService);
    }

    @PerActivity
    @Provides
    ValidateProfile2UseCase provideValidateProfile2UseCase(ExecutionSchedulersRx2 executionSchedulersRx2, SessionRepository2 accountRepository, AccountApiService accountApiService) {
        return new ValidateProfile2UseCase(executionSchedulersRx2, accountRepository, accountApiService);
    }

    @PerActivity
    @Provides
    LoadStatesUseCase providesLoadStateUseCase(ExecutionSchedulersRx2 executionSchedulersRx2, StateRepositoryRx2 stateRepositoryRx2) {
        return new LoadStatesUseCase(executionSchedulersRx2, stateRepositoryRx2);
    }


    @PerActivity
    @Provides
    ValidateMobilePhoneUseCase providesValidateMobilePhoneUseCase(ExecutionSchedulersRx2 executionSchedulersRx2, AccountApiService accountApiService, SessionRepository2 sessionRepository) {
        return new ValidateMobilePhoneUseCase(executionSchedulersRx2, accountApiService, sessionRepository);
    }

    @PerActivity
    @Provides
    UpdateMobilePhoneUseCase providesUpdateMobilePhoneUseCase(ExecutionSchedulersRx2 executionSchedulersRx2, AccountApiService accountApiService, SessionRepository2 sessionRepository) {
        return new UpdateMobilePhoneUseCase(executionSchedulersRx2, accountApiService, sessionRepository);
    }

    @PerActivity
    @Provides
    ValidateNicknameFormatUseCase providesValidateNicknameFormatUseCase(ExecutionSchedulersRx2 executionSchedulersRx2) {
        return new ValidateNicknameFormatUseCase(executionSchedulersRx2);
    }

    @PerActivity
    @Provides
    StateRepository providesStateRepository(InputStreamProvider inputStreamProvider) {
        // Both state repositories read the same raw resource, R.raw.states, through the same
        // scoped InputStreamProvider.
        return new StateRepositoryFileImpl(inputStreamProvider, R.raw.states);
    }

    @PerActivity
    @Provides
    StateRepositoryRx2 providesStateRepositoryRx2(InputStreamProvider inputStreamProvider) {
        return new StateRepositoryRx2FileImpl(inputStreamProvider, R.raw.states);
    }

    @PerActivity
    @Provides
    InputStreamProvider providesInputStreamProvider(Context context) {
        // Uses whatever Context the component binds; in DaggerProfilePreferencesComponent that is
        // the AppComponent's application context.
        return new InputStreamProviderImpl(context);
    }

}
