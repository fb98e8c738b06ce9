/*
 * Submits a validation code for the session's phone number and stores the result as the profile's
 * verified flag. Inherited RxJava 1 helpers zip the token and code streams into a request, send
 * it, and map the answer to a Boolean. The chain is then converted to RxJava 2 and reduced to its
 * first value. saveProfile records that value before emitting it.
 */
package com.pelviria.domain.usecases.account;

import com.pelviria.domain.entities.account.Profile;
import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.repositories.account.SessionRepository2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.converter.RxVersionConverter;
import com.pelviria.reactive.publishers.Single;

import io.reactivex.functions.Function;

import rx.Observable;

public class ValidateMobilePhoneUseCase extends ValidateProfileValidationCodeStepUseCase {

    private final ExecutionSchedulersRx2 executionSchedulers;
    private final SessionRepository2 sessionRepository;

    public ValidateMobilePhoneUseCase(ExecutionSchedulersRx2 executionSchedulers, AccountApiService accountApiService, SessionRepository2 sessionRepository){
        super(accountApiService);
        this.executionSchedulers = executionSchedulers;
        this.sessionRepository = sessionRepository;
    }

    public Single<Boolean> execute(final String token, final String validationCode) {
        return ReactiveStreamConverter.fromRx2Single(createRxSingle(token, validationCode));
    }

    private io.reactivex.Single<Boolean> createRxSingle(String token, final String validationCode){
        // An empty token gives EmptyTokenException through tokenAsStream, and firstOrError turns a
        // stream with no answer into NoSuchElementException.
        return RxVersionConverter.toRx2Observable(
                Observable.zip(tokenAsStream(token), validationCodeAsStream(validationCode), createRequest())
                        .flatMap(performRequest())
                        .flatMap(getValidationResponse()))
                .firstOrError()
                .flatMap(saveProfile())
                .subscribeOn(executionSchedulers.getSubscribeScheduler())
                .observeOn(executionSchedulers.getObserveScheduler());
    }

    private Function<Boolean, io.reactivex.Single<Boolean>> saveProfile(){
        return new Function<Boolean, io.reactivex.Single<Boolean>>() {
            @Override
            public io.reactivex.Single<Boolean> apply(final Boolean isValid) {
                return sessionRepository.getProfile()
                        .flatMap(new Function<Profile, io.reactivex.Single<Boolean>>() {
                            @Override
                            public io.reactivex.Single<Boolean> apply(Profile profile) throws Exception {
                                // The flag is written for both outcomes, so a false answer clears
                                // an earlier verified state. The Boolean is emitted only after
                                // setProfile completes.
                                profile.setMobilePhoneVerified(isValid);
                                return sessionRepository.setProfile(profile).andThen(io.reactivex.Single.just(isValid));
                            }
                        });
            }
        };
    }
}
