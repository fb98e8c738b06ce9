/*
 * Adds and removes refreshable-view observers, with no means of notifying them.
 */
package com.pelviria.meseemsapp.ui.refreshableView;

public interface RefreshableViewObservable {

    void addObserver(RefreshableViewObserver observer);

    void deleteObserver(RefreshableViewObserver observer);

}
