/*
 * Implements SubmitVideoUseCase by alternating outcomes across calls. Odd-numbered calls emit one
 * preparation progress step and then a failure notification. Even-numbered calls emit preparation
 * and upload progress that ends in a completed notification. Every notification is tagged with the
 * question id and paced about one per second by zipping with a timer. Work subscribes and is
 * observed on the schedulers given at construction. The counter is shared by all calls on one
 * instance, so the outcome depends on call order, not on the arguments.
 */
package com.pelviria.domain.usecases.survey.answer.mocks;

import com.pelviria.domain.services.progress.answersubmission.AnswerSubmissionNotification;
import com.pelviria.domain.services.progress.answersubmission.VideoPreparationProgressNotification;
import com.pelviria.domain.services.progress.answersubmission.SelvoVioCompletedNotification;
import com.pelviria.domain.services.progress.answersubmission.SelvoVioFailedNotification;
import com.pelviria.domain.services.progress.answersubmission.SelvoVioNotification;
import com.pelviria.domain.services.progress.answersubmission.SelvoVioProgressNotification;
import com.pelviria.domain.usecases.ExecutionSchedulers;
import com.pelviria.domain.usecases.survey.answer.SubmitVideoUseCase;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func2;

public class SubmitVideoUseCaseMock implements SubmitVideoUseCase {

    private ExecutionSchedulers schedulers;
    /**
     * Number of execute calls made on this instance; its parity picks failure or success.
     */
    private int counter;

    public SubmitVideoUseCaseMock(ExecutionSchedulers schedulers) {
        this.schedulers = schedulers;
        counter = 0;
    }

    @Override
    public Observable<AnswerSubmissionNotification> execute(String surveyFolderPath, long surveyId, long questionId, String videoPath) {

        this.counter++;

        // The first call makes the counter 1 and fails, the second makes it 2 and succeeds, the
        // third fails again, and so on.
        if (this.counter % 2 == 1) {

            return throwError(questionId);
        }

        return simulateSuccessfulSubmission(questionId);
    }

    private Observable<AnswerSubmissionNotification> simulateSuccessfulSubmission(long questionId) {

        // Five preparation steps, then five upload steps, then completion with code 200; the first
        // step of each phase keeps whatever progress it was created with.
        SelvoVioNotification[] selvoVioNotifications = new SelvoVioNotification[] {
                new VideoPreparationProgressNotification(),
                new VideoPreparationProgressNotification(),
                new VideoPreparationProgressNotification(),
                new VideoPreparationProgressNotification(),
                new VideoPreparationProgressNotification(),

                new SelvoVioProgressNotification(),
                new SelvoVioProgressNotification(),
                new SelvoVioProgressNotification(),
                new SelvoVioProgressNotification(),
                new SelvoVioProgressNotification(),

                new SelvoVioCompletedNotification(200)
        };

        // Every notification, the completion included, carries the question id passed to execute.
        for (int i = 0; i < selvoVioNotifications.length; i++) {

            selvoVioNotifications[i].setQuestionId(questionId);
        }

        ((VideoPreparationProgressNotification) selvoVioNotifications[1]).setProgress(25);
        ((VideoPreparationProgressNotification) selvoVioNotifications[2]).setProgress(50);
        ((VideoPreparationProgressNotification) selvoVioNotifications[3]).setProgress(75);
        ((VideoPreparationProgressNotification) selvoVioNotifications[4]).setProgress(90);

        ((SelvoVioProgressNotification) selvoVioNotifications[6]).setProgress(25);
        ((SelvoVioProgressNotification) selvoVioNotifications[7]).setProgress(50);
        ((SelvoVioProgressNotification) selvoVioNotifications[8]).setProgress(75);
        ((SelvoVioProgressNotification) selvoVioNotifications[9]).setProgress(90);

        // Zip pairs each notification with a tick of a one-second interval, so items arrive about
        // one per second. The stream completes after the eleventh item, roughly eleven seconds
        // after subscription.
        return Observable.zip(Observable.from(selvoVioNotifications),
                Observable.interval(1, TimeUnit.SECONDS),
                new Func2<AnswerSubmissionNotification, Long, AnswerSubmissionNotification>() {
                    // The tick value is ignored, and only the notification is passed on.
                    @Override
                    public AnswerSubmissionNotification call(AnswerSubmissionNotification answerSubmissionNotification, Long interval) {
                        return answerSubmissionNotification;
                    }
                })
        .subscribeOn(this.schedulers.getSubscribeScheduler())
        .observeOn(this.schedulers.getObserveScheduler());
    }

    private Observable<AnswerSubmissionNotification> throwError(long questionId) {

        // A single progress step at 25 comes before the failure.
        SelvoVioNotification selvoVioNotification = new VideoPreparationProgressNotification();

        selvoVioNotification.setQuestionId(questionId);
        ((VideoPreparationProgressNotification)selvoVioNotification).setProgress(25);

        // The failure arrives as a SelvoVioFailedNotification item, not as onError, so subscribers
        // get about two seconds of output and then a normal completion.
        return Observable.zip(
                        Observable.concat(
                                Observable.just(selvoVioNotification),
                                Observable.just(new SelvoVioFailedNotification(questionId, null))
                        ),
                        Observable.interval(1, TimeUnit.SECONDS),
                        new Func2<AnswerSubmissionNotification, Long, AnswerSubmissionNotification>() {
                            @Override
                            public AnswerSubmissionNotification call(AnswerSubmissionNotification answerSubmissionNotification, Long interval) {
                                return answerSubmissionNotification;
                            }
                        }
                ).subscribeOn(this.schedulers.getSubscribeScheduler())
                .observeOn(this.schedulers.getObserveScheduler());
    }
}
