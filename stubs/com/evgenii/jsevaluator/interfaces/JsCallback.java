package com.evgenii.jsevaluator.interfaces;

/**
 * Stand-in for js-evaluator-for-android's JsCallback (the library is not served): receives the
 * outcome of {@link com.evgenii.jsevaluator.JsEvaluator#callFunction}, on the main thread.
 */
public interface JsCallback {

    /**
     * The value the function returned, as JavaScript's String() writes it ("true", "3", ...).
     */
    void onResult(String result);

    /**
     * The message of the error the script threw or its syntax error.
     */
    void onError(String errorMessage);
}
