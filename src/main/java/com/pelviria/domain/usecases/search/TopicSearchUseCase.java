/*
 * Topic search contract: a TopicSearchInput goes in and a Single of TopicSearchOutput comes out.
 */
package com.pelviria.domain.usecases.search;

import com.pelviria.domain.usecases.UseCase;
import com.pelviria.reactive.publishers.Single;

public interface TopicSearchUseCase extends UseCase<TopicSearchInput, Single<TopicSearchOutput>> {
}
