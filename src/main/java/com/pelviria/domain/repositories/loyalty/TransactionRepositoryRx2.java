/*
 * RxJava 2 transaction store with an Observable point balance and offset time, and Completable
 * writes for points and for lists of transactions.
 */
package com.pelviria.domain.repositories.loyalty;

import com.pelviria.domain.entities.loyalty.Transaction;
import com.pelviria.domain.repositories.RepositoryRx2;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

public interface TransactionRepositoryRx2 extends RepositoryRx2<Transaction> {

    Observable<Integer> getPointsRx2();

    Completable setPointsRx2(int points);

    Completable createOrUpdateAllRx2(List<Transaction> entities);

    Observable<List<Transaction>> findAllEntitiesRx2();

    /**
     * Emits transactions one by one, while findAllEntitiesRx2 emits them together as a single
     * List.
     */
    Observable<Transaction> findAllRx2();

    Observable<String> getOffsetTimeRx2();
}
