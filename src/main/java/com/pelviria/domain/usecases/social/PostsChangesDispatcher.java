/*
 * Adds sending actions and removing every observer to the observer registry.
 */
package com.pelviria.domain.usecases.social;

public interface PostsChangesDispatcher extends PostsChangesObservable {

    void notifyObservers(PostChangesAction action);

    void deleteObservers();
}
