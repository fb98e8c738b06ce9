/*
 * Stores the geo distance preference by passing the value straight to the session repository,
 * synchronously on the calling thread.
 */
package com.pelviria.domain.usecases.account.preferences;

import com.pelviria.domain.repositories.account.SessionRepository;

public class SetGeoDistancePreferenceUseCase {

    private SessionRepository sessionRepository;

    public SetGeoDistancePreferenceUseCase(SessionRepository sessionRepository) {
        this.sessionRepository = sessionRepository;
    }

    public void execute(int distance) {
        this.sessionRepository.setDistance(distance);
    }

}
