package com.pelviria.meseemsapp.modules.main.main;

import static com.pelviria.meseemsapp.modules.main.HomeTestSession.awaitMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.pelviria.R;
import com.pelviria.meseemsaccountsdk.SyncSessionRepositoryInPreferences;
import com.pelviria.meseemsapp.flutter.FlutterSimpleActivity;
import com.pelviria.meseemsapp.modules.account.faq.FaqActivity;
import com.pelviria.meseemsapp.modules.account.preferences.MainPreferenceActivity;
import com.pelviria.meseemsapp.modules.account.useInvite.UseInviteActivity;
import com.pelviria.meseemsapp.modules.loyalty.transactionlist.TransactionListActivity;
import com.pelviria.meseemsapp.modules.main.HomeTestSession;
import com.pelviria.meseemsapp.modules.main.main.presenter.BottomNavigationAdapter;
import com.pelviria.meseemsapp.modules.social.topicselection.topicFirstSelectionList.FirstInterestTopicSelectionActivity;
import com.pelviria.meseemsapp.modules.system.unavailableService.UnavailableServiceFragment;
import com.pelviria.meseemsapp.modules.ui.CustomViewPager;
import com.pelviria.test.AppTestRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import backend.StandInServer;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;


/**
 * The home screen as the topic selection opens it for a signed-in user of the stand-in server:
 * its tabs (H2, H8), the page shown when no tab is on (H10), routing (H3), update and rating
 * prompts (H4, H5), the alert badge and the expired-session dialog (H6) and the validation-code
 * redirect (H7), and the device location reported to the server (J14).
 */
@RunWith(AppTestRunner.class)
public class MainActivityTest {

    private SyncSessionRepositoryInPreferences session;

    /** The clock of the location report service's timer. */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void signIn() {
        HomeTestSession.logIn();
        session = new SyncSessionRepositoryInPreferences(RuntimeEnvironment.getApplication());
    }

