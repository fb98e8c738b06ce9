/*
 * General contract for a use case: one input in, one value returned directly, and that value may
 * itself be a reactive type.
 */
package com.pelviria.domain.usecases;

public interface UseCase<I, O> {
    O execute(I input);
}
