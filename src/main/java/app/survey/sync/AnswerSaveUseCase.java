/*
 * Saves a user's response as an Answer. buildAnswer copies the response's common fields, the
 * subclass adds its own fields in applyResult, and the repository stores the result. The work runs
 * on the io scheduler and completion is seen on the main one.
 */
package app.survey.sync;

import com.pelviria.domain.entities.survey.Answer;

import repository.AnswerRepository;
import scheduling.SchedulerProvider;
import rx.Observable;
import rx.functions.Func0;
import survey2.ResponseBase;

public abstract class AnswerSaveUseCase {

    private final AnswerRepository answerRepository;
    private final SchedulerProvider schedulers;
    private final long surveyContextId;

    public AnswerSaveUseCase(SchedulerProvider schedulers, long surveyContextId, long questionId, AnswerRepository answerRepository) {
        this.schedulers = schedulers;
        this.surveyContextId = surveyContextId;
        this.answerRepository = answerRepository;
    }

    /**
     * Runs after buildAnswer has filled the shared fields, so it can add to them or overwrite
     * them. The implementations here check the response's runtime type and leave the answer
     * unchanged for other types.
     */
    protected abstract void applyResult(Answer answer, ResponseBase response);

    private Answer buildAnswer(ResponseBase updatedSelection) {

        Answer answer = new Answer(updatedSelection.getQuestionId(), surveyContextId);
        // Without selected ids, the evaluated media ids keep whatever the new Answer starts with.
        if (updatedSelection.getSelectedOptionIds() != null) {
            answer.setEvaluatedMediaIds(updatedSelection.getSelectedOptionIds());
        }
        answer.setAnsweringTimeInSeconds(updatedSelection.getAnsweringTimeInSeconds());
        answer.setSubmissionState(updatedSelection.getRank());
        return answer;
    }

    public Observable<Void> saveAnswer(final ResponseBase response) {
        // defer makes buildAnswer and applyResult run at each subscription on the io scheduler,
        // not when saveAnswer is called, so each subscription saves a freshly built answer.
        return Observable.defer(new Func0<Observable<Void>>() {
            @Override
            public Observable<Void> call() {
                Answer answer = buildAnswer(response);
                applyResult(answer, response);

                return answerRepository.saveAnswer(answer);

            }
        }).subscribeOn(schedulers.io()).observeOn(schedulers.main());
    }
}
