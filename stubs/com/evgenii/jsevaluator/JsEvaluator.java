package com.evgenii.jsevaluator;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.evgenii.jsevaluator.interfaces.JsCallback;

import org.mozilla.javascript.Function;
import org.mozilla.javascript.RhinoException;
import org.mozilla.javascript.Scriptable;

/**
 * Stand-in for js-evaluator-for-android's JsEvaluator (the library is not served here). Where the
 * library runs the script in a hidden WebView, this one runs it in Mozilla Rhino (interpreted):
 * it evaluates the code, calls the named function with the given arguments and hands the result
 * to the callback as a string, or the error message to onError, on the main thread.
 */
public class JsEvaluator {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private boolean destroyed;

    public JsEvaluator(Context context) {
    }

    /**
     * Evaluates jsCode, then calls the function functionName(args...). Strings, numbers and
     * booleans reach the script as JavaScript values; null as null.
     */
    public void callFunction(String jsCode, JsCallback resultCallback, String functionName, Object... args) {
        org.mozilla.javascript.Context cx = org.mozilla.javascript.Context.enter();
        String result = null;
        String error = null;
        try {
            // No class generation on Android: the interpreter runs the script.
            cx.setOptimizationLevel(-1);
            Scriptable scope = cx.initStandardObjects();
            cx.evaluateString(scope, jsCode, "script", 1, null);
            Object function = scope.get(functionName, scope);
            if (!(function instanceof Function)) {
                error = "ReferenceError: " + functionName + " is not a function";
            } else {
                Object[] jsArgs = new Object[args == null ? 0 : args.length];
                for (int i = 0; i < jsArgs.length; i++) {
                    jsArgs[i] = org.mozilla.javascript.Context.javaToJS(args[i], scope);
                }
                Object value = ((Function) function).call(cx, scope, scope, jsArgs);
                result = org.mozilla.javascript.Context.toString(value);
            }
        } catch (RhinoException e) {
            error = e.details();
        } finally {
            org.mozilla.javascript.Context.exit();
        }
        deliver(resultCallback, result, error);
    }

    /**
     * Releases the evaluator: outcomes not yet delivered are dropped.
     */
    public void destroy() {
        destroyed = true;
        mainHandler.removeCallbacksAndMessages(null);
    }

    private void deliver(final JsCallback callback, final String result, final String error) {
        if (callback == null) {
            return;
        }
        // Like the WebView's answer, the outcome arrives later on the main thread.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                if (error != null) {
                    callback.onError(error);
                } else {
                    callback.onResult(result);
                }
            }
        });
    }
}
