package com.pelviria.meseemsapp.modules.auth;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import app.survey.sync2.RefreshController;

import com.pelviria.domain.usecases.account.AuthenticateUserUseCase;
import com.pelviria.meseemsapp.PelviRiaApplication;
import com.pelviria.meseemsapp.di.AppComponent;
import com.pelviria.start.Start;

import java.util.function.BooleanSupplier;

import contracts.ScheduledSurveysController;

import org.robolectric.Robolectric;

/**
 * What the auth and onboarding tests share: the screens started as their callers start them, and
 * a user's typing and taps.
 */
final class AuthScreens {

    static final String INTRODUCTION = "com.pelviria.meseemsapp.modules.account.introduction.IntroductionActivity";
    static final String AUTHENTICATION = "com.pelviria.meseemsapp.modules.auth.AuthenticationActivity";
    static final String FIRST_TOPICS =
            "com.pelviria.meseemsapp.modules.social.topicselection.topicFirstSelectionList.FirstInterestTopicSelectionActivity";
    static final String MAIN = "com.pelviria.meseemsapp.modules.main.main.MainActivity";

    private AuthScreens() {
    }

    /** The activity class of that name. */
    static Class<? extends Activity> built(String name) {
        try {
            return Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(name + " is not in the build", e);
        }
    }

    /**
     * Lets the app's start-up survey refresh end first, as it does on a device before the user
     * acts: it goes out with no user yet.
     */
    static void settle() {
        RefreshController startUpRefresh = (RefreshController) PelviRiaApplication.getServiceLocator()
                .get(ScheduledSurveysController.class);
        await(() -> !startUpRefresh.loading.getValue());
    }

    /** Starts the named activity with the intent's extras, resumed and visible. */
    static Activity start(String name, Intent intent) {
        settle();
        Activity activity = Robolectric.buildActivity(built(name), intent).setup().visible().get();
        Start.idle();
        return activity;
    }

    /** The login or sign-up screen, as the onboarding's Enter ("LOGIN") or Register ("SIGNUP") opens it. */
    static Activity authentication(String tag) {
        return start(AUTHENTICATION, new Intent().putExtra("authenticationFragmentTag", tag));
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Start.idle();
    }

    /** Runs the main thread until the condition holds (the server answers on other threads). */
    static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Start.idle();
        }
    }

    /** The class name of the next activity the given one started, waiting for it. */
    static String nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0].getComponent().getClassName();
    }

    /** Signs the user in as the login does, without its screen. */
    static void signIn(String email, String password) {
        settle();
        AppComponent app = PelviRiaApplication.getAppComponent();
        Throwable[] failure = new Throwable[1];
        boolean[] completed = new boolean[1];
        new AuthenticateUserUseCase(app.executionSchedulersRx2(), app.sessionRepository2(), app.accountApiService())
                .execute(email, password).subscribe(e -> failure[0] = e, () -> completed[0] = true);
        await(() -> completed[0] || failure[0] != null);
        if (failure[0] != null) {
            throw new AssertionError(failure[0]);
        }
    }

    /** Waits until the screen (or its dialog) shows the text. */
    static void awaitText(Activity activity, String text) {
        try {
            await(() -> Start.texts(activity).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("\"" + text + "\" not shown; the screen shows " + Start.texts(activity));
        }
    }
}
