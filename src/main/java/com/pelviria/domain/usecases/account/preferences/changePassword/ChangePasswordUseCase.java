/*
 * Sends a password change to the account API and returns the outcome as the project's own
 * Completable type. The request is built when execute runs, but the API call happens only on
 * subscription, on the subscribe scheduler, and completion or error arrives on the observe
 * scheduler.
 */
package com.pelviria.domain.usecases.account.preferences.changePassword;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.networking.account.requests.ChangePasswordRequest;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.publishers.Completable;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class ChangePasswordUseCase {

    private ExecutionSchedulersRx2 schedulers;
    private AccountApiService accountApiService;


    public ChangePasswordUseCase(ExecutionSchedulersRx2 schedulers, AccountApiService accountApiService) {
        this.schedulers = schedulers;
        this.accountApiService = accountApiService;
    }

    public Completable execute(String oldPassword, String newPassword, String newPasswordConfirmation) {
        // All three strings go into the request unchanged, with no local comparison of the new
        // password and its confirmation.
        return ReactiveStreamConverter.fromRx2Completable(Observable.just(new ChangePasswordRequest(oldPassword, newPassword, newPasswordConfirmation))
                .flatMapCompletable(new Function<ChangePasswordRequest, io.reactivex.Completable>() {
                    @Override
                    public io.reactivex.Completable apply(ChangePasswordRequest changePasswordRequest) {
                        // This runs once per subscription, so subscribing twice sends two change
                        // requests.
                        return accountApiService.changePassword(changePasswordRequest);
                    }
                })
                .subscribeOn(schedulers.getSubscribeScheduler())
                .observeOn(schedulers.getObserveScheduler()));
    }
}
