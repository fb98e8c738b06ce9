/*
 * Checks whether the stored answer to one question passes validation. validate loads the survey's
 * answer map and the question side by side, applies the question's display rules against those
 * answers, builds a validator through the factory and runs it; a thrown ValidationException
 * becomes a stream error. When a script validator was given, the question and answers are loaded
 * again and the answer for that question is handed to it. With validation turned off a single null
 * item is emitted instead, and in every case work is subscribed on the io scheduler and delivered
 * on the main one.
 */
package app.survey.sync;

import com.pelviria.domain.entities.survey.Answer;
import com.pelviria.domain.entities.survey.AnswerMap;
import com.pelviria.domain.entities.survey.Question;
import com.pelviria.domain.entities.survey.answer.AnswerScriptValidator;
import com.pelviria.domain.entities.survey.answer.AnswerValidator;
import com.pelviria.domain.entities.survey.answer.AnswerValidatorFactory;
import survey.errors.ValidationException;
import repository.AnswerRepository;
import repository.SurveyRepository;
import scheduling.SchedulerProvider;
import com.pelviria.domain.utils.Pair;
import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

public class AnswerValidationStep {
    private final SchedulerProvider schedulers;
    private final AnswerScriptValidator validator;
    private final SurveyRepository questionRepository;
    private final AnswerRepository answerRepository;
    private final long surveyId;
    /**
     * Every constructor overwrites this; the five-argument one passes true.
     */
    private boolean validationEnabled = true;

    public AnswerValidationStep(
            SchedulerProvider schedulers,
            long surveyId,
            AnswerRepository answerRepository,
            SurveyRepository questionRepository,
            AnswerScriptValidator scriptValidator) {
        this(schedulers, surveyId, answerRepository, questionRepository, scriptValidator, true);
    }

    public AnswerValidationStep(
            SchedulerProvider schedulers,
            long surveyId,
            AnswerRepository answerRepository,
            SurveyRepository questionRepository,
            AnswerScriptValidator scriptValidator,
            boolean validationEnabled) {
        this.schedulers = schedulers;
        this.surveyId = surveyId;
        this.answerRepository = answerRepository;
        this.questionRepository = questionRepository;
        this.validationEnabled = validationEnabled;
        this.validator = scriptValidator;
    }

    /**
     * Emits a single null item on success; a failed check surfaces as onError, carrying either the
     * ValidationException or whatever the script validator emits.
     */
    public Observable<Void> validate(long questionId) {

        Observable<Void> result;

        if (this.validationEnabled) {
            result = loadValidator(questionId)
                    .flatMap(createValidationResultStep())
                    .flatMap(chooseValidationStep(questionId));
        } else {
            result = Observable.just(null);
        }

        // Loading and validating are subscribed on the io scheduler, while every event, including
        // the null emitted when validation is off, is delivered on the main scheduler.
        return result
                .subscribeOn(this.schedulers.io())
                .observeOn(this.schedulers.main());
    }

    /**
     * zip pairs the first answer map with the first question; first() then keeps one validator,
     * and if either source emits nothing it fails with NoSuchElementException.
     */
    private Observable<AnswerValidator> loadValidator(final long questionId) {
        return Observable
                .zip(
                        this.answerRepository
                                .loadAnswerMap(this.surveyId),

                        this.questionRepository
                                .getQuestion(this.surveyId, questionId),

                        new Func2<AnswerMap, Question, AnswerValidator>() {
                            @Override
                            public AnswerValidator call(AnswerMap answerMap, Question question) {
                                // Display rules are applied before the factory runs so the
                                // validator is built from the question as the current answers
                                // leave it.
                                question.applyDisplayRules(answerMap);
                                return AnswerValidatorFactory.create(question, answerMap);
                            }
                        })
                .first();
    }

    /**
     * The branch is fixed when validate builds the chain; a null script validator turns the second
     * stage into a pass-through.
     */
    private Func1<Void, Observable<Void>> chooseValidationStep(long questionId) {
        if (this.validator == null) {
            return createNoOpStep();
        } else {
            return validateAnswers(questionId);
        }
    }

    private Func1<Void, Observable<Void>> validateAnswers(final long questionId) {
        return new Func1<Void, Observable<Void>>() {
            @Override
            public Observable<Void> call(Void validationResult) {
                // The question and answer map are fetched afresh rather than reused from
                // loadValidator, so display rules are applied again on this new copy.
                return Observable
                        .zip(
                                questionRepository.getQuestion(AnswerValidationStep.this.surveyId, questionId),
                                answerRepository.loadAnswerMap(AnswerValidationStep.this.surveyId),
                                createQuestionAnswerZipper())
                        .flatMap(new Func1<Pair<Question, Answer>, Observable<Void>>() {
                            @Override
                            public Observable<Void> call(Pair<Question, Answer> pair) {
                                // Whatever the script validator emits, including its errors,
                                // becomes the result of validate.
                                return AnswerValidationStep.this.validator.validate(pair.getFirst(), pair.getSecond());
                            }
                        });
            }
        };
    }

    private Func2<Question, AnswerMap, Pair<Question, Answer>> createQuestionAnswerZipper() {
        return new Func2<Question, AnswerMap, Pair<Question, Answer>>() {
            @Override
            public Pair<Question, Answer> call(Question question, AnswerMap answers) {
                question.applyDisplayRules(answers);
                // The answer paired with the question is whatever the map holds under the
                // question's own id.
                return new Pair<>(question, answers.get(question.getId()));
            }
        };
    }

    private Func1<AnswerValidator, Observable<Void>> createValidationResultStep() {
        return new Func1<AnswerValidator, Observable<Void>>() {
            @Override
            public Observable<Void> call(AnswerValidator validator) {
                // Only ValidationException is turned into an error here; any other exception
                // thrown by validate escapes the function, and flatMap reports it as onError too.
                try {
                    validator.validate();
                } catch (ValidationException e) {
                    return Observable.error(e);
                }
                return Observable.just(null);
            }
        };
    }

    /**
     * Used when no script validator exists, so only the factory-built check has run.
     */
    private Func1<Void, Observable<Void>> createNoOpStep() {
        return new Func1<Void, Observable<Void>>() {
            @Override
            public Observable<Void> call(Void validationResult) {
                //warning! This method bypasses validation
                return Observable.just(null);
            }
        };
    }
}