    /**
     * Opens the home screen as the topic selection does once the user is in: the extras of the
     * intent that opened the caller are forwarded, in a fresh task.
     */
    private static MainActivity openHome(Bundle launchExtras) {
        Intent launch = new Intent();
        if (launchExtras != null) {
            launch.putExtras(launchExtras);
        }
        Activity caller = Robolectric.buildActivity(Activity.class, launch).setup().get();
        FirstInterestTopicSelectionActivity.navigateToMainScreen(caller);
        Intent home = shadowOf(caller).getNextStartedActivity();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The home on its own-profile tab, once the profile has shown the user's name. */
    private static MainActivity openOwnProfile() {
        MainActivity home = openHome(null);
        AHBottomNavigation bar = home.findViewById(R.id.bottom_navigation);
        awaitMain(() -> bar.getItemsCount() == 5);
        bar.setCurrentItem(4);
        TextView name = home.findViewById(R.id.activity_home_profile_name);
        awaitMain(() -> name.getText().length() > 0);
        return home;
    }

    /** Waits until the app has started the screen, passing over the others it started meanwhile. */
    private static Intent awaitStarted(String screen) {
        Intent[] found = new Intent[1];
        awaitMain(() -> {
            for (Intent next; found[0] == null
                    && (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && screen.equals(next.getComponent().getClassName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** How many times the update prompt has been shown. */
    private static int updatePrompts(Activity home) {
        int count = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView title = dialog.findViewById(R.id.title_text);
            if (title != null && home.getString(R.string.update_available_title).contentEquals(title.getText())) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void showsEachTabTheShippedFlagsTurnOnWithoutSwiping() {
        MainActivity home = openHome(null);
        AHBottomNavigation bar = home.findViewById(R.id.bottom_navigation);
        CustomViewPager pager = home.findViewById(R.id.viewPager);
        awaitMain(() -> bar.getItemsCount() == 5);

        int[] titles = {R.string.bottom_navigation_groups, R.string.bottom_navigation_interactions,
                R.string.bottom_navigation_prizes, R.string.bottom_navigation_alerts, R.string.bottom_navigation_profile};
        BottomNavigationAdapter pages = (BottomNavigationAdapter) pager.getAdapter();
        for (int tab = 0; tab < titles.length; tab++) {
            assertEquals(home.getString(titles[tab]), bar.getItem(tab).getTitle(home));
            bar.setCurrentItem(tab);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(tab, pager.getCurrentItem());
            assertTrue(pages.getItem(tab).isResumed());
        }
        assertFalse(pager.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0)));
    }

    @Test
    public void withNoTabTurnedOnOnlyTheUnavailablePageShows() {
        // The first start sets the shipped defaults; the flags are then turned off.
        openHome(null);
        Map<String, Object> off = new HashMap<>();
        for (String tab : new String[]{"groups", "interactions", "prizes", "notifications", "profile"}) {
            off.put("main_bottom_navigation_" + tab + "_enabled", false);
        }
        Task<Void> applied = FirebaseRemoteConfig.getInstance().setDefaultsAsync(off);
        awaitMain(applied::isComplete);

        MainActivity home = openHome(null);
        CustomViewPager pager = home.findViewById(R.id.viewPager);
        awaitMain(() -> pager.getAdapter().getCount() == 1);
        assertTrue(((BottomNavigationAdapter) pager.getAdapter()).getItem(0) instanceof UnavailableServiceFragment);
        assertEquals(View.GONE, home.findViewById(R.id.bottom_navigation).getVisibility());
    }

    @Test
    public void ownProfileTabShowsTheUserAndItsMenuOpensTheFaq() {
        MainActivity home = openOwnProfile();
        assertEquals("anasouza", ((TextView) home.findViewById(R.id.activity_home_profile_name)).getText().toString());

        home.findViewById(R.id.faq_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        awaitStarted(FaqActivity.class.getName());
    }

    /** Pulling the own profile down keeps the refreshing indicator on until its posts are back. */
    @Test
    public void ownProfilePullShowsRefreshingUntilItsPostsAreBack() {
        MainActivity home = openOwnProfile();

        Fragment profile = ((BottomNavigationAdapter) ((CustomViewPager) home.findViewById(R.id.viewPager)).getAdapter()).getItem(4);
        SwipeRefreshLayout pull = profile.getView().findViewById(R.id.swipeRefreshLayout);
        // As a pull does: the layout shows its indicator, then tells its listener.
        pull.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) profile).onRefresh();
        assertTrue(pull.isRefreshing());
        awaitMain(() -> !pull.isRefreshing());
    }

    @Test
    public void openAtTargetsOpenTheirTabOrScreen() {
        Bundle surveys = new Bundle();
        surveys.putInt(MainActivity.OPEN_AT, 200);
        MainActivity home = openHome(surveys);
        CustomViewPager pager = home.findViewById(R.id.viewPager);
        awaitMain(() -> pager.getCurrentItem() == 1);
        assertEquals(1, ((AHBottomNavigation) home.findViewById(R.id.bottom_navigation)).getCurrentItem());

        Bundle transactions = new Bundle();
        transactions.putInt(MainActivity.OPEN_AT, 400);
        openHome(transactions);
        awaitStarted(TransactionListActivity.class.getName());
    }

    /** A launch target opens once: the home screen coming back to the front does not open it again. */
    @Test
    public void anOpenAtTargetOpensOnlyOnce() {
        Activity caller = Robolectric.buildActivity(Activity.class, new Intent().putExtra(MainActivity.OPEN_AT, 400)).setup().get();
        FirstInterestTopicSelectionActivity.navigateToMainScreen(caller);
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, shadowOf(caller).getNextStartedActivity()).setup();
        awaitStarted(TransactionListActivity.class.getName());

        home.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertFalse(String.valueOf(next), next.getComponent() != null
                    && TransactionListActivity.class.getName().equals(next.getComponent().getClassName()));
        }
    }

    @Test
    public void updatePromptOnlyForANewerVersionAndOnlyOnce() {
        MainActivity home = openHome(null);
        // The stand-in server reports this build's own version code (134): no prompt.
        assertEquals(0, updatePrompts(home));

        home.showSystemVersion(135, "4.9.0");
        home.showSystemVersion(136, "5.0.0");
        assertEquals(1, updatePrompts(home));

        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        Intent market = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("market://details?id=" + home.getPackageName(), market.getDataString());
    }

    @Test
    public void ratingPromptOpensTheFlutterRouteAndIsCleared() {
        session.promptUser(true);
        openHome(null);
        awaitMain(() -> !session.hasToPromptToEvaluate());
        assertEquals("/rating", awaitStarted(FlutterSimpleActivity.class.getName()).getStringExtra("route"));
    }

    @Test
    public void unreadAlertsShowABadgeAndAnInvalidTokenIsReported() {
        MainActivity home = openHome(null);
        AHBottomNavigation bar = home.findViewById(R.id.bottom_navigation);
        // The seeded user has one unread alert.
        awaitMain(() -> badges(bar).contains("1"));

        session.invalidateToken();
        home = Robolectric.buildActivity(MainActivity.class, home.getIntent()).setup().get();
        String expired = home.getString(R.string.invalid_token_error_title);
        Dialog[] dialog = new Dialog[1];
        awaitMain(() -> {
            dialog[0] = ShadowDialog.getLatestDialog();
            TextView title = dialog[0] == null ? null : dialog[0].findViewById(R.id.title_text);
            return title != null && expired.contentEquals(title.getText());
        });
        assertTrue(dialog[0].isShowing());
    }

    @Test
    public void validationCodeFlagsOpenTheirScreens() {
        RuntimeEnvironment.getApplication().getSharedPreferences("FlutterSharedPreferences", 0).edit()
                .putBoolean("openAtValidationCode", true).commit();
        openHome(null);
        awaitStarted(MainPreferenceActivity.class.getName());

        RuntimeEnvironment.getApplication().getSharedPreferences("FlutterSharedPreferences", 0).edit()
                .putBoolean("openAtValidationCode_validationScreen", true).commit();
        openHome(null);
        Intent invite = awaitStarted(UseInviteActivity.class.getName());
        assertTrue(invite.getBooleanExtra("openAtValidationCode_validationScreen", false));
    }

    /**
     * Opens the home on a device whose last known place is (-25.4285, -49.2734), with the report
     * service's five-minute timer on the test's clock.
     */
    private ActivityController<MainActivity> openHomeWithLastKnownPlace() {
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(-25.4285);
        here.setLongitude(-49.2734);
        shadowOf(locationManager()).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        FirstInterestTopicSelectionActivity.navigateToMainScreen(caller);
        return Robolectric.buildActivity(MainActivity.class, shadowOf(caller).getNextStartedActivity()).setup();
    }

    private static LocationManager locationManager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    private static boolean placeReported() {
        return StandInServer.coordinates().toString().contains("\"Latitude\":-25.4285,\"Longitude\":-49.2734");
    }

    @After
    public void restoreTheClock() {
        RxJavaPlugins.setComputationSchedulerHandler(null);
    }

    @Test
    public void reportsTheDeviceLocationToTheServer() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityController<MainActivity> home = openHomeWithLastKnownPlace();
        // Another screen covers the home, and the user comes back to it. The report service
        // asks for the first location five minutes after the home starts again.
        home.pause().resume();
        clock.advanceTimeBy(5, TimeUnit.MINUTES);
        awaitMain(MainActivityTest::placeReported);
    }

    /** Each tick takes one location: no location request stays open from one tick to the next. */
    @Test
    public void reportTicksLeaveNoLocationRequestOpen() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        openHomeWithLastKnownPlace();
        clock.advanceTimeBy(15, TimeUnit.MINUTES);
        awaitMain(MainActivityTest::placeReported);
        assertEquals(0, shadowOf(locationManager()).getLocationUpdateListeners().size());
    }

    /** A tick without the location permission is skipped: the place is reported once it is granted. */
    @Test
    public void reportsTheLocationOnceThePermissionIsGranted() {
        openHomeWithLastKnownPlace();
        clock.advanceTimeBy(5, TimeUnit.MINUTES);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        clock.advanceTimeBy(5, TimeUnit.MINUTES);
        awaitMain(MainActivityTest::placeReported);
    }

    /** The texts of the tab badges. */
    private static List<String> badges(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.getId() == R.id.bottom_navigation_notification) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(badges(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
