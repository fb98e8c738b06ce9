package com.pelviria.meseemsapp.modules.account;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelviria.domain.entities.account.Profile;
import com.pelviria.meseemsaccountsdk.PelviRiaAccountSDK;
import com.pelviria.meseemsapp.PelviRiaApplication;
import com.pelviria.reactive.subscribers.CompletableSubscriber;

import app.survey.sync2.RefreshController;
import contracts.ScheduledSurveysController;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/**
 * Shared steps of the account screens' tests (run with AppTestRunner, so the stand-in server and
 * the app are up): signing a seeded user in as the login screen does, and waiting for the app's
 * background work while the main looper runs.
 */
public final class AccountTestSupport {

    public static final String EMAIL = "ana@pelviria.example";
    public static final String PASSWORD = "senha123";

    private AccountTestSupport() {
    }

    /**
     * Signs the seeded user Ana in through the account SDK and fails when the server refuses. The
     * SDK sends the device id kept in the stored profile, which a phone has from its push
     * registration; the test device gets one first. Sign-in waits for the app's start-up survey
     * refresh, which goes out with no token, to end, as a user signs in after it.
     */
    public static void signIn() {
        signIn(EMAIL, PASSWORD);
    }

    /**
     * Signs the seeded user with these credentials in (the server keeps its data from one test to
     * the next, so a test that changes a user's account takes one of its own).
     */
    public static void signIn(String email, String password) {
        RefreshController startUpRefresh = (RefreshController) PelviRiaApplication.getServiceLocator()
                .get(ScheduledSurveysController.class);
        waitUntil("the start-up survey refresh", () -> !startUpRefresh.loading.getValue());
        Profile device = new Profile.Builder().build();
        device.setDeviceId("robolectric-device");
        PelviRiaApplication.getAppComponent().sessionRepository2().setProfile(device).blockingAwait();
        AtomicReference<Object> outcome = new AtomicReference<>();
        PelviRiaAccountSDK.authenticateUser(email, password).subscribe(new CompletableSubscriber() {
            @Override
            public void onError(Throwable t) {
                outcome.set(t);
            }

            @Override
            public void onCompleted() {
                outcome.set(Boolean.TRUE);
            }
        });
        waitUntil("signed in", () -> outcome.get() != null);
        assertTrue("sign-in failed: " + outcome.get(), Boolean.TRUE.equals(outcome.get()));
    }

    /**
     * Runs the main looper until the condition holds; fails after ten seconds.
     */
    public static void waitUntil(String what, BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        throw new AssertionError("timed out waiting: " + what);
    }

    /**
     * The shown row of the list that holds a text view with the given text, or null.
     */
    public static View rowWithText(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (holdsText(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Whether the activity's window, or one of the dialogs shown over it, holds a text view with
     * the given text.
     */
    public static boolean shows(FragmentActivity activity, String text) {
        if (holdsText(activity.getWindow().getDecorView(), text)) {
            return true;
        }
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                    && holdsText(((DialogFragment) fragment).getDialog().getWindow().getDecorView(), text)) {
                return true;
            }
        }
        return false;
    }

    private static boolean holdsText(View view, String text) {
        if (view instanceof TextView) {
            return text.contentEquals(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (holdsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
