/*
 * Loads one question of a survey context for display. createObservable zips the question lookup
 * with all answers of the context, lets the question apply its display rules against those
 * answers, and wraps the result in a QuestionLoadingResultViewModel. The repository work is
 * subscribed on one scheduler from ExecutionSchedulers and the result is delivered on the other.
 * The context and question ids are fixed at construction, so each instance serves one question.
 */
package com.pelviria.domain.usecases.survey.question;

import com.pelviria.domain.entities.survey.AnswerMap;
import com.pelviria.domain.entities.survey.Question;
import com.pelviria.domain.repositories.survey.AnswerRepository;
import com.pelviria.domain.repositories.survey.SurveyRepository;
import com.pelviria.domain.usecases.ExecutionSchedulers;
import com.pelviria.domain.usecases.survey.question.viewmodels.DomainQuestionViewModel;
import com.pelviria.domain.usecases.survey.question.viewmodels.QuestionLoadingResultViewModel;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

/**
 * Use case returning the current question for the user to view
 */
public class LoadCurrentQuestionUseCase implements LoadQuestionUseCase {

    private ExecutionSchedulers schedulers;

    private long surveyContextId;
    private long questionId;

    private SurveyRepository surveyRepository;
    private AnswerRepository answerRepository;

    public LoadCurrentQuestionUseCase(ExecutionSchedulers schedulers,
                                      long surveyContextId,
                                      long questionId,
                                      SurveyRepository surveyRepository,
                                      AnswerRepository answerRepository) {

        this.schedulers = schedulers;
        this.surveyContextId = surveyContextId;
        this.questionId = questionId;
        this.surveyRepository = surveyRepository;
        this.answerRepository = answerRepository;
    }

    @Override
    public Observable<QuestionLoadingResultViewModel> createObservable() {

        // zip pairs the first item of each source and calls the combiner; if either source
        // completes without emitting, no result is emitted.
        return Observable.zip(
                surveyRepository.findQuestion(surveyContextId, questionId),
                answerRepository.findAll(surveyContextId),
                applyDisplayRules()
        )
                .map(new Func1<Question, QuestionLoadingResultViewModel>() {
                    @Override
                    public QuestionLoadingResultViewModel call(Question question) {

                        // A null question gives an empty result view model instead of one holding
                        // a question.
                        if (question == null) {
                            return new QuestionLoadingResultViewModel();
                        }

                        QuestionLoadingResultViewModel resultViewModel = new QuestionLoadingResultViewModel();
                        resultViewModel.question = new DomainQuestionViewModel(question, surveyContextId);

                        return resultViewModel;
                    }
                })
                .subscribeOn(schedulers.getSubscribeScheduler())
                .observeOn(schedulers.getObserveScheduler());
    }


    /**
     * This is the zip combiner: it applies the display rules in place on the question using the
     * answer map, then passes the same question on.
     */
    private Func2<Question, AnswerMap, Question> applyDisplayRules() {
        return new Func2<Question, AnswerMap, Question>() {
            @Override
            public Question call(Question question, AnswerMap answerMap) {
                question.applyDisplayRules(answerMap);
                return question;
            }
        };
    }
}
