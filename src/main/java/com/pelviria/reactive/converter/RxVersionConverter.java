package com.pelviria.reactive.converter;

import io.reactivex.Observable;
import io.reactivex.internal.functions.ObjectHelper;

public class RxVersionConverter {
    /**
     * Transform Rx 1.x Observable to Rx 2.x Observable
     * @param observable source observable (Rx 1.x)
     * @param <T> type of the observable
     * @return Rx 2.x Observable
     */
    public static <T> Observable<T> toRx2Observable(rx.Observable<T> observable){
        // A null source fails here with a NullPointerException instead of failing later at
        // subscribe time.
        ObjectHelper.requireNonNull(observable, "source is null");
        return new Rx1ObservableToRx2<T>(observable);
    }

}
