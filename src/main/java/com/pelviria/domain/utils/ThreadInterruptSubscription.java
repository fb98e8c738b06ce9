/*
 * Ties an rx Subscription to a thread, so that unsubscribing interrupts that thread. The volatile
 * flag makes the unsubscribed state visible to other threads calling isUnsubscribed.
 */
package com.pelviria.domain.utils;

import rx.Subscription;

public class ThreadInterruptSubscription implements Subscription {
    private Thread thread;
    private volatile boolean unsubscribed;

    public ThreadInterruptSubscription(Thread thread) {
        this.thread = thread;
    }

    @Override
    public void unsubscribe() {
        // Interrupts the thread on the first call only.
        if (unsubscribed) {
            return;
        }
        unsubscribed = true;
        thread.interrupt();
    }

    @Override
    public boolean isUnsubscribed() {
        return unsubscribed;
    }
}
