/*
 * Returns the session profile straight from the synchronous session repository. It runs on the
 * calling thread each time execute is called and ignores the Void input. The result is whatever
 * object the repository hands back.
 */
package com.pelviria.domain.usecases.account;

import com.pelviria.domain.entities.account.Profile;
import com.pelviria.domain.repositories.account.SyncSessionRepository;
import com.pelviria.domain.usecases.UseCase;

public class LoadUserProfileUseCase implements UseCase<Void, Profile> {

  private final SyncSessionRepository sessionRepository;

  public LoadUserProfileUseCase(SyncSessionRepository sessionRepository) {
    this.sessionRepository = sessionRepository;
  }

  @Override
  public Profile execute(Void inputType) {
    return sessionRepository.getProfile();
  }
}
