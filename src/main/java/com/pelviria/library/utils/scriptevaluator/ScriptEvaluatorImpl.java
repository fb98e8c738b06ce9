package com.pelviria.library.utils.scriptevaluator;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.evgenii.jsevaluator.JsEvaluator;
import com.evgenii.jsevaluator.interfaces.JsCallback;

/**
 * ScriptEvaluatorImpl
 *
 * Default implementation of the {@link ScriptEvaluator} using as the scripting engine the
 * {@link JsEvaluator} from the jsevaluator library.
 *
 * The evaluator is created and called on the main thread of the application, using the
 * {@link android.os.Handler} class.
 *
 * @param <T> The type of the result of the script evaluation.
 */
public class ScriptEvaluatorImpl<T> implements ScriptEvaluator<T> {
    /**
     * Name given to the wrapped script and the name called; both uses must match.
     */
    private static final String FUNCTION_NAME = "foo";

    private JsEvaluator evaluator;

    private ResultConverter<T> resultConverter;

    private final Context context;

    public ScriptEvaluatorImpl(final Context context, ResultConverter<T> resultConverter) {
        this.resultConverter = resultConverter;
        this.context = context;

        // Run this block of code on the main thread
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The evaluator stays null until this posted task runs. Later evaluateScript tasks
                // go to the same main looper queue, so they run after it.
                evaluator = new JsEvaluator(context);
            }
        });
    }

    @Override
    public void evaluateScript(final Script<T> script) {
        // Run this block of code on the main thread
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Each script runs on the engine at hand and a fresh one takes the next script, so
                // releasing this one after its outcome drops no other script's pending outcome.
                final JsEvaluator engine = evaluator;
                evaluator = new JsEvaluator(context);
                engine.callFunction(
                        applyHighOrderFunction(script.getScriptBody()),
                        new JsCallback() {

                            @Override
                            public void onResult(String result) {
                                ScriptCallback<T> scriptCallback = script.getCallback();

                                // An exception from the converter or from the callback's onResult
                                // is routed to onError, so a callback can get onError after
                                // onResult.
                                try {
                                    T convertedResult = resultConverter.convert(result);
                                    scriptCallback.onResult(convertedResult);

                                    // The engine is released after its delivered outcome, on
                                    // success and on error alike.
                                    engine.destroy();
                                }
                                catch (Exception e) {
                                    onError(e.getMessage());
                                }
                            }

                            @Override
                            public void onError(String errorMessage) {
                                ScriptCallback<T> scriptCallback = script.getCallback();
                                scriptCallback.onError(errorMessage);

                                engine.destroy();
                            }
                        },
                        FUNCTION_NAME, script.getArgs()
                );
            }
        });
    }

    /**
     * Turns the given script into a JS function named {@link #FUNCTION_NAME}, keeping everything
     * from its first '(' on, so that the scripting engine can call it by that name.
     *
     * @param scriptBody The script body to be transformed.
     *
     * @return The transformed script body that can be evaluated with the scripting engine.
     */
    private String applyHighOrderFunction(String scriptBody) {
        // Example: "function(a, b) { return a + b; }" becomes "function foo(a, b) { return a + b;
        // }". A body without '(' makes substring(-1) throw.
        return "function " + FUNCTION_NAME + scriptBody.substring(scriptBody.indexOf('('));
    }
}
