/*
 * Adds RxJava 2 operations beside the inherited Repository for Topic: plain and id-ordered list
 * queries, lookup by id, a privacy check by id, and single or bulk create-or-update writes that
 * signal only completion or error.
 */
package com.pelviria.domain.repositories.social;

import com.pelviria.domain.entities.social.Topic;
import com.pelviria.domain.repositories.Repository;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface TopicRepositoryRx2 extends Repository<Topic> {

    Single<List<Topic>> findEntities();

    Single<List<Topic>> findAllEntitiesOrderedById();

    Completable createOrUpdateRx2(Topic model);

    Completable createOrUpdateAllRx2(List<Topic> entities);

    Single<Topic> findRx2(long id);

    Single<Boolean> isPrivateTopic(long id);
}
