/*
 * Profile search contract: a ProfileSearchInput goes in and a Single of ProfileSearchOutput comes
 * out.
 */
package com.pelviria.domain.usecases.search;

import com.pelviria.domain.usecases.UseCase;
import com.pelviria.reactive.publishers.Single;

public interface ProfileSearchUseCase extends UseCase<ProfileSearchInput, Single<ProfileSearchOutput>> {
}
