package app.survey.sync;

import com.pelviria.domain.entities.survey.Answer;
import com.pelviria.domain.entities.survey.AnswerMap;
import logging.ErrorLogger;
import media.MediaUploadApi;
import repositories.AnswerRepository;
import qr.visit.MediaAwareResult;
import qr.visit.MediaResult;
import qr.visit.SubmissionEvent;
import qr.visit.ThrowableResult;
import scheduling.SchedulerProvider;

/**
 * Uploads one question's media file and, on success, stores the returned MediaId on that
 * question's stored answers.
 */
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
    public no.e_2<SubmissionEvent> submitMedia(String token, long surveyId, final long questionId, String filePath) {
        return mediaUploadApi.upload(token, surveyId, questionId, filePath)
                .z(handleUploadResult(surveyId, questionId))
                .Q(mapUploadError(questionId))
                .M(schedulers.main())
                .c0(schedulers.background());
    }

    /**
     * Every event passed in must be a MediaAwareResult, and every successful one must also be a
     * MediaResult; otherwise the casts throw ClassCastException.
     */
    private ro.e_2<SubmissionEvent, no.e_2<SubmissionEvent>> handleUploadResult(final long surveyId, final long questionId) {
        return new ro.e_2<SubmissionEvent, no.e_2<SubmissionEvent>>() {
            @Override
            public no.e_2<SubmissionEvent> d(SubmissionEvent submissionEvent) {
                ((MediaAwareResult) submissionEvent).setTimestamp(questionId);

                // On success, every stored answer whose question id matches gets the MediaId and
                // is saved. Failed events pass through without touching storage.
                if (submissionEvent.isSuccess()) {
                    MediaResult media = (MediaResult) submissionEvent;
                    return answerRepository.getAnswers(surveyId)
                            .z(toAnswerList())
                            .w(matchQuestion(questionId))
                            .z(attachMediaAndSave(submissionEvent, media));
                } else {
                    return no.e_2.F(submissionEvent);
                }
            }
        };
    }

    /**
     * Every upload error is logged first and then reported as a ThrowableResult carrying
     * questionId.
     */
    private ro.e_2<Throwable, no.e_2<SubmissionEvent>> mapUploadError(final long questionId) {
        return new ro.e_2<Throwable, no.e_2<SubmissionEvent>>() {
            @Override
            public no.e_2<SubmissionEvent> d(Throwable throwable) {
                ErrorLogger.getInstance().log(throwable);
                return no.e_2.F(new ThrowableResult(questionId, throwable));
            }
        };
    }

    /**
     * The original event is only emitted after the save completes.
     */
    private ro.e_2<Answer, no.e_2<SubmissionEvent>> attachMediaAndSave(final SubmissionEvent submissionEvent, final MediaResult media) {
        return new ro.e_2<Answer, no.e_2<SubmissionEvent>>() {
            @Override
            public no.e_2<SubmissionEvent> d(Answer answer) {
                answer.setMediaId(media.MediaId);
                return answerRepository.save(answer)
                        .z(new ro.e_2<Void, no.e_2<SubmissionEvent>>() {
                            @Override
                            public no.e_2<SubmissionEvent> d(Void aVoid) {
                                return no.e_2.F(submissionEvent);
                            }
                        });
            }
        };
    }

    private ro.e_2<AnswerMap, no.e_2<Answer>> toAnswerList() {
        return new ro.e_2<AnswerMap, no.e_2<Answer>>() {
            @Override
            public no.e_2<Answer> d(AnswerMap answerMap) {
                return no.e_2.C(answerMap);
            }
        };
    }

    private ro.e_2<Answer, Boolean> matchQuestion(final long questionId) {
        return new ro.e_2<Answer, Boolean>() {
            @Override
            public Boolean d(Answer answer) {
                return answer.getQuestionId() == questionId;
            }
        };
    }
}
