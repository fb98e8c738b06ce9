package com.pelviria.domain.interfaces;

/**
 * Classes which need to remove tables, delete transient variables or else, should implement this
 * interface.
 */
public interface SyncClearableInterface {

    /**
     * Synchronous counterpart of ClearableInterface and ClearableInterfaceRx2, with no stream to
     * subscribe to.
     */
    void clear();

}
