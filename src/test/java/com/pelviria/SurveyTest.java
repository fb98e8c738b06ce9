/*
 * Drives the app's screens in Robolectric to find a survey and answer it page by page. Helpers
 * build the main screen on its surveys tab, type a feedback code and catch the intent it starts,
 * then open SurveyActivity from that intent. Each pager page's view is reached through its
 * fragment tag, so the tests can tap its buttons or list rows. The pages run 0 intro, 1 choice
 * question, 2 open question, 3 finish, and the tests check where the pager stands after each Next
 * tap. signIn, refresh, await and storage are inherited, and each test calls signIn before it
 * opens any screen.
 */
package com.pelviria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.pelviria.core.datamodel.AppAnswer;
import com.pelviria.core.datamodel.AppQuestion;
import com.pelviria.survey.SurveyActivity;
import com.pelviria.ui.QuestionViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Finding a survey (the list, or a feedback code) and answering it: intro, a choice with "other",
 * an open text with a word limit, and the finish page that sends the answers.
 */
public class SurveyTest extends FirstGenerationTest {

    /**
     * Id of the survey the feedback code leads to; both pelvi1 and PELVI1 reach it in these tests,
     * and the opened intent and the local storage are checked against it.
     */
    private static final int FEEDBACK_SURVEY = 301;

