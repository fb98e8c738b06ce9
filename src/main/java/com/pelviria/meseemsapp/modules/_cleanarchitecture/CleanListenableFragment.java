/*
 * Uses the same resume-to-pause listener window as the activity variant, with this fragment as the
 * listener; it has no saved-state hook.
 */
package com.pelviria.meseemsapp.modules._cleanarchitecture;

abstract public class CleanListenableFragment<Presenter_T extends CleanListenablePresenter> extends CleanFragment<Presenter_T> {
    @Override
    public void onResume() {
        super.onResume();
        getPresenter().setListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        getPresenter().removeListener();
    }

}
