/*
 * Walks survey 311 in a SurveySessionActivity from its cover to the matrix page and answers rows
 * through their dialogs. openMatrix stores the seed survey, taps past the cover and waits for a
 * row label. answerRow taps a row, waits for the RowQuestionFragment to list the column, picks it,
 * presses OK and waits for the dialog to close. page and list always read the current
 * QuestionLoaderFragment, so they follow the session as pages change. The tests check both what
 * the matrix shows and what AnswerRepository holds.
 */
package com.pelviria.meseemsapp.modules.survey;

import static com.pelviria.meseemsapp.modules.account.AccountTestSupport.rowWithText;
import static com.pelviria.meseemsapp.modules.survey.SurveyScreens.await;
import static com.pelviria.meseemsapp.modules.survey.SurveyScreens.find;
import static com.pelviria.meseemsapp.modules.survey.SurveyScreens.storeSeedSurvey;
import static com.pelviria.meseemsapp.modules.survey.SurveyScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.pelviria.R;
import com.pelviria.domain.entities.survey.AnswerMap;
import com.pelviria.meseemsapp.PelviRiaApplication;
import com.pelviria.meseemsapp.modules.survey.surveysession.SurveySessionActivity;
import com.pelviria.test.AppTestRunner;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.media.QuestionLoaderFragment;
import app.media.RowQuestionFragment;
import repository.AnswerRepository;
import survey.cover.SurveyCoverFragment;

/**
 * The matrix page of survey 311 (question 3111, two rows): a tapped row opens its own dialog
 * (RowQuestionFragment) whose answer is saved under the row and shown on the matrix, and the
 * matrix keeps its page while a row is left empty.
 */
@RunWith(AppTestRunner.class)
public class MatrixQuestionTest {

    /** The session of survey 311 on its first page, the matrix. */
    private static SurveySessionActivity openMatrix() throws Exception {
        // storeSeedSurvey returns the local id, and the session intent is built from that id.
        long id = storeSeedSurvey(311);
        SurveySessionActivity session = Robolectric.buildActivity(SurveySessionActivity.class,
                SurveySessionActivity.createIntent(RuntimeEnvironment.getApplication(), id, false)).setup().get();
        SurveyCoverFragment cover = find(session, SurveyCoverFragment.class);
        // The cover is bound asynchronously; waiting for its title keeps the next click from
        // landing on an empty cover.
        await(() -> texts(cover.getView()).contains("Avaliação dos exercícios"));
        cover.nextButton.performClick();
        // A row label on the matrix shows the first page has replaced the cover.
        await(() -> page(session).contains("Contração lenta"));
        return session;
    }

    static List<String> page(SurveySessionActivity session) {
        QuestionLoaderFragment page = find(session, QuestionLoaderFragment.class);
        // Returns an empty list while there is no question fragment or it has no view yet. This
        // lets await conditions poll before the page is attached without a NullPointerException.
        return page == null || page.getView() == null ? Collections.emptyList() : texts(page.getView());
    }

    static RecyclerView list(SurveySessionActivity session) {
        return find(session, QuestionLoaderFragment.class).recyclerView;
    }

    /** Taps the row on the matrix, picks the column in the row's dialog and presses OK. */
    static void answerRow(SurveySessionActivity session, String row, String column) throws Exception {
        rowWithText(list(session), row).performClick();
        // find is called afresh in each check because the dialog may be added between polls. The
        // fragment must exist, have a view, and list the column, checked in that order so each
        // call is safe.
        await(() -> find(session, RowQuestionFragment.class) != null
                && find(session, RowQuestionFragment.class).getView() != null
                && texts(find(session, RowQuestionFragment.class).getView()).contains(column));
        RowQuestionFragment dialog = find(session, RowQuestionFragment.class);
        // The dialog repeats the row's label, which confirms the tap opened the dialog for this
        // row.
        assertTrue(texts(dialog.getView()).contains(row));
        rowWithText(dialog.recyclerView, column).performClick();
        // OK in the dialog is the footer row whose label is dialog_ok, so the same press helper as
        // the matrix is used.
        press(dialog.recyclerView, session.getString(R.string.dialog_ok));
        // Once the dialog fragment is gone, the matrix is back in front and the answer has been
        // handed over.
        await(() -> find(session, RowQuestionFragment.class) == null);
    }

    /** Presses the footer's next button, which shows this label. */
    private static void press(RecyclerView list, String label) {
        // rowWithText finds the footer row by its label, and the click goes to the next button
        // inside that row rather than to the row itself.
        rowWithText(list, label).findViewById(R.id.question_footer_item_nextbutton).performClick();
    }

    @Test
    public void aRowAnsweredInItsDialogIsSavedAndShownOnTheMatrix() throws Exception {
        SurveySessionActivity session = openMatrix();
        // Before any answer, each row shows the select string in place of a column.
        assertTrue(page(session).contains(session.getString(R.string.select)));

        answerRow(session, "Contração rápida", "Fácil");

        await(() -> page(session).contains("Fácil"));
        AnswerMap answers = PelviRiaApplication.getServiceLocator().get(AnswerRepository.class)
                .loadAnswerMap(311).toBlocking().first();
        // The answer is stored under row id 31111, not question id 3111, and holds option 311111
        // alone.
        assertEquals(Collections.singleton(311111L), answers.get(31111L).getSelectedOptionIds());
    }

    @Test
    public void aRowLeftEmptyKeepsTheMatrixUntilItIsAnswered() throws Exception {
        SurveySessionActivity session = openMatrix();
        answerRow(session, "Contração rápida", "Difícil");
        // The fragment instance is kept so the test can check later that Next did not replace it.
        QuestionLoaderFragment matrix = find(session, QuestionLoaderFragment.class);

        press(list(session), session.getString(R.string.next_question));
        await(() -> texts(session.getWindow().getDecorView()).contains("Responda todas as linhas de forma correta"));
        // Fragment.equals is identity, so this proves the same matrix page stayed on screen.
        assertEquals(matrix, find(session, QuestionLoaderFragment.class));
        // The following page's question is absent, so the session did not move on while the page
        // stayed loaded.
        assertFalse(page(session).contains("Algum comentário sobre os exercícios?"));

        // Answering the second row in the same way fills every row, and only after that does Next
        // lead to the comment question.
        answerRow(session, "Contração lenta", "Fácil");
        press(list(session), session.getString(R.string.next_question));
        await(() -> page(session).contains("Algum comentário sobre os exercícios?"));
    }
}
