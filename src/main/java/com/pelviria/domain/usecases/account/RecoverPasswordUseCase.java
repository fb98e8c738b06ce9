/*
 * Asks the server to start password recovery for an email address. execute builds the request from
 * the email right away and sends it through the API service inside a single-item stream. It
 * returns the RxJava 2 Completable converted to the project's type, subscribed on the subscribe
 * scheduler and observed on the observe scheduler.
 */
package com.pelviria.domain.usecases.account;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.networking.account.requests.RecoverPasswordRequest;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.publishers.Completable;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class RecoverPasswordUseCase {

    private ExecutionSchedulersRx2 schedulers;
    private AccountApiService service;

    public RecoverPasswordUseCase(ExecutionSchedulersRx2 schedulers, AccountApiService service) {
        this.schedulers = schedulers;
        this.service = service;
    }

    public Completable execute(final String email) {
        // Observable.just needs its value at once, so the request object exists before anything
        // subscribes. service.recoverPassword is called only once the stream is subscribed.
        return ReactiveStreamConverter.fromRx2Completable(Observable.just(new RecoverPasswordRequest(email))
                .flatMapCompletable(new Function<RecoverPasswordRequest, io.reactivex.Completable>() {
                    @Override
                    public io.reactivex.Completable apply(RecoverPasswordRequest request) {
                        return service.recoverPassword(request);
                    }
                })
                .subscribeOn(schedulers.getSubscribeScheduler())
                .observeOn(schedulers.getObserveScheduler()));
    }
}
