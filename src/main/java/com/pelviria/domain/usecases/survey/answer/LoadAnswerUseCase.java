/*
 * Loads the stored answer for a question and turns it into a view model, leaving the kind of view
 * model to subclasses. createObservable looks up the answer by question id. If the lookup fails,
 * it substitutes a new answer for the question and survey context. The result is passed to the
 * abstract mapToViewModel on the supplied schedulers.
 */
package com.pelviria.domain.usecases.survey.answer;

import com.pelviria.domain.entities.survey.Answer;
import com.pelviria.domain.repositories.survey.AnswerRepository;
import com.pelviria.domain.usecases.ExecutionSchedulers;
import com.pelviria.domain.usecases.survey.answer.viewmodels.AnswerViewModel;

import rx.Observable;
import rx.functions.Func1;

public abstract class LoadAnswerUseCase {

    protected ExecutionSchedulers schedulers;
    protected AnswerRepository answerRepository;

    public LoadAnswerUseCase(ExecutionSchedulers schedulers, AnswerRepository answerRepository) {
        this.schedulers = schedulers;
        this.answerRepository = answerRepository;
    }

    public Observable<AnswerViewModel> createObservable(final long questionId, final long surveyContextId) {
        return answerRepository.find(questionId)
                .onErrorReturn(new Func1<Throwable, Answer>() {
                    @Override
                    public Answer call(Throwable throwable) {
                        return new Answer(questionId, surveyContextId);
                    }
                })
                .map(mapToViewModel())
                .subscribeOn(schedulers.getSubscribeScheduler())
                .observeOn(schedulers.getObserveScheduler());
    }

    private Func1<Answer, AnswerViewModel> mapToViewModel() {
        return new Func1<Answer, AnswerViewModel>() {
            @Override
            public AnswerViewModel call(Answer answer) {
                // Each emitted answer is handed to the subclass's implementation of the
                // one-argument method.
                return LoadAnswerUseCase.this.mapToViewModel(answer);
            }
        };
    }

    /**
     * Subclasses choose the view model type. The answer they receive may be a newly created one
     * with nothing stored yet.
     */
    protected abstract AnswerViewModel mapToViewModel(Answer answer);
}
