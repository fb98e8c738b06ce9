package com.pelviria.domain.interfaces;

import rx.Observable;

/**
 * Classes which need to remove tables, delete transient variables or else, should implement this
 * interface.
 */
public interface ClearableInterface {

    /**
     * RxJava 1 form of the clear contract; the Void type means callers only watch for completion
     * or error.
     */
    Observable<Void> clear();
}
