/*
 * Stores the Wi-Fi-only video upload preference by passing the flag straight to the session
 * repository, synchronously on the calling thread.
 */
package com.pelviria.domain.usecases.account.preferences;

import com.pelviria.domain.repositories.account.SessionRepository;

public class SetWifiVideoUploadPreferenceUseCase {

    private SessionRepository sessionRepository;

    public SetWifiVideoUploadPreferenceUseCase(SessionRepository sessionRepository) {
        this.sessionRepository = sessionRepository;
    }

    public void execute(Boolean enabled) {
        this.sessionRepository.updateWifiOnlyVideoUploadEnable(enabled);
    }

}
