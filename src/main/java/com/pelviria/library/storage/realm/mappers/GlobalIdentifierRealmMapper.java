/*
 * Declares two-way conversion between GlobalIdentifierEntity types and Realm objects, both as
 * direct calls and as RxJava 1 Func1 functions.
 */
package com.pelviria.library.storage.realm.mappers;

import com.pelviria.domain.entities.GlobalIdentifierEntity;

import io.realm.RealmObject;

import rx.functions.Func1;

public interface GlobalIdentifierRealmMapper<E extends GlobalIdentifierEntity, R extends RealmObject> {

    E mapToEntity(R realmObject);

    R mapToRealm(E entity);

    Func1<R, E> mapToEntity();

    Func1<E, R> mapToRealm();

}
