package com.pelviria.library.storage.inmemory;

import android.content.Context;

import com.pelviria.domain.entities.loyalty.Transaction;
import com.pelviria.domain.repositories.loyalty.TransactionRepository;
import com.pelviria.library.storage.abstracts.AbstractRepositoryInMemory;
import com.pelviria.library.utils.Utility;

import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.functions.Func2;

/**
 * RxJava 1 in-memory transaction repository; the points balance is kept beside the transactions.
 */
public class TransactionRepositoryInMemoryImpl extends AbstractRepositoryInMemory<Transaction> implements TransactionRepository {

    /**
     * Kept only in memory and never derived from the stored transactions.
     */
    private int points;

    public TransactionRepositoryInMemoryImpl(Context context) {
        super(context);
    }

    @Override
    public Observable<Integer> getPoints() {
        // Read when subscribed, so a completed setPoints is seen.
        return Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                subscriber.onNext(points);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<Void> setPoints(final int points) {
        // The value is stored only once the Observable is subscribed.
        return Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                TransactionRepositoryInMemoryImpl.this.points = points;
                subscriber.onNext(null);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * The date of the oldest stored transaction, from which older ones are fetched; the current
     * date when none is stored.
     */
    @Override
    public Observable<String> getOffsetTime() {
        return findAll().map(new Func1<Transaction, String>() {
            @Override
            public String call(Transaction transaction) {
                return transaction.getDate();
            }
        }).toSortedList(new Func2<String, String, Integer>() {
            @Override
            public Integer call(String date1, String date2) {
                return -Utility.parseStringAsDate(date1).compareTo(Utility.parseStringAsDate(date2));
            }
        }).flatMap(new Func1<List<String>, Observable<String>>() {
            @Override
            public Observable<String> call(List<String> strings) {
                return Observable.from(strings);
            }
        }).lastOrDefault(Utility.parseDate(new Date()));
    }
}
