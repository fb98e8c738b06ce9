/*
 * Checks an answer against a question's validation script and returns an Observable. It emits a
 * single null when the answer passes and errors with AnswerFormatException when the script yields
 * false. An empty answer on a question that allows empty answers passes before any script runs,
 * and so does any answer when the question has no validation function.
 */
package app.question;

import android.content.Context;

import com.pelviria.domain.entities.survey.Answer;
import com.pelviria.domain.entities.survey.Question;
import com.pelviria.domain.entities.survey.answer.AnswerScriptValidator;
import jsbridge.ScriptObservable;
import jsbridge.ScriptRequest;
import survey.errors.AnswerFormatException;
import com.pelviria.domain.utils.StringUtils;
import survey.parsing.BooleanParser;
import rx.Observable;
import rx.functions.Func1;

public class ScriptValidator implements AnswerScriptValidator {

    public final Context context;

    public ScriptValidator(final Context context) {
        this.context = context;
    }

    @Override
    public Observable<Void> validate(final Question question, final Answer answer) {
        // Valid case with allowed and empty answer
        if (question.isAllowEmptyAnswer() && StringUtils.isEmpty(answer.getAnswerSuggestionString()))
            return Observable.just(null);

        if (!StringUtils.isEmpty(question.getValidationFunction()))
            return runValidationScript(question.getValidationFunction(), answer.getAnswerSuggestionString());

        return Observable.just(null);
    }

    public final Observable<Void> runValidationScript(final String script, final String args) {
        // When called from validate, args is the answer suggestion string. ScriptObservable is
        // built with a BooleanParser, and its Boolean result is flatMapped into either an error or
        // a single null.
        return new ScriptObservable<>(context, new BooleanParser()).evaluate(ScriptRequest.ScriptRequestBuilder.<Boolean>create()
                .withScript(script)
                .withArgs(args).build()).flatMap(new Func1<Boolean, Observable<Void>>() {
            @Override
            public Observable<Void> call(final Boolean valid) {
                if (!valid)
                    return Observable.error(new AnswerFormatException());

                return Observable.just(null);
            }
        });
    }
}
