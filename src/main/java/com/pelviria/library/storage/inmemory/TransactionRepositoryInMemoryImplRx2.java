/*
 * Keeps Transaction entities in the inherited in-memory map, plus a points balance in a plain
 * field, and exposes both through RxJava 2 types. Writes happen on subscription and publish Add or
 * Update actions on the inherited RxJava 1 subject, which getRepositoryActionObservableRx2 bridges
 * to RxJava 2. getOffsetTimeRx2 builds on findAllRx2 to report the oldest transaction date, or the
 * current date when there are none.
 */
package com.pelviria.library.storage.inmemory;

import android.content.Context;

import com.pelviria.domain.entities.loyalty.Transaction;
import com.pelviria.domain.repositories.RepositoryAction;
import com.pelviria.domain.repositories.loyalty.TransactionRepositoryRx2;
import com.pelviria.library.storage.abstracts.AbstractRepositoryInMemory;
import com.pelviria.library.utils.Utility;
import com.pelviria.reactive.converter.RxVersionConverter;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public class TransactionRepositoryInMemoryImplRx2 extends AbstractRepositoryInMemory<Transaction> implements TransactionRepositoryRx2 {

    /**
     * Held only in memory, is not tied to the stored transactions, and starts at 0.
     */
    private int points;

    public TransactionRepositoryInMemoryImplRx2(Context context) {
        super(context);
    }

    @Override
    public Observable<Integer> getPointsRx2() {
        // Reads the field when this method is called, so an Observable that was already built does
        // not see a later setPointsRx2.
        return Observable.just(points);
    }

    @Override
    public Completable setPointsRx2(final int points) {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter emitter) throws Exception {
                // Assigned only on subscription, so calling setPointsRx2 without subscribing
                // changes nothing.
                TransactionRepositoryInMemoryImplRx2.this.points = points;
                emitter.onComplete();
            }
        });
    }

    @Override
    public Observable<String> getOffsetTimeRx2() {
        return findAllRx2().map(new Function<Transaction, String>() {
            @Override
            public String apply(Transaction transaction) {
                return transaction.getDate();
            }
        }).toSortedList(new Comparator<String>() {
            @Override
            public int compare(String date1, String date2) {
                // Negated so dates sort newest first: parsed dates d1 before d2 before d3 come out
                // as d3, d2, d1.
                return -Utility.parseStringAsDate(date1).compareTo(Utility.parseStringAsDate(date2));
            }
        }).toObservable().flatMap(new Function<List<String>, Observable<String>>() {
            @Override
            public Observable<String> apply(List<String> strings) {
                // The flattened list feeds last, which takes the final and therefore oldest date.
                // An empty store falls back to the current date as formatted by Utility.parseDate.
                return Observable.fromIterable(strings);
            }
        }).last(Utility.parseDate(new Date())).toObservable();
    }

    @Override
    public Observable<Transaction> findAllRx2() {
        return Observable.defer(new Callable<Observable<Transaction>>() {
            @Override
            public Observable<Transaction> call() {
                // defer rereads the map for each subscriber.
                return Observable.fromIterable(getEntities().values());
            }
        });
    }

    @Override
    public Observable<List<Transaction>> findAllEntitiesRx2() {
        // Copied when the method is called, not at subscription.
        return Observable.just((List<Transaction>) new ArrayList(getEntities().values()));
    }

    @Override
    public Completable createOrUpdateAllRx2(final List<Transaction> entities) {
        if (entities == null) {
            // Needed before just, which rejects null in RxJava 2.
            return Completable.error(new IllegalArgumentException("Entity cannot be null"));
        }
        return Observable.just(entities).flatMapCompletable(new Function<List<Transaction>, Completable>() {
            @Override
            public Completable apply(List<Transaction> entities) throws Exception {
                if (entities == null) {
                    return Completable.error(new IllegalArgumentException("Entity cannot be null"));
                }
                for (Transaction transaction : entities) {
                    // Checked before the put. The action is published after the store changes, so
                    // a synchronous listener already sees the transaction.
                    RepositoryAction repositoryAction = exists(transaction)
                            ? new RepositoryAction.Update<>(transaction)
                            : new RepositoryAction.Add<>(transaction);
                    getEntities().put(transaction.getId(), transaction);
                    actionPublishSubject.onNext(repositoryAction);
                }
                // An empty list publishes nothing and completes.
                return Completable.complete();
            }
        });
    }

    @Override
    public Observable<RepositoryAction> getRepositoryActionObservableRx2() {
        // onBackpressureBuffer queues actions on the RxJava 1 side when the converted stream
        // requests fewer than are published.
        return RxVersionConverter.toRx2Observable(actionPublishSubject.asObservable().onBackpressureBuffer());
    }

    private boolean exists(Transaction transaction) {
        return getEntities().get(transaction.getId()) != null;
    }
}
