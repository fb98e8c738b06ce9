/*
 * Asks the account API to block the user with the given id. It completes or fails as the API's
 * Completable does, on the configured schedulers.
 */
package com.pelviria.domain.usecases.account;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.networking.account.requests.BlockUserAccountRequest;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.publishers.Completable;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class BlockUserAccountUseCase {

    private ExecutionSchedulersRx2 schedulers;
    private AccountApiService accountApiService;

    public BlockUserAccountUseCase(ExecutionSchedulersRx2 schedulers, AccountApiService accountApiService) {
        this.schedulers = schedulers;
        this.accountApiService = accountApiService;
    }

    public Completable execute(final String userId) {
        // The request object is created as soon as execute is called. Only the API call itself
        // waits until subscription, through flatMapCompletable over the single item.
        return ReactiveStreamConverter.fromRx2Completable(Observable.just(new BlockUserAccountRequest(userId))
                .flatMapCompletable(new Function<BlockUserAccountRequest, io.reactivex.Completable>() {
                    @Override
                    public io.reactivex.Completable apply(BlockUserAccountRequest request) {
                        return accountApiService.blockUser(request);
                    }
                })
                .subscribeOn(schedulers.getSubscribeScheduler())
                .observeOn(schedulers.getObserveScheduler()));
    }
}
