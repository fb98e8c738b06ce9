package com.pelviria.library.utils.scriptevaluator.evaluators;

import android.content.Context;

import com.pelviria.library.utils.scriptevaluator.Script;
import com.pelviria.library.utils.scriptevaluator.ScriptEvaluator;
import com.pelviria.library.utils.scriptevaluator.ScriptEvaluatorImpl;
import com.pelviria.library.utils.scriptevaluator.converters.IntegerResultConverter;

/**
 * Evaluates scripts whose output text is parsed into an Integer by IntegerResultConverter. Output
 * that is not a plain int in range makes the converter throw NumberFormatException.
 */
public class IntegerScriptEvaluator implements ScriptEvaluator<Integer> {

    private ScriptEvaluator<Integer> scriptEvaluator;

    /**
     * Constructor parameterized with an Android context.
     *
     * @param context the Android context in which the class must execute script.
     */
    public IntegerScriptEvaluator(Context context) {
        this.scriptEvaluator = new ScriptEvaluatorImpl<Integer>(context, new IntegerResultConverter());
    }

    /**
     * Execute the provided script and throws results to the script handler.
     *
     * @param script the script to execute
     */
    @Override
    public void evaluateScript(Script<Integer> script) {
        scriptEvaluator.evaluateScript(script);
    }

}
