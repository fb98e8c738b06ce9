/*
 * Stream of Facebook tokens; the sync check turns each emitted token into a status code.
 */
package com.pelviria.meseemsaccountsdk;

import com.pelviria.reactive.publishers.Flowable;

public interface FacebookTokenTracker {

    Flowable<String> observeToken();

}
