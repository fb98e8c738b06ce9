package com.pelviria.reactive.impl;

import com.pelviria.reactive.subscriptions.CompositeSubscription;
import com.pelviria.reactive.subscriptions.Subscription;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * CompositeSubscription backed by a set, so a subscription added twice is held once. clear()
 * unsubscribes and forgets the held subscriptions and leaves the composite usable; unsubscribe()
 * does the same and also closes the composite, so a subscription added afterwards is unsubscribed
 * at once. cancel does what unsubscribe does, and request() is empty because a composite carries
 * no demand of its own.
 */
public class CompositeSubscriptionSetImpl implements CompositeSubscription {

    private final Set<Subscription> subscriptions = new LinkedHashSet<>();

    private boolean unsubscribed;

    @Override
    public void add(final Subscription subscription) {
        if (subscription.isUnsubscribed()) {
            return;
        }
        synchronized (this) {
            if (!unsubscribed) {
                subscriptions.add(subscription);
                return;
            }
        }
        // Outside the lock, like the clearing below, so a subscription's own teardown cannot
        // dead-lock on this composite.
        subscription.unsubscribe();
    }

    @Override
    public void clear() {
        unsubscribeAll(takeAll());
    }

    @Override
    public void unsubscribe() {
        final List<Subscription> held;
        synchronized (this) {
            unsubscribed = true;
            held = takeAll();
        }
        unsubscribeAll(held);
    }

    @Override
    public synchronized boolean isUnsubscribed() {
        return unsubscribed;
    }

    @Override
    public void request(long n) {
    }

    @Override
    public void cancel() {
        unsubscribe();
    }

    private synchronized List<Subscription> takeAll() {
        final List<Subscription> held = new ArrayList<>(subscriptions);
        subscriptions.clear();
        return held;
    }

    private static void unsubscribeAll(final List<Subscription> held) {
        for (Subscription subscription : held) {
            subscription.unsubscribe();
        }
    }
}
