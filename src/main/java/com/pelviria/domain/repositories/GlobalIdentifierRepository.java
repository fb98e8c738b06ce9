/*
 * Storage contract for entities keyed by a string identifier, offering RxJava 1 lookup, create,
 * update and delete calls plus observables for add, update and delete events.
 */
package com.pelviria.domain.repositories;

import com.pelviria.domain.entities.GlobalIdentifierEntity;
import com.pelviria.domain.interfaces.ClearableInterface;

import java.util.List;

import rx.Observable;

public interface GlobalIdentifierRepository<E extends GlobalIdentifierEntity> extends ClearableInterface
{
    /**
     * The deprecated findAll emits entities one at a time, while findAllEntities emits them
     * together as a single list.
     */
    @Deprecated
    Observable<E> findAll();

    Observable<List<E>> findAllEntities();
    Observable<E> find(String identifier);
    Observable<Void> createOrUpdateAll(List<E> entities);
    Observable<Void> createOrUpdate(E entity);
    Observable<Void> create(E entity);
    Observable<Void> update(E entity);
    Observable<Void> delete(String identifier);
    Observable<Void> deleteAll();
    Observable<E> getOnAddObservable();
    Observable<E> getOnUpdateObservable();
    /**
     * Delete events carry the string identifier rather than the entity, matching the payload of
     * the Delete action type.
     */
    Observable<String> getOnDeleteObservable();

    //The action's object depends on the used Action: the entity for Add/Update, the identifier for Delete
    Observable<GlobalIdentifierRepositoryAction> getRepositoryActionObservable();
}
