/*
 * Declares the single reactive lookup that produces one FaqItem for a RetrieveFaqItemInput.
 */
package com.pelviria.domain.datastores.faq;

import com.pelviria.domain.entities.faq.FaqItem;
import com.pelviria.domain.usecases.faq.retrieveFaqItem.RetrieveFaqItemInput;

import io.reactivex.Single;

public interface FaqItemDataStore {
    Single<FaqItem> retrieveFaqItem(RetrieveFaqItemInput input);
}
