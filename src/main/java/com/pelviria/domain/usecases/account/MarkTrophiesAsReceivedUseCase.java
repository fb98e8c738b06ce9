/*
 * Reports a set of trophies as received to the server and then marks them in the trophy
 * repository. createRequest zips the token and the id list into one request object, and
 * performRequest sends it through the API service. andThen runs the repository update only after
 * that call completes, so a failed call leaves the local trophies unchanged. The chain subscribes
 * on the subscribe scheduler, delivers on the observe scheduler, and execute converts it to the
 * project's Completable.
 */
package com.pelviria.domain.usecases.account;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.networking.account.requests.MarkTrophiesAsReceivedRequest;
import com.pelviria.domain.repositories.account.TrophyRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.publishers.Completable;

import io.reactivex.Single;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.List;

public class MarkTrophiesAsReceivedUseCase {

    private ExecutionSchedulersRx2 schedulers;
    private AccountApiService accountApiService;
    private TrophyRepositoryRx2 trophyRepository;

    public MarkTrophiesAsReceivedUseCase(ExecutionSchedulersRx2 schedulers,
                                         AccountApiService accountApiService,
                                         TrophyRepositoryRx2 trophyRepository) {
        this.schedulers = schedulers;
        this.trophyRepository = trophyRepository;
        this.accountApiService = accountApiService;
    }

    public Completable execute(String token,
                               List<Long> trophyIdsList) {
        return ReactiveStreamConverter.fromRx2Completable(createRxCompletable(token, trophyIdsList));
    }

    private io.reactivex.Completable createRxCompletable(String token,
                                                         List<Long> trophyIdsList) {
        // The repository Completable is obtained while the chain is being assembled but is
        // subscribed only after the API call completes. The same list instance is used for both
        // the request and the local update.
        return createRequest(token, trophyIdsList)
                .flatMapCompletable(performRequest())
                .andThen(trophyRepository.markTrophiesAsReceived(trophyIdsList))
                .subscribeOn(schedulers.getSubscribeScheduler())
                .observeOn(schedulers.getObserveScheduler());
    }

    private Single<MarkTrophiesAsReceivedRequest> createRequest(String token, List<Long> trophyIdsList) {
        Single<String> tokenSingle = Single.just(token);
        Single<List<Long>> trophyIdsListSingle = Single.just(trophyIdsList);

        // Both inputs are Single.just values, so zipWith emits one request pairing the given token
        // and list as soon as it is subscribed. Single.just rejects null, so a null token or list
        // throws as soon as execute is called rather than through the stream.
        return tokenSingle.zipWith(trophyIdsListSingle, new BiFunction<String, List<Long>, MarkTrophiesAsReceivedRequest>() {

            @Override
            public MarkTrophiesAsReceivedRequest apply(String token, List<Long> trophiesIds) {
                MarkTrophiesAsReceivedRequest request = new MarkTrophiesAsReceivedRequest();

                request.TrophiesIds = trophiesIds;
                request.Token = token;

                return request;
            }
        });
    }

    private Function<MarkTrophiesAsReceivedRequest, io.reactivex.Completable> performRequest() {
        return new Function<MarkTrophiesAsReceivedRequest, io.reactivex.Completable>() {
            @Override
            public io.reactivex.Completable apply(MarkTrophiesAsReceivedRequest request) {
                return accountApiService.markTrophiesAsReceived(request);
            }
        };
    }
}
