package com.pelviria.library.utils.scriptevaluator;

/**
 * ScriptEvaluator
 *
 * The main interface for script evaluation. It receives a {@link Script} object as the input on a
 * single method that evaluates the result of the script.
 *
 * Since it is a generic interface that relies on the {@link Script} object, it is appropriate for
 * use with any scripting language, from Lua to JS or Ruby. It is up to the objects that receive the
 * object to decide how they will build their logic using the {@link Script} object.
 *
 * @param <T> The type of the object that is to be notified by the script evaluation result.
 */
public interface ScriptEvaluator<T> {

    /**
     * The outcome arrives through the script's ScriptCallback, not a return value;
     * ScriptEvaluatorImpl returns before evaluation runs.
     */
    void evaluateScript(Script<T> script);

}
