/*
 * Signs in before each test, opens the home screen on the survey tab, and drives the list's rows,
 * dialogs and search field. Which activity each tap starts is read from the home activity's
 * shadow. The tests cover scheduled survey 101, the nearby survey 201 shown once location is
 * granted and reported, and a finished survey's video awaiting upload. They also cover removing a
 * survey by long press and three outcomes of a feedback-code search. openList sets home and list,
 * so every test calls it before touching either.
 */
package com.pelviria.meseemsapp.modules.survey;

import static com.pelviria.meseemsapp.modules.account.AccountTestSupport.rowWithText;
import static com.pelviria.meseemsapp.modules.survey.SurveyScreens.await;
import static com.pelviria.meseemsapp.modules.survey.SurveyScreens.find;
import static com.pelviria.meseemsapp.modules.survey.SurveyScreens.storeSeedSurvey;
import static com.pelviria.meseemsapp.modules.survey.SurveyScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.pelviria.R;
import com.pelviria.domain.entities.survey.Answer;
import com.pelviria.domain.entities.survey.Survey;
import com.pelviria.domain.repositories.survey.SurveyRepository;
import com.pelviria.meseemsapp.PelviRiaApplication;
import com.pelviria.meseemsapp.modules.account.AccountTestSupport;
import com.pelviria.meseemsapp.modules.main.main.MainActivity;
import com.pelviria.meseemsapp.modules.survey.selvovio.SelvoVioActivity;
import com.pelviria.meseemsapp.modules.survey.surveylist.SurveyListFragment;
import com.pelviria.meseemsapp.modules.survey.surveyreservation.SurveyReservationRouter;
import com.pelviria.meseemsapp.modules.survey.surveysession.SurveySessionActivity;
import com.pelviria.test.AppTestRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Arrays;

import backend.StandInServer;
import repository.AnswerRepository;

/**
 * The survey list tab (tab type 1 of the home screen) for a signed-in user of the stand-in server:
 * scheduled and nearby surveys, the location permission, ignoring a survey, the videos awaiting
 * upload and finding a feedback survey by its code.
 */
@RunWith(AppTestRunner.class)
public class SurveyListTest {

    /**
     * The extra key under which the session activity's intent carries the survey id; the nearby
     * survey is launched under the reservation router's own key instead.
     */
    private static final String SURVEY_ID = "com.pelviria.meseemsapp.modules.survey.surveysession.SurveyContextIdParam";

    private ActivityController<MainActivity> home;
    private RecyclerView list;

    /**
     * Runs before each test, so every list loads for a signed-in user.
     */
    @Before
    public void signIn() {
        AccountTestSupport.signIn();
    }

