/*
 * Drives the reservation and cover screens of geolocated seed survey 251 with a signed-in user and
 * a simulated GPS fix. Location permissions are granted before every test. standAt sets both the
 * last known fix and a live update, so code that reads either way sees the same place. Signing in
 * at the store and waking the nearby-surveys service fills the reservable repository, and
 * reserving removes 251 from it. The cover's Start opens the first question only after the
 * presenter reports success near the place. The last test walks the same flow from the main
 * screen's list and opens the session after both list services refresh.
 */
package com.pelviria.meseemsapp.modules.survey;

import static com.pelviria.meseemsapp.modules.account.AccountTestSupport.rowWithText;
import static com.pelviria.meseemsapp.modules.survey.SurveyScreens.await;
import static com.pelviria.meseemsapp.modules.survey.SurveyScreens.find;
import static com.pelviria.meseemsapp.modules.survey.SurveyScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelviria.R;
import com.pelviria.domain.repositories.survey.ReservableSurveyRepository;
import com.pelviria.domain.services.RetrieveNearbySurveysService;
import com.pelviria.domain.services.RetrieveScheduledSurveysService;
import com.pelviria.library.injection.Injector;
import com.pelviria.meseemsapp.PelviRiaApplication;
import com.pelviria.meseemsapp.modules.account.AccountTestSupport;
import com.pelviria.meseemsapp.modules.main.main.MainActivity;
import com.pelviria.meseemsapp.modules.survey.surveylist.SurveyListFragment;
import com.pelviria.meseemsapp.modules.survey.surveyreservation.ReserveSurveySuccessfulActivity;
import com.pelviria.meseemsapp.modules.survey.surveyreservation.SurveyReservationActivity;
import com.pelviria.meseemsapp.modules.survey.surveyreservation.SurveyReservationRouter;
import com.pelviria.meseemsapp.modules.survey.surveysession.SurveySessionActivity;
import com.pelviria.test.AppTestRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.media.QuestionLoaderFragment;
import survey.cover.SurveyCoverFragment;

/**
 * A geolocated survey of the seed (251, at a store): reserving it from the nearby surveys, its
 * confirmation, and its cover, whose Start waits for the device to be near the store.
 */
@RunWith(AppTestRunner.class)
public class SurveyReservationTest {

    private LocationManager locations;

    @Before
    public void grantLocation() {
        // Both fine and coarse are granted for every test; the map test takes them back itself.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    /** The device's GPS reports this place. */
    private void standAt(double latitude, double longitude) {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        here.setTime(System.currentTimeMillis());
        // The fix becomes the last known location and is also sent as an update; calling standAt
        // again moves the device for both.
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        shadowOf(locations).simulateLocation(here);
    }

    /** Diana signs in at the store, and the survey list's refresh of the nearby surveys has brought survey 251. */
    private ReservableSurveyRepository signInAtTheStore() throws Exception {
        // About 0.0001° from the place in the map link (-25.4284, -49.2733), a distance of roughly
        // 11 m, which the cover accepts as near.
        standAt(-25.4285, -49.2734);
        AccountTestSupport.signIn("diana@pelviria.test", "diana123");
        // The repository comes from the application's injector, so the test reads the same data
        // the screens use.
        ReservableSurveyRepository nearby = PelviRiaApplication.getInjector().getDependency(ReservableSurveyRepository.class);
        // Waking the service starts the fetch; the wait below polls the repository until survey
        // 251 is found.
        PelviRiaApplication.getInjector().getDependency(RetrieveNearbySurveysService.class).wakeUpService();
        await(() -> nearby.find(251).toBlocking().first() != null);
        return nearby;
    }

    private static SurveyReservationActivity openReservation() {
        // The reservation is opened by id alone and reads the survey from the reservable
        // repository, so without signInAtTheStore it has nothing to show; the error test relies on
        // this.
        return Robolectric.buildActivity(SurveyReservationActivity.class,
                SurveyReservationRouter.createIntent(RuntimeEnvironment.getApplication(), 251)).setup().get();
    }

    /** The session of survey 251, stored, opened on its cover about 1.3 km from its place. */
    private SurveySessionActivity openCoverAwayFromTheStore() throws Exception {
        // 0.0115° of latitude south of the store, about 0.0115 × 111 km ≈ 1.28 km, far enough that
        // the cover refuses to start.
        standAt(-25.4400, -49.2733);
        SurveyScreens.storeSeedSurvey(251);
        return Robolectric.buildActivity(SurveySessionActivity.class,
                SurveySessionActivity.createIntent(RuntimeEnvironment.getApplication(), 251, true)).setup().get();
    }

    @Test
    public void reservingANearbySurveyShowsItsDeadlineAndTakesItOffTheNearbyList() throws Exception {
        ReservableSurveyRepository nearby = signInAtTheStore();

        SurveyReservationActivity screen = openReservation();
        // The title loads after setup; contentEquals compares with the CharSequence directly.
        await(() -> "Visita à loja".contentEquals(screen.titleView.getText()));
        assertEquals("Rua XV de Novembro, 700", screen.addressView.getText().toString());

        screen.findViewById(R.id.survey_reserve_button).performClick();
        // The reserve button shows a confirmation dialog, which is the latest one at this point.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).toString().contains("Deseja continuar?"));
        confirm.findViewById(R.id.confirm_button).performClick();
        // Confirming reserves in the background, and the started activity marks that it is done.
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ReserveSurveySuccessfulActivity.class.getName(), next.getComponent().getClassName());
        // Once reserved, survey 251 is gone from the nearby repository, so find emits null.
        assertNull(nearby.find(251).toBlocking().first());

        // Built from the intent the reservation started; its message fills in after setup, hence
        // the wait.
        ReserveSurveySuccessfulActivity done = Robolectric.buildActivity(ReserveSurveySuccessfulActivity.class, next).setup().get();
        TextView message = done.findViewById(R.id.textView);
        await(() -> message.getText().toString().contains("Você poderá respondê-la até"));
    }

