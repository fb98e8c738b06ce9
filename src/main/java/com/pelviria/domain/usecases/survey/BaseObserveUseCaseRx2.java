/*
 * Emits a repository's data once and then again after each burst of repository change events, the
 * RxJava 2 counterpart of BaseObserveUseCase. execute wraps the stream in the project's Observable
 * type, while createRxObservable hands the raw RxJava 2 stream to callers that stay with RxJava 2.
 * Subclasses supply fetchFromRepository, which serves both the first load and every refetch.
 */
package com.pelviria.domain.usecases.survey;

import com.pelviria.domain.repositories.RepositoryAction;
import com.pelviria.domain.repositories.RepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.publishers.Observable;

import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public abstract class BaseObserveUseCaseRx2<T, R extends RepositoryRx2> {

    private final ExecutionSchedulersRx2 schedulers;
    protected final R repository;

    public BaseObserveUseCaseRx2(ExecutionSchedulersRx2 schedulers, R repository, T type) {
        this.schedulers = schedulers;
        this.repository = repository;
    }

    public Observable execute() {
        return ReactiveStreamConverter.fromRx2Observable(createRxObservable());
    }

    public io.reactivex.Observable<T> createRxObservable() {
        // concat starts listening for repository changes only once the first fetch completes; a
        // first fetch that never completes means no updates ever follow.
        return io.reactivex.Observable.concat(fetchFromRepository(), observeRepository())
                .observeOn(schedulers.getObserveScheduler())
                .subscribeOn(schedulers.getSubscribeScheduler());
    }

    private io.reactivex.Observable<T> observeRepository() {
        return repository.getRepositoryActionObservableRx2()
                .debounce(500, TimeUnit.MILLISECONDS, schedulers.getSubscribeScheduler())
                .flatMap(new Function<RepositoryAction, io.reactivex.Observable<T>>() {
                    @Override
                    public io.reactivex.Observable<T> apply(RepositoryAction action) {
                        return fetchFromRepository();
                    }
                });
    }

    protected abstract io.reactivex.Observable<T> fetchFromRepository();
}
