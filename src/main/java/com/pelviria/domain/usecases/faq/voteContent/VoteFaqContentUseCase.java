/*
 * Ties the shared use-case contract to a vote input and a Completable result.
 */
package com.pelviria.domain.usecases.faq.voteContent;

import com.pelviria.domain.usecases.UseCase;
import com.pelviria.reactive.publishers.Completable;

public interface VoteFaqContentUseCase extends UseCase<VoteFaqContentInput, Completable> {
}
