/*
 * Lets callers register and unregister post-change observers without being able to send actions.
 */
package com.pelviria.domain.usecases.social;

public interface PostsChangesObservable {
    void addObserver(PostChangesObserver observer);

    void deleteObserver(PostChangesObserver observer);
}
