/*
 * Feeds SubmitVideoUseCaseImpl a VideoSubmitterJob whose stream sends one progress notification at
 * 30 and then fails with an IOException. The use case tags each notification with the question id
 * and turns the error into a SelvoVioFailedNotification. The stream therefore ends normally, and
 * the collected list holds both items.
 */
package com.pelviria.domain.usecases.survey.answer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.app.Application;

import com.pelviria.domain.medias.VideoSubmitterJob;
import com.pelviria.domain.services.progress.answersubmission.AnswerSubmissionNotification;
import com.pelviria.domain.services.progress.answersubmission.SelvoVioFailedNotification;
import com.pelviria.domain.services.progress.answersubmission.SelvoVioProgressNotification;
import com.pelviria.domain.usecases.ExecutionSchedulers;

import java.io.IOException;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;

/** Sending a video answer: its progress is tied to the question, and a failure ends the stream calmly. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SubmitVideoUseCaseImplTest {

    /**
     * Immediate schedulers run subscription and delivery on the test thread, so toBlocking returns
     * the full list.
     */
    private static final ExecutionSchedulers SCHEDULERS = new ExecutionSchedulers() {
        @Override
        public Scheduler getSubscribeScheduler() {
            return Schedulers.immediate();
        }

        @Override
        public Scheduler getObserveScheduler() {
            return Schedulers.immediate();
        }
    };

    @Test
    public void uploadErrorBecomesAFailedNotificationForTheQuestion() {
        final IOException error = new IOException("sem rede");
        final SelvoVioProgressNotification progress = new SelvoVioProgressNotification();
        progress.setProgress(30);
        VideoSubmitterJob job = new VideoSubmitterJob() {
            @Override
            public Observable<AnswerSubmissionNotification> submit(String videoPath, long questionId, long answerId, String mimeType) {
                // concatWith sends the error only after the progress item, so the failure comes
                // second.
                return Observable.<AnswerSubmissionNotification>just(progress)
                        .concatWith(Observable.<AnswerSubmissionNotification>error(error));
            }
        };

        // single() returns without throwing, which shows the error never reached the subscriber as
        // an error; 42 is the question id the notifications must carry.
        List<AnswerSubmissionNotification> notifications = new SubmitVideoUseCaseImpl(SCHEDULERS, null, job)
                .execute("sessao", 9, 42, "/videos/resposta.mp4").toList().toBlocking().single();

        assertEquals(2, notifications.size());
        // The progress object itself now carries 42, so the use case sets the id on the job's
        // notification in place.
        assertEquals(42, progress.getQuestionId());
        SelvoVioFailedNotification failed = (SelvoVioFailedNotification) notifications.get(1);
        assertEquals(42, failed.getQuestionId());
        assertSame(error, failed.getException());
        // The failure is marked not completed and keeps the very exception the job raised.
        assertFalse(failed.isCompleted());
    }
}
