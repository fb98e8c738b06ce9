/*
 * Sends the given password, its confirmation and a Facebook token to the account API as one
 * desynchronize request, and reports only success or failure. The request object is created as
 * soon as execute is called. The API call itself starts on subscription, on the subscribe
 * scheduler, and the outcome arrives on the observe scheduler.
 */
package com.pelviria.domain.usecases.account.preferences.setPassword;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.networking.account.requests.DesynchronizeWithFacebookRequest;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.publishers.Completable;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class SetPasswordUseCase {

    private ExecutionSchedulersRx2 schedulers;
    private AccountApiService accountApiService;

    public SetPasswordUseCase(ExecutionSchedulersRx2 schedulers, AccountApiService accountApiService) {
        this.schedulers = schedulers;
        this.accountApiService = accountApiService;
    }

    public Completable execute(String password, String passwordConfirmation, String facebookToken) {
        // Observable.just emits one request, so flatMapCompletable runs exactly one API call and
        // completes when that call does; an error from the call ends the Completable with that
        // error.
        return ReactiveStreamConverter.fromRx2Completable(Observable.just(new DesynchronizeWithFacebookRequest(password, passwordConfirmation, facebookToken))
                .flatMapCompletable(new Function<DesynchronizeWithFacebookRequest, io.reactivex.Completable>() {
                    @Override
                    public io.reactivex.Completable apply(DesynchronizeWithFacebookRequest request) {
                        return accountApiService.desynchronizeWithFacebook(request);
                    }
                })
                .subscribeOn(schedulers.getSubscribeScheduler())
                .observeOn(schedulers.getObserveScheduler()));
    }
}
