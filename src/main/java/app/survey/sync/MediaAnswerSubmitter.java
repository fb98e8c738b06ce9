/*
 * Uploads a file for one question and, once the upload reports completion, stores the returned
 * media id on that question's answer. Every event from the upload API is stamped with the question
 * id; incomplete events pass straight through. A complete one triggers a reload of the survey's
 * answers, an update and save of each answer whose question id matches, and then re-emission of
 * the event. Any failure, including a failed cast or save, is logged and replaced by one
 * ThrowableResult, after which the stream completes.
 */
package app.survey.sync;

import com.pelviria.domain.entities.survey.Answer;
import com.pelviria.domain.entities.survey.AnswerMap;
import logging.ErrorLogger;
import app.media.MediaUploadApi;
import repository.AnswerRepository;
import qr.visit.MediaAwareResult;
import qr.visit.MediaResult;
import qr.visit.SubmissionEvent;
import qr.visit.ThrowableResult;
import scheduling.SchedulerProvider;
import rx.Observable;
import rx.functions.Func1;

public class MediaAnswerSubmitter implements AnswerSubmitter {
    final private AnswerRepository answerRepository;
    final private SchedulerProvider schedulers;
    final private MediaUploadApi mediaUploadApi;

    public MediaAnswerSubmitter(SchedulerProvider schedulers, AnswerRepository answerRepository, MediaUploadApi mediaUploadApi) {
        this.mediaUploadApi = mediaUploadApi;
        this.schedulers = schedulers;
        this.answerRepository = answerRepository;
    }

    @Override
    public Observable<SubmissionEvent> submitMedia(String token, long surveyId, final long questionId, String filePath) {
        return mediaUploadApi.uploadMedia(token, surveyId, questionId, filePath)
                .flatMap(handleUploadResult(surveyId, questionId))
                .onErrorResumeNext(mapUploadError(questionId))
                .observeOn(schedulers.main())
                .subscribeOn(schedulers.io());
    }

    /**
     * Every incoming event must be a MediaAwareResult, and a complete one must also be a
     * MediaResult; otherwise the cast throws and the error handler turns it into a
     * ThrowableResult.
     */
    private Func1<SubmissionEvent, Observable<SubmissionEvent>> handleUploadResult(final long surveyId, final long questionId) {
        return new Func1<SubmissionEvent, Observable<SubmissionEvent>>() {
            @Override
            public Observable<SubmissionEvent> call(SubmissionEvent submissionEvent) {
                ((MediaAwareResult) submissionEvent).setQuestionId(questionId);

                // A complete event is emitted once per saved matching answer: with two answers for
                // the question it appears twice, and with none it is not emitted at all.
                if (submissionEvent.isComplete()) {
                    MediaResult media = (MediaResult) submissionEvent;
                    return answerRepository.loadAnswerMap(surveyId)
                            .flatMap(toAnswerList())
                            .filter(matchQuestion(questionId))
                            .flatMap(attachMediaAndSave(submissionEvent, media));
                } else {
                    return Observable.just(submissionEvent);
                }
            }
        };
    }

    /**
     * Logs the failure and ends the stream with a single ThrowableResult carrying the question id,
     * so subscribers receive an event instead of onError.
     */
    private Func1<Throwable, Observable<SubmissionEvent>> mapUploadError(final long questionId) {
        return new Func1<Throwable, Observable<SubmissionEvent>>() {
            @Override
            public Observable<SubmissionEvent> call(Throwable throwable) {
                ErrorLogger.getInstance().log(throwable);
                return Observable.just(new ThrowableResult(questionId, throwable));
            }
        };
    }

    private Func1<Answer, Observable<SubmissionEvent>> attachMediaAndSave(final SubmissionEvent submissionEvent, final MediaResult media) {
        return new Func1<Answer, Observable<SubmissionEvent>>() {
            @Override
            public Observable<SubmissionEvent> call(Answer answer) {
                // The id comes from the completed upload result and is set before saving so the
                // stored answer references the uploaded media.
                answer.setMediaId(media.MediaId);
                // The original event is emitted only after saveAnswer emits; if the save completes
                // without emitting, nothing follows.
                return answerRepository.saveAnswer(answer)
                        .flatMap(new Func1<Void, Observable<SubmissionEvent>>() {
                            @Override
                            public Observable<SubmissionEvent> call(Void aVoid) {
                                return Observable.just(submissionEvent);
                            }
                        });
            }
        };
    }

    private Func1<AnswerMap, Observable<Answer>> toAnswerList() {
        return new Func1<AnswerMap, Observable<Answer>>() {
            @Override
            public Observable<Answer> call(AnswerMap answerMap) {
                // Iterates the map as individual Answer items.
                return Observable.from(answerMap);
            }
        };
    }

    private Func1<Answer, Boolean> matchQuestion(final long questionId) {
        return new Func1<Answer, Boolean>() {
            @Override
            public Boolean call(Answer answer) {
                // Compares raw question ids; answers for other questions are dropped.
                return answer.getQuestionId() == questionId;
            }
        };
    }
}
