/*
 * Refreshes the session user's profile from the account API using RxJava 1. The stored token
 * becomes a RetrieveUserRequest. The response's Profile is mapped to the entity, written back into
 * the session and then emitted. The stream is converted to a Single, and execute wraps it in the
 * project's Single type.
 */
package com.pelviria.domain.usecases.account;

import com.pelviria.domain.entities.account.Profile;
import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.networking.account.mappers.ProfileMapper;
import com.pelviria.domain.networking.account.requests.RetrieveUserRequest;
import com.pelviria.domain.networking.account.responses.RetrieveUserResponse;
import com.pelviria.domain.repositories.account.SessionRepository;
import com.pelviria.domain.usecases.ExecutionSchedulers;
import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.publishers.Single;

import rx.Observable;
import rx.functions.Func1;

public class RetrieveUserUseCaseRxImpl implements RetrieveUserUseCase {

    private final ExecutionSchedulers executionSchedulers;
    private final SessionRepository sessionRepository;
    private final AccountApiService accountApiService;

    public RetrieveUserUseCaseRxImpl(ExecutionSchedulers executionSchedulers, SessionRepository sessionRepository, AccountApiService accountApiService) {
        this.executionSchedulers = executionSchedulers;
        this.sessionRepository = sessionRepository;
        this.accountApiService = accountApiService;
    }

    @Override
    public Single<Profile> execute(Void o) {
        return ReactiveStreamConverter.fromRx1Single(createRxStream());
    }

    private rx.Single<Profile> createRxStream() {
        return sessionRepository.getToken()
                .map(new Func1<String, RetrieveUserRequest>() {
                    @Override
                    public RetrieveUserRequest call(String token) {
                        RetrieveUserRequest request = new RetrieveUserRequest();
                        request.Token = token;
                        return request;
                    }
                })
                .flatMap(new Func1<RetrieveUserRequest, Observable<RetrieveUserResponse>>() {
                    @Override
                    public Observable<RetrieveUserResponse> call(RetrieveUserRequest seemsUserRequest) {
                        return accountApiService.retrieveUser(seemsUserRequest);
                    }
                })
                .map(new Func1<RetrieveUserResponse, Profile>() {
                    @Override
                    public Profile call(RetrieveUserResponse seemsUserResponse) {
                        // Only the nested Profile of the response is mapped to the entity.
                        return ProfileMapper.mapToEntity(seemsUserResponse.Profile);
                    }
                })
                .map(new Func1<Profile, Profile>() {
                    @Override
                    public Profile call(Profile profile) {
                        // The profile is stored before it is emitted, so a subscriber that
                        // receives it can already read it back from the session.
                        sessionRepository.setProfile(profile);
                        return profile;
                    }
                })
                .toSingle()
                .observeOn(executionSchedulers.getObserveScheduler())
                .subscribeOn(executionSchedulers.getSubscribeScheduler());
    }
}
