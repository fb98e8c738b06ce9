/*
 * Exercises app-wide behaviour through FirstGenerationTest's helpers. A submitted survey queues
 * its two answers, and starting MainActivity sends them, removes the survey and credits points.
 * After the server is reset, loadData ends with the stored token cleared and the session-expired
 * toast shown. A product image fetched once is written to the files directory and is loaded from
 * there after the server stops.
 */
package com.pelviria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import backend.StandInServer;

import com.pelviria.core.datamodel.AppProduct;
import com.pelviria.core.datamodel.AppQuestion;
import com.pelviria.core.datamodel.AppSurvey;
import com.pelviria.feedback.Feedback;
import com.pelviria.tasks.LoadImageTask;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * What the Application does for the whole program: sending what is queued when the tabs open,
 * signing the user out when the server no longer knows the session, and the image cache.
 */
public class ApplicationTest extends FirstGenerationTest {

    @Test
    public void openingTheTabsSendsTheQueuedAnswers() throws Exception {
        signIn();
        // Fetches the feedback survey for code PELVI1 straight from the server and stores it, so
        // that a local copy exists to answer and submit.
        AppSurvey fetched = call("RetrieveFeedbackSurvey", "Survey", "Token", token(), "Code", "PELVI1")
                .getObject("Survey", AppSurvey.class);
        storage().addSurveys(new AppSurvey[]{fetched});
        AppSurvey survey = storage().getSurvey(fetched.getSurveyScheduleId());
        AppQuestion[] questions = survey.getQuestions();
        // Answers one question by option id and the other by text, so the queue then holds one
        // answer per question.
        questions[0].getAnswer().setOptionIds(new int[]{30011});
        questions[1].getAnswer().setText("Nada a melhorar");
        storage().submitSurvey(survey);
        assertEquals(2, storage().getScheduledAnswersQueue().size());

        Robolectric.buildActivity(MainActivity.class).setup();

        // The survey disappears from local storage only after it has been sent; the profile is
        // then expected to show 2410 points.
        await(() -> storage().getSurvey(survey.getSurveyScheduleId()) == null);
        assertEquals(2410, storage().getUserProfile().getPoints());
    }

    @Test
    public void anExpiredSessionSignsTheUserOut() throws Exception {
        signIn();
        storage().scheduleFeedback(new Feedback("Sugestão", "Mais pesquisas", Feedback.STATUS.SCHEDULED));
        StandInServer.reset();

        // loadData runs after the reset; the two awaits expect the token to be cleared first and
        // the expiry toast to follow.
        app().loadData();

        await(() -> storage().getUserProfile().getToken() == null);
        await(() -> "Sua sessão expirou!".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anImageIsDownloadedOnceThenReadFromTheCache() throws Exception {
        signIn();
        String url = call("GetAvailableProducts", "Loyalty", "Token", token())
                .getObject("Products", AppProduct[].class)[0].getPhotoUrl();
        final Bitmap[] loaded = new Bitmap[2];
        new LoadImageTask(app(), 0, (tag, image) -> loaded[0] = image).execute("PRIZE", url);
        await(() -> loaded[0] != null);
        // The cache file name is the tag, an underscore and the URL's last path segment, so a URL
        // ending "/photo.png" with tag PRIZE gives PRIZE_photo.png.
        assertTrue(new File(app().getFilesDir(), "PRIZE_" + url.substring(url.lastIndexOf('/') + 1)).exists());

        // With the server stopped, the second load can succeed only by reading the cached file.
        StandInServer.stop();
        new LoadImageTask(app(), 1, (tag, image) -> loaded[1] = image).execute("PRIZE", url);
        await(() -> loaded[1] != null);
        assertNotNull(loaded[1]);
    }
}
