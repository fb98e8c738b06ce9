/*
 * Loads the stored answer for a survey context and turns it into a BaseAnswer through the
 * subclass's convert. Loading runs on the io scheduler and results arrive on the main one. A
 * failed load is not passed on: a new Answer built from the two ids is converted instead.
 */
package app.survey.sync;

import com.pelviria.domain.entities.survey.Answer;

import repository.AnswerRepository;
import scheduling.SchedulerProvider;
import rx.Observable;
import rx.functions.Func1;
import survey2.BaseAnswer;

public abstract class AnswerConverter {

    protected SchedulerProvider schedulers;
    protected AnswerRepository answerRepository;

    public AnswerConverter(SchedulerProvider schedulers, AnswerRepository answerRepository) {
        this.schedulers = schedulers;
        this.answerRepository = answerRepository;
    }

    /**
     * Called once for each loaded or fallback answer from the mapping step; subclasses choose the
     * BaseAnswer type.
     */
    protected abstract BaseAnswer convert(final Answer answer);

    public Observable<BaseAnswer> fetchAndConvert(final long surveyContextId, final long questionId) {

        return answerRepository.loadAnswer(surveyContextId).onErrorReturn(new Func1<Throwable, Answer>() {
            @Override
            public Answer call(Throwable throwable) {
                // questionId is used in fetchAndConvert only for this fallback answer.
                return new Answer(surveyContextId, questionId);
            }
        }).map(conversionFunction()).subscribeOn(schedulers.io()).observeOn(schedulers.main());

    }

    private Func1<Answer, BaseAnswer> conversionFunction() {
        return new Func1<Answer, BaseAnswer>() {
            @Override
            public BaseAnswer call(Answer answer) {
                return convert(answer);
            }
        };
    }

}
