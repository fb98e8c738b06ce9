/*
 * Updates the user's identity validation info and submits their phone number for verification in
 * one RxJava 1 flow. execute zips the token, the phone number and the result of
 * UpdateIdentityValidationInfoUseCase into an UpdateMobilePhoneRequest, sends it and emits the
 * response's Validation value. The whole chain subscribes on the subscribe scheduler and delivers
 * on the observe scheduler.
 */
package com.pelviria.domain.usecases.account;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.networking.account.requests.UpdateMobilePhoneRequest;
import com.pelviria.domain.repositories.account.SessionRepository;
import com.pelviria.domain.usecases.ExecutionSchedulers;

import rx.Observable;
import rx.functions.Func3;

public class ValidateProfileWithPhoneNumberUseCase extends ValidateProfilePhoneNumberStepUseCase {

    private final UpdateIdentityValidationInfoUseCase updateIdentityValidationInfoUseCase;
    private final SessionRepository sessionRepository;
    private final ExecutionSchedulers schedulers;

    public ValidateProfileWithPhoneNumberUseCase(ExecutionSchedulers schedulers,
                                                 UpdateIdentityValidationInfoUseCase updateIdentityValidationInfoUseCase,
                                                 SessionRepository sessionRepository,
                                                 AccountApiService accountApiService) {
        super(accountApiService);
        this.updateIdentityValidationInfoUseCase = updateIdentityValidationInfoUseCase;
        this.sessionRepository = sessionRepository;
        this.schedulers = schedulers;
    }

    public Observable<Integer> execute(ValidateProfileWithNumberInput validateProfileWithNumberInput) {

        // zip waits for one item from each source, so the phone request is sent only after the
        // info update has emitted. If any source errors, for example on an empty number, the whole
        // result errors, and if the update completes without an item, nothing is sent.
        return Observable.zip(
                tokenAsStream(validateProfileWithNumberInput.getToken()),
                phoneNumberAsStream(validateProfileWithNumberInput.getIdentityValidationInfoModel().getPhoneNumber()),
                executeUpdateIdentifyValidationInfoUseCase(validateProfileWithNumberInput),
                createUpdateMobilePhoneRequest())
                .flatMap(performRequest())
                .flatMap(getContactValidationCode())
                .subscribeOn(schedulers.getSubscribeScheduler())
                .observeOn(schedulers.getObserveScheduler());
    }

    private Func3<String, String, Void, UpdateMobilePhoneRequest> createUpdateMobilePhoneRequest() {
        return new Func3<String, String, Void, UpdateMobilePhoneRequest>() {
            @Override
            public UpdateMobilePhoneRequest call(String token, String phoneNumber, Void aVoid) {
                return createRequest(token, phoneNumber);
            }
        };
    }

    private Observable<Void> executeUpdateIdentifyValidationInfoUseCase(ValidateProfileWithNumberInput validateProfileWithNumberInput) {
        return updateIdentityValidationInfoUseCase.execute(validateProfileWithNumberInput.getIdentityValidationInfoModel());
    }
}
