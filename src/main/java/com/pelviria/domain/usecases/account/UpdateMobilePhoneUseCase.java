/*
 * Requests a mobile phone change for a session token and phone number, then records the outcome on
 * the stored profile. Token and phone number streams from inherited helpers are zipped into an
 * UpdateMobilePhoneRequest, sent, and turned into an integer validation code by inherited RxJava 1
 * steps. The chain is then converted to RxJava 2 and reduced to its first code. That code goes
 * through saveProfile before it is emitted to the caller.
 */
package com.pelviria.domain.usecases.account;

import com.pelviria.domain.entities.account.Profile;
import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.networking.account.requests.UpdateMobilePhoneRequest;
import com.pelviria.domain.repositories.account.SessionRepository2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.converter.RxVersionConverter;
import com.pelviria.reactive.publishers.Single;

import io.reactivex.functions.Function;

import rx.Observable;
import rx.functions.Func2;

public class UpdateMobilePhoneUseCase extends ValidateProfilePhoneNumberStepUseCase {

    private final ExecutionSchedulersRx2 executionSchedulers;
    private final SessionRepository2 sessionRepository;

    public UpdateMobilePhoneUseCase(ExecutionSchedulersRx2 executionSchedulers, AccountApiService accountApiService, SessionRepository2 sessionRepository) {
        super(accountApiService);
        this.executionSchedulers = executionSchedulers;
        this.sessionRepository = sessionRepository;
    }

    public Single<Integer> execute(final String token, final String phoneNumber) {
        return ReactiveStreamConverter.fromRx2Single(createRx2Single(token, phoneNumber));
    }

    private io.reactivex.Single<Integer> createRx2Single(String token, final String phoneNumber){
        // firstOrError keeps only the first validation code and turns an empty stream into a
        // NoSuchElementException error.
        return RxVersionConverter.toRx2Observable(
                Observable.zip(tokenAsStream(token), phoneNumberAsStream(phoneNumber), createUpdateMobilePhoneRequest())
                        .flatMap(performRequest())
                        .flatMap(getContactValidationCode()))
                .firstOrError()
                .flatMap(saveProfile(phoneNumber))
                .subscribeOn(executionSchedulers.getSubscribeScheduler())
                .observeOn(executionSchedulers.getObserveScheduler());
    }

    private Function<Integer, io.reactivex.Single<Integer>>  saveProfile(final String phoneNumber){
        return new Function<Integer, io.reactivex.Single<Integer>>() {
            @Override
            public io.reactivex.Single<Integer> apply(final Integer validationCode) {
                // The profile is written back for every code, even when unchanged, and the code is
                // emitted only after setProfile completes. For example, code 3 stores the new
                // number and then emits 3, while any other code leaves the number as it was and
                // still emits that code.
                return sessionRepository.getProfile()
                        .flatMap(new Function<Profile, io.reactivex.Single<Integer>>() {
                            @Override
                            public io.reactivex.Single<Integer> apply(Profile profile) {
                                // Only this validation code stores the new number on the profile right away
                                if (validationCode.intValue() == 3) {
                                    profile.setMobilePhone(phoneNumber);
                                }
                                return sessionRepository.setProfile(profile).andThen(io.reactivex.Single.just(validationCode));
                            }
                        });
            }
        };
    }

    /**
     * Adapts the inherited createRequest to the Func2 that Observable.zip needs to combine the
     * token and the phone number.
     */
    private Func2<String, String, UpdateMobilePhoneRequest> createUpdateMobilePhoneRequest() {
        return new Func2<String, String, UpdateMobilePhoneRequest>() {
            @Override
            public UpdateMobilePhoneRequest call(String token, String phoneNumber) {
                return createRequest(token, phoneNumber);
            }
        };
    }
}
