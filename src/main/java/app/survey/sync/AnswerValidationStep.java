package app.survey.sync;

import com.pelviria.domain.entities.survey.Answer;
import com.pelviria.domain.entities.survey.AnswerMap;
import com.pelviria.domain.entities.survey.Question;
import com.pelviria.domain.entities.survey.answer.AnswerScriptValidator;
import com.pelviria.domain.entities.survey.answer.AnswerValidator;
import com.pelviria.domain.entities.survey.answer.AnswerValidatorFactory;
import survey.errors.ValidationException;
import repositories.AnswerRepository;
import repositories.SurveyRepository;
import scheduling.SchedulerProvider;
import util.QuestionAnswerPair;

/**
 * Validates one question's answer in two stages: first the validator built by
 * AnswerValidatorFactory, then the optional script validator.
 */
public class AnswerValidationStep {
    private final SchedulerProvider schedulers;
    private final AnswerScriptValidator validator;
    private final SurveyRepository questionRepository;
    private final AnswerRepository answerRepository;
    private final long surveyId;
    private boolean validationEnabled = true;

    /**
     * Validation is enabled by default.
     */
    public AnswerValidationStep(
            SchedulerProvider schedulers,
            long mId,
            AnswerRepository answerRepository,
            SurveyRepository questionRepository,
            AnswerScriptValidator scriptValidator) {
        this(schedulers, mId, answerRepository, questionRepository, scriptValidator, true);
    }

    public AnswerValidationStep(
            SchedulerProvider schedulers,
            long mId,
            AnswerRepository answerRepository,
            SurveyRepository questionRepository,
            AnswerScriptValidator scriptValidator,
            boolean validationEnabled) {
        this.schedulers = schedulers;
        this.surveyId = mId;
        this.answerRepository = answerRepository;
        this.questionRepository = questionRepository;
        this.validationEnabled = validationEnabled;
        this.validator = scriptValidator;
    }

    /**
     * With validation disabled, both stages are skipped and a null value is produced. When
     * enabled, a ValidationException from the first stage ends the chain before the script
     * validator runs.
     */
    public no.e_2<Void> validate2(long questionId) {

        no.e_2<Void> result;

        if (this.validationEnabled) {
            result = loadValidator(questionId)
                    .z(createValidationResultStep())
                    .z(chooseValidationStep(questionId));
        } else {
            result = no.e_2.F(null);
        }

        return result
                .c0(this.schedulers.background())
                .M(this.schedulers.main());
    }

    private no.e_2<AnswerValidator> loadValidator(final long questionId) {
        return no.e_2
                .p0(
                        this.answerRepository
                                .getAnswers(this.surveyId),

                        this.questionRepository
                                .getQuestion(this.surveyId, questionId),

                        new ro.f_2<AnswerMap, Question, AnswerValidator>() {
                            @Override
                            public AnswerValidator a(AnswerMap answerMap, Question question) {
                                // Display rules are applied to the current answers before the
                                // validator is built, so it checks the question as it would be
                                // shown.
                                question.applyDisplayRules(answerMap);
                                AnswerValidator answerValidator = AnswerValidatorFactory.create(question, answerMap);
                                return answerValidator;
                            }
                        })
                .x();
    }

    private ro.e_2<Void, no.e_2<Void>> chooseValidationStep(long questionId) {
        // A null script validator skips only the second stage; the factory validator has already
        // run.
        if (this.validator == null) {
            return createNoOpStep();
        } else {
            return validateAnswers(questionId);
        }
    }

    private ro.e_2<Void, no.e_2<Void>> validateAnswers(final long questionId) {
        return new ro.e_2<Void, no.e_2<Void>>() {
            @Override
            public no.e_2<Void> d(Void validationResult) {
                // The question and answers are loaded again and display rules are reapplied,
                // instead of reusing the objects from loadValidator.
                return no.e_2
                        .p0(
                                questionRepository.getQuestion(AnswerValidationStep.this.surveyId, questionId),
                                answerRepository.getAnswers(AnswerValidationStep.this.surveyId),
                                createQuestionAnswerZipper())
                        .z(new ro.e_2<QuestionAnswerPair<Question, Answer>, no.e_2<Void>>() {
                            @Override
                            public no.e_2<Void> d(QuestionAnswerPair<Question, Answer> pair) {
                                return AnswerValidationStep.this.validator.validate(pair.first(), pair.second());
                            }
                        });
            }
        };
    }

    private ro.f_2<Question, AnswerMap, QuestionAnswerPair<Question, Answer>> createQuestionAnswerZipper() {
        return new ro.f_2<Question, AnswerMap, QuestionAnswerPair<Question, Answer>>() {
            @Override
            public QuestionAnswerPair<Question, Answer> a(Question question, AnswerMap answers) {
                question.applyDisplayRules(answers);
                return new QuestionAnswerPair<>(question, answers.get(question.getId()));
            }
        };
    }

    private ro.e_2<AnswerValidator, no.e_2<Void>> createValidationResultStep() {
        return new ro.e_2<AnswerValidator, no.e_2<Void>>() {
            @Override
            public no.e_2<Void> d(AnswerValidator validator) {
                // Only ValidationException becomes an error result; any other exception thrown by
                // validate is not caught here.
                try {
                    validator.validate();
                } catch (ValidationException e) {
                    return no.e_2.u(e);
                }
                return no.e_2.F(null);
            }
        };
    }

    private ro.e_2<Void, no.e_2<Void>> createNoOpStep() {
        return new ro.e_2<Void, no.e_2<Void>>() {
            @Override
            public no.e_2<Void> d(Void validationResult) {
                //warning! This method bypasses validation
                return no.e_2.F(null);
            }
        };
    }
}
