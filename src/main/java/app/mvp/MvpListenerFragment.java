/*
 * Fragment counterpart: the fragment is the presenter's listener only between onResume and
 * onPause.
 */
package app.mvp;

public abstract class MvpListenerFragment<Presenter_T extends BasePresenter> extends MvpFragment<Presenter_T> {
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
}
