/*
 * Downloads the user's trophies for a token and stores them through the trophy repository. The
 * chain runs as a Single: the token becomes a GetUserTrophiesRequest, and getUserTrophies returns
 * the response. Each trophy DTO is then mapped to a Trophy entity, and the whole list goes to
 * createOrUpdateAllRx2, whose completion ends the Completable. Each step comes from a small
 * factory method that returns an RxJava Function, and the chain subscribes and observes on the
 * injected schedulers.
 */
package com.pelviria.domain.usecases.account;

import com.pelviria.domain.entities.account.Trophy;
import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.networking.account.dtos.AppTrophyDto;
import com.pelviria.domain.networking.account.mappers.TrophyMapper;
import com.pelviria.domain.networking.account.requests.GetUserTrophiesRequest;
import com.pelviria.domain.networking.account.responses.GetUserTrophiesResponse;
import com.pelviria.domain.repositories.account.TrophyRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.publishers.Completable;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class UpdateTrophiesUseCase {
    private ExecutionSchedulersRx2 schedulers;
    private TrophyRepositoryRx2 trophyRepository;
    private AccountApiService accountApiService;

    public UpdateTrophiesUseCase(ExecutionSchedulersRx2 schedulers, AccountApiService accountApiService, TrophyRepositoryRx2 trophyRepository){
        this.schedulers = schedulers;
        this.trophyRepository = trophyRepository;
        this.accountApiService = accountApiService;
    }

    /**
     * The returned Completable completes after the trophies are persisted. It errors if the
     * request, the mapping or the repository write fails.
     */
    public Completable execute(final String token) {
        return ReactiveStreamConverter.fromRx2Completable(createRxCompletable(token));
    }

    private io.reactivex.Completable createRxCompletable(String token){
        // Single.just rejects a null token with a NullPointerException while the chain is built,
        // so a null token fails inside the execute call rather than as a stream error.
        return Single
                .just(token)
                .map(createRequest())
                .flatMap(performRequest())
                .map(mapResponse())
                .flatMapCompletable(persistTrophies())
                .subscribeOn(schedulers.getSubscribeScheduler())
                .observeOn(schedulers.getObserveScheduler());
    }

    private Function<List<Trophy>, io.reactivex.Completable> persistTrophies() {
        return new Function<List<Trophy>, io.reactivex.Completable>() {
            @Override
            public io.reactivex.Completable apply(List<Trophy> trophies) {
                // The whole list is written in one repository call; an empty response list is
                // passed on as an empty list.
                return trophyRepository.createOrUpdateAllRx2(trophies);
            }
        };
    }

    private Function<String, GetUserTrophiesRequest> createRequest() {
        return new Function<String, GetUserTrophiesRequest>() {
            @Override
            public GetUserTrophiesRequest apply(String token) {
                GetUserTrophiesRequest getUserTrophiesRequest = new GetUserTrophiesRequest();
                // Only the token is set on the request.
                getUserTrophiesRequest.Token = token;
                return getUserTrophiesRequest;
            }
        };
    }

    private Function<GetUserTrophiesRequest, Single<GetUserTrophiesResponse>> performRequest() {
        return new Function<GetUserTrophiesRequest, Single<GetUserTrophiesResponse>>() {
            @Override
            public Single<GetUserTrophiesResponse> apply(GetUserTrophiesRequest getUserTrophiesRequest) {
                return accountApiService.getUserTrophies(getUserTrophiesRequest);
            }
        };
    }

    private Function<GetUserTrophiesResponse, List<Trophy>> mapResponse() {
        return new Function<GetUserTrophiesResponse, List<Trophy>>() {
            @Override
            public List<Trophy> apply(GetUserTrophiesResponse getUserTrophiesResponse)   {
                // A new list is built in response order, one Trophy per DTO. If Trophies is null,
                // the loop throws and the Completable errors.
                List<Trophy> trophies = new ArrayList<>();
                for (AppTrophyDto trophyDto : getUserTrophiesResponse.Trophies) {
                    trophies.add(TrophyMapper.mapTrophy(trophyDto));
                }
                return trophies;
            }
        };
    }
}
