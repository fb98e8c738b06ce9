package com.pelviria.library.utils.scriptevaluator.evaluators;

import android.content.Context;

import com.pelviria.library.utils.scriptevaluator.Script;
import com.pelviria.library.utils.scriptevaluator.ScriptEvaluator;
import com.pelviria.library.utils.scriptevaluator.ScriptEvaluatorImpl;
import com.pelviria.library.utils.scriptevaluator.converters.BooleanResultConverter;

/**
 * The BooleanScriptEvaluator class implements the {@link ScriptEvaluator} interface to provide
 * execution of scripts that should evaluate as boolean values (javascript evaluating as "true" or
 * "false" strings).
 */
public class BooleanScriptEvaluator implements ScriptEvaluator<Boolean> {

    private ScriptEvaluatorImpl<Boolean> scriptEvaluator;

    /**
     * Constructor parameterized with an Android context.
     *
     * @param context the Android context in which the class must execute script.
     */
    public BooleanScriptEvaluator(Context context) {
        // Every script run by this instance shares this one delegate and its converter.
        this.scriptEvaluator = new ScriptEvaluatorImpl<Boolean>(context, new BooleanResultConverter());
    }

    /**
     * Execute the provided script and throws results to the script handler.
     *
     * @param script the script to execute
     */
    @Override
    public void evaluateScript(Script<Boolean> script) {
        scriptEvaluator.evaluateScript(script);
    }
}
