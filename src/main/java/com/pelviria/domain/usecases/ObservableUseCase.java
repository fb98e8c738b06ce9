/*
 * Abstract base for use cases that map one input to an Observable of outputs.
 */
package com.pelviria.domain.usecases;

import com.pelviria.reactive.publishers.Observable;

public abstract class ObservableUseCase<I, O> {

    public abstract Observable<O> execute(I input);

}
