/*
 * Stores the sound preference by passing the flag straight to the session repository,
 * synchronously on the calling thread.
 */
package com.pelviria.domain.usecases.account.preferences;

import com.pelviria.domain.repositories.account.SessionRepository;

public class SetSoundPreferenceUseCase {

    private SessionRepository sessionRepository;

    public SetSoundPreferenceUseCase(SessionRepository sessionRepository) {
        this.sessionRepository = sessionRepository;
    }

    public void execute(Boolean enabled) {
        this.sessionRepository.updateSoundEnable(enabled);
    }

}
