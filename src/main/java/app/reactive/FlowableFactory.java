/*
 * Adapts a legacy rx.Observable into an RxJava 2 Observable, rejecting a null source before
 * wrapping it.
 */
package app.reactive;

import io.reactivex.Observable;
import io.reactivex.internal.functions.ObjectHelper;

public class FlowableFactory {

    public static <T> Observable<T> wrapSource(rx.Observable<T> source) {
        ObjectHelper.requireNonNull(source, "source is null");
        return new SourceFlowable<>(source);
    }
}
