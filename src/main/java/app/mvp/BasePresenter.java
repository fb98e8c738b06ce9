/*
 * Holds a presenter's one listener: attach replaces it, and detach and destroy reset it to null,
 * which getListener then returns.
 */
package app.mvp;

public abstract class BasePresenter<Listener_T> implements Presenter {
    protected Listener_T listener;

    public Listener_T getListener() {
        return this.listener;
    }

    public void detach() {
        this.listener = null;
    }

    @Override
    public void destroy(){
        this.detach();
    }

    public void attach(Listener_T listener) {
        this.listener = listener;
    }
}
