package app.mvp;

/**
 * Base of the static factories that build a screen's fragment, presenter or controller from its
 * arguments and the services of the ServiceLocator.
 */
public abstract class BaseFactory {
}
