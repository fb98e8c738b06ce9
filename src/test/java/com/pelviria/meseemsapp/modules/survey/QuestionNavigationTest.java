package com.pelviria.meseemsapp.modules.survey;

import static com.pelviria.meseemsapp.modules.survey.SurveyScreens.await;
import static com.pelviria.meseemsapp.modules.survey.SurveyScreens.storeSeedSurvey;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.pelviria.test.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import app.media.QuestionLoaderFactory;
import survey.model.QuestionSelection;

/**
 * Which page comes next, as the question page asks for it (app.survey.navigation through
 * QuestionLoaderFactory): the default next question, and the end of the survey after its last one.
 */
@RunWith(AppTestRunner.class)
public class QuestionNavigationTest {

    /** What the page that follows this question of survey 101 shows. */
    private static QuestionSelection nextAfter(long questionId) throws Exception {
        long id = storeSeedSurvey(101);
        QuestionSelection[] next = new QuestionSelection[1];
        Throwable[] error = new Throwable[1];
        QuestionLoaderFactory.createPresenter(QuestionLoaderFactory.newNextQuestionFragment(id, questionId).getArguments())
                .interactor.fetch().subscribe(s -> next[0] = s, e -> error[0] = e);
        await(() -> next[0] != null || error[0] != null);
        if (error[0] != null) throw new AssertionError(error[0]);
        return next[0];
    }

    @Test
    public void fromTheCoverAndFromAQuestionTheDefaultNextIsShown() throws Exception {
        assertEquals(1001, nextAfter(-2).question.questionId);
        assertEquals(1002, nextAfter(1001).question.questionId);
    }

    @Test
    public void afterTheLastQuestionThereIsNoPageAndTheSurveyEnds() throws Exception {
        assertNull(nextAfter(1004).question);
    }
}
