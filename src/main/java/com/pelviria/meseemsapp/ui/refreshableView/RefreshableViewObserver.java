/*
 * Adapts java.util.Observer so subclasses receive only RefreshableViewAction data through the
 * typed update; other data, including null, is silently ignored.
 */
package com.pelviria.meseemsapp.ui.refreshableView;

import java.util.Observable;
import java.util.Observer;

public abstract class RefreshableViewObserver implements Observer {

    @Override
    public void update(Observable observable, Object data) {
        if (data instanceof RefreshableViewAction) {
            update((RefreshableViewAction) data);
        }
    }
    public abstract void update(RefreshableViewAction action);

}
