/*
 * Ties the shared use-case contract to an unvote input and a Completable result.
 */
package com.pelviria.domain.usecases.faq.unvoteContent;

import com.pelviria.domain.usecases.UseCase;
import com.pelviria.reactive.publishers.Completable;

public interface UnvoteFaqContentUseCase extends UseCase<UnvoteFaqContentInput, Completable> {
}
