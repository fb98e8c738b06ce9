/*
 * Base activity that builds its presenter in onCreate and forwards its lifecycle to it: each
 * resume registers the activity as the presenter's listener and resumes it, pause reaches the
 * presenter before the superclass, and destroy tears the presenter down and drops it.
 */
package com.pelviria.meseemsapp.modules.viper;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

public abstract class ViperActivity<Presenter_T extends ViperPresenter> extends AppCompatActivity {

    private ViperPresenter mPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Built before super.onCreate, so getPresenter is non-null from here until onDestroy.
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
    protected void onDestroy() {
        super.onDestroy();
        getPresenter().onDestroy();
        // From here on getPresenter returns null.
        mPresenter = null;
    }

    public Presenter_T getPresenter() {
        return (Presenter_T) mPresenter;
    }

    public abstract Presenter_T createPresenter();
}
