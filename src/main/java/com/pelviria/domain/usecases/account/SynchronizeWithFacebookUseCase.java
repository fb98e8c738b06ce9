/*
 * Declares the use case that takes both tokens and completes once synchronization ends.
 */
package com.pelviria.domain.usecases.account;

import com.pelviria.domain.usecases.UseCase;
import com.pelviria.reactive.publishers.Completable;

public interface SynchronizeWithFacebookUseCase extends UseCase<SynchronizeWithFacebookInput, Completable> {
}
