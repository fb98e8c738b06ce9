/*
 * Extends Subscription with operations to add another subscription and clear the group.
 */
package com.pelviria.reactive.subscriptions;

public interface CompositeSubscription extends Subscription{
    void add(Subscription subscription);

    void clear();
}
