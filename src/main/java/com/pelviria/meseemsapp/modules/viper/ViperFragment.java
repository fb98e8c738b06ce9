/*
 * Fragment base class that passes resume, pause and destroy to its presenter and registers itself
 * as the presenter's listener on each resume. Unlike the activity base class, getPresenter
 * rebuilds the presenter on demand whenever it is null, such as after onDestroy has cleared it.
 */
package com.pelviria.meseemsapp.modules.viper;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class ViperFragment<Presenter_T extends ViperPresenter> extends Fragment {

    private ViperPresenter mPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        mPresenter = createPresenter();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        getPresenter().addListener(this);
        getPresenter().onResume();
    }

    @Override
    public void onPause() {
        getPresenter().onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getPresenter().onDestroy();
        mPresenter = null;
    }

    protected Presenter_T getPresenter() {
        // Lazy creation covers calls made before onCreate or after onDestroy.
        if (mPresenter == null) {
            mPresenter = createPresenter();
        }
        return (Presenter_T) mPresenter;
    }

    protected abstract Presenter_T createPresenter();
}
