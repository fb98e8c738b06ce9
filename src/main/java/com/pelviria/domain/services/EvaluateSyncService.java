/*
 * Switches evaluate syncing on or off, signalling only completion or error through RxJava 2.
 */
package com.pelviria.domain.services;

import io.reactivex.Completable;

public interface EvaluateSyncService {

    Completable enableEvaluate(boolean enable);

}
