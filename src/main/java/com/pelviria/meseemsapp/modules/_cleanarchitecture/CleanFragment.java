/*
 * Base fragment that owns one presenter built from its arguments, created before the platform
 * onCreate runs and destroyed with the fragment.
 */
package com.pelviria.meseemsapp.modules._cleanarchitecture;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

abstract public class CleanFragment<Presenter_T extends CleanPresenter> extends Fragment {
    private CleanPresenter mPresenter;

    @Override
    public void onCreate(Bundle saveInstanceBundle) {
        mPresenter = createPresenter(getArguments());
        super.onCreate(saveInstanceBundle);
    }

    protected abstract Presenter_T createPresenter(Bundle createBundle);

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter gets its onDestroy call before the reference is dropped.
        mPresenter.onDestroy();
        mPresenter = null;
    }

    protected Presenter_T getPresenter() {
        // A call after onDestroy builds a fresh presenter from the same arguments.
        if (mPresenter == null) {
            mPresenter = createPresenter(getArguments());
        }
        return (Presenter_T) mPresenter;
    }
}
