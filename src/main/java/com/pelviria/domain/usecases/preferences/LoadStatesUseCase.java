/*
 * Loads every stored State from the repository and returns them as one map keyed by state name,
 * wrapped in the app's own Single type. The repository's list is flattened into single items,
 * collected with toMap, and the work is placed on the injected subscribe and observe schedulers.
 */
package com.pelviria.domain.usecases.preferences;

import com.pelviria.domain.entities.preferences.State;
import com.pelviria.domain.repositories.preferences.StateRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.publishers.Single;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.Map;

public class LoadStatesUseCase {

    private final StateRepositoryRx2 stateRepository;
    private final ExecutionSchedulersRx2 schedulers;

    public LoadStatesUseCase(ExecutionSchedulersRx2 schedulers, StateRepositoryRx2 stateRepository) {
        this.stateRepository = stateRepository;
        this.schedulers = schedulers;
    }

    public Single<Map<String, State>> execute() {
        return ReactiveStreamConverter.fromRx2Single(createRxSingle());
    }

    /**
     * toMap overwrites earlier entries, so when two states share a name only the later one in the
     * list is kept. An empty list yields an empty map.
     */
    private io.reactivex.Single<Map<String, State>> createRxSingle() {
        return stateRepository.findAllStates()
                .toObservable()
                .flatMap(toStream())
                .toMap(mapByStateName())
                .observeOn(schedulers.getObserveScheduler())
                .subscribeOn(schedulers.getSubscribeScheduler());
    }

    /**
     * Turns the single list emission into one emission per State, so toMap can key each one.
     */
    private Function<List<State>, Observable<State>> toStream() {
        return new Function<List<State>, Observable<State>>() {
            @Override
            public Observable<State> apply(List<State> states) {
                return Observable.fromIterable(states);
            }
        };
    }

    /**
     * Key selector for toMap. It uses each state's name as the key.
     */
    private Function<State, String> mapByStateName() {
        return new Function<State, String>() {
            @Override
            public String apply(State state) {
                return state.getName();
            }
        };
    }
}
