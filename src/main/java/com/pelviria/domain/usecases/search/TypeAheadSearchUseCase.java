/*
 * Type-ahead contract: a TypeAheadSearchInput goes in and a Single of TypeAheadSearchOutput comes
 * out.
 */
package com.pelviria.domain.usecases.search;

import com.pelviria.domain.usecases.UseCase;
import com.pelviria.reactive.publishers.Single;

public interface TypeAheadSearchUseCase extends UseCase<TypeAheadSearchInput, Single<TypeAheadSearchOutput>> {
}
