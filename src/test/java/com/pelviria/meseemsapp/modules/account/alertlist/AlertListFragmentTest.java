package com.pelviria.meseemsapp.modules.account.alertlist;

import static com.pelviria.meseemsapp.modules.account.AccountTestSupport.rowWithText;
import static com.pelviria.meseemsapp.modules.account.AccountTestSupport.shows;
import static com.pelviria.meseemsapp.modules.account.AccountTestSupport.signIn;
import static com.pelviria.meseemsapp.modules.account.AccountTestSupport.waitUntil;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.pelviria.R;
import com.pelviria.domain.entities.account.Alert;
import com.pelviria.domain.repositories.account.AlertRepositoryRx2;
import com.pelviria.meseemsapp.PelviRiaApplication;
import com.pelviria.meseemsapp.modules.main.main.MainActivity;
import com.pelviria.meseemsapp.modules.main.main.presenter.BottomNavigationAdapter;
import com.pelviria.meseemsapp.modules.social.topicselection.topicFirstSelectionList.FirstInterestTopicSelectionActivity;
import com.pelviria.meseemsapp.modules.ui.CustomViewPager;
import com.pelviria.test.AppTestRunner;

import backend.StandInServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/**
 * The alerts tab of the home screen (tab 3) for a signed-in user of the stand-in server: the
 * user's alerts, "mark all as read" after its confirmation, and a tapped alert.
 */
@RunWith(AppTestRunner.class)
public class AlertListFragmentTest {

    private static MainActivity home;

    /**
     * Opens the home screen as the topic selection does, goes to the alerts tab and waits until
     * it lists the user's alerts.
     */
    private static RecyclerView openAlertsTab(int alerts) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        FirstInterestTopicSelectionActivity.navigateToMainScreen(caller);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        home = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        AHBottomNavigation bar = home.findViewById(R.id.bottom_navigation);
        waitUntil("the tabs", () -> bar.getItemsCount() == 5);
        bar.setCurrentItem(3);
        Fragment tab = ((BottomNavigationAdapter) pager().getAdapter()).getItem(3);
        RecyclerView list = tab.getView().findViewById(R.id.recyclerview);
        waitUntil("the alerts", () -> list.getAdapter().getItemCount() == alerts);
        return list;
    }

    private static CustomViewPager pager() {
        return home.findViewById(R.id.viewPager);
    }

    private static AlertRepositoryRx2 alerts() {
        return PelviRiaApplication.getAppComponent().alertRepositoryRx();
    }

    /** Asks to mark all alerts read and taps the confirmation's positive button. */
    private static void markAllAsRead() {
        shadowOf(home).clickMenuItem(R.id.action_mark_all_as_read);
        waitUntil("the confirmation", () -> shows(home, home.getString(R.string.clear_all_alerts_confirmation_message)));
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                ((DialogFragment) fragment).getDialog().findViewById(R.id.positiveButton).performClick();
                return;
            }
        }
        throw new AssertionError("no dialog on screen");
    }

    @Test
    public void listsTheAlertsAndMarksThemAllAsRead() {
        signIn();
        openAlertsTab(2);
        markAllAsRead();
        waitUntil("the success message", () -> shows(home, home.getString(R.string.clear_all_alerts_success)));
        for (Alert alert : alerts().findAllEntitiesRx2().blockingGet()) {
            assertTrue(alert.isRead());
        }
    }

    /** The server no longer knows the session: its refusal is shown and the progress dialog goes. */
    @Test
    public void aRefusalOfTheServerIsShown() {
        signIn();
        openAlertsTab(2);
        // The list's own page requests meet the reset server too, and their message can take the
        // place of the server's one within a single run of the main looper: each one put up is noted.
        List<String> messages = new ArrayList<>();
        ((ViewGroup) home.findViewById(android.R.id.content)).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                TextView message = child.findViewById(com.google.android.material.R.id.snackbar_text);
                if (message != null) {
                    messages.add(message.getText().toString());
                }
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        StandInServer.reset();
        markAllAsRead();
        waitUntil("the server's message", () -> messages.contains("Sua sessão expirou. Entre de novo."));
        waitUntil("no progress dialog", () -> !shows(home, home.getString(R.string.processing_transaction)));
    }

    /** Diana's unread new-survey alert (code 200) opens the surveys tab and is marked read. */
    @Test
    public void aTappedAlertOpensItsScreenAndIsMarkedRead() {
        signIn("diana@pelviria.test", "diana123");
        RecyclerView list = openAlertsTab(1);
        rowWithText(list, "Há uma nova pesquisa para você: Rotina de exercícios.").performClick();
        waitUntil("the surveys tab", () -> pager().getCurrentItem() == 1);
        waitUntil("the alert read", () -> alerts().findRx2(703).blockingGet().isRead());
    }
}
