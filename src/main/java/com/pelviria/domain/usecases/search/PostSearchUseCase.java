/*
 * Post search contract: a PostSearchInput goes in and a Single of PostSearchOutput comes out.
 */
package com.pelviria.domain.usecases.search;

import com.pelviria.domain.usecases.UseCase;
import com.pelviria.reactive.publishers.Single;

public interface PostSearchUseCase extends UseCase<PostSearchInput, Single<PostSearchOutput>> {
}
