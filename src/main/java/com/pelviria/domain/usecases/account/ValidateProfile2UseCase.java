/*
 * Checks whether the stored next-validation date has passed and, if it has, sends a profile
 * validation request with the session token and records the server's verdict. The work is one
 * RxJava 2 chain built by createRxSingle, in this order: read the date, compare it with the
 * current time, read the token, call the API, then store the next date and update the stored
 * profile. Success emits 1, and every refusal arrives as an error signal.
 */
package com.pelviria.domain.usecases.account;

import com.pelviria.domain.entities.account.Profile;
import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.networking.account.requests.ValidateProfileRequest;
import com.pelviria.domain.networking.account.responses.ValidateProfileResponse;
import com.pelviria.domain.repositories.account.SessionRepository2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.account.exceptions.InvalidIdentityInfoException;
import com.pelviria.domain.usecases.account.exceptions.NextValidateDateNotReachedException;
import com.pelviria.domain.utils.DateUtil;
import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.publishers.Single;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.util.Calendar;

public class ValidateProfile2UseCase {

    private final ExecutionSchedulersRx2 schedulers;
    private final SessionRepository2 sessionRepository;
    private final AccountApiService accountApiService;

    public ValidateProfile2UseCase(ExecutionSchedulersRx2 schedulers, SessionRepository2 sessionRepository, AccountApiService accountApiService) {
        this.schedulers = schedulers;
        this.sessionRepository = sessionRepository;
        this.accountApiService = accountApiService;
    }

    /**
     * Adapts the RxJava 2 chain for callers that use the app's own reactive types; nothing runs
     * until the returned Single is subscribed.
     */
    public Single<Integer> execute() {
        return ReactiveStreamConverter.fromRx2Single(createRxSingle());
    }

    public io.reactivex.Single<Integer> createRxSingle()
    {
         // The constant 1 only seeds the chain, so the repository read happens on each
         // subscription instead of when this method is called.
         return  io.reactivex.Single.just(1)
                 .flatMap(new Function<Integer, io.reactivex.Single<String>>() {
                     @Override
                     public io.reactivex.Single<String> apply(Integer integer) throws Exception {
                         return ValidateProfile2UseCase.this.sessionRepository.getNextValidateProfileDate();
                     }
                 }).flatMap(new Function<String, io.reactivex.Single<String>>() {
                     @Override
                     public io.reactivex.Single<String> apply(String nextValidateDate) throws Exception {
                         // after is strict, so a date equal to the current instant still counts as
                         // not reached and yields NextValidateDateNotReachedException carrying the
                         // stored date string.
                         if (Calendar.getInstance().getTime().after(DateUtil.parseStringAsDate(nextValidateDate, 0L))) {
                             return sessionRepository.getToken();
                         }
                         return io.reactivex.Single.error(new NextValidateDateNotReachedException(nextValidateDate));
                     }
                 }).map(new Function<String, ValidateProfileRequest>() {
                     @Override
                     public ValidateProfileRequest apply(String token) throws Exception {
                         return new ValidateProfileRequest(token);
                     }
                 }).flatMap(new Function<ValidateProfileRequest, SingleSource<? extends ValidateProfileResponse>>() {
                     @Override
                     public SingleSource<? extends ValidateProfileResponse> apply(ValidateProfileRequest validateProfileRequest) throws Exception {
                         // The scheduler switch covers only the network call; the repository reads
                         // above run on the subscribing thread, and the steps after this one
                         // continue on the observe scheduler.
                         return accountApiService.validateProfile2(validateProfileRequest)
                                 .subscribeOn(schedulers.getSubscribeScheduler())
                                 .observeOn(schedulers.getObserveScheduler());
                     }
                 }).flatMap(new Function<ValidateProfileResponse, io.reactivex.Single<Integer>>() {
                     @Override
                     public io.reactivex.Single<Integer> apply(final ValidateProfileResponse validateProfileResponse) throws Exception {
                         // The next allowed date is stored before the code is checked, so a
                         // rejected validation still moves the gate for the following attempt.
                         sessionRepository.setNextValidateProfileDate(validateProfileResponse.NextValidateProfileTime);
                         return sessionRepository.getProfile().flatMap(new Function<Profile, io.reactivex.Single<Integer>>() {
                             @Override
                             public io.reactivex.Single<Integer> apply(Profile profile) {
                                 // Only ValidationCode 1 counts as valid. For any other code the
                                 // chain fails with InvalidIdentityInfoException holding the code
                                 // and the next time, and setProfile is never reached, so the
                                 // changed flag is persisted only on success.
                                 profile.setProfileValidated(validateProfileResponse.ValidationCode == 1);
                                 if (validateProfileResponse.ValidationCode != 1) {
                                     return io.reactivex.Single.error(new InvalidIdentityInfoException(validateProfileResponse.ValidationCode, validateProfileResponse.NextValidateProfileTime));
                                 }
                                 // The 1 is emitted only after the save completes, so a failed
                                 // save surfaces as an error instead of a result.
                                 return sessionRepository.setProfile(profile).toSingle(() -> 1);
                             }
                         });
                     }
                 });
    }
}
