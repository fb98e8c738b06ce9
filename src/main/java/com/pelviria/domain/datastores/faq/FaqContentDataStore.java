/*
 * Declares the single reactive lookup that produces one FaqContent for a RetrieveFaqContentInput.
 */
package com.pelviria.domain.datastores.faq;

import com.pelviria.domain.entities.faq.FaqContent;
import com.pelviria.domain.usecases.faq.retrieveFaqContent.RetrieveFaqContentInput;

import io.reactivex.Single;

public interface FaqContentDataStore {
    Single<FaqContent> retrieveFaqContent(RetrieveFaqContentInput input);
}