    @Test
    public void withoutLocationTheMapStillShowsThePlaceAndOpensItInTheMapsApp() throws Exception {
        signInAtTheStore();
        // The user then takes the location permission back.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);

        // The survey was cached while location was still granted, so the screen still loads it
        // with the permissions taken back.
        SurveyReservationActivity screen = openReservation();
        // The cast relies on the map fragment's root view being a TextView, whose text starts with
        // the address.
        TextView map = (TextView) screen.getSupportFragmentManager().findFragmentById(R.id.map).getView();
        await(() -> map.getText().toString().startsWith("Rua XV de Novembro, 700"));

        map.performClick();
        // The geo URI carries the place's coordinates and the address as its label, URL-encoded
        // with %20 for spaces and %2C for the comma, plus zoom 18.
        assertEquals("geo:0,0?q=-25.4284,-49.2733(Rua%20XV%20de%20Novembro%2C%20700)&z=18",
                shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void aSurveyTheListNoLongerHoldsShowsAnErrorThatClosesTheScreen() throws Exception {
        // There is no sign-in and no fetch here, so the repository holds no survey 251 and the
        // screen shows an error dialog.
        SurveyReservationActivity screen = openReservation();
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog error = ShadowDialog.getLatestDialog();
        // texts returns a list, so contains needs one whole text equal to the title, unlike the
        // reservation test, which searches inside the joined string.
        assertTrue(texts(error.getWindow().getDecorView()).contains("Erro!"));
        error.findViewById(R.id.confirm_button).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theCoverOfAGeolocatedSurveyStartsOnlyNearItsPlace() throws Exception {
        SurveySessionActivity session = openCoverAwayFromTheStore();
        // find returns the first fragment of the type, or null; the cover is added during setup.
        SurveyCoverFragment cover = find(session, SurveyCoverFragment.class);
        await(() -> texts(cover.getView()).contains("Visita à loja"));

        // About 1.3 km away: Start only warns.
        cover.nextButton.performClick();
        // The warning is a dialog, and its sentence must match a single TextView exactly.
        await(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("Você deve estar mais próximo do local da interação para poder iniciá-la."));
        // With no question fragment present, Start was refused.
        assertNull(find(session, QuestionLoaderFragment.class));

        // At the store the check passes and Start opens the first question.
        standAt(-25.4285, -49.2734);
        // The new fix arrives as a simulated update, and the presenter reports success only after
        // re-checking, so the test waits before pressing Start again.
        await(() -> cover.getPresenter().isSuccessStatus());
        cover.nextButton.performClick();
        // The question fragment is looked up on each poll because it appears only after Start and
        // loads its question later.
        await(() -> find(session, QuestionLoaderFragment.class) != null
                && texts(find(session, QuestionLoaderFragment.class).getView()).contains("A vitrine estava arrumada?"));
    }

    @Test
    public void theCoverMapOpensItsPlaceInTheMapsApp() throws Exception {
        SurveySessionActivity session = openCoverAwayFromTheStore();
        SurveyCoverFragment cover = find(session, SurveyCoverFragment.class);
        // The map is a child fragment of the cover and exists only once the cover's view does.
        await(() -> cover.getView() != null && cover.getChildFragmentManager().findFragmentById(R.id.map) != null);
        TextView map = (TextView) cover.getChildFragmentManager().findFragmentById(R.id.map).getView();
        await(() -> map.getText().toString().startsWith("Rua XV de Novembro, 700"));

        map.performClick();
        // This is the same URI as on the reservation screen, here started from the session
        // activity.
        assertEquals("geo:0,0?q=-25.4284,-49.2733(Rua%20XV%20de%20Novembro%2C%20700)&z=18",
                shadowOf(session).getNextStartedActivity().getDataString());
    }

    @Test
    public void aSurveyReservedFromTheListStaysListedAfterARefreshAndOpensItsSession() throws Exception {
        // Signs in without waking the nearby service; the list screen's own load has to bring the
        // survey.
        standAt(-25.4285, -49.2734);
        AccountTestSupport.signIn("diana@pelviria.test", "diana123");
        // The extra 200 is read by MainActivity, and the test then waits for the survey list
        // fragment to appear.
        Intent tab = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra(MainActivity.OPEN_AT, 200);
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, tab).setup();
        await(() -> find(home.get(), SurveyListFragment.class) != null);
        RecyclerView list = find(home.get(), SurveyListFragment.class).getView().findViewById(R.id.recyclerview);
        await(() -> rowWithText(list, "Visita à loja") != null);
        rowWithText(list, "Visita à loja").performClick();
        // The home screen is paused while the reservation runs, so resume later triggers the
        // list's refresh.
        home.pause();
        SurveyReservationActivity screen = Robolectric.buildActivity(SurveyReservationActivity.class,
                shadowOf(home.get()).getNextStartedActivity()).setup().get();
        // Reserving needs the screen's view model, so the test waits for it before clicking.
        await(() -> screen.viewModel != null);
        screen.findViewById(R.id.survey_reserve_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);

        // Back on the list, which fetches both sections again.
        boolean[] busy = {true, true};
        Injector injector = PelviRiaApplication.getInjector();
        // Both flags start true and are subscribed before the resume, so the wait below ends only
        // after each service has reported it stopped.
        injector.getDependency(RetrieveScheduledSurveysService.class).observeServiceExecution().subscribe(b -> busy[0] = b);
        injector.getDependency(RetrieveNearbySurveysService.class).observeServiceExecution().subscribe(b -> busy[1] = b);
        home.resume();
        await(() -> !busy[0] && !busy[1]);
        // After the refresh the survey is still absent from the reservable repository, yet its row
        // stays in the list.
        assertNull(injector.getDependency(ReservableSurveyRepository.class).find(251).toBlocking().first());
        // The same list view is reused; this time the row opens the survey's session rather than
        // the reservation.
        rowWithText(list, "Visita à loja").performClick();
        SurveySessionActivity session = Robolectric.buildActivity(SurveySessionActivity.class,
                shadowOf(home.get()).getNextStartedActivity()).setup().get();
        SurveyCoverFragment cover = find(session, SurveyCoverFragment.class);
        // The device is still at the store, so the test waits for the cover's text and a
        // successful location status before pressing Start.
        await(() -> texts(cover.getView()).contains("Visita à loja") && cover.getPresenter().isSuccessStatus());
        cover.nextButton.performClick();
        await(() -> find(session, QuestionLoaderFragment.class) != null
                && texts(find(session, QuestionLoaderFragment.class).getView()).contains("A vitrine estava arrumada?"));
    }
}
