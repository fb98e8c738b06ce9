/*
 * Contract for a synchronous use case that takes no input (Void) and returns a String.
 */
package com.pelviria.domain.usecases.account;

import com.pelviria.domain.usecases.UseCase;

public interface LoadUserTokenUseCase  extends UseCase<Void, String> {

}
