package com.pelviria.domain.utils;

import rx.Subscription;

public class ThreadInterruptSubscription implements Subscription {
    private Thread thread;

    public ThreadInterruptSubscription(Thread thread) {
        this.thread = thread;
    }

    @Override
    public void unsubscribe() {
        // Interrupts the thread on every call, not only the first.
        thread.interrupt();
    }

    @Override
    public boolean isUnsubscribed() {
        return false;
    }
}
