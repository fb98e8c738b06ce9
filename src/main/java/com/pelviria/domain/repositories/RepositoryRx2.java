/*
 * Extends the id-keyed repository with a second change-event stream typed for RxJava 2.
 */
package com.pelviria.domain.repositories;

import com.pelviria.domain.entities.Entity;

import io.reactivex.Observable;

public interface RepositoryRx2<E extends Entity> extends Repository<E>
{
    Observable<RepositoryAction> getRepositoryActionObservableRx2();
}
