package com.pelviria.domain.usecases.account;

import com.pelviria.domain.usecases.UseCase;
import com.pelviria.reactive.publishers.Flowable;

/**
 * Checks if the current user is synchronized with Facebook.
 */
public interface CheckFacebookSynchronizationUseCase extends UseCase<Void, Flowable<Integer>> {
}
