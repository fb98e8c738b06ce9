/*
 * Declares a lookup that emits all stored State values as one list through an RxJava 1 Observable.
 */
package com.pelviria.domain.repositories.preferences;

import com.pelviria.domain.entities.preferences.State;

import java.util.List;

import rx.Observable;

public interface StateRepository {
    Observable<List<State>> findAllStates();
}
