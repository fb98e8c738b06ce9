/*
 * Refreshes the stored user profile: on wake-up it reads the session token, sends it in a
 * retrieve-user request to the account API, maps the response's profile to an entity and saves it
 * through the session repository. The chain runs on the subscribe scheduler and reports on the
 * observe scheduler given at construction, then is bridged from RxJava 2 into the app's
 * Completable. The session repository is shared by this chain and by updatePoints, which writes
 * the user's points to it outside any reactive chain.
 */
package com.pelviria.library.appservices.impl;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.networking.account.mappers.ProfileMapper;
import com.pelviria.domain.networking.account.requests.RetrieveUserRequest;
import com.pelviria.domain.networking.account.responses.RetrieveUserResponse;
import com.pelviria.domain.repositories.account.SessionRepository2;
import com.pelviria.domain.services.ProfileSyncService;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.publishers.Completable;

import io.reactivex.CompletableSource;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

public class ProfileSyncServiceImpl implements ProfileSyncService {
    private final AccountApiService accountApiService;
    private SessionRepository2 sessionRepository;
    private final ExecutionSchedulersRx2 schedulers;

    public ProfileSyncServiceImpl(SessionRepository2 sessionRepository,
                                  AccountApiService accountApiService,
                                  ExecutionSchedulersRx2 schedulers) {
        this.sessionRepository = sessionRepository;
        this.accountApiService = accountApiService;
        this.schedulers = schedulers;
    }

    @Override
    public Completable wakeUpService() {
        return ReactiveStreamConverter.fromRx2Completable(createService());
    }

    @Override
    public void updatePoints(long points) {
        // Runs on the caller's thread with no scheduler applied, unlike the sync chain.
        sessionRepository.updateUserPoints(points);
    }

    /**
     * subscribeOn moves the token read, the request and the save onto the subscribe scheduler;
     * observeOn delivers the completion or error on the observe scheduler.
     */
    private io.reactivex.Completable createService() {
        // The token drives exactly one API call; an error from getToken or the request fails the
        // sync before anything is saved.
        return sessionRepository.getToken().flatMap(new Function<String, SingleSource<RetrieveUserResponse>>() {
            @Override
            public SingleSource<RetrieveUserResponse> apply(String token) {
                RetrieveUserRequest request = new RetrieveUserRequest();
                // The request carries only the token.
                request.Token = token;

                return accountApiService.retrieveUserRx2(request);
            }
        }).flatMapCompletable(new Function<RetrieveUserResponse, CompletableSource>() {
            @Override
            public CompletableSource apply(RetrieveUserResponse profileEntity) throws Exception {
                // Only the Profile part of the response is mapped and stored, and completion of
                // setProfile completes the whole sync.
                return sessionRepository.setProfile(ProfileMapper.mapToEntity(profileEntity.Profile));
            }
        }).subscribeOn(schedulers.getSubscribeScheduler()).observeOn(schedulers.getObserveScheduler());
    }
}
