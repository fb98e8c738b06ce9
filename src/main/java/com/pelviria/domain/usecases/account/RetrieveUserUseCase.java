/*
 * Declares the input-less use case that emits the session user's profile as a Single.
 */
package com.pelviria.domain.usecases.account;

import com.pelviria.domain.entities.account.Profile;
import com.pelviria.domain.usecases.UseCase;
import com.pelviria.reactive.publishers.Single;

public interface RetrieveUserUseCase extends UseCase<Void, Single<Profile>> {
}
