/*
 * Logs out by clearing the synchronous session repository. Impl is the concrete form, and the work
 * runs on the calling thread.
 */
package com.pelviria.domain.usecases.account;

import com.pelviria.domain.repositories.account.SyncSessionRepository;
import com.pelviria.domain.usecases.UseCase;

public abstract class LogoutUserUseCase implements UseCase<Void, Void> {

  public static class Impl extends LogoutUserUseCase {

    private final SyncSessionRepository sessionRepository;

    public Impl(SyncSessionRepository sessionRepository) {
      this.sessionRepository = sessionRepository;
    }

    @Override
    public Void execute(Void value) {
      // The session is cleared first, and null is then returned as the required Void result.
      sessionRepository.clear();
      return null;
    }
  }
}
