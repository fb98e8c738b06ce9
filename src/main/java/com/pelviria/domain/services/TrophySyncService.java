/*
 * Wakes the trophy sync and reports through the project's own Completable type.
 */
package com.pelviria.domain.services;

import com.pelviria.reactive.publishers.Completable;

public interface TrophySyncService {

    Completable wakeUpService();
}
