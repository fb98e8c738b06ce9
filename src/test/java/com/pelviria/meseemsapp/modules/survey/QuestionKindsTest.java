/*
 * Opens a seed survey in SurveySessionActivity at the page that follows a given question, then
 * drives that page through its RecyclerView. tap clicks every visible child whose texts contain
 * the option. type fills the page's edit field. next presses the footer button and waits for the
 * text that must follow, which is either the next page or the message that keeps the current one.
 * stored reads an answer back from AnswerRepository. The controller is kept so tests can pause and
 * resume the activity around a camera result.
 */
package com.pelviria.meseemsapp.modules.survey;

import static com.pelviria.meseemsapp.modules.survey.SurveyScreens.await;
import static com.pelviria.meseemsapp.modules.survey.SurveyScreens.find;
import static com.pelviria.meseemsapp.modules.survey.SurveyScreens.storeSeedSurvey;
import static com.pelviria.meseemsapp.modules.survey.SurveyScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.exifinterface.media.ExifInterface;
import androidx.recyclerview.widget.RecyclerView;

import com.pelviria.R;
import com.pelviria.domain.entities.survey.Answer;
import com.pelviria.meseemsapp.PelviRiaApplication;
import com.pelviria.meseemsapp.modules.survey.surveysession.SurveySessionActivity;
import com.pelviria.test.AppTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import app.media.QuestionLoaderFragment;
import survey.imageupload.QuestionAdapter;
import repository.AnswerRepository;

