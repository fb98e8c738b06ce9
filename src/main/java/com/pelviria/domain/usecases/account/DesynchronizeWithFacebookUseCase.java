/*
 * Contract for removing the Facebook link from an account: DesynchronizeWithFacebookInput in,
 * Completable out.
 */
package com.pelviria.domain.usecases.account;

import com.pelviria.domain.usecases.UseCase;
import com.pelviria.reactive.publishers.Completable;

public interface DesynchronizeWithFacebookUseCase extends UseCase<DesynchronizeWithFacebookInput, Completable> {

}
