/*
 * Contract for use cases that turn one input into a Single result.
 */
package com.pelviria.domain.usecases;

import com.pelviria.reactive.publishers.Single;

public interface SingleUseCase<I, O> {
    Single<O> execute(I input);
}
