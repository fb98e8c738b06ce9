/*
 * Supplies the two RxJava 1 Func1 adapters of RealmMapper, each delegating to the subclass's
 * single-object mapToEntity or mapToRealm, so a subclass writes only the direct conversions.
 */
package com.pelviria.library.storage.realm.mappers;

import com.pelviria.domain.entities.Entity;

import io.realm.RealmObject;

import rx.functions.Func1;

public abstract class BaseRealmMapper<E extends Entity, R extends RealmObject> implements RealmMapper<E, R> {

    @Override
    public Func1<R, E> mapToEntity() {
        return new Func1<R, E>() {
            @Override
            public E call(R realmObject) {
                return mapToEntity(realmObject);
            }
        };
    }

    @Override
    public Func1<E, R> mapToRealm() {
        return new Func1<E, R>() {
            @Override
            public R call(E entity) {
                return mapToRealm(entity);
            }
        };
    }
}
