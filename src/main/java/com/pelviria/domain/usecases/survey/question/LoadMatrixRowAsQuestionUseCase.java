/*
 * Loads one row of a matrix question and presents it as a standalone question. As in the
 * current-question use case, the question lookup and all answers of the context are zipped. The
 * combiner finds the row by id, applies the question's display rules, then asks the question to
 * build a question for that row. The result is wrapped in a QuestionLoadingResultViewModel and
 * runs on the schedulers from ExecutionSchedulers.
 */
package com.pelviria.domain.usecases.survey.question;

import com.pelviria.domain.entities.survey.AnswerMap;
import com.pelviria.domain.entities.survey.Question;
import com.pelviria.domain.entities.survey.Row;
import com.pelviria.domain.repositories.survey.AnswerRepository;
import com.pelviria.domain.repositories.survey.SurveyRepository;
import com.pelviria.domain.usecases.ExecutionSchedulers;
import com.pelviria.domain.usecases.survey.question.viewmodels.DomainQuestionViewModel;
import com.pelviria.domain.usecases.survey.question.viewmodels.QuestionLoadingResultViewModel;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

/**
 * Use case returning a matrix question row as an individual question for the user to view
 */
public class LoadMatrixRowAsQuestionUseCase implements LoadQuestionUseCase {

    private ExecutionSchedulers schedulers;

    private long surveyContextId;
    private long questionId;
    /**
     * Id of the matrix row, compared against each Row id in the combiner.
     */
    private long rowId;

    private SurveyRepository surveyRepository;
    private AnswerRepository answerRepository;

    public LoadMatrixRowAsQuestionUseCase(ExecutionSchedulers schedulers,
                                          long surveyContextId,
                                          long questionId,
                                          long rowId,
                                          SurveyRepository surveyRepository,
                                          AnswerRepository answerRepository) {

        this.schedulers = schedulers;
        this.surveyContextId = surveyContextId;
        this.questionId = questionId;
        this.rowId = rowId;
        this.surveyRepository = surveyRepository;
        this.answerRepository = answerRepository;
    }

    @Override
    public Observable<QuestionLoadingResultViewModel> createObservable() {

        // zip waits for one question and one answer map and combines them; if either source
        // completes empty, nothing is emitted.
        return Observable.zip(
                surveyRepository.findQuestion(surveyContextId, questionId),
                answerRepository.findAll(surveyContextId),
                applyDisplayRules()
        )
                .map(new Func1<Question, QuestionLoadingResultViewModel>() {
                    @Override
                    public QuestionLoadingResultViewModel call(Question question) {

                        // Always wraps whatever the combiner returned; there is no empty-result
                        // branch here.
                        QuestionLoadingResultViewModel resultViewModel = new QuestionLoadingResultViewModel();
                        resultViewModel.question = new DomainQuestionViewModel(question, surveyContextId);

                        return resultViewModel;
                    }
                })
                .subscribeOn(schedulers.getSubscribeScheduler())
                .observeOn(schedulers.getObserveScheduler());
    }


    private Func2<Question, AnswerMap, Question> applyDisplayRules() {

        return new Func2<Question, AnswerMap, Question>() {
            @Override
            public Question call(Question question, AnswerMap answerMap) {

                // Stays null when no row matches rowId, and that null is then passed to
                // questionForRow.
                Row questionRow = null;

                // Linear scan that stops at the first match, so duplicate row ids resolve to the
                // earliest row.
                for (Row row : question.getRows()) {
                    if (row.getId() == rowId) {
                        questionRow = row;
                        break;
                    }
                }

                // Display rules are applied to the whole question before questionForRow is called,
                // so the row question is built from the updated question, which also receives the
                // same answers.
                question.applyDisplayRules(answerMap);
                return question.questionForRow(questionRow, answerMap);
            }
        };
    }
}
