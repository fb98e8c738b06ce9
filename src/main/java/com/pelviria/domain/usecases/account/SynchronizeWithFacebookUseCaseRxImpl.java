/*
 * Validates both tokens and then asks the account API to synchronize the account with facebook.
 * Each token becomes a Single that either emits it or fails with its own empty-token exception.
 * zip combines the two into a SynchronizeWithFacebookRequest, and the API's Completable is the
 * result. The API is called only when both tokens are non-empty, and all work runs on the injected
 * schedulers.
 */
package com.pelviria.domain.usecases.account;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.networking.account.requests.SynchronizeWithFacebookRequest;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.account.exceptions.EmptyFacebookTokenException;
import com.pelviria.domain.usecases.account.exceptions.EmptyTokenException;
import com.pelviria.domain.utils.StringUtils;
import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.publishers.Completable;

import io.reactivex.CompletableSource;
import io.reactivex.Single;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

public class SynchronizeWithFacebookUseCaseRxImpl implements SynchronizeWithFacebookUseCase {

    private final ExecutionSchedulersRx2 executionSchedulers;
    private final AccountApiService accountApiService;

    public SynchronizeWithFacebookUseCaseRxImpl(AccountApiService accountApiService, ExecutionSchedulersRx2 executionSchedulers) {
        this.executionSchedulers = executionSchedulers;
        this.accountApiService = accountApiService;
    }

    @Override
    public Completable execute(SynchronizeWithFacebookInput input) {
        return ReactiveStreamConverter.fromRx2Completable(createRxCompletable(input));
    }

    private io.reactivex.Completable createRxCompletable(final SynchronizeWithFacebookInput input) {
        // zip subscribes to its sources in order and stops at the first error, so with both tokens
        // empty the caller gets EmptyTokenException, not EmptyFacebookTokenException.
        return Single.zip(
                tokenAsStream(input),
                facebookTokenAsStream(input), new BiFunction<String, String, SynchronizeWithFacebookRequest>() {
                    @Override
                    public SynchronizeWithFacebookRequest apply(String token, String facebookToken) {
                        return createRequest(token, facebookToken);
                    }
                })
                .flatMapCompletable(new Function<SynchronizeWithFacebookRequest, CompletableSource>() {
                    @Override
                    public CompletableSource apply(SynchronizeWithFacebookRequest synchronizeWithFacebookRequest) {
                        return accountApiService.synchronizeWithFacebook(synchronizeWithFacebookRequest);
                    }
                })
                .subscribeOn(executionSchedulers.getSubscribeScheduler())
                .observeOn(executionSchedulers.getObserveScheduler());
    }

    private Single<String> facebookTokenAsStream(SynchronizeWithFacebookInput input) {
        // The check runs while the chain is being built, but the EmptyFacebookTokenException is
        // delivered only on subscription; null and empty values are both rejected.
        if (StringUtils.isNullOrEmpty(input.getFacebookToken())) {
            return Single.error(new EmptyFacebookTokenException());
        } else {
            return Single.just(input.getFacebookToken());
        }
    }

    private Single<String> tokenAsStream(SynchronizeWithFacebookInput input) {
        // The session token follows the same rule and fails with EmptyTokenException.
        if (StringUtils.isNullOrEmpty(input.getToken())) {
            return Single.error(new EmptyTokenException());
        } else {
            return Single.just(input.getToken());
        }
    }

    private SynchronizeWithFacebookRequest createRequest(String seemsToken, String facebookToken) {
        return new SynchronizeWithFacebookRequest(seemsToken, facebookToken);
    }
}
