/*
 * Uploads the pending image media of a survey context's answers and reports progress as
 * notifications. execute loads every answer of the context. If any answer has media waiting, each
 * pending answer whose media type is Image gets a session token and is sent through
 * ImageSubmitterJob. The returned link is stored on that answer, which is then saved again. Each
 * upload emits a "started" notification (false), then a "done" notification (true) once the save
 * emits. When nothing is pending, a single null is emitted.
 */
package com.pelviria.domain.usecases.survey.answer;

import com.pelviria.domain.ImageSubmitterJob;
import com.pelviria.domain.entities.survey.Answer;
import com.pelviria.domain.entities.survey.AnswerMap;
import com.pelviria.domain.networking.survey.responses.SubmitImageResponse;
import com.pelviria.domain.repositories.account.SessionRepository;
import com.pelviria.domain.repositories.survey.AnswerRepository;
import com.pelviria.domain.services.progress.answersubmission.AnswerSubmissionNotification;
import com.pelviria.domain.services.progress.answersubmission.ImageSubmissionNotification;
import com.pelviria.domain.usecases.ExecutionSchedulers;

import java.io.File;

import rx.Observable;
import rx.functions.Func1;

public class SubmitAnswerMediasUseCase {

    private final ExecutionSchedulers schedulers;
    private final SessionRepository sessionRepository;
    private final AnswerRepository answerRepository;
    /**
     * Performs the actual network upload and emits one SubmitImageResponse per item it produces.
     */
    private final ImageSubmitterJob imageSubmitterJob;

    public SubmitAnswerMediasUseCase(ExecutionSchedulers schedulers,
                                     SessionRepository sessionRepository,
                                     AnswerRepository answerRepository,
                                     ImageSubmitterJob imageSubmitterJob)
    {
        this.schedulers = schedulers;
        this.sessionRepository = sessionRepository;
        this.answerRepository = answerRepository;
        this.imageSubmitterJob = imageSubmitterJob;
    }

    public Observable<AnswerSubmissionNotification> execute(long surveyContextId){
        // All answers of the context are loaded at once, and the upload streams are built from
        // that single snapshot.
        return answerRepository.findAll(surveyContextId)
                .flatMap(new Func1<AnswerMap, Observable<AnswerSubmissionNotification>>() {
                    @Override
                    public Observable<AnswerSubmissionNotification> call(AnswerMap answers) {
                        return sendImageToServer(answers);
                    }
                })
                .observeOn(schedulers.getObserveScheduler())
                .subscribeOn(schedulers.getSubscribeScheduler());
    }


    private Observable<AnswerSubmissionNotification> sendImageToServer(AnswerMap answers) {
        // The loop only checks whether any answer is pending; the first match returns a stream
        // over all answers, not just that one.
        for (Answer answer : answers) {
            if (answer.hasMediaWaitingForSubmission()) {
                // If the only pending answers have a media type other than Image, this stream
                // completes without emitting anything, unlike the null emitted below.
                return Observable.from(answers)
                        .filter(new Func1<Answer, Boolean>() {
                            @Override
                            public Boolean call(Answer answer) {
                                // Only pending answers whose media type is Image are uploaded; other
                                // pending answers are left as they are.
                                return answer.hasMediaWaitingForSubmission() && answer.getMediaType() == Answer.MediaType.Image;
                            }
                        }).flatMap(new Func1<Answer, Observable<AnswerSubmissionNotification>>() {
                            @Override
                            public Observable<AnswerSubmissionNotification> call(Answer answer) {
                                return sendAnswerImageToServer(answer);
                            }
                        });
            }
        }

        // Subscribers must handle a null notification, which means there was nothing to upload.
        return Observable.just(null);
    }

    private Observable<AnswerSubmissionNotification> sendAnswerImageToServer(final Answer answer) {
        // The pending check is repeated here; when it fails, a single null is emitted instead of
        // an upload.
        if (answer.hasMediaWaitingForSubmission()){
            // A token is requested separately for each answer, so each upload starts only after
            // its own token arrives.
            return sessionRepository
                    .getToken()
                    .flatMap(new Func1<String, Observable<AnswerSubmissionNotification>>() {
                        @Override
                        public Observable<AnswerSubmissionNotification> call(String token) {
                            // The path is the one SaveImageUploadAnswerUseCase stored with
                            // setSelectedLocalFileName.
                            File imageFile = new File(answer.getSelectedLocalFileName());
                            long surveyContextId = answer.getSurveyContextId();
                            long questionId = answer.getQuestionId();

                            return startImageSubmission(token, imageFile, surveyContextId, questionId, answer);
                        }
                    });
        }

        return Observable.just(null);
    }

    private Observable<AnswerSubmissionNotification> startImageSubmission(String token,
                                                                          File imageFile,
                                                                          long surveyContextId,
                                                                          long questionId,
                                                                          Answer answer)
    {
        // Each response from the job is turned into a save-and-notify step by
        // processImageNotifications.
        Observable<AnswerSubmissionNotification> submissionImageObservable =
                imageSubmitterJob.submit(token, surveyContextId, questionId, imageFile)
                .flatMap( processImageNotifications(answer) );

        // Marks the start of the upload, using false.
        Observable<AnswerSubmissionNotification> submissionWillStartObservable =
                Observable.just(new ImageSubmissionNotification(false));

        // merge subscribes to the just first, and just emits at once, so the "started"
        // notification comes before anything from the upload.
        return Observable.merge(submissionWillStartObservable, submissionImageObservable);
    }

    /**
     * The returned function changes the captured Answer, the same instance taken from the loaded
     * map.
     */
    private Func1<SubmitImageResponse, Observable<AnswerSubmissionNotification>> processImageNotifications(final Answer answer) {
        return new Func1<SubmitImageResponse, Observable<AnswerSubmissionNotification>>() {
            @Override
            public Observable<AnswerSubmissionNotification> call(SubmitImageResponse submitImageResponse) {
                // The link is set before createOrUpdate, so the saved answer includes it.
                answer.setLinkToSubmittedMedia(submitImageResponse.Link);

                return answerRepository.createOrUpdate(answer).flatMap(new Func1<Void, Observable<AnswerSubmissionNotification>>() {
                    @Override
                    public Observable<AnswerSubmissionNotification> call(Void aVoid) {
                        // One "done" notification (true) is emitted for each item createOrUpdate
                        // emits.
                        return Observable.<AnswerSubmissionNotification>just(new ImageSubmissionNotification(true));
                    }
                });
            }
        };
    }
}
