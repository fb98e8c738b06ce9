/*
 * Submits the code the user received and records the outcome on the stored profile. The RxJava 1
 * chain zips the token and the code into a request, calls the account service and takes IsValid.
 * It then writes that value to the profile's mobile-phone-verified flag and emits the same
 * Boolean.
 */
package com.pelviria.domain.usecases.account;

import com.pelviria.domain.entities.account.Profile;
import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.repositories.account.SessionRepository;
import com.pelviria.domain.usecases.ExecutionSchedulers;

import rx.Observable;
import rx.functions.Func1;

public class ValidateProfileWithValidationCodeUseCase extends ValidateProfileValidationCodeStepUseCase {

    private final ExecutionSchedulers executionSchedulers;
    private final SessionRepository sessionRepository;

    public ValidateProfileWithValidationCodeUseCase(ExecutionSchedulers executionSchedulers, SessionRepository sessionRepository,
                                                    AccountApiService accountApiService) {
        super(accountApiService);
        this.executionSchedulers = executionSchedulers;
        this.sessionRepository = sessionRepository;
    }

    public Observable<Boolean> execute(String token, String validationCode) {
        return createRxObservable(token, validationCode);
    }

    private Observable<Boolean> createRxObservable(String token, String validationCode) {
        // An empty code turns into an error before the network call. The scheduler settings cover
        // the whole chain, including the profile save.
        return Observable.zip(
                tokenAsStream(token),
                validationCodeAsStream(validationCode),
                createRequest())
                .flatMap(performRequest())
                .flatMap(getValidationResponse())
                .flatMap(saveProfile())
                .subscribeOn(executionSchedulers.getSubscribeScheduler())
                .observeOn(executionSchedulers.getObserveScheduler());
    }

    private Func1<Boolean, Observable<Boolean>> saveProfile() {
        return new Func1<Boolean, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(final Boolean isValid) {
                return sessionRepository.getProfile().flatMap(new Func1<Profile, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Profile profile) {
                        // The flag is written whether isValid is true or false, so a failed code
                        // also marks the number unverified.
                        profile.setMobilePhoneVerified(isValid);
                        sessionRepository.setProfile(profile);
                        // Subscribers receive false as a normal item, so a wrong code must be
                        // checked in onNext rather than onError.
                        return Observable.just(isValid);
                    }
                });
            }
        };
    }
}