    /** Opens the home screen on the survey tab, as its open-at target 200 does. */
    private void openList() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        intent.putExtra(MainActivity.OPEN_AT, 200);
        // setup drives the activity through create, start and resume, so the tab's fragment can
        // appear for the awaits that follow.
        home = Robolectric.buildActivity(MainActivity.class, intent).setup();
        await(() -> find(home.get(), SurveyListFragment.class) != null);
        list = find(home.get(), SurveyListFragment.class).getView().findViewById(R.id.recyclerview);
        // Waiting for a known scheduled row means the list's data has arrived, not just its
        // layout.
        await(() -> rowWithText(list, "Hábitos de saúde") != null);
    }

    private static void grantLocation() {
        // Grants both location permissions at the application level, so later permission checks
        // pass without a request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Reports a location by the seed's pharmacy until the list shows its nearby survey. */
    private void awaitNearby() throws Exception {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(-23.5615);
        here.setLongitude(-46.6560);
        await(() -> {
            // The fix's time is refreshed on every poll, so each simulated report carries the
            // current time.
            here.setTime(System.currentTimeMillis());
            shadowOf(manager).simulateLocation(here);
            return rowWithText(list, "Avaliação da farmácia") != null;
        });
    }

    private void searchCode(String code) throws Exception {
        ((SearchView) list.findViewById(R.id.searchview_item_searchfeedbacksurvey)).setQuery(code, true);
        await(() -> !dialogShows("Procurando..."));
    }

    @Test
    public void listsScheduledAndNearbySurveysAndVideosToUploadAndATapOpensEach() throws Exception {
        // Survey 102, finished, keeps its video answer until it is uploaded.
        SurveyRepository surveys = PelviRiaApplication.getAppComponent().surveyRepository();
        Survey finished = surveys.find(storeSeedSurvey(102)).toBlocking().first();
        // The survey is marked for submission and saved before the video answer for question 1008
        // is stored with a local file path.
        finished.markForSubmission();
        surveys.createOrUpdate(finished).toBlocking().first();
        Answer video = new Answer(1008, 102);
        video.setSelectedLocalFileName(new File(RuntimeEnvironment.getApplication().getFilesDir(), "treino.mp4").getPath());
        video.setMediaType(30);
        PelviRiaApplication.getServiceLocator().get(AnswerRepository.class).saveAnswer(video).toBlocking().subscribe();
        grantLocation();
        openList();
        awaitNearby();

        // Each tap starts one activity, and started consumes it, so each check reads only the
        // intent from that tap.
        rowWithText(list, "Hábitos de saúde").performClick();
        assertEquals(101, started().getLongExtra(SURVEY_ID, 0));
        rowWithText(list, "Avaliação da farmácia").performClick();
        // The nearby survey opens through the reservation flow, keyed by its survey context id
        // 201.
        assertEquals(201, started().getLongExtra(SurveyReservationRouter.SURVEYRESERVATION_SURVEYCONTEXTID_ARG, 0));
        await(() -> rowWithText(list, "Aguardando envio") != null);
        // findViewById returns the first matching view in the list, which here is the
        // awaiting-upload row.
        list.findViewById(R.id.content_container).performClick();
        assertEquals(SelvoVioActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void anIgnoredSurveyLeavesTheList() throws Exception {
        openList();
        // A long press asks for confirmation; the row disappears only after the confirm button is
        // tapped.
        rowWithText(list, "Rotina de exercícios").performLongClick();
        await(() -> dialogShows("Tem certeza que deseja apagar essa interação (Rotina de exercícios)?"));
        clickConfirm();
        await(() -> rowWithText(list, "Rotina de exercícios") == null);
    }

    @Test
    public void withoutLocationTheNearbyRowAsksForItAndTakesInTheGrant() throws Exception {
        openList();
        View noPermission = list.findViewById(R.id.linearlayout_item_emptyreservablesurvey_nopermission);
        // Without the location grant, the nearby row shows its no-permission layout.
        assertEquals(View.VISIBLE, noPermission.getVisibility());

        ((View) noPermission.getParent()).performClick();
        // Tapping that row's parent makes the home activity request the permissions; the request
        // code is replayed below.
        ShadowActivity.PermissionsRequest asked = shadowOf(home.get()).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));

        // The system dialog pauses the list; the user grants and comes back, with nothing nearby.
        grantLocation();
        // Pausing and resuming around the result mirrors the system dialog covering the activity;
        // both result values are 0, which is PERMISSION_GRANTED.
        home.pause();
        home.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0, 0});
        home.resume();
        // With the grant but no location reported, the row switches to its empty nearby-survey
        // layout.
        await(() -> list.findViewById(R.id.linearlayout_item_emptyreservablesurvey).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aFeedbackCodeFetchesTheSurveyWhichStaysInTheListAndOpens() throws Exception {
        openList();
        searchCode("pelvi1");
        assertTrue(dialogShows("Sucesso!"));
        // The found survey is also added as a list row, independently of the success dialog.
        await(() -> rowWithText(list, "Sua opinião sobre o atendimento") != null);

        clickConfirm();
        Intent opened = started();
        assertEquals(301, opened.getLongExtra(SURVEY_ID, 0));
        SurveySessionActivity session = Robolectric.buildActivity(SurveySessionActivity.class, opened).setup().get();
        await(() -> texts(session.getWindow().getDecorView()).contains("Sua opinião sobre o atendimento"));
    }

    @Test
    public void aWrongCodeSaysNoSurveyHasIt() throws Exception {
        openList();
        searchCode("errado");
        assertTrue(dialogShows("Nenhum questionário foi encontrado. Verifique o código e tente novamente."));
    }

    @Test
    public void aCodeSearchTheServerRefusesForAnotherReasonSaysItFailed() throws Exception {
        openList();
        // The server has dropped its sessions, so it no longer knows the user's token.
        StandInServer.reset();
        searchCode("pelvi1");
        assertTrue(dialogShows("Não foi possível buscar a pesquisa. Tente novamente."));
    }

    private Intent started() {
        // getNextStartedActivity consumes the intent, so a second call returns the following one,
        // or null.
        return shadowOf(home.get()).getNextStartedActivity();
    }

    /** Whether the dialog on screen shows this text. */
    private static boolean dialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog may already be dismissed, which is why isShowing is checked before
        // reading its texts.
        return dialog != null && dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains(text);
    }

    /** Taps the confirm button of the dialog on screen. */
    private static void clickConfirm() throws Exception {
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        await(() -> true);
    }
}
