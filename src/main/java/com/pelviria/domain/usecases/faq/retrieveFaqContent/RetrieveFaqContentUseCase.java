/*
 * Declares the FAQ content use case: a RetrieveFaqContentInput goes in and a Single of
 * FaqContentModel comes out.
 */
package com.pelviria.domain.usecases.faq.retrieveFaqContent;

import com.pelviria.domain.usecases.UseCase;
import com.pelviria.domain.usecases.models.FaqContentModel;
import com.pelviria.reactive.publishers.Single;

public interface RetrieveFaqContentUseCase extends UseCase<RetrieveFaqContentInput, Single<FaqContentModel>> {
}
