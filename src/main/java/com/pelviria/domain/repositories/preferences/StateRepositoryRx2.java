/*
 * Offers the same state lookup as an RxJava 2 Single that yields the whole list at once.
 */
package com.pelviria.domain.repositories.preferences;

import com.pelviria.domain.entities.preferences.State;

import io.reactivex.Single;

import java.util.List;

public interface StateRepositoryRx2 {

    Single<List<State>> findAllStates();
}
