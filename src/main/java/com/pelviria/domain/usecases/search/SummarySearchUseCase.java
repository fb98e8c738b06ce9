/*
 * Summary search contract: a SummarySearchInput goes in and a Single of SummarySearchOutput comes
 * out.
 */
package com.pelviria.domain.usecases.search;

import com.pelviria.domain.usecases.UseCase;
import com.pelviria.reactive.publishers.Single;

public interface SummarySearchUseCase extends UseCase<SummarySearchInput, Single<SummarySearchOutput>> {
}
