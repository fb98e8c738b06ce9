package com.pelviria.library.utils.scriptevaluator;

import rx.Observable;

/**
 * RxScriptEvaluator
 *
 * Simple script evaluator that wraps around a given ScriptEvaluator and, using RxJava, return an
 * {@link Observable} that notifies it observers on the evaluation result of the supplied script.
 *
 * @param <T> The type of the result expected from the evaluation of the script.
 *
 * @see Script
 * @see Observable
 */
public interface RxScriptEvaluator<T> {

    /**
     * Evaluates the given script and notifies an {@link Observable} upon it's completion.
     *
     * The result of the evaluation is typed so consumers of this method can predict what the output
     * of the script will be. It is worth noting that the main goal of using this method instead of
     * using a {@link ScriptEvaluator} directly is when you judge that using a {@link ScriptCallback} is
     * too complex or has a considerable amount of boilerplate code associated with the conversion
     * of the result of the script.
     *
     * @param script A script ready to be evaluated by the {@link ScriptEvaluator}.
     *
     * @return The observable object to which consumers of this methods can attach themselves to get
     *         the result of the script evaluation.
     */
    Observable<T> evaluateScript(Script<T> script);

}
