package app.mvp;

/**
 * Base of the static factories that build a screen's fragment and presenter from its arguments.
 */
public abstract class BaseFactory {
}
