/*
 * Supplies the presenter and use cases for the identity validation screen to
 * IdentityValidationComponent. The module is built around the screen's view, and only the
 * presenter receives it. Every @Provides method here is @PerActivity, so within one component the
 * GetIdentityValidationInfoUseCase given to the presenter is the same instance that
 * UpdateIdentityValidationInfoUseCase receives. That update use case is in turn the one fed into
 * ValidateProfileWithPhoneNumberUseCase. Schedulers, the session repository and the account API
 * service are not built here and must come from AppComponent.
 */
package com.pelviria.meseemsapp.modules.account.useInvite.di;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.repositories.account.SessionRepository;
import com.pelviria.domain.usecases.ExecutionSchedulers;
import com.pelviria.domain.usecases.account.GetIdentityValidationInfoUseCase;
import com.pelviria.domain.usecases.account.UpdateIdentityValidationInfoUseCase;
import com.pelviria.domain.usecases.account.ValidateProfileWithPhoneNumberUseCase;
import com.pelviria.domain.usecases.account.ValidateProfileWithValidationCodeUseCase;
import com.pelviria.meseemsapp.di.PerActivity;
import com.pelviria.meseemsapp.modules.account.useInvite.IdentityValidationPresenter;
import com.pelviria.meseemsapp.modules.account.useInvite.contracts.IdentityValidationContract;

import dagger.Provides;

@dagger.Module
public class IdentityValidationModule {

    /**
     * Held for the life of the module and handed only to the presenter; none of the use cases sees
     * it.
     */
    private final IdentityValidationContract.View view;

    public IdentityValidationModule(IdentityValidationContract.View view) {
        this.view = view;
    }

    /**
     * Binds the concrete IdentityValidationPresenter to the Actions interface, so the fragment
     * depends only on the contract type.
     */
    @Provides
    @PerActivity
    IdentityValidationContract.Actions providesIdentityValidationPresenter(
            GetIdentityValidationInfoUseCase getIdentityValidationInfoUseCase,
            ValidateProfileWithPhoneNumberUseCase validateProfileWithPhoneNumberUseCase,
            ValidateProfileWithValidationCodeUseCase validateProfileWithValidationCodeUseCase) {
        return new IdentityValidationPresenter(
                getIdentityValidationInfoUseCase,
                validateProfileWithPhoneNumberUseCase,
                validateProfileWithValidationCodeUseCase,
                view);
    }

    @Provides
    @PerActivity
    GetIdentityValidationInfoUseCase providesGetIdentityValidationInfoUseCase(
            ExecutionSchedulers executionSchedulers,
            SessionRepository sessionRepository) {
        return new GetIdentityValidationInfoUseCase(
                executionSchedulers,
                sessionRepository);
    }

    /**
     * Needs the update use case, which itself needs GetIdentityValidationInfoUseCase, so Dagger
     * builds that chain from the bottom up; making either of those depend back on this use case
     * would form a cycle the graph cannot resolve.
     */
    @Provides
    @PerActivity
    ValidateProfileWithPhoneNumberUseCase providesValidateProfileWithPhoneNumberUseCase(
            ExecutionSchedulers executionSchedulers,
            UpdateIdentityValidationInfoUseCase updateIdentityValidationInfoUseCase,
            SessionRepository sessionRepository,
            AccountApiService accountApiService) {
        return new ValidateProfileWithPhoneNumberUseCase(
                executionSchedulers,
                updateIdentityValidationInfoUseCase,
                sessionRepository,
                accountApiService);
    }


    @Provides
    @PerActivity
    ValidateProfileWithValidationCodeUseCase providesValidateProfileWithValidationCodeUseCase(
            ExecutionSchedulers executionSchedulers,
            SessionRepository sessionRepository,
            AccountApiService accountApiService) {
        return new ValidateProfileWithValidationCodeUseCase(
                executionSchedulers,
                sessionRepository,
                accountApiService);
    }

    /**
     * The paired factory class and its static helper take their names from this method, so
     * renaming it renames them as well.
     */
    @Provides
    @PerActivity
    UpdateIdentityValidationInfoUseCase providesUpdteIdentityValidationInfoUseCase(
            ExecutionSchedulers executionSchedulers,
            GetIdentityValidationInfoUseCase getIdentityValidationInfoUseCase,
            SessionRepository sessionRepository,
            AccountApiService accountApiService) {
        return new UpdateIdentityValidationInfoUseCase(
                executionSchedulers,
                getIdentityValidationInfoUseCase,
                sessionRepository,
                accountApiService);
    }

}
