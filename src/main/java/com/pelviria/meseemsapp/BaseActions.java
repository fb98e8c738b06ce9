/*
 * Contract with two no-argument calls, subscribe and unsubscribe, that implementers define.
 */
package com.pelviria.meseemsapp;

public interface BaseActions {
    void subscribe();
    void unsubscribe();
}
