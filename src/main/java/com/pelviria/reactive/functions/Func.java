package com.pelviria.reactive.functions;

/**
 * Func used to be called when the stream encounter the conditions defined in
 * the stream:
 * <ul>
 *     <li>When new element is emitted</li>
 *     <li>When error is found in the stream</li>
 *     <li>Found the first element of the stream</li>
 * </ul>
 *
 * Usage:
 * <pre>
 * observable.subscribe(new Func() {
 *      public void call(Object element){
 *          //action called when an element is emitted
 *      }
 * });
 * </pre>
 */
public interface Func<T> {
    /**
     * Receives an emitted element or a Throwable. The wrappers pass values unchanged, including
     * null items from RxJava 1.x sources.
     */
    void call(T elementEmited);
}
