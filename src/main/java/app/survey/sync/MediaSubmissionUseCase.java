/*
 * Uploads local media for a survey's answers and records the returned link on each answer. The
 * answers for the survey id are loaded, pending ones of one media type are picked, the user token
 * is fetched, and each file is submitted. After a successful upload, the link is saved on the
 * answer. Progress comes out as SubmissionEvents: a FlagResult(false) before each upload and a
 * FlagResult(true) after that answer is saved. When no answer has media waiting, a single null
 * event is emitted instead.
 */
package app.survey.sync;

import com.pelviria.domain.entities.survey.Answer;
import com.pelviria.domain.entities.survey.AnswerMap;
import com.pelviria.domain.networking.survey.responses.SubmitImageResponse;

import java.io.File;

import account.SettingsStore;
import repository.AnswerRepository;
import scheduling.SchedulerProvider;
import rx.Observable;
import com.pelviria.domain.ImageSubmitterJob;
import qr.visit.FlagResult;
import qr.visit.SubmissionEvent;
import rx.functions.Func1;

public class MediaSubmissionUseCase {

    private final SchedulerProvider schedulers;
    private final SettingsStore settingsStore;
    private final AnswerRepository answerRepository;
    private final ImageSubmitterJob mediaUploader;

    public MediaSubmissionUseCase(SchedulerProvider schedulers, SettingsStore settingsStore, AnswerRepository answerRepository, ImageSubmitterJob mediaUploader) {
        this.schedulers = schedulers;
        this.settingsStore = settingsStore;
        this.answerRepository = answerRepository;
        this.mediaUploader = mediaUploader;
    }

    /**
     * Loading and uploading are subscribed on the io scheduler; events are delivered on the main
     * scheduler.
     */
    public Observable<SubmissionEvent> submitMediaForSurvey(long surveyId) {
        return answerRepository.loadAnswerMap(surveyId)
                .flatMap(new Func1<AnswerMap, Observable<SubmissionEvent>>() {
                    @Override
                    public Observable<SubmissionEvent> call(AnswerMap answerMap) {
                        return submitPendingMedia(answerMap);
                    }
                })
                .observeOn(schedulers.main())
                .subscribeOn(schedulers.io());
    }

    /**
     * The link is set before the save, so the saved record carries it. A true flag is emitted for
     * each item that the save emits.
     */
    private Func1<SubmitImageResponse, Observable<SubmissionEvent>> linkSubmittedMedia(final Answer answer) {
        return new Func1<SubmitImageResponse, Observable<SubmissionEvent>>() {
            @Override
            public Observable<SubmissionEvent> call(SubmitImageResponse submitImageResponse) {
                answer.setLinkToSubmittedMedia(submitImageResponse.Link);
                return answerRepository.saveAnswer(answer)
                        .flatMap(new Func1<Void, Observable<SubmissionEvent>>() {
                            @Override
                            public Observable<SubmissionEvent> call(Void aVoid) {
                                return Observable.<SubmissionEvent>just(new FlagResult(true));
                            }
                        });
            }
        };
    }

    private Observable<SubmissionEvent> submitAnswerMedia(final Answer answer) {
        Observable<SubmissionEvent> events;

        // An answer without waiting media gives one null event rather than an empty stream.
        if (answer.hasMediaWaitingForSubmission()) {
            events = settingsStore.getUserToken()
                    .flatMap(new Func1<String, Observable<SubmissionEvent>>() {
                        @Override
                        public Observable<SubmissionEvent> call(String userName) {
                            // The token's value is passed to the uploader as its user name
                            // argument.
                            File selectedFile = new File(answer.getSelectedLocalFileName());
                            long surveyContextId = answer.getSurveyContextId();
                            long questionId = answer.getQuestionId();
                            return uploadMediaFile(userName, selectedFile, surveyContextId, questionId, answer);
                        }
                    });
        } else {
            events = Observable.just(null);
        }
        return events;
    }

    private Observable<SubmissionEvent> submitPendingMedia(AnswerMap answerMap) {

        // The loop only checks whether any answer has waiting media. The first match switches to
        // streaming the whole map again through the filter; if there is no match, a single null
        // comes out.
        for (Answer answer : answerMap) {
            if (answer.hasMediaWaitingForSubmission()) {

                return Observable.from(answerMap)
                        .filter(new Func1<Answer, Boolean>() {
                            @Override
                            public Boolean call(Answer answer) {
                                // Both conditions must hold, so answers whose waiting media is of
                                // another type produce no events, and the stream can end up empty.
                                return answer.hasMediaWaitingForSubmission() && answer.getMediaType() == 20;
                            }
                        })
                        .flatMap(new Func1<Answer, Observable<SubmissionEvent>>() {
                            @Override
                            public Observable<SubmissionEvent> call(Answer answer) {
                                return submitAnswerMedia(answer);
                            }
                        });

            }
        }
        return Observable.just(null);
    }


    private Observable<SubmissionEvent> uploadMediaFile(String userName, File selectedFile, long surveyContextId, long questionId, Answer answer) {

        // Each submit response leads to one link-and-save step for the same answer.
        Observable<SubmissionEvent> events = mediaUploader.submit(userName, surveyContextId, questionId, selectedFile)
                .flatMap(linkSubmittedMedia(answer));

        // An unfinished result goes out first, the finished one after the upload.
        return Observable.concat(Observable.<SubmissionEvent>just(new FlagResult(false)), events);
    }

}
