/*
 * Base presenter holding a context, an interactor and the current view listener, and relaying
 * lifecycle calls to the interactor. The listener is set on each resume and cleared on each pause,
 * so it is null while the view is paused. init runs once, on the first resume. onDestroy must come
 * last, since it clears the interactor the other methods use.
 */
package com.pelviria.meseemsapp.modules.viper;

import android.content.Context;

import com.pelviria.library.interactors.abstracts.ViperInteractor;

public abstract class ViperPresenter<Listener_T, Interactor_T extends ViperInteractor> {

    private Context mContext;

    private ViperInteractor mInteractor;

    protected Listener_T mListener;

    private boolean hasInitialized;

    public ViperPresenter(Context context, Interactor_T interactor) {
        this.mContext = context;
        this.mInteractor = interactor;
    }

    public void onResume() {
        mInteractor.onResume();
        // Runs init only on the first resume, after the interactor has already resumed.
        if (!hasInitialized) {
            hasInitialized = true;
            init();
        }
    }

    public void onPause() {
        removeListener();
        mInteractor.onPause();
    }

    public void onDestroy() {
        mContext = null;
        mInteractor.onDestroy();
        mInteractor = null;
    }

    public void addListener(Listener_T listener) {
        this.mListener = listener;
        // The presenter registers itself with the interactor every time a listener is added, that
        // is on each resume.
        mInteractor.addListener(this);
    }

    public void removeListener() {
        this.mListener = null;
    }

    protected Context getContext() {
        return mContext;
    }

    protected Listener_T getListener() {
        return mListener;
    }

    public void init() {
        getInteractor().init();
    }

    protected Interactor_T getInteractor() {
        return (Interactor_T) mInteractor;
    }

}
