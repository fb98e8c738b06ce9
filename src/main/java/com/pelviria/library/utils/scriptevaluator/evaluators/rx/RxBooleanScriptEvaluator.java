/*
 * Evaluates scripts whose result should be "true" or "false" and returns it as an Observable. It
 * does this by passing each call to an RxScriptEvaluatorImpl that is built with a
 * BooleanResultConverter.
 */
package com.pelviria.library.utils.scriptevaluator.evaluators.rx;

import android.content.Context;

import com.pelviria.library.utils.scriptevaluator.RxScriptEvaluator;
import com.pelviria.library.utils.scriptevaluator.RxScriptEvaluatorImpl;
import com.pelviria.library.utils.scriptevaluator.Script;
import com.pelviria.library.utils.scriptevaluator.converters.BooleanResultConverter;

import rx.Observable;

public class RxBooleanScriptEvaluator implements RxScriptEvaluator<Boolean> {

    private RxScriptEvaluatorImpl<Boolean> scriptEvaluator;

    public RxBooleanScriptEvaluator(Context context) {
        // One delegate per instance, bound to the given context, serves every evaluateScript call.
        this.scriptEvaluator = new RxScriptEvaluatorImpl<Boolean>(context, new BooleanResultConverter());
    }

    @Override
    public Observable<Boolean> evaluateScript(Script<Boolean> script) {
        return scriptEvaluator.evaluateScript(script);
    }
}
