/*
 * Declares one argument-free operation whose result is a Completable, which signals completion or
 * an error and carries no value.
 */
package com.pelviria.domain.usecases.common.readableList;

import com.pelviria.reactive.publishers.Completable;

public interface MarkAllItemsAsReadUseCase {

    Completable execute();
}