    /**
     * Item 1 of the action bar's navigation is the surveys tab; the wait ends once the tab's
     * listing view is in the layout, which byCode and the list test need before they look it up.
     */
    private static MainActivity surveysTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.getSupportActionBar().setSelectedNavigationItem(1);
        await(() -> main.findViewById(R.id.activity_survey_listing_listview) != null);
        return main;
    }

    /** Fetches the feedback survey by its code, as the surveys tab does, and returns what opens. */
    private static Intent byCode(String code) throws Exception {
        MainActivity main = surveysTab();
        ((EditText) main.findViewById(R.id.activity_survey_listing_feedback_edittext)).setText(code);
        main.findViewById(R.id.activity_survey_listing_feedback_button).performClick();
        // A one-slot array lets the lambda keep the intent, since a lambda cannot assign a local;
        // getNextStartedActivity hands each started intent out once, so the one the poll finds
        // must be kept rather than read again.
        final Intent[] opened = new Intent[1];
        await(() -> (opened[0] = shadowOf(main).getNextStartedActivity()) != null);
        return opened[0];
    }

    private static SurveyActivity open(Intent intent) throws Exception {
        // setup() runs the activity through create, start and resume; the wait then holds until
        // the intro page's fragment has a view, so callers can tap it at once.
        SurveyActivity survey = Robolectric.buildActivity(SurveyActivity.class, intent).setup().get();
        await(() -> page(survey, 0) != null);
        return survey;
    }

    private static View page(SurveyActivity survey, int position) {
        // The tag follows the form FragmentPagerAdapter gives a page's fragment, pager id then
        // position, which matches only while the adapter's item ids equal the positions; null
        // means the page is not created yet or has no view.
        android.support.v4.app.Fragment fragment = survey.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
        return fragment == null ? null : fragment.getView();
    }

    private static int current(SurveyActivity survey) {
        // The pager's current item tells which page is shown: a Next that passes validation moves
        // it up by one, a refused one leaves it where it was.
        return ((QuestionViewPager) survey.findViewById(R.id.pager)).getCurrentItem();
    }

    /** Taps a button of a page and lets the pager settle. */
    private static void tap(SurveyActivity survey, int page, int button) throws Exception {
        // Pages away from the current one may not exist yet, so the lookup waits before clicking.
        await(() -> page(survey, page) != null);
        page(survey, page).findViewById(button).performClick();
        await(() -> true);
    }

    /** Taps a row of a choice question (row 0 is the question text). */
    private static View choose(SurveyActivity survey, int page, int row) throws Exception {
        ListView list = (ListView) page(survey, page).findViewById(R.id.fragment_question_alternatives);
        // The list fills in after layout, so this waits until the wanted row has a child view
        // before clicking it.
        await(() -> list.getChildCount() > row);
        View child = list.getChildAt(row);
        // performItemClick goes through the list's item-click listener as a tap would; the row
        // view is returned so callers can reach the edit field the "other" row carries.
        list.performItemClick(child, row, list.getItemIdAtPosition(row));
        await(() -> true);
        return child;
    }

    /** Survey PELVI1 on page 2, its open question, with the first question answered. */
    private static SurveyActivity openAtTheOpenQuestion() throws Exception {
        // Page 1 needs an option before Next moves on, so row 1 is picked; the survey then stands
        // on page 2.
        signIn();
        SurveyActivity survey = open(byCode("PELVI1"));
        tap(survey, 0, R.id.activity_survey_intro_footer_buttonNext);
        choose(survey, 1, 1);
        tap(survey, 1, R.id.fragment_question_footer_buttonNext);
        return survey;
    }

    @Test
    public void theListShowsTheStoredSurveysAndOpensOne() throws Exception {
        signIn();
        // The tab is opened after refresh so that its list already has the stored surveys to show.
        refresh();
        MainActivity main = surveysTab();
        ListView list = (ListView) main.findViewById(R.id.activity_survey_listing_listview);
        await(() -> list.getChildCount() > 0);

        assertEquals("Hábitos de saúde", ((TextView) list.getChildAt(0).findViewById(R.id.activity_survey_listing_row_txtTitle)).getText());
        list.performItemClick(list.getChildAt(0), 0, 0);
        // The row click starts the survey screen right away, so the intent is read without
        // polling; 101 is the id carried for the first row.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(101, opened.getIntExtra(SurveyActivity.ARG_SURVEY_ID, 0));
    }

    @Test
    public void aFeedbackCodeFetchesItsSurveyAndOpensIt() throws Exception {
        signIn();
        // The code is typed in lower case here while the other tests use PELVI1, and both reach
        // the same survey id.
        Intent opened = byCode("pelvi1");

        assertEquals(SurveyActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(FEEDBACK_SURVEY, opened.getIntExtra(SurveyActivity.ARG_SURVEY_ID, 0));
        // Fetching by code also keeps the survey in local storage, not only opens it.
        assertNotNull(storage().getSurvey(FEEDBACK_SURVEY));
    }

    @Test
    public void answeringTheSurveySendsTheAnswersAndCreditsThePoints() throws Exception {
        signIn();
        SurveyActivity survey = open(byCode("PELVI1"));

        tap(survey, 0, R.id.activity_survey_intro_footer_buttonNext);
        // Row 4 is the "other" option; its text field becomes visible only after the row is
        // chosen, hence the wait before typing.
        View other = choose(survey, 1, 4);
        EditText otherText = (EditText) other.findViewById(android.R.id.edit);
        await(() -> otherText.getVisibility() == View.VISIBLE);
        otherText.setText("Muito atencioso");
        tap(survey, 1, R.id.fragment_question_footer_buttonNext);
        // Page 2 shows only if the choice with its typed text passed validation.
        assertEquals(2, current(survey));
        ((EditText) page(survey, 2).findViewById(R.id.fragment_question_open_text_box)).setText("Mais atendentes");
        tap(survey, 2, R.id.fragment_question_footer_buttonNext);
        assertEquals(3, current(survey));
        tap(survey, 3, R.id.activity_survey_finish_footer_buttonNext);

        // The answered survey is gone from storage once sending ends, which is what the poll waits
        // for; the points are read only after that.
        await(() -> storage().getSurvey(FEEDBACK_SURVEY) == null);
        assertEquals(2410, storage().getUserProfile().getPoints());
    }

    @Test
    public void theOtherOptionKeepsItsTextAndNoOption() throws Exception {
        signIn();
        SurveyActivity survey = open(byCode("PELVI1"));

        tap(survey, 0, R.id.activity_survey_intro_footer_buttonNext);
        View other = choose(survey, 1, 4);
        ((EditText) other.findViewById(android.R.id.edit)).setText("Demorado");
        tap(survey, 1, R.id.fragment_question_footer_buttonNext);

        // Questions[0] is the choice question on page 1, the intro page holding no question.
        AppAnswer answer = survey.getSurvey().getQuestions()[0].getAnswer();
        assertEquals("Demorado", answer.getText());
        // isEmpty stays true while getText holds the typed words, so the "other" row is kept as
        // text alone with no option selected.
        assertTrue(answer.isEmpty());
    }

    @Test
    public void theOtherOptionWithItsTextClearedDoesNotGoOn() throws Exception {
        signIn();
        SurveyActivity survey = open(byCode("PELVI1"));

        tap(survey, 0, R.id.activity_survey_intro_footer_buttonNext);
        EditText otherText = (EditText) choose(survey, 1, 4).findViewById(android.R.id.edit);
        otherText.setText("Demorado");
        // Clearing after typing tests the empty state the field reaches through editing, not just
        // a field never filled.
        otherText.setText("");
        tap(survey, 1, R.id.fragment_question_footer_buttonNext);

        // Still on page 1: an "other" row with no text does not pass.
        assertEquals(1, current(survey));
    }

    @Test
    public void anOpenAnswerOverTheWordLimitDoesNotGoOn() throws Exception {
        SurveyActivity survey = openAtTheOpenQuestion();

        StringBuilder words = new StringBuilder();
        // i runs from 0 to 50, giving 51 words; trim drops the last space so no empty word trails.
        for (int i = 0; i <= 50; i++) {
            words.append("palavra ");
        }
        ((EditText) page(survey, 2).findViewById(R.id.fragment_question_open_text_box)).setText(words.toString().trim());
        tap(survey, 2, R.id.fragment_question_footer_buttonNext);

        assertEquals(2, current(survey));
        assertEquals("Limite de palavras excedido!", ShadowToast.getTextOfLatestToast());
        // 51 words against a limit of 50 leave 50 - 51 = -1 words, and the counter shows it after
        // the refused tap.
        assertEquals("Palavras restantes: -1",
                ((TextView) page(survey, 2).findViewById(R.id.fragment_question_max_words)).getText().toString());
    }

    @Test
    public void anOpenAnswerAtTheWordLimitWithADoubleSpaceGoesOn() throws Exception {
        SurveyActivity survey = openAtTheOpenQuestion();

        // One "palavra " followed by 49 " palavra" makes 50 words with a double space after the
        // first, right at the limit; passing shows the run of spaces is not counted as an extra
        // word.
        StringBuilder words = new StringBuilder("palavra ");
        for (int i = 1; i < 50; i++) {
            words.append(" palavra");
        }
        ((EditText) page(survey, 2).findViewById(R.id.fragment_question_open_text_box)).setText(words.toString());
        tap(survey, 2, R.id.fragment_question_footer_buttonNext);

        assertEquals(3, current(survey));
    }

    @Test
    public void aChoiceQuestionWantsAnOption() throws Exception {
        signIn();
        refresh();
        // Survey 101 is opened straight from an intent with its id, which relies on the survey
        // having been stored by refresh.
        SurveyActivity survey = open(new Intent(app(), SurveyActivity.class).putExtra(SurveyActivity.ARG_SURVEY_ID, 101));
        tap(survey, 0, R.id.activity_survey_intro_footer_buttonNext);

        // Next is tapped with no option chosen.
        tap(survey, 1, R.id.fragment_question_footer_buttonNext);

        assertEquals(1, current(survey));
        assertEquals("Escolha ao menos uma alternativa!", ShadowToast.getTextOfLatestToast());
        // validateAnswer on the model agrees with the refused tap.
        assertFalse(survey.getSurvey().getQuestions()[0].validateAnswer());
    }

    @Test
    public void aQuestionKeepsItsAnsweringTimeOverPausesAndVisits() throws Exception {
        signIn();
        // The controller is kept so the test can pause and resume the screen itself.
        ActivityController<SurveyActivity> screen = Robolectric.buildActivity(SurveyActivity.class, byCode("PELVI1")).setup();
        SurveyActivity survey = screen.get();
        await(() -> page(survey, 0) != null);
        tap(survey, 0, R.id.activity_survey_intro_footer_buttonNext);
        choose(survey, 1, 1);
        // Waiting over a second before Next gives the question a measurable answering time.
        Thread.sleep(1100);
        tap(survey, 1, R.id.fragment_question_footer_buttonNext);
        AppQuestion first = survey.getSurvey().getQuestions()[0];
        // The first pause and resume after leaving the question settles its saved time; a second
        // one must leave it unchanged, since the question is no longer on screen.
        screen.pause().resume();
        long saved = first.getAnswer().AnsweringTime;
        screen.pause().resume();
        assertEquals(saved, first.getAnswer().AnsweringTime);

        // Back returns to page 1 and Next leaves it again; the time may grow from this visit but
        // must not fall below what was saved.
        tap(survey, 2, R.id.fragment_question_footer_buttonBack);
        tap(survey, 1, R.id.fragment_question_footer_buttonNext);
        screen.pause().resume();
        assertTrue(first.getAnswer().AnsweringTime >= saved);
    }
}
