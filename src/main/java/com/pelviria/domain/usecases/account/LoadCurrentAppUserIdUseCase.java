/*
 * Emits the current app user id from the session repository. It subscribes on the injected
 * subscribe scheduler and delivers on its observe scheduler.
 */
package com.pelviria.domain.usecases.account;

import com.pelviria.domain.repositories.account.SessionRepository;
import com.pelviria.domain.usecases.ExecutionSchedulers;

import rx.Observable;

public class LoadCurrentAppUserIdUseCase {

  private final ExecutionSchedulers schedulers;

  private final SessionRepository sessionRepository;

  public LoadCurrentAppUserIdUseCase(ExecutionSchedulers schedulers, SessionRepository sessionRepository) {

    this.schedulers = schedulers;
    this.sessionRepository = sessionRepository;
  }

  public Observable<Long> execute() {

    // The id comes from the repository's Observable, so values and errors pass through unchanged.
    return sessionRepository.getAppUserId()
        .subscribeOn(schedulers.getSubscribeScheduler())
        .observeOn(schedulers.getObserveScheduler());
  }

}
