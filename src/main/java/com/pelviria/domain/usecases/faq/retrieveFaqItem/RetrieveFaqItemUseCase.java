/*
 * Declares the FAQ item use case: it takes a RetrieveFaqItemInput and returns a Single of
 * FaqItemModel.
 */
package com.pelviria.domain.usecases.faq.retrieveFaqItem;

import com.pelviria.domain.usecases.UseCase;
import com.pelviria.domain.usecases.models.FaqItemModel;
import com.pelviria.reactive.publishers.Single;

public interface RetrieveFaqItemUseCase extends UseCase<RetrieveFaqItemInput, Single<FaqItemModel>> {
}
