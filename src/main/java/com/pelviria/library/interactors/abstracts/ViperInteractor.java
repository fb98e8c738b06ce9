/*
 * Base for interactors that hold one listener at a time, the Android context given at
 * construction, and a lazily created group of Rx subscriptions that onDestroy tears down.
 * Subclasses implement init to start work and report results through getListener, which returns
 * null after removeListener or onDestroy.
 */
package com.pelviria.library.interactors.abstracts;

import android.content.Context;

import rx.Subscription;
import rx.subjects.ReplaySubject;
import rx.subscriptions.CompositeSubscription;

public abstract class ViperInteractor<Listener_T> {

    /**
     * Only one listener is held; addListener replaces any previous one.
     */
    private Listener_T mListener;
    private Context mContext;
    private CompositeSubscription compositeSubscription;

    private ReplaySubject replaySubject = ReplaySubject.create();

    public ViperInteractor(Context context) {
        mContext = context;
    }

    protected Listener_T getListener() {
        return mListener;
    }

    public void addListener(Listener_T listener) {
        mListener = listener;
    }

    public void removeListener() {
        mListener = null;
    }

    protected Context getContext() {
        return mContext;
    }

    /**
     * Returns true when a listener is attached; otherwise pushes each argument, in order, into the
     * replay subject and returns false.
     */
    public boolean checkListenerAndStore(Object... argumentValues) {

        if (null == mListener) {
            for (Object argumentValue : argumentValues) {
                replaySubject.onNext(argumentValue);
            }

            return false;
        }

        return true;
    }

    public void onPause() {

    }

    public void onResume() {

    }

    /**
     * Clears the listener first so later callbacks see null, then ends every subscription added
     * through addSubscription; a later add starts a fresh group.
     */
    public void onDestroy() {
        removeListener();

        if (null != compositeSubscription) {
            compositeSubscription.unsubscribe();
            compositeSubscription.clear();
            compositeSubscription = null;
        }
    }

    /**
     * The group is created on first use only.
     */
    public void addSubscription(Subscription subscription) {
        if (null == compositeSubscription) {
            compositeSubscription = new CompositeSubscription();
        }

        compositeSubscription.add(subscription);
    }

    public abstract void init();
}
