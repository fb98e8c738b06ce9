/*
 * An observable that can also push a refreshable-view action to its registered observers.
 */
package com.pelviria.meseemsapp.ui.refreshableView;

public interface RefreshableViewDispatcher extends RefreshableViewObservable {

    void notifyObservers(RefreshableViewAction action);

}
