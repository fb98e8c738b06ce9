/*
 * Token tracker that emits the empty string once and then completes, via RxJava 2's Flowable.just,
 * so Facebook checks always see no token.
 */
package com.pelviria.meseemsaccountsdk;

import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.publishers.Flowable;

public class EmptyFacebookTokenTracker implements FacebookTokenTracker {
    @Override
    public Flowable<String> observeToken() {
        return ReactiveStreamConverter.fromRx2Flowable(io.reactivex.Flowable.just(""));
    }
}
