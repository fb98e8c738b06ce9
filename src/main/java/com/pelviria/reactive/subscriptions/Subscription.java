/*
 * Declares unsubscribe, unsubscribed-state query, request-count and cancel operations for a
 * subscription.
 */
package com.pelviria.reactive.subscriptions;

public interface Subscription {

    void unsubscribe();

    boolean isUnsubscribed();

    void request(long n);

    void cancel();
}
