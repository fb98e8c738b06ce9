/*
 * Contract for a synchronous use case that takes no input (Void) and returns a Long.
 */
package com.pelviria.domain.usecases.account;

import com.pelviria.domain.usecases.UseCase;

public interface LoadUserIdUseCase extends UseCase<Void, Long> {

}
