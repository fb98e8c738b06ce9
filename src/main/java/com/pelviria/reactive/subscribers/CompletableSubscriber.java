/*
 * Receiver for a source that ends with an error or completion, carrying no values.
 */
package com.pelviria.reactive.subscribers;

public interface CompletableSubscriber {

    void onError(Throwable t);

    void onCompleted();
}
