package mvp;

/**
 * A presenter its view lets go of: after detach it no longer reaches the view.
 */
public interface BasePresenter {

    void detach();
}
