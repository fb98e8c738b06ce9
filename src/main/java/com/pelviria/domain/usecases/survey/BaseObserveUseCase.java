/*
 * Emits a repository's data once, then emits it again after each burst of repository change
 * events, for RxJava 1 subclasses that supply fetchFromRepository. The first fetch is followed by
 * a stream that refetches only after 500 ms pass without further change events.
 */
package com.pelviria.domain.usecases.survey;

import com.pelviria.domain.repositories.Repository;
import com.pelviria.domain.repositories.RepositoryAction;
import com.pelviria.domain.usecases.ExecutionSchedulers;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;

public abstract class BaseObserveUseCase<T, R extends Repository> {

    private final ExecutionSchedulers schedulers;
    protected final R repository;


    public BaseObserveUseCase(ExecutionSchedulers schedulers, R repository, T type) {
        this.schedulers = schedulers;
        this.repository = repository;
    }

    public Observable<T> execute() {
        // concat subscribes to observeRepository only after the initial fetch completes, so a
        // fetch that never completes means updates never start.
        return Observable.concat(fetchFromRepository(), observeRepository())
                .observeOn(schedulers.getObserveScheduler())
                .subscribeOn(schedulers.getSubscribeScheduler());
    }

    private Observable<T> observeRepository() {
        return repository.getRepositoryActionObservable()
                .debounce(500, TimeUnit.MILLISECONDS, schedulers.getSubscribeScheduler())
                .flatMap(new Func1<RepositoryAction, Observable<T>>() {
                    @Override
                    public Observable<T> call(RepositoryAction repositoryAction) {
                        return fetchFromRepository();
                    }
                });
    }

    protected abstract Observable<T> fetchFromRepository();
}
