/*
 * RxJava 1 transaction store plus a read and a write of an Integer point balance, and a String
 * offset time.
 */
package com.pelviria.domain.repositories.loyalty;

import com.pelviria.domain.entities.loyalty.Transaction;
import com.pelviria.domain.repositories.Repository;

import rx.Observable;

public interface TransactionRepository extends Repository<Transaction> {

    Observable<Integer> getPoints();

    /**
     * Emits Void, so subscribers get completion rather than a value.
     */
    Observable<Void> setPoints(int points);

    Observable<String> getOffsetTime();
}
