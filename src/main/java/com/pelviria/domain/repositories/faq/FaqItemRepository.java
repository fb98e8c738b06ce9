/*
 * FAQ items keyed by a String id on the global-identifier base. It offers Single lookups by id or
 * by parent id, a Completable create-or-update, and two Single<Boolean> freshness checks.
 */
package com.pelviria.domain.repositories.faq;

import com.pelviria.domain.entities.faq.FaqItem;
import com.pelviria.domain.repositories.GlobalIdentifierRepository;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Date;

public interface FaqItemRepository extends GlobalIdentifierRepository<FaqItem> {
    Single<FaqItem> findRx2(String id);

    /**
     * Looks up by parent id and yields one item, not a list.
     */
    Single<FaqItem> findByParentId(String parentId);

    Completable createOrUpdateRx2(FaqItem faqItem);

    Single<Boolean> existsNewerThan(String id, Date updatedAt);

    /**
     * Root-specific variant of existsNewerThan that takes the same id and Date arguments.
     */
    Single<Boolean> existsRootNewerThan(String id, Date updatedAt);
}
