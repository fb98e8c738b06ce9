package com.pelviria.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.pelviria.R;
import com.pelviria.test.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command of the main program (not part of the test suite): the stand-in
 * server, then the program from the manifest's launcher with the Application the manifest names,
 * walked as a user would: the onboarding, its Enter button, the login with a seeded user, and the
 * screen the login leads to. Prints what each screen shows and writes its picture to
 * target/start/NAME.png. Run with: mvn -q test -Dtest=StartMain
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartMain {

    @Test
    public void main() throws Exception {
        Activity onboarding = Start.launch();
        Start.show(onboarding, "main");

        onboarding.findViewById(R.id.textview_introduction_login).performClick();
        Activity login = next(onboarding);
        Start.show(login, "login");

        ((TextView) login.findViewById(R.id.edittext_login_email)).setText("diana@pelviria.test");
        ((TextView) login.findViewById(R.id.edittext_login_password)).setText("diana123");
        login.findViewById(R.id.librarywidgetbutton_login_password_button).performClick();
        for (long end = System.currentTimeMillis() + 10000; shadowOf(login).peekNextStartedActivity() == null
                && System.currentTimeMillis() < end; ) {
            Start.idle();
        }
        Start.show(next(login), "after-login");
    }

    /** Starts the activity that the given one asked for, as Android would. */
    private static Activity next(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().visible().get();
        Start.idle();
        return activity;
    }
}
