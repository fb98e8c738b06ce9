/*
 * Abstract base for use cases that turn one input into a Completable; execute is package-private,
 * so only classes in this package can implement it.
 */
package com.pelviria.domain.usecases;

import com.pelviria.reactive.publishers.Completable;

public abstract class CompletableUseCase<I> {
    abstract Completable execute(I input);
}
