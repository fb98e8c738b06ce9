/*
 * Implements the desynchronize contract with RxJava 2. It turns the input's three strings into a
 * request, sends it to the account API, and exposes the API's Completable through
 * ReactiveStreamConverter. The API call is subscribed on the subscribe scheduler and completion is
 * delivered on the observe scheduler.
 */
package com.pelviria.domain.usecases.account;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.networking.account.requests.DesynchronizeWithFacebookRequest;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.publishers.Completable;

import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class DesynchronizeWithFacebookUseCaseRxImpl implements DesynchronizeWithFacebookUseCase {

    private final ExecutionSchedulersRx2 executionSchedulers;
    private final AccountApiService accountApiService;

    /**
     * The parameters come in the order API service then schedulers, the reverse of the other
     * account use cases, so callers must match this order.
     */
    public DesynchronizeWithFacebookUseCaseRxImpl(AccountApiService accountApiService,
                                                  ExecutionSchedulersRx2 executionSchedulers) {
        this.executionSchedulers = executionSchedulers;
        this.accountApiService = accountApiService;
    }

    @Override
    public Completable execute(DesynchronizeWithFacebookInput input) {
        return ReactiveStreamConverter.fromRx2Completable(createRxCompletable(input));
    }

    private io.reactivex.Completable createRxCompletable(final DesynchronizeWithFacebookInput input) {
        // The input's getters are read and the request is built when execute is called. Only the
        // API call waits for subscription, and its success or error becomes the returned
        // Completable's result.
        return Observable.just(createRequest(input.getToken(), input.getNewPassword(), input.getVerificationEmail()))
                .flatMapCompletable(new Function<DesynchronizeWithFacebookRequest, CompletableSource>() {
                    @Override
                    public CompletableSource apply(DesynchronizeWithFacebookRequest desynchronizeWithFacebookRequest) {
                        return accountApiService.desynchronizeWithFacebook(desynchronizeWithFacebookRequest);
                    }
                })
                .subscribeOn(executionSchedulers.getSubscribeScheduler())
                .observeOn(executionSchedulers.getObserveScheduler());
    }

    /**
     * The three values are passed to the request constructor in the same order as the input holds
     * them.
     */
    private DesynchronizeWithFacebookRequest createRequest(final String token, final String newPassword, final String verificationEmail) {
        return new DesynchronizeWithFacebookRequest(token, newPassword, verificationEmail);
    }

}
