/*
 * Keeps the analytics user identity in line with the current session. For each profile the session
 * emits, a missing profile or a null or empty token clears the analytics user id and properties.
 * Otherwise the profile id and properties built from the profile are set. The stream emits null as
 * its Void value and runs on the injected schedulers.
 */
package com.pelviria.domain.usecases.account;

import com.pelviria.domain.analytics.AnalyticsIdentifier;
import com.pelviria.domain.analytics.userproperties.AppUserProfileProperties;
import com.pelviria.domain.entities.account.Profile;
import com.pelviria.domain.repositories.account.SessionRepository;
import com.pelviria.domain.usecases.ExecutionSchedulers;
import com.pelviria.domain.utils.StringUtils;
import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.publishers.Observable;

import rx.functions.Func1;

public class SubmitAnalyticsIdentityUseCase {

    private ExecutionSchedulers schedulers;
    private AnalyticsIdentifier analyticsIdentifier;
    private SessionRepository sessionRepository;

    public SubmitAnalyticsIdentityUseCase(ExecutionSchedulers schedulers, SessionRepository sessionRepository, AnalyticsIdentifier analyticsIdentifier) {
        this.schedulers = schedulers;
        this.sessionRepository = sessionRepository;
        this.analyticsIdentifier = analyticsIdentifier;
    }

    public Observable<Void> execute() {
        return ReactiveStreamConverter.fromRx1Observable(rxExecute());
    }

    private rx.Observable<Void> rxExecute() {
        return sessionRepository.getProfile().map(new Func1<Profile, Void>() {
            @Override
            public Void call(Profile profile) {
                // A profile whose token is null or empty is handled like no profile at all, so its
                // id is not sent to analytics.
                if (profile == null || StringUtils.isNullOrEmpty(profile.getToken())) {
                    analyticsIdentifier.removeUserId();
                    analyticsIdentifier.removeUserProperties();
                } else {
                    analyticsIdentifier.setUserId(profile.getId());
                    AppUserProfileProperties properties = new AppUserProfileProperties(profile);
                    analyticsIdentifier.setUserProperties(properties);
                }
                return null;
            }
        }).observeOn(schedulers.getObserveScheduler()).subscribeOn(schedulers.getSubscribeScheduler());
    }
}
