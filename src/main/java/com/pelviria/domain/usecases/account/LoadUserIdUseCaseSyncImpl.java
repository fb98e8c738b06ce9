/*
 * Returns the app user id straight from the synchronous session repository. It runs on the calling
 * thread each time execute is called, and the Void input is ignored.
 */
package com.pelviria.domain.usecases.account;

import com.pelviria.domain.repositories.account.SyncSessionRepository;

public class LoadUserIdUseCaseSyncImpl implements LoadUserIdUseCase {

  private final SyncSessionRepository sessionRepository;

  public LoadUserIdUseCaseSyncImpl(SyncSessionRepository sessionRepository) {
    this.sessionRepository = sessionRepository;
  }

  @Override
  public Long execute(Void inputType) {
    return sessionRepository.getAppUserId();
  }
}