/**
 * One question page of each kind in a survey session (factory.QuestionPresenterFactory picks the
 * page): what keeps it on screen, what lets the survey go on, and the answer it stores.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h1200dp")
public class QuestionKindsTest {

    private ActivityController<SurveySessionActivity> controller;
    private SurveySessionActivity session;

    /** Opens a seed survey on the page that follows this question (-2: the cover). */
    private void open(long surveyId, long after, String shown) throws Exception {
        storeSeedSurvey(surveyId);
        // setup runs create, start and resume, so the session is live before showQuestion moves
        // it.
        controller = Robolectric.buildActivity(SurveySessionActivity.class,
                SurveySessionActivity.createIntent(RuntimeEnvironment.getApplication(), surveyId, false)).setup();
        session = controller.get();
        session.showQuestion(after);
        awaitShown(shown);
    }

    private void awaitShown(String text) throws Exception {
        // The decor view also holds the footer and messages, not just the question list, so any
        // shown text can be awaited.
        await(() -> texts(session.getWindow().getDecorView()).contains(text));
    }

    private RecyclerView page() {
        return find(session, QuestionLoaderFragment.class).recyclerView;
    }

    private void tap(String option) throws Exception {
        // page() is looked up on every pass, and every matching child is clicked, not just the
        // first.
        for (int i = 0; i < page().getChildCount(); i++) {
            if (texts(page().getChildAt(i)).contains(option)) page().getChildAt(i).performClick();
        }
        await(() -> true);
    }

    private void type(String text) throws Exception {
        // The field shows once the page has bound its stored answer, which sets the field's text.
        await(() -> page().findViewById(android.R.id.edit).getVisibility() == View.VISIBLE);
        ((EditText) page().findViewById(android.R.id.edit)).setText(text);
        await(() -> true);
    }

    /** Taps Next and waits for the text that shows next (a page, or the message that keeps it). */
    private void next(String shown) throws Exception {
        // The button is searched from the root view rather than inside the list, which also covers
        // a footer outside the page's rows.
        page().getRootView().findViewById(R.id.question_footer_item_nextbutton).performClick();
        awaitShown(shown);
    }

    private static Answer stored(long questionId) throws Exception {
        Answer[] answer = new Answer[1];
        // loadAnswer may deliver later, so the answer is put in a one-element array and polled
        // for.
        PelviRiaApplication.getServiceLocator().get(AnswerRepository.class).loadAnswer(questionId).subscribe(a -> answer[0] = a);
        await(() -> answer[0] != null);
        return answer[0];
    }

    @Test
    public void imageChoiceGoesOnWithExactlyItsLimitOfOptions() throws Exception {
        open(101, 1001, "Caminhada");
        tap("Caminhada");
        // With a limit of exactly 2, one option keeps the page and shows the message.
        next("Selecione exatamente 2 opções para continuar");
        tap("Natação");
        tap("Ioga");   // a third option is not taken
        // Worked example: after Caminhada, Natação makes two and Ioga would make three. The stored
        // set below holds two ids, so the third tap added nothing.
        next("Qual é a sua altura em centímetros?");
        assertEquals(new HashSet<>(Arrays.asList(10021L, 10022L)), stored(1002).getSelectedOptionIds());
    }

    @Test
    public void aChoiceOfAtMostTwoGoesOnWithOne() throws Exception {
        open(302, -2, "Fisioterapia");
        tap("Medicação");
        // For a limit of at most two, a single option is enough to reach the end of the survey.
        next("Parabéns, você completou o questionário!");
        assertEquals(Collections.singleton(30213L), stored(3021).getSelectedOptionIds());
    }

    @Test
    public void textGoesOnOnlyWhenItsScriptAcceptsItAndOpenTextOnlyWithinItsWordLimit() throws Exception {
        open(101, 1002, "Qual é a sua altura em centímetros?");
        type("abc");
        // "abc" fails the height field's check, so the message shows and the page stays.
        next("O formato da sua resposta não corresponde ao esperado.");
        type("170");
        next("Descreva a sua rotina de alimentação.");
        type(String.join(" ", Collections.nCopies(101, "fruta")));
        // Worked example: 101 copies joined by spaces make 101 words. That is one over the limit
        // of 100, so the message counts 1 word too many.
        next("Número de palavras excedido em 1 palavra");
        type("Como frutas e legumes");
        next("Parabéns, você completou o questionário!");
        assertEquals("170", stored(1003).getAnswerSuggestionString());
        assertEquals("Como frutas e legumes", stored(1004).getAnswerSuggestionString());
    }

    @Test
    public void openTextClearedAgainLeavesItsWholeWordLimit() throws Exception {
        open(101, 1003, "Descreva a sua rotina de alimentação.");
        type("Como frutas");
        type("");
        // After text is typed and then cleared, the counter shows the full 100 again, not what
        // remained after "Como frutas".
        assertEquals("Palavras restantes: 100", ((TextView) page().findViewById(android.R.id.text2)).getText().toString());
    }

    @Test
    public void photoUploadNeedsAPhotoAndStoresItsFile() throws Exception {
        open(102, 1006, "Envie uma foto do local onde você se exercita.");
        // Next with no photo shows this message and keeps the page.
        next("Selecione uma imagem antes de continuar");

        // The current page is kept so its capture handler's file path can be compared with the
        // stored one below.
        QuestionLoaderFragment upload = find(session, QuestionLoaderFragment.class);
        ShadowActivity.IntentForResult camera = SurveyScreens.takePhoto(session);
        // Back from the camera the page is shown anew and the one it replaces saves its answer (no
        // photo) in the background: a mark stored first shows when that save has landed.
        AnswerRepository answers = PelviRiaApplication.getServiceLocator().get(AnswerRepository.class);
        Answer mark = new Answer(1007, 102);
        mark.setSelectedLocalFileName("mark");
        answers.saveAnswer(mark).toBlocking().first();
        // The result is delivered between pause and resume, in the same order the activity would
        // get it back from the camera.
        controller.pause();
        shadowOf(session).receiveResult(camera.intent, Activity.RESULT_OK, null);
        controller.resume();
        // A thumbnail on the new page shows the captured photo has reached it.
        await(() -> ((ImageView) page().findViewById(R.id.question_item_imageupload_thumbnail)).getDrawable() != null);
        // An empty stored file name means the replaced page's save has overwritten the mark. After
        // that, Next saves the photo without a race.
        await(() -> answers.loadAnswer(1007).toBlocking().first().getSelectedLocalFileName().isEmpty());
        next("Grave um vídeo curto fazendo um dos exercícios.");
        assertEquals(upload.captureHandler.getFilePath(), stored(1007).getSelectedLocalFileName());
        // The photo file the answer points to carries a southern latitude reference in its EXIF.
        assertEquals("S", new ExifInterface(stored(1007).getSelectedLocalFileName()).getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF));
    }

    @Test
    public void informativePageGoesOnOnceItsPictureHasLoaded() throws Exception {
        open(102, -2, "Os exercícios do assoalho pélvico fortalecem a musculatura que sustenta a bexiga.");
        ImageView picture = page().findViewById(R.id.imageview_informativequestion_image);
        // Next is pressed only after the picture has a drawable, since the page goes on only once
        // it has loaded.
        await(() -> picture.getDrawable() != null);
        next("Avalie cada exercício.");
        // The informative page records the media it showed under the answer for question 1005.
        assertTrue(stored(1005).getEvaluatedMediaIds().contains(5004L));
    }

    @Test
    public void aRecordingReturnedWithoutItsVideoKeepsTheVideoAlreadyGiven() throws Exception {
        Answer earlier = new Answer(1008, 102);
        earlier.setSelectedLocalFileName("/sdcard/treino.mp4");
        // The earlier answer is saved before the page opens, so the page binds this video path.
        PelviRiaApplication.getServiceLocator().get(AnswerRepository.class).saveAnswer(earlier).toBlocking().first();
        open(102, 1007, "Grave um vídeo curto fazendo um dos exercícios.");
        // The page's delegate holds the bound answer, and this wait proves the earlier path was
        // loaded.
        await(() -> "/sdcard/treino.mp4".equals(((QuestionAdapter) page().getAdapter()).delegate.getAnswer()));

        // With the camera feature on, the camera button starts a recorder for result.
        shadowOf(session.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        page().findViewById(R.id.question_item_imageupload_camera_button).performClick();
        ShadowActivity.IntentForResult recorder = shadowOf(session).getNextStartedActivityForResult();
        // The current adapter is kept so that a new adapter shows the page was rebuilt.
        RecyclerView.Adapter before = page().getAdapter();
        controller.pause();
        // An empty Intent comes back as the result, with no video in it.
        shadowOf(session).receiveResult(recorder.intent, Activity.RESULT_OK, new Intent());
        controller.resume();
        // The page is shown anew; its answer is either set from the result or loaded from the store.
        await(() -> page().getAdapter() != before && page().getAdapter() instanceof QuestionAdapter);
        QuestionAdapter shown = (QuestionAdapter) page().getAdapter();
        // The wait ends once the answer is null or non-empty, whether it was set from the result
        // or loaded from the store, and the check below tells which.
        await(() -> shown.delegate.getAnswer() == null || !shown.delegate.getAnswer().isEmpty());

        // The empty result did not replace the answer: the earlier video path is still there.
        assertEquals("/sdcard/treino.mp4", shown.delegate.getAnswer());
    }
}
