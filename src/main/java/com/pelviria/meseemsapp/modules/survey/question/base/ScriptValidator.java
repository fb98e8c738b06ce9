/*
 * Checks a survey answer against the question's validation script and reports the result as an Rx
 * stream that completes on success. Questions that allow an empty answer pass at once when the
 * suggestion string is null or empty, and questions with no validation function always pass.
 * Otherwise the script runs with the suggestion as its argument, and a false result becomes an
 * InvalidAnswerFormatException error.
 */
package com.pelviria.meseemsapp.modules.survey.question.base;

import android.content.Context;

import com.pelviria.domain.entities.survey.Answer;
import com.pelviria.domain.entities.survey.Question;
import com.pelviria.domain.entities.survey.answer.AnswerScriptValidator;
import com.pelviria.domain.usecases.survey.answer.exceptions.InvalidAnswerFormatException;
import com.pelviria.domain.utils.StringUtils;
import com.pelviria.library.utils.scriptevaluator.Script;
import com.pelviria.library.utils.scriptevaluator.evaluators.rx.RxBooleanScriptEvaluator;

import rx.Observable;
import rx.functions.Func1;

public class ScriptValidator implements AnswerScriptValidator {

    private Context context;

    public ScriptValidator(Context context) {
        this.context = context;
    }

    @Override
    public Observable<Void> validate(Question question, Answer answer) {
        // This check must come before the script runs, or a permitted empty answer could be
        // rejected by the script.
        if (question.isAllowEmptyAnswer() && StringUtils.isNullOrEmpty(answer.getAnswerSuggestionString())) {
            return Observable.just(null);
        }

        if (!StringUtils.isNullOrEmpty(question.getValidationFunction())) {
            return evaluateScript(question.getValidationFunction(), answer.getAnswerSuggestionString());
        }

        return Observable.just(null);
    }

    /**
     * Builds a script from the function body with the suggestion as its only argument and maps the
     * boolean result to an empty success or an error.
     */
    private Observable<Void> evaluateScript(String validationFunction, String suggestion) {
        return new RxBooleanScriptEvaluator(context).evaluateScript(
                Script.Builder.newBuilder()
                        .withScriptBody(validationFunction)
                        .withArgs(suggestion)
                        .build())
                .flatMap(new Func1<Boolean, Observable<? extends Void>>() {
                    @Override
                    public Observable<? extends Void> call(Boolean aBoolean) {
                        return aBoolean ? Observable.just(null) : Observable.error(new InvalidAnswerFormatException());
                    }
                });
    }
}
