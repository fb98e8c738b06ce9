/*
 * Base fragment whose presenter is built from the fragment arguments, in onCreate or lazily by
 * getPresenter; onDestroy calls destroy() on it and clears the field.
 */
package app.mvp;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public abstract class MvpFragment<Presenter_T extends Presenter> extends Fragment {
    private Presenter_T presenter;
    protected abstract Presenter_T createPresenter(Bundle bundle);

    @Override
    public void onCreate(Bundle bundle){
        presenter = createPresenter(getArguments());
        super.onCreate(bundle);
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        presenter.destroy();
        presenter = null;
    }

    public Presenter_T getPresenter() {
        if(presenter == null){
            presenter = createPresenter(getArguments());
        }
        return presenter;
    }
}
