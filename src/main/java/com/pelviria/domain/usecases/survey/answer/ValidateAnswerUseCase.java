/*
 * Checks the answer to one question of a fixed survey context and signals the outcome as a stream:
 * a single null Void means valid, an error means invalid. With validation switched off the stream
 * emits at once. Otherwise all answers and the question are loaded, display rules are applied
 * against those answers, and a validator from the factory runs; an AnswerValidationException
 * becomes the stream error. If a script validator was given, question and answers are loaded again
 * and the script validator's own observable decides the result.
 */
package com.pelviria.domain.usecases.survey.answer;

import com.pelviria.domain.entities.survey.Answer;
import com.pelviria.domain.entities.survey.AnswerMap;
import com.pelviria.domain.entities.survey.Question;
import com.pelviria.domain.entities.survey.answer.AnswerScriptValidator;
import com.pelviria.domain.entities.survey.answer.AnswerValidator;
import com.pelviria.domain.entities.survey.answer.AnswerValidatorFactory;
import com.pelviria.domain.repositories.survey.AnswerRepository;
import com.pelviria.domain.repositories.survey.SurveyRepository;
import com.pelviria.domain.usecases.ExecutionSchedulers;
import com.pelviria.domain.usecases.survey.answer.exceptions.AnswerValidationException;
import com.pelviria.domain.utils.Pair;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

public class ValidateAnswerUseCase {

    private ExecutionSchedulers schedulers;
    private AnswerRepository answerRepository;
    private SurveyRepository surveyRepository;
    private AnswerScriptValidator answerScriptValidator;
    private boolean shouldValidate = true; //use this flag to skip all the validation process (scripts, required, etc)
    /**
     * Set once in the constructor; every repository lookup in this class uses it.
     */
    private long surveyContextId;

    public ValidateAnswerUseCase(ExecutionSchedulers schedulers,
                                 long surveyContextId,
                                 AnswerRepository answerRepository,
                                 SurveyRepository surveyRepository,
                                 AnswerScriptValidator answerScriptValidator,
                                 boolean shouldValidate) {
        this.schedulers = schedulers;
        this.surveyContextId = surveyContextId;
        this.answerRepository = answerRepository;
        this.surveyRepository = surveyRepository;
        this.shouldValidate = shouldValidate;
        this.answerScriptValidator = answerScriptValidator;
    }

    /**
     * Same as the full constructor with validation switched on.
     */
    public ValidateAnswerUseCase(ExecutionSchedulers schedulers,
                                 long surveyContextId,
                                 AnswerRepository answerRepository,
                                 SurveyRepository surveyRepository,
                                 AnswerScriptValidator answerScriptValidator) {
        this(schedulers, surveyContextId, answerRepository, surveyRepository, answerScriptValidator, true);
    }

    /**
     * The script step is chosen when the chain is built here, so a null script validator simply
     * passes the null Void on.
     */
    public Observable<Void> createObservable(final long questionId) {
        if (!shouldValidate) {
            return Observable.just((Void) null)
                    .subscribeOn(schedulers.getSubscribeScheduler())
                    .observeOn(schedulers.getObserveScheduler());
        }

        return
                createAnswerValidator(questionId)
                        .flatMap(performValidation())
                        .flatMap(tryToPerformScriptValidation(questionId))
                        .subscribeOn(schedulers.getSubscribeScheduler())
                        .observeOn(schedulers.getObserveScheduler());
    }

    private Func1<Void, Observable<Void>> tryToPerformScriptValidation(long questionId) {
        if (answerScriptValidator == null) {
            return emptyFunction();
        }
        return performScriptValidation(questionId);
    }

    private Func1<Void, Observable<Void>> emptyFunction() {
        return new Func1<Void, Observable<Void>>() {
            @Override
            public Observable<Void> call(Void aVoid) {
                return Observable.just((Void) null);
            }
        };
    }

    /**
     * Fetches fresh copies of the question and the answers instead of reusing those from the first
     * step, and applies the display rules again before the script check.
     */
    private Func1<Void, Observable<Void>> performScriptValidation(final long questionId) {
        return new Func1<Void, Observable<Void>>() {
            @Override
            public Observable<Void> call(Void aVoid) {
                return Observable
                        .zip(
                                surveyRepository.findQuestion(surveyContextId, questionId),
                                answerRepository.findAll(surveyContextId),
                                mergeQuestionAndAndAnswer()
                        )
                        .flatMap(new Func1<Pair<Question, Answer>, Observable<Void>>() {
                            @Override
                            public Observable<Void> call(Pair<Question, Answer> pair) {
                                return answerScriptValidator.validate(pair.getFirst(), pair.getSecond());
                            }
                        });
            }
        };
    }

    private Func2<Question, AnswerMap, Pair<Question, Answer>> mergeQuestionAndAndAnswer() {
        return new Func2<Question, AnswerMap, Pair<Question, Answer>>() {
            @Override
            public Pair<Question, Answer> call(Question question, AnswerMap answerMap) {
                // Display rules are applied before the answer is taken, so the script validator
                // sees the question as shaped by the current answers; the second pair item is
                // whatever AnswerMap.get returns for the question id.
                question.applyDisplayRules(answerMap);
                return new Pair<>(question, answerMap.get(question.getId()));
            }
        };
    }

    /**
     * first() keeps only the first pair zip produces; if either source completes without emitting,
     * first() fails the stream with NoSuchElementException.
     */
    private Observable<AnswerValidator> createAnswerValidator(final long questionId) {
        return Observable.zip(
                answerRepository.findAll(surveyContextId),
                surveyRepository.findQuestion(surveyContextId, questionId),
                new Func2<AnswerMap, Question, AnswerValidator>() {
                    @Override
                    public AnswerValidator call(AnswerMap answerMap, Question question) {
                        question.applyDisplayRules(answerMap);
                        return AnswerValidatorFactory.create(question, answerMap);
                    }
                })
                .first();
    }

    private Func1<AnswerValidator, Observable<Void>> performValidation() {
        return new Func1<AnswerValidator, Observable<Void>>() {
            @Override
            public Observable<Void> call(AnswerValidator validator) {
                // Only AnswerValidationException is turned into an error here; any other exception
                // thrown by validate still ends the stream with an error through the surrounding
                // flatMap.
                try {
                    validator.validate();
                } catch (AnswerValidationException validationException) {
                    return Observable.error(validationException);
                }
                return Observable.just((Void) null);
            }
        };
    }
}
