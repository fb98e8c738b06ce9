package com.pelviria.domain.utils;

/**
 * Implementation must be used to define the way RxJava's error callback (onError) is handled.
 * Otherwise, all exceptions will be treated as OnErrorNotImplementedException,
 * which may result in the app crashing for the user.
 */
public interface ErrorHandler {
    /**
     * Receives every error that GlobalErrorHandler gets from RxJava 1 and 2.
     */
    void handleError(Throwable e);
}
