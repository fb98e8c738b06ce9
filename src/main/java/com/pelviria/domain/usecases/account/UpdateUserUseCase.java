/*
 * Sends the locally stored profile to the account API as a full user update, then replaces the
 * stored profile with the server's answer. createRequestModel zips the session token, API version
 * and profile into an UpdateUserRequest, and updateUserRx2 sends it. mapProfile turns the response
 * into a Profile entity stamped with the session token, and saveProfile writes that entity back.
 * The session token is read twice: once for the request and once for the saved profile.
 */
package com.pelviria.domain.usecases.account;

import com.pelviria.domain.entities.account.Profile;
import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.networking.account.mappers.ProfileMapper;
import com.pelviria.domain.networking.account.requests.UpdateUserRequest;
import com.pelviria.domain.networking.account.responses.UpdateUserResponse;
import com.pelviria.domain.repositories.account.SessionRepository2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.publishers.Completable;

import io.reactivex.Single;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;

public class UpdateUserUseCase {

    private ExecutionSchedulersRx2 schedulers;
    private SessionRepository2 sessionRepository;
    private AccountApiService accountApiService;

    public UpdateUserUseCase(ExecutionSchedulersRx2 schedulers, SessionRepository2 sessionRepository, AccountApiService accountApiService){
        this.schedulers = schedulers;
        this.sessionRepository = sessionRepository;
        this.accountApiService = accountApiService;
    }

    /**
     * Exposes the chain in the project's Completable type. createRxCompletable is public and gives
     * the same work as an RxJava 2 Completable.
     */
    public Completable execute(){
        return ReactiveStreamConverter.fromRx2Completable(createRxCompletable());
    }

    public io.reactivex.Completable createRxCompletable(){
        return createRequestModel()
                .flatMap(performRequest())
                .flatMap(mapProfile())
                .flatMapCompletable(saveProfile())
                .subscribeOn(schedulers.getSubscribeScheduler())
                .observeOn(schedulers.getObserveScheduler());
    }

    private Function<UpdateUserResponse, Single<Profile>> mapProfile() {
        return new Function<UpdateUserResponse, Single<Profile>>() {
            @Override
            public Single<Profile> apply(final UpdateUserResponse updateUserResponse) {
                // The token comes from the session repository rather than the response, so the
                // saved profile keeps the current session token whatever the mapper puts in that
                // field.
                return Single.zip(Single.just(updateUserResponse), sessionRepository.getToken(),
                        new BiFunction<UpdateUserResponse, String, Profile>() {
                            @Override
                            public Profile apply(UpdateUserResponse updateUserResponse, String token) {
                                Profile profile = ProfileMapper.mapToEntity(updateUserResponse.Profile);
                                profile.setToken(token);
                                return profile;
                            }
                });
            }
        };
    }

    private Function<Profile, io.reactivex.Completable> saveProfile() {
        return new Function<Profile, io.reactivex.Completable>() {
            @Override
            public io.reactivex.Completable apply(Profile profile) {
                // The Completable finishes when the repository write completes, which also ends
                // execute.
                return sessionRepository.setProfile(profile);
            }
        };
    }

    private Function<UpdateUserRequest, Single<UpdateUserResponse>> performRequest() {
        return new Function<UpdateUserRequest, Single<UpdateUserResponse>>() {
            @Override
            public Single<UpdateUserResponse> apply(UpdateUserRequest updateUserRequest) {
                return accountApiService.updateUserRx2(updateUserRequest);
            }
        };
    }

    private Single<UpdateUserRequest> createRequestModel() {
        // Single.zip waits for all three repository reads and fails if any of them fails. The
        // profile is mapped to a DTO unchanged, so the server receives the stored values as they
        // are.
        return Single.zip(sessionRepository.getToken(), sessionRepository.getApiVersion(), sessionRepository.getProfile(), new Function3<String, Integer, Profile, UpdateUserRequest>() {
            @Override
            public UpdateUserRequest apply(String token, Integer apiVersion, Profile profile) {
                UpdateUserRequest updateUserRequest = new UpdateUserRequest();
                updateUserRequest.Profile = ProfileMapper.mapToDto(profile);
                updateUserRequest.ApiVersion = apiVersion;
                updateUserRequest.Token = token;
                return updateUserRequest;
            }
        });
    }
}
