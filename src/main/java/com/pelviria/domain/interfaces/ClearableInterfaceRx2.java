package com.pelviria.domain.interfaces;

import io.reactivex.Completable;

/**
 * Classes which need to remove tables, delete transient variables or else, should implement this
 * interface.
 */
public interface ClearableInterfaceRx2 {

    /**
     * RxJava 2 form of the same contract; Completable carries no value, only completion or error.
     */
    Completable clear();
}
