/*
 * Robolectric tests that store seed survey 101, open SurveySessionActivity with the intent built
 * by its createIntent, step past the cover and check the question pages. The helpers share one
 * flow: openFirstQuestion stores the survey, starts the activity and clicks the cover's next
 * button; page reads the current question's texts; next presses that page's next button. Each
 * check on a screen that changes goes through await on a condition rather than reading the views
 * at once. The recreation test repeats openFirstQuestion's steps by hand because it needs the
 * ActivityController to rebuild the screen.
 */
package com.pelviria.meseemsapp.modules.survey;

import static com.pelviria.meseemsapp.modules.survey.SurveyScreens.await;
import static com.pelviria.meseemsapp.modules.survey.SurveyScreens.find;
import static com.pelviria.meseemsapp.modules.survey.SurveyScreens.storeSeedSurvey;
import static com.pelviria.meseemsapp.modules.survey.SurveyScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.pelviria.R;
import com.pelviria.meseemsapp.modules.survey.surveysession.SurveySessionActivity;
import com.pelviria.meseemsapp.modules.survey.surveysession.SurveySessionFragment;
import com.pelviria.test.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.media.QuestionLoaderFragment;
import survey.cover.SurveyCoverFragment;

/**
 * Answering a survey in its session screen, opened as the survey list opens it: the cover, then
 * the question pages, and the rules that keep a page until its answer is valid.
 */
@RunWith(AppTestRunner.class)
public class SurveySessionTest {

    /** Opens survey 101 of the seed (stored on the device) and goes past its cover. */
    private static SurveySessionActivity openFirstQuestion() throws Exception {
        // The id returned for the stored seed is the one the session intent must carry.
        long id = storeSeedSurvey(101);
        // setup() takes the activity through create, start and resume, so the cover fragment can
        // be looked up right after.
        SurveySessionActivity session = Robolectric.buildActivity(SurveySessionActivity.class,
                SurveySessionActivity.createIntent(RuntimeEnvironment.getApplication(), id, false)).setup().get();
        SurveyCoverFragment cover = find(session, SurveyCoverFragment.class);
        // The title is awaited before the question count is read, so the count assertion does not
        // run against a cover that has not filled its views yet.
        await(() -> texts(cover.getView()).contains("Hábitos de saúde"));
        assertTrue(texts(cover.getView()).contains("4 perguntas"));
        cover.nextButton.performClick();
        // The footer's "Próxima" label marks that a question page is on screen. Until then page
        // returns an empty list, so the condition stays false instead of throwing.
        await(() -> page(session).contains("Próxima"));
        return session;
    }

    /** The texts of the question page on screen. */
    private static java.util.List<String> page(SurveySessionActivity session) {
        // A null fragment or a fragment without a view, as happens while pages change, gives an
        // empty list. Callers inside await conditions can then read it at any time.
        QuestionLoaderFragment page = find(session, QuestionLoaderFragment.class);
        return page == null || page.getView() == null ? java.util.Collections.emptyList() : texts(page.getView());
    }

    private static void next(SurveySessionActivity session) throws Exception {
        // Precondition: a question page with a view must be on screen, because the result of find
        // is used without a null check.
        find(session, QuestionLoaderFragment.class).getView()
                .findViewById(R.id.question_footer_item_nextbutton).performClick();
        // The condition is true from the start, so the wait ends at its first check.
        await(() -> true);
    }

    @Test
    public void coverLeadsToTheFirstQuestionWithItsOptions() throws Exception {
        SurveySessionActivity session = openFirstQuestion();
        // The first page of survey 101 must be its physical-activity question, followed by all
        // three of its options.
        assertTrue(page(session).contains("Com que frequência você pratica atividade física?"));
        assertTrue(page(session).containsAll(java.util.Arrays.asList("Todos os dias", "Algumas vezes por semana", "Raramente")));
    }

    @Test
    public void aRequiredChoiceLeftEmptyKeepsThePage() throws Exception {
        SurveySessionActivity session = openFirstQuestion();
        // This instance is kept so that, after the click, a same-instance check can prove the page
        // did not advance.
        QuestionLoaderFragment first = find(session, QuestionLoaderFragment.class);
        next(session);
        // The validation message is searched in the whole window, not only in the page's view.
        await(() -> texts(session.getWindow().getDecorView()).contains("Selecione ao menos uma opção de resposta para continuar"));
        // The same fragment instance still shown means the required-answer rule held the page.
        assertEquals(first, find(session, QuestionLoaderFragment.class));
        assertTrue(page(session).contains("Com que frequência você pratica atividade física?"));
    }

    @Test
    public void aRecreatedSessionKeepsItsQuestionAndOneSessionFragment() throws Exception {
        long id = storeSeedSurvey(101);
        ActivityController<SurveySessionActivity> controller = Robolectric.buildActivity(SurveySessionActivity.class,
                SurveySessionActivity.createIntent(RuntimeEnvironment.getApplication(), id, false)).setup();
        SurveyCoverFragment cover = find(controller.get(), SurveyCoverFragment.class);
        await(() -> texts(cover.getView()).contains("Hábitos de saúde"));
        cover.nextButton.performClick();
        // The condition reads controller.get() each time, not a captured activity.
        await(() -> page(controller.get()).contains("Próxima"));

        // A rotation builds the screen again from its saved state.
        controller.recreate();
        // After recreate, controller.get() returns the rebuilt activity. The earlier instance is
        // the destroyed one.
        SurveySessionActivity session = controller.get();
        await(() -> page(session).contains("Com que frequência você pratica atividade física?"));
        // The cover must not be restored over the question that was open.
        assertNull(find(session, SurveyCoverFragment.class));
        int sessionFragments = 0;
        // Only the fragments the manager holds directly are counted. Exactly one
        // SurveySessionFragment means the restored one was not joined by a newly added duplicate.
        for (Fragment fragment : session.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SurveySessionFragment) sessionFragments++;
        }
        assertEquals(1, sessionFragments);
    }

    @Test
    public void theSessionKeepsTheScreenOnAndCanBeCaptured() throws Exception {
        long id = storeSeedSurvey(101);
        SurveySessionActivity session = Robolectric.buildActivity(SurveySessionActivity.class,
                SurveySessionActivity.createIntent(RuntimeEnvironment.getApplication(), id, false)).setup().get();
        int flags = session.getWindow().getAttributes().flags;
        // A non-zero masked value means the keep-screen-on bit is set in the window's flags.
        assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        // A zero FLAG_SECURE bit leaves screenshots and screen recording of the session allowed.
        assertEquals(0, flags & WindowManager.LayoutParams.FLAG_SECURE);
    }
}
