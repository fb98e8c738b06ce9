package com.pelviria.meseemsapp.modules.survey;

import static com.pelviria.meseemsapp.modules.account.AccountTestSupport.rowWithText;
import static com.pelviria.meseemsapp.modules.survey.MatrixQuestionTest.answerRow;
import static com.pelviria.meseemsapp.modules.survey.MatrixQuestionTest.list;
import static com.pelviria.meseemsapp.modules.survey.MatrixQuestionTest.page;
import static com.pelviria.meseemsapp.modules.survey.SurveyScreens.await;
import static com.pelviria.meseemsapp.modules.survey.SurveyScreens.find;
import static com.pelviria.meseemsapp.modules.survey.SurveyScreens.storeSeedSurvey;
import static com.pelviria.meseemsapp.modules.survey.SurveyScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelviria.R;
import com.pelviria.domain.entities.survey.Answer;
import com.pelviria.domain.entities.survey.Survey;
import com.pelviria.domain.networking.survey.requests.RetrieveFeedbackSurveyRequest;
import com.pelviria.domain.services.RetrieveScheduledSurveysService;
import com.pelviria.library.injection.Injector;
import com.pelviria.meseemsaccountsdk.PelviRiaAccountSDK;
import com.pelviria.meseemsapp.PelviRiaApplication;
import com.pelviria.meseemsapp.modules.account.AccountTestSupport;
import com.pelviria.meseemsapp.modules.main.main.MainActivity;
import com.pelviria.meseemsapp.modules.survey.selvovio.SelvoVioActivity;
import com.pelviria.meseemsapp.modules.survey.surveylist.SurveyListFragment;
import com.pelviria.meseemsapp.modules.survey.surveysession.SurveySessionActivity;
import com.pelviria.meseemsapp.modules.survey.videoplayer.QuestionVideoActivity;
import com.pelviria.test.AppTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import app.media.QuestionLoaderFragment;
import app.selvovio.SelvoVioAdapter;
import survey.imageupload.QuestionAdapter;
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
        // The scheduled surveys' refresh that the start sets off stores the server's list; its
        // store change starts a submission run, which would take in no later change while it runs.
        List<Boolean> refreshing = new ArrayList<>();
        Injector.getInstance().getDependency(RetrieveScheduledSurveysService.class).observeServiceExecution().subscribe(refreshing::add);
        AccountTestSupport.signIn();
        // Ana has fetched the survey by its code, so the server lists it with hers and the
        // scheduled surveys' refresh keeps it.
        RetrieveFeedbackSurveyRequest byCode = new RetrieveFeedbackSurveyRequest();
        byCode.Code = "PELVI1";
        byCode.Token = PelviRiaAccountSDK.getUserToken();
        PelviRiaApplication.getAppComponent().surveyApiService().retrieveFeedbackSurvey(byCode).toBlocking().first();
        // Ana opens the survey once that refresh is over, as the survey list shows after it.
        await(() -> refreshing.contains(true) && !refreshing.get(refreshing.size() - 1));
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

    @Test
    public void survey102IsAnsweredFromTheListToItsEndAndItsMediaReachTheServer() throws Exception {
        AccountTestSupport.signIn();
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), MainActivity.class).putExtra(MainActivity.OPEN_AT, 200)).setup();
        await(() -> find(home.get(), SurveyListFragment.class) != null);
        RecyclerView surveys = find(home.get(), SurveyListFragment.class).getView().findViewById(R.id.recyclerview);
        await(() -> rowWithText(surveys, "Rotina de exercícios") != null);
        rowWithText(surveys, "Rotina de exercícios").performClick();
        home.pause();
        ActivityController<SurveySessionActivity> controller = Robolectric.buildActivity(SurveySessionActivity.class,
                shadowOf(home.get()).getNextStartedActivity()).setup();
        SurveySessionActivity session = controller.get();
        SurveyCoverFragment cover = find(session, SurveyCoverFragment.class);
        await(() -> texts(cover.getView()).contains("Rotina de exercícios"));
        cover.nextButton.performClick();
        // The informative page goes on once its picture shows.
        await(() -> page(session).contains("Continuar")
                && ((ImageView) list(session).findViewById(R.id.imageview_informativequestion_image)).getDrawable() != null);
        rowWithText(list(session), "Continuar").findViewById(R.id.question_footer_item_nextbutton).performClick();

        // The rating page's video plays from its title row and is watched to its end.
        await(() -> page(session).contains("Avalie cada exercício."));
        GridView media = list(session).findViewById(R.id.fragment_question_title_thumbnailGrid);
        media.performItemClick(media.getChildAt(0), 0, 0);
        QuestionVideoActivity player = Robolectric.buildActivity(QuestionVideoActivity.class,
                shadowOf(session).getNextStartedActivity()).setup().get();
        controller.pause();
        shadowOf((VideoView) player.findViewById(R.id.fragment_question_default_video_view)).getOnCompletionListener().onCompletion(null);
        await(player::isFinishing);
        controller.resume();
        await(() -> page(session).contains("Contração rápida"));
        answerRow(session, "Contração rápida", "Fácil");
        answerRow(session, "Contração lenta", "Difícil");
        next(session);

        await(() -> page(session).contains("Envie uma foto do local onde você se exercita."));
        returnResult(controller, SurveyScreens.takePhoto(session), null);
        await(() -> ((ImageView) list(session).findViewById(R.id.question_item_imageupload_thumbnail)).getDrawable() != null);
        next(session);

        await(() -> page(session).contains("Grave um vídeo curto fazendo um dos exercícios."));
        File video = new File(RuntimeEnvironment.getApplication().getFilesDir(), "treino.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 1_000_000, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        list(session).findViewById(R.id.question_item_imageupload_camera_button).performClick();
        // The recorder answers with the file's path: a content Uri would be copied under a random
        // name, whose frame this host's retriever can't be given.
        returnResult(controller, shadowOf(session).getNextStartedActivityForResult(), new Intent().setData(Uri.parse(video.getPath())));
        await(() -> list(session).getAdapter() instanceof QuestionAdapter
                && !((QuestionAdapter) list(session).getAdapter()).delegate.getAnswer().isEmpty());
        next(session);
        send(session);

        await(() -> shadowOf(session).peekNextStartedActivity() != null);
        SelvoVioActivity queue = Robolectric.buildActivity(SelvoVioActivity.class, shadowOf(session).getNextStartedActivity()).setup().get();
        RecyclerView videos = queue.findViewById(R.id.video_submission_recycler_view);
        await(() -> videos.getAdapter().getItemCount() == 1);
        queue.onOptionsItemSelected(new RoboMenuItem(R.id.playMenuItem));
        await(((SelvoVioAdapter) videos.getAdapter()).requests.get(0)::isCompleted);
        // Back on the list, its refresh sends the answers; the server accepts them only with the
        // photo's link and the video's media id.
        home.resume();
        await(() -> state(102) == Survey.SUBMISSIONSTATE_SUBMITTED);
    }

    /** The session is covered while the camera runs and gets its answer. */
    private static void returnResult(ActivityController<SurveySessionActivity> controller, ShadowActivity.IntentForResult request,
            Intent data) {
        controller.pause();
        shadowOf(controller.get()).receiveResult(request.intent, Activity.RESULT_OK, data);
        controller.resume();
    }
}
