/*
 * Storage contract for entities keyed by a long id, with RxJava 1 lookup, write and change-event
 * calls that mirror the string-identifier repository.
 */
package com.pelviria.domain.repositories;

import com.pelviria.domain.entities.Entity;
import com.pelviria.domain.interfaces.ClearableInterface;

import java.util.List;

import rx.Observable;

public interface Repository<E extends Entity> extends ClearableInterface
{
    /**
     * The deprecated findAll emits entities one by one, while findAllEntities emits them as a
     * single list.
     */
    @Deprecated
    Observable<E> findAll();

    Observable<List<E>> findAllEntities();
    Observable<E> find(long id);
    Observable<Void> createOrUpdateAll(List<E> entities);
    Observable<Void> createOrUpdate(E entity);
    Observable<Void> create(E entity);
    Observable<Void> update(E entity);
    Observable<Void> delete(long id);
    Observable<Void> deleteAll();
    Observable<E> getOnAddObservable();
    Observable<E> getOnUpdateObservable();
    /**
     * Delete events carry the boxed Long id rather than the entity.
     */
    Observable<Long> getOnDeleteObservable();

    //The action's object depends on the used Action: the entity for Add/Update, the id for Delete
    Observable<RepositoryAction> getRepositoryActionObservable();
}
