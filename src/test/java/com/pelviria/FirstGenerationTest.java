package com.pelviria;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import backend.StandInServer;

import com.facebook.Session;
import com.pelviria.alarms.AlarmReceiver;
import com.pelviria.core.datamodel.AppUserProfile;
import com.pelviria.core.storage.DatabaseManager;
import com.pelviria.core.storage.Storage;
import com.pelviria.core.web.JsonReader;
import com.pelviria.core.web.WebApiClient;
import com.pelviria.core.web.WebApiClientListener;
import com.pelviria.test.AppTestRunner;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Base of the first generation's tests: its own Application (started as the device would, see
 * AppTestRunner), the stand-in server with its seed data, and a fresh Storage for each test.
 */
@RunWith(AppTestRunner.class)
@Config(application = PelviRiaApplication.class)
public abstract class FirstGenerationTest {

    static final String EMAIL = "ana@pelviria.example";
    static final String PASSWORD = "senha123";

    @Before
    public void startServer() throws Exception {
        StandInServer.start(0);
        StandInServer.reset();
        // Storage and its database are singletons of the program; each test has a new app.
        clear(Storage.class, "instance");
        clear(DatabaseManager.class, "instance");
        Session.setActiveSession(null);
    }

    private static void clear(Class<?> type, String field) throws Exception {
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }

    static PelviRiaApplication app() {
        return (PelviRiaApplication) RuntimeEnvironment.getApplication();
    }

    static Storage storage() {
        return app().getStorage();
    }

    /**
     * Calls the web API as the program does (WebApiClient) and returns the answer; a server error
     * is returned too. Parameters are name, value, name, value, ...
     */
    static JsonReader call(String action, String controller, Object... parameters) throws Exception {
        final JsonReader[] answer = new JsonReader[1];
        WebApiClient client = new WebApiClient(PelviRiaApplication.WEB_API_URL, new WebApiClientListener() {
            public void onResponse(JsonReader response) {
                answer[0] = response;
            }

            public void onServerError(JsonReader response) {
                answer[0] = response;
            }

            public void onException(Exception exc) {
            }
        });
        for (int i = 0; i < parameters.length; i += 2) {
            client.accumulate((String) parameters[i], parameters[i + 1]);
        }
        client.execute(action, controller);
        await(() -> answer[0] != null);
        return answer[0];
    }

    /** Signs in as LoginActivity does and stores the profile. */
    static void signIn() throws Exception {
        JsonReader answer = call("AuthenticateWithPassword", "Account", "Email", EMAIL, "Password", PASSWORD, "ApiVersion", 1);
        storage().setUserProfile(answer.getObject("Profile", AppUserProfile.class));
    }

    static String token() {
        return storage().getUserProfile().getToken();
    }

    /**
     * Refreshes surveys, notifications, ranking and trophies as the alarm does, with the app in
     * front (so nothing is posted to the status bar).
     */
    static void refresh() throws Exception {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName("com.pelviria", SplashActivity.class.getName());
        shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        new AlarmReceiver().onReceive(app(), new Intent());
        await(() -> storage().getSurveys().length > 0 && storage().getNotificationCount() > 0
                && storage().getLevelName().length() > 0 && storage().getUserRanking().getAllTimeRank() > 0);
    }

    /** Runs the main looper until the condition holds (background threads call back through it). */
    static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }
}
