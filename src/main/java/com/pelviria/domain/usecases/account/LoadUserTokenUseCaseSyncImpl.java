/*
 * Returns the user token from the synchronous session repository. It runs on the calling thread
 * each time execute is called and ignores the Void input.
 */
package com.pelviria.domain.usecases.account;

import com.pelviria.domain.repositories.account.SyncSessionRepository;

public class LoadUserTokenUseCaseSyncImpl implements LoadUserTokenUseCase {

  private final SyncSessionRepository sessionRepository;

  public LoadUserTokenUseCaseSyncImpl(SyncSessionRepository sessionRepository) {
    this.sessionRepository = sessionRepository;
  }

  @Override
  public String execute(Void inputType) {
    return sessionRepository.getUserToken();
  }
}
