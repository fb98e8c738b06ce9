/*
 * Provides the account SDK's token observation by converting a new FacebookTokenFlowable stream
 * from RxJava 2 into the library's own Flowable type on each call.
 */
package com.pelviria.library.facebook;

import com.pelviria.meseemsaccountsdk.FacebookTokenTracker;
import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.publishers.Flowable;

/**
 * FacebookTokenTrackerImpl is the {@link FacebookTokenTracker} implementation.
 *
 */
public class FacebookTokenTrackerImpl implements FacebookTokenTracker {

    @Override
    public Flowable<String> observeToken() {
        return ReactiveStreamConverter.fromRx2Flowable(FacebookTokenFlowable.createFlowable());
    }

}
