/*
 * Handles logout and sign-in checks through the global Injector. Logout clears the Injector. The
 * sign-in check reads the token from the SessionRepository that the Injector supplies and tests it
 * with Utility.authenticate. Both streams subscribe on the injected subscribe scheduler and
 * deliver on the observe scheduler.
 */
package com.pelviria.library.appservices.impl;

import com.pelviria.domain.repositories.account.SessionRepository;
import com.pelviria.domain.usecases.ExecutionSchedulers;
import com.pelviria.library.appservices.AuthenticationService;
import com.pelviria.library.injection.Injector;
import com.pelviria.library.utils.Utility;

import rx.Observable;
import rx.functions.Func1;

public class AuthenticationServiceImpl implements AuthenticationService {

    ExecutionSchedulers executionSchedulers;

    public AuthenticationServiceImpl(ExecutionSchedulers executionSchedulers) {
        this.executionSchedulers = executionSchedulers;
    }

    @Override
    public Observable<Void> performLogout() {
        return Injector.getInstance()
                .clear()
                .subscribeOn(executionSchedulers.getSubscribeScheduler())
                .observeOn(executionSchedulers.getObserveScheduler());
    }

    @Override
    public Observable<Boolean> isSignedIn() {
        // The repository is looked up on each call rather than held in a field, so it comes from
        // whatever the Injector holds at that moment.
        return Injector.getInstance()
                .getDependency(SessionRepository.class)
                .getToken()
                .map(new Func1<String, Boolean>() {
                    @Override
                    public Boolean call(String token) {
                        return Utility.authenticate(token);
                    }
                })
                .subscribeOn(executionSchedulers.getSubscribeScheduler())
                .observeOn(executionSchedulers.getObserveScheduler());
    }
}
