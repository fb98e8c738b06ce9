/*
 * Sets itself as the presenter's listener only between onResume and onPause, so the presenter sees
 * a null listener while the activity is in the background. Subclasses write their own state into
 * the saved bundle, which CleanActivity passes to createPresenter on recreation.
 */
package com.pelviria.meseemsapp.modules._cleanarchitecture;

import android.os.Bundle;

abstract public class CleanListenableActivity<Presenter_T extends CleanListenablePresenter> extends CleanActivity<Presenter_T> {
    @Override
    protected void onResume() {
        super.onResume();
        getPresenter().setListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        getPresenter().removeListener();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        saveInstanceStateToBundle(outState);
    }

    protected abstract void saveInstanceStateToBundle(Bundle outState);

}
