/*
 * FAQ content keyed by a String id on the global-identifier base. It offers a Single lookup,
 * Completable writes for the whole entity or for a vote, and a Single<Boolean> freshness check
 * against a Date.
 */
package com.pelviria.domain.repositories.faq;

import com.pelviria.domain.entities.faq.FaqContent;
import com.pelviria.domain.repositories.GlobalIdentifierRepository;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Date;

public interface FaqContentRepository extends GlobalIdentifierRepository<FaqContent> {
    Single<FaqContent> findRx2(String id);

    Completable updateContentVote(String contentId, int vote);

    Completable createOrUpdateRx2(FaqContent entity);

    /**
     * Gives callers a single true or false for the pair of id and Date instead of the stored
     * entity.
     */
    Single<Boolean> existsNewerThan(String id, Date updatedAt);
}
