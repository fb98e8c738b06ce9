/*
 * Single-method teardown contract; MvpFragment calls destroy() and BasePresenter implements it as
 * detach.
 */
package app.mvp;

public interface Presenter {
    void destroy();
}
