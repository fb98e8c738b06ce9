package com.pelviria.reactive.functions;

/**
 * Action used to be called when the stream encounter the conditions defined in
 * the stream:
 * <ul>
 *     <li>When stream is completed</li>
 * </ul>
 * Usage:
 * <pre>
 * observable.subscribe(new Action() {
 *      public void call(){
 *          //action called when the stream is completed
 *      }
 * });
 * </pre>
 */
public interface Action {
    /**
     * Takes no arguments. The Completable, Observable and Flowable wrappers call it when the
     * source completes.
     */
    void call();
}
