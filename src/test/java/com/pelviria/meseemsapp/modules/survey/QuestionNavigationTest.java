/*
 * Drives the next-question flow for seeded survey 101 and checks which question, if any, follows a
 * given id. The flow starts from the fetch of a presenter built from fragment arguments. The cover
 * (-2) leads to 1001, 1001 leads to 1002, and 1004 yields a selection with a null question,
 * marking the survey's end. A presenter for survey 9999, which no test stores, is attached to a
 * view and must reach showError. A last test runs LoadNextQuestionUseCase directly after editing
 * question 1002's text to embed question 1001's id between tag characters.
 */
package com.pelviria.meseemsapp.modules.survey;

import static com.pelviria.meseemsapp.modules.survey.SurveyScreens.await;
import static com.pelviria.meseemsapp.modules.survey.SurveyScreens.storeSeedSurvey;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.pelviria.domain.entities.survey.Question;
import com.pelviria.domain.entities.survey.Survey;
import com.pelviria.domain.repositories.survey.SurveyRepository;
import com.pelviria.domain.usecases.survey.question.LoadNextQuestionUseCase;
import com.pelviria.domain.usecases.survey.question.viewmodels.QuestionLoadingResultViewModel;
import com.pelviria.library.threading.DefaultUseCaseSchedulers;
import com.pelviria.meseemsapp.PelviRiaApplication;
import com.pelviria.test.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import app.media.QuestionLoaderFactory;
import app.media.QuestionLoaderPresenter;
import app.media.QuestionLoaderView;
import app.survey.session.SurveySessionView;
import survey.model.QuestionModel;
import survey.model.QuestionSelection;

/**
 * Which page comes next, as the question page asks for it (app.survey.navigation through
 * QuestionLoaderFactory): the default next question, and the end of the survey after its last one.
 */
@RunWith(AppTestRunner.class)
public class QuestionNavigationTest {

    /** What the page that follows this question of survey 101 shows. */
    private static QuestionSelection nextAfter(long questionId) throws Exception {
        // The seed is stored before every lookup, and the id it returns is what the fragment
        // arguments carry.
        long id = storeSeedSurvey(101);
        QuestionSelection[] next = new QuestionSelection[1];
        // Errors are captured separately so the wait also ends when fetch fails, and that failure
        // then fails the test with its cause attached.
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
        // The last question still yields a selection rather than an error; only its question is
        // null.
        assertNull(nextAfter(1004).question);
    }

    /** A page whose survey is not on the device tells its view so, rather than staying blank. */
    @Test
    public void aQuestionThatCantBeLoadedIsShownAsAnError() throws Exception {
        // Survey 9999 is never stored, unlike the other tests, which store 101 first.
        QuestionLoaderPresenter page = QuestionLoaderFactory.createPresenter(
                QuestionLoaderFactory.newQuestionFragment(9999, 1001).getArguments());
        String[] shown = new String[1];
        page.attach(new QuestionLoaderView() {
            @Override
            public void displayQuestion(QuestionModel questionModel, SurveySessionView sessionView) {
            }

            @Override
            public void showError(String errorMessage) {
                shown[0] = errorMessage;
            }
        });
        // displayQuestion does nothing, so only a call to showError with a non-null message lets
        // the wait end.
        page.loadQuestion();
        await(() -> shown[0] != null);
    }

    /** A question whose text quotes the answer to one not answered yet loads with that part blank. */
    @Test
    public void aQuotedQuestionLeftUnansweredLeavesItsTagBlank() throws Exception {
        long id = storeSeedSurvey(101);
        SurveyRepository surveys = PelviRiaApplication.getAppComponent().surveyRepository();
        Survey survey = surveys.find(id).toBlocking().first();
        for (Question question : survey.getQuestions()) {
            // Only question 1002's text changes; the tag wraps 1001's id, and 1001 is never
            // answered in this test.
            if (question.getId() == 1002) question.setText("Você disse: \u02c11001\u02c1.");
        }
        // The edited survey is saved before the use case runs, because the use case reads it from
        // this same repository.
        surveys.createOrUpdate(survey).toBlocking().first();
        QuestionLoadingResultViewModel[] next = new QuestionLoadingResultViewModel[1];
        Throwable[] error = new Throwable[1];
        new LoadNextQuestionUseCase(new DefaultUseCaseSchedulers(), id, 1001, surveys,
                PelviRiaApplication.getAppComponent().answerRepository())
                .createObservable().subscribe(r -> next[0] = r, e -> error[0] = e);
        await(() -> next[0] != null || error[0] != null);
        if (error[0] != null) throw new AssertionError(error[0]);
        // The tag and its delimiters are removed with nothing put in their place, leaving the text
        // around them.
        assertEquals("Você disse: .", next[0].question.title);
    }
}
