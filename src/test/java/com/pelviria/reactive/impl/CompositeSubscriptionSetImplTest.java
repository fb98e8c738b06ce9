/*
 * Checks CompositeSubscriptionSetImpl with Rx1 BooleanSubscriptions wrapped by
 * ReactiveStreamConverter. clear ends the subscriptions held so far but leaves the composite open
 * for new ones. unsubscribe ends them and closes it, so anything added later is ended as soon as
 * it is added.
 */
package com.pelviria.reactive.impl;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.subscriptions.CompositeSubscription;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import rx.subscriptions.BooleanSubscription;

/** A presenter's subscriptions end together when its view goes away. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CompositeSubscriptionSetImplTest {

    @Test
    public void clearEndsEverySubscriptionAndUnsubscribeAlsoEndsLaterOnes() {
        CompositeSubscription subscriptions = new CompositeSubscriptionSetImpl();
        BooleanSubscription first = new BooleanSubscription();
        BooleanSubscription second = new BooleanSubscription();
        subscriptions.add(ReactiveStreamConverter.fromRx1Subscription(first));
        subscriptions.add(ReactiveStreamConverter.fromRx1Subscription(second));

        subscriptions.clear();
        assertTrue(first.isUnsubscribed() && second.isUnsubscribed());
        // clear must not close the composite itself.
        assertFalse(subscriptions.isUnsubscribed());

        BooleanSubscription afterClear = new BooleanSubscription();
        subscriptions.add(ReactiveStreamConverter.fromRx1Subscription(afterClear));
        // A subscription added after clear stays active until the composite is unsubscribed.
        assertFalse(afterClear.isUnsubscribed());

        subscriptions.unsubscribe();
        assertTrue(afterClear.isUnsubscribed());

        BooleanSubscription late = new BooleanSubscription();
        subscriptions.add(ReactiveStreamConverter.fromRx1Subscription(late));
        // After unsubscribe, add ends the new subscription at once.
        assertTrue(late.isUnsubscribed());
    }
}
