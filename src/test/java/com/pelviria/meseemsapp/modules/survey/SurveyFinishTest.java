package com.pelviria.meseemsapp.modules.survey;

import static com.pelviria.meseemsapp.modules.account.AccountTestSupport.rowWithText;
import static com.pelviria.meseemsapp.modules.survey.SurveyScreens.await;
import static com.pelviria.meseemsapp.modules.survey.SurveyScreens.find;
import static com.pelviria.meseemsapp.modules.survey.SurveyScreens.storeSeedSurvey;
import static com.pelviria.meseemsapp.modules.survey.SurveyScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.pelviria.R;
import com.pelviria.domain.entities.survey.Answer;
import com.pelviria.domain.entities.survey.Survey;
import com.pelviria.meseemsapp.PelviRiaApplication;
import com.pelviria.meseemsapp.modules.account.AccountTestSupport;
import com.pelviria.meseemsapp.modules.survey.selvovio.SelvoVioActivity;
import com.pelviria.meseemsapp.modules.survey.surveysession.SurveySessionActivity;
import com.pelviria.test.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.media.QuestionLoaderFragment;
import repository.AnswerRepository;
import repository.SurveyRepository;
import survey.SurveyFinishFragment;
import survey.cover.SurveyCoverFragment;

/**
 * The end of a survey: after its last page the session shows the finish page, whose Send marks the
 * survey and its answers for submission (the store's change then sends them) and closes the
 * session, opening the video queue when a video still waits.
 */
@RunWith(AppTestRunner.class)
public class SurveyFinishTest {

    private static SurveySessionActivity open(long surveyId) throws Exception {
        return Robolectric.buildActivity(SurveySessionActivity.class, SurveySessionActivity.createIntent(
                RuntimeEnvironment.getApplication(), storeSeedSurvey(surveyId), false)).setup().get();
    }

    /** Presses Next on the question page on screen. */
    private static void next(SurveySessionActivity session) throws Exception {
        rowWithText(find(session, QuestionLoaderFragment.class).recyclerView, session.getString(R.string.next_question))
                .findViewById(R.id.question_footer_item_nextbutton).performClick();
    }

    /** Waits for the finish page, hears its sound and presses Send. */
    private static void send(SurveySessionActivity session) throws Exception {
        await(() -> find(session, SurveyFinishFragment.class) != null && find(session, SurveyFinishFragment.class).getView() != null);
        SurveyFinishFragment finish = find(session, SurveyFinishFragment.class);
        assertTrue(texts(finish.getView()).contains(session.getString(R.string.survey_finish_title)));
        shadowOf(finish.soundPlayer.soundPool).notifyResourceLoaded(R.raw.ta_da, true);
        assertTrue(shadowOf(finish.soundPlayer.soundPool).wasResourcePlayed(R.raw.ta_da));
        finish.getView().findViewById(R.id.question_footer_item_nextbutton).performClick();
        await(session::isFinishing);
    }

    private static int state(long surveyId) {
        return PelviRiaApplication.getServiceLocator().get(SurveyRepository.class).getSurvey(surveyId)
                .toBlocking().first().getSubmissionState();
    }

    @Test
    public void answeredToTheEndAndSentTheSurveyIsSubmitted() throws Exception {
        AccountTestSupport.signIn();
        SurveySessionActivity session = open(301);
        SurveyCoverFragment cover = find(session, SurveyCoverFragment.class);
        await(() -> texts(cover.getView()).contains("Sua opinião sobre o atendimento"));
        cover.nextButton.performClick();
        await(() -> find(session, QuestionLoaderFragment.class) != null
                && texts(find(session, QuestionLoaderFragment.class).getView()).contains("Ótimo"));
        rowWithText(find(session, QuestionLoaderFragment.class).recyclerView, "Ótimo").performClick();
        next(session);
        await(() -> texts(find(session, QuestionLoaderFragment.class).getView()).contains("O que podemos melhorar?"));
        next(session);

        send(session);
        Answer answer = PelviRiaApplication.getServiceLocator().get(AnswerRepository.class)
                .loadAnswerMap(301).toBlocking().first().get(3001);
        assertTrue(answer.getSelectedOptionIds().contains(30011L));
        assertEquals(null, shadowOf(session).getNextStartedActivity());
        // The store's change queues the submission, which the stand-in server accepts.
        await(() -> state(301) == Survey.SUBMISSIONSTATE_SUBMITTED);
    }

    @Test
    public void aVideoStillToSendOpensTheVideoQueue() throws Exception {
        SurveySessionActivity session = open(102);
        Answer video = new Answer(1008, 102);
        video.setSelectedLocalFileName("/sdcard/treino.mp4");
        video.setMediaType(Answer.MediaType.Video);
        PelviRiaApplication.getServiceLocator().get(AnswerRepository.class).saveAnswer(video).toBlocking().first();
        // The page after the survey's last one.
        session.showQuestion(1008);

        send(session);
        assertEquals(Survey.SUBMISSIONSTATE_WAITING_FOR_SUBMISSION, state(102));
        // The pending answers are counted after the session is closed.
        await(() -> shadowOf(session).peekNextStartedActivity() != null);
        Intent queue = shadowOf(session).getNextStartedActivity();
        assertEquals(SelvoVioActivity.class.getName(), queue.getComponent().getClassName());
    }
}
