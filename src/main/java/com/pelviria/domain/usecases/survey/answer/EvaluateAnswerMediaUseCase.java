/*
 * Records that one media item of a question's answer has been evaluated, then saves the answer. It
 * looks up the stored answer by question id only, and creates a new answer for the question and
 * survey context if that lookup fails. It marks the given media id and writes the answer back on
 * the supplied schedulers.
 */
package com.pelviria.domain.usecases.survey.answer;

import com.pelviria.domain.entities.survey.Answer;
import com.pelviria.domain.repositories.survey.AnswerRepository;
import com.pelviria.domain.usecases.ExecutionSchedulers;

import rx.Observable;
import rx.functions.Func0;
import rx.functions.Func1;

public class EvaluateAnswerMediaUseCase {

    private ExecutionSchedulers schedulers;
    private long surveyContextId;
    private long questionId;
    private AnswerRepository answerRepository;

    public EvaluateAnswerMediaUseCase(ExecutionSchedulers schedulers,
                                      long surveyContextId,
                                      long questionId,
                                      AnswerRepository answerRepository) {
        this.schedulers = schedulers;
        this.surveyContextId = surveyContextId;
        this.questionId = questionId;
        this.answerRepository = answerRepository;
    }

    public Observable<Void> createObservable(final long mediaId) {
        // Defer postpones the repository lookup until subscription. Each subscriber therefore
        // reads the answer stored at that moment, not one captured when the observable was built.
        return Observable.defer(new Func0<Observable<Void>>() {
            @Override
            public Observable<Void> call() {
                return answerRepository.find(questionId)
                        .onErrorReturn(new Func1<Throwable, Answer>() {
                            @Override
                            public Answer call(Throwable throwable) {
                                return new Answer(questionId, surveyContextId);
                            }
                        })
                        .map(new Func1<Answer, Answer>() {
                            @Override
                            public Answer call(Answer answer) {
                                answer.markMediaAsEvaluated(mediaId);
                                return answer;
                            }
                        })
                        .flatMap(new Func1<Answer, Observable<Void>>() {
                            @Override
                            public Observable<Void> call(Answer answer) {
                                // createOrUpdate is used for both the loaded answer and the newly
                                // created one.
                                return answerRepository.createOrUpdate(answer);
                            }
                        });
            }
        })
        .subscribeOn(schedulers.getSubscribeScheduler())
        .observeOn(schedulers.getObserveScheduler());
    }
}
