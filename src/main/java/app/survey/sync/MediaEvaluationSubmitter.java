/*
 * Marks one media item as evaluated on the stored answer and saves the answer back. The load, the
 * mark and the save run in that order inside defer, so each subscription reads the stored answer
 * as it is at that moment and not one captured earlier. Work runs on the io scheduler and results
 * arrive on the main one.
 */
package app.survey.sync;

import com.pelviria.domain.entities.survey.Answer;

import repository.AnswerRepository;
import scheduling.SchedulerProvider;
import rx.Observable;
import rx.functions.Func0;
import rx.functions.Func1;

public class MediaEvaluationSubmitter {

    private final AnswerRepository answerRepository;
    private final SchedulerProvider schedulers;
    private final long questionId;
    private final long surveyContextId;

    public MediaEvaluationSubmitter(SchedulerProvider schedulers, long questionId, long surveyContextId, AnswerRepository answerRepository) {
        this.schedulers = schedulers;
        this.questionId = questionId;
        this.surveyContextId = surveyContextId;
        this.answerRepository = answerRepository;
    }

    /**
     * A failed load is replaced by a new Answer built from the two ids, so the mark is still
     * recorded and saved. An error from the save itself is passed on.
     */
    public Observable<Void> submitMediaEvaluation(final long mediaId) {
        return Observable.defer(new Func0<Observable<Void>>() {
            @Override
            public Observable<Void> call() {

                return answerRepository.loadAnswer(surveyContextId)
                        .onErrorReturn(new Func1<Throwable, Answer>() {
                            @Override
                            public Answer call(Throwable throwable) {
                                return new Answer(surveyContextId, questionId);
                            }
                        })
                        .map(new Func1<Answer, Answer>() {
                            @Override
                            public Answer call(Answer answer) {
                                // Changes the loaded answer object in place before it is handed to
                                // the save.
                                answer.markMediaAsEvaluated(mediaId);
                                return answer;
                            }
                        })
                        .flatMap(new Func1<Answer, Observable<Void>>() {
                            @Override
                            public Observable<Void> call(Answer answer) {

                                return answerRepository.saveAnswer(answer);
                            }
                        });

            }
        }).subscribeOn(schedulers.io()).observeOn(schedulers.main());
    }

}
