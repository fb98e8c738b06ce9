/*
 * Asks the Facebook service for the current session's profile picture URL at a fixed 128 by 128
 * size. The work is subscribed on the injected subscribe scheduler and delivered on its observe
 * scheduler.
 */
package com.pelviria.domain.usecases.account;

import com.pelviria.domain.repositories.account.SessionRepository;
import com.pelviria.domain.services.FacebookService;
import com.pelviria.domain.usecases.ExecutionSchedulers;

import rx.Observable;

public class GetFacebookProfilePictureUrlUseCase {

    private static final int WIDTH = 128;

    private static final int HEIGHT = 128;

    private ExecutionSchedulers schedulers;

    private FacebookService facebookService;

    private SessionRepository sessionRepository;

    public GetFacebookProfilePictureUrlUseCase(ExecutionSchedulers schedulers, FacebookService facebookService, SessionRepository sessionRepository) {
        this.schedulers = schedulers;
        this.facebookService = facebookService;
        this.sessionRepository = sessionRepository;
    }

    public Observable<String> execute() {

        // The Facebook user id is read from the session repository when execute is called, not
        // later when the stream is subscribed.
        return facebookService.getProfilePictureUrl(sessionRepository.getFacebookUserId(), WIDTH, HEIGHT)
                .subscribeOn(schedulers.getSubscribeScheduler())
                .observeOn(schedulers.getObserveScheduler());
    }

}
