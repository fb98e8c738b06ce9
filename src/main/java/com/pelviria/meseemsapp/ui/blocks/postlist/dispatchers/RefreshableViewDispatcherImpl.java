/*
 * Exposes a java.util.Observable through the RefreshableViewDispatcher interface, so
 * refreshable-view observers register, unregister and receive actions through Observable's own
 * list.
 */
package com.pelviria.meseemsapp.ui.blocks.postlist.dispatchers;

import com.pelviria.meseemsapp.ui.refreshableView.RefreshableViewAction;
import com.pelviria.meseemsapp.ui.refreshableView.RefreshableViewDispatcher;
import com.pelviria.meseemsapp.ui.refreshableView.RefreshableViewObserver;

import java.util.Observable;

public class RefreshableViewDispatcherImpl extends Observable implements RefreshableViewDispatcher {

    @Override
    public void addObserver(RefreshableViewObserver observer) {
        super.addObserver(observer);
    }

    @Override
    public void deleteObserver(RefreshableViewObserver observer) {
        super.deleteObserver(observer);
    }

    @Override
    public void notifyObservers(RefreshableViewAction data) {
        // Observable.notifyObservers sends nothing unless the changed flag is set. Without this
        // call, no observer would ever get an action.
        setChanged();
        super.notifyObservers(data);
    }
}
