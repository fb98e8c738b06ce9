package com.pelviria.library.utils.scriptevaluator;

/**
 * ScriptCallback
 *
 * Simple interface that offers two callback methods for the two types of possible results of a
 * script evaluation: Success or Error.
 *
 * A successful evaluation is a result that can be converted to the expected type (see {@link Script}
 * and {@link ResultConverter}). When this occurs, the {@link #onResult} method is called.
 *
 * When for some reason, a result cannot be converted or the script could not be evaluated by the
 * scripting engine, the {@link #onError} can be used to receive the errors associated with those
 * operations. Usually all "bad code in JS" is reported using this method.
 *
 * @see ScriptEvaluator
 *
 * @param <T> The type of the result expected from the evaluation of the script
 */
public interface ScriptCallback<T> {
    /**
     * Receives the value produced by the ResultConverter, not the raw script output.
     */
    void onResult(T result);
    /**
     * The error text can be null, as ScriptEvaluatorImpl passes exception messages here unchanged.
     */
    void onError(String error);
}
