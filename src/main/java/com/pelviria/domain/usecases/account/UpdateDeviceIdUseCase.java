/*
 * Sends the given device id to the account API as part of a full user update, then stores the
 * profile the server returns in the session repository. The profile read from the session
 * repository is mapped to a request DTO, and the device id is written onto it. The request goes
 * out through updateUserRx2, and the response profile replaces the stored one. A failure with
 * UpdateVerifiedMobilePhoneException also starts a profile sync service before the error reaches
 * the subscriber. Work subscribes on the injected subscribe scheduler and delivers on the observe
 * scheduler.
 */
package com.pelviria.domain.usecases.account;

import com.pelviria.domain.entities.account.Profile;
import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.networking.account.mappers.ProfileMapper;
import com.pelviria.domain.networking.account.requests.UpdateUserRequest;
import com.pelviria.domain.networking.account.responses.UpdateUserResponse;
import com.pelviria.domain.networking.exceptions.membership.UpdateVerifiedMobilePhoneException;
import com.pelviria.domain.repositories.account.SessionRepository2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.library.appservices.impl.ProfileSyncServiceImpl;
import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.publishers.Completable;

import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

public class UpdateDeviceIdUseCase {

    private final ExecutionSchedulersRx2 executionSchedulers;
    private final AccountApiService accountApiService;
    private final SessionRepository2 sessionRepository;

    public UpdateDeviceIdUseCase(ExecutionSchedulersRx2 executionSchedulers, AccountApiService accountApiService, SessionRepository2 sessionRepository) {
        this.accountApiService = accountApiService;
        this.executionSchedulers = executionSchedulers;
        this.sessionRepository = sessionRepository;
    }

    /**
     * Builds the RxJava 2 chain and converts it to the project's own Completable type for callers.
     */
    public Completable execute(final String deviceId) {
        return ReactiveStreamConverter.fromRx2Completable(createRx2Completable(deviceId));
    }

    private io.reactivex.Completable createRx2Completable(final String deviceId){
        // zip pairs the device id with the profile. Observable.just emits a single item, so at
        // most one request is built even if getUserProfile emits more than once.
        return Observable
                .zip(Observable.just(deviceId), sessionRepository.getUserProfile(), new BiFunction<String, Profile, UpdateUserRequest>() {
                    @Override
                    public UpdateUserRequest apply(String deviceId, Profile profile) {
                        UpdateUserRequest updateUserRequest = new UpdateUserRequest();
                        updateUserRequest.ApiVersion = profile.getApiVersion();
                        updateUserRequest.Token = profile.getToken();
                        updateUserRequest.Profile = ProfileMapper.mapToDto(profile);
                        // The device id is set after mapping, so it overrides any device id the
                        // stored profile carried.
                        updateUserRequest.Profile.setDeviceId(deviceId);
                        return updateUserRequest;
                    }
                })
                .flatMapSingle(new Function<UpdateUserRequest, Single<UpdateUserResponse>>() {
                    @Override
                    public Single<UpdateUserResponse> apply(UpdateUserRequest updateUserRequest) {
                        return accountApiService.updateUserRx2(updateUserRequest);
                    }
                })
                .doOnError(e -> {
                    if(e instanceof UpdateVerifiedMobilePhoneException) {
                        // The wake-up is subscribed with empty handlers, so its own outcome is not
                        // reported here and does not hold back the error.
                        new ProfileSyncServiceImpl(sessionRepository,accountApiService,executionSchedulers).wakeUpService().subscribe(e1 -> {}, () -> {});
                    }
                })
                .flatMapCompletable(new Function<UpdateUserResponse, CompletableSource>() {
                                  @Override
                                  public CompletableSource apply(UpdateUserResponse updateUserResponse) {
                                      // The saved profile is the server's version mapped back to
                                      // an entity, not the locally edited request.
                                      return sessionRepository.setProfile(ProfileMapper.mapToEntity(updateUserResponse.Profile));
                                  }
                              })
                .subscribeOn(executionSchedulers.getSubscribeScheduler())
                .observeOn(executionSchedulers.getObserveScheduler());
    }
}
