/*
 * Submits the user's analytics identity when the session token changes or when wakeUpService is
 * called. Each signal goes into a PublishSubject that is debounced by 500ms, so a burst of
 * wake-ups collapses into one submission after the last one. For example, signals at 0, 200 and
 * 300ms give a single submission at about 800ms. The debounced stream is subscribed once in the
 * constructor, on the injected schedulers. The constructor also subscribes to the repository's
 * token stream and turns each token into a wake-up.
 */
package com.pelviria.library.appservices.impl;

import com.pelviria.domain.repositories.account.SessionRepository;
import com.pelviria.domain.services.AnalyticsIdentitySyncService;
import com.pelviria.domain.usecases.ExecutionSchedulers;
import com.pelviria.domain.usecases.account.SubmitAnalyticsIdentityUseCase;

import java.util.concurrent.TimeUnit;

import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subjects.PublishSubject;

public class AnalyticsIdentitySyncServiceImpl implements AnalyticsIdentitySyncService {

    private final ExecutionSchedulers executionSchedulers;
    private final SubmitAnalyticsIdentityUseCase submitAnalyticsIdentityUseCase;
    private final PublishSubject<Boolean> syncSignalSubject;
    private final Subscription observeTokenObservable;

    public AnalyticsIdentitySyncServiceImpl(
            ExecutionSchedulers executionSchedulers,
            SessionRepository sessionRepository,
            SubmitAnalyticsIdentityUseCase submitAnalyticsIdentityUseCase) {
        this.executionSchedulers = executionSchedulers;
        this.submitAnalyticsIdentityUseCase = submitAnalyticsIdentityUseCase;

        syncSignalSubject = PublishSubject.create();
        // onErrorReturn turns any upstream error into a single false, which onNext ignores. After
        // that the stream completes, and later signals are no longer handled.
        syncSignalSubject.asObservable()
                .debounce(500, TimeUnit.MILLISECONDS)
                .onErrorReturn(new Func1<Throwable, Boolean>() {
                    @Override
                    public Boolean call(Throwable throwable) {
                        return false;
                    }
                })
                .observeOn(executionSchedulers.getObserveScheduler())
                .subscribeOn(executionSchedulers.getSubscribeScheduler())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Only true signals start a submission; a false coming from onErrorReturn
                        // is dropped here.
                        if (aBoolean) {
                            submitAnalyticsIdentity();
                        }
                    }
                });

        // Each emitted token, whatever its value, causes a wake-up; the token itself is not used.
        observeTokenObservable = sessionRepository.observeToken()
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        wakeUpService();
                    }
                });
    }

    @Override
    public void wakeUpService() {
        syncSignalSubject.onNext(true);
    }

    /**
     * Each debounced signal starts a new execution of the use case, observed by a new
     * SubmitAnalyticsIdentitySubscriber.
     */
    private void submitAnalyticsIdentity() {
        submitAnalyticsIdentityUseCase
                .execute()
                .subscribe(new SubmitAnalyticsIdentitySubscriber());
    }
}
