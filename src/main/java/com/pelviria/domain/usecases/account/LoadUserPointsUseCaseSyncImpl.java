/*
 * Reads the points from the profile that the synchronous session repository returns. It runs on
 * the calling thread on each call, with no caching, and ignores the Void input.
 */
package com.pelviria.domain.usecases.account;

import com.pelviria.domain.repositories.account.SyncSessionRepository;

public class LoadUserPointsUseCaseSyncImpl implements LoadUserPointsUseCase {

  private final SyncSessionRepository sessionRepository;

  public LoadUserPointsUseCaseSyncImpl(SyncSessionRepository sessionRepository) {
    this.sessionRepository = sessionRepository;
  }

  @Override
  public Long execute(Void inputType) {
    return sessionRepository.getProfile().getPoints();
  }
}
