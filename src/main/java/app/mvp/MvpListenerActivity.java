/*
 * Gives the presenter this activity as listener from onResume until onPause, and has subclasses
 * write their state after the framework saves its own.
 */
package app.mvp;

import android.os.Bundle;

public abstract class MvpListenerActivity<Presenter_T extends BasePresenter> extends MvpActivity<Presenter_T> {
    @Override
    public void onPause() {
        super.onPause();
        getPresenter().detach();
    }

    @Override
    public void onResume() {
        super.onResume();
        getPresenter().attach(this);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Subclass data is added to the bundle after the framework's entries.
        saveState(bundle);
    }

    protected abstract void saveState(Bundle bundle);
}
