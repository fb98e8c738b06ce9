/*
 * Wakes the profile sync through the project's Completable type and separately hands over a
 * points-per-profile value through a void call.
 */
package com.pelviria.domain.services;

import com.pelviria.reactive.publishers.Completable;

public interface ProfileSyncService {

    Completable wakeUpService();

    void updatePoints(long pointsPerProfile);
}
