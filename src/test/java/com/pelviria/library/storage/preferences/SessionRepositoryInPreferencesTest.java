/*
 * Tests SessionRepositoryInPreferences against the app's shared preferences, writing the token
 * straight to the key the repository reads. It checks that clearing works while a token watcher is
 * active. It checks that a watcher still gets changes after another subscriber to the same
 * observable leaves. It also checks that the used invitation code is read from the stored profile.
 */
package com.pelviria.library.storage.preferences;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.pelviria.domain.entities.account.Profile;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import rx.Observable;
import rx.Subscription;

/** The session token, as the services watch it: its changes, and a sign-out that clears it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SessionRepositoryInPreferencesTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The file and key used below are the ones the repository reads the token from, so a commit
     * here is a token change the repository must see.
     */
    private final SharedPreferences preferences =
            context.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE);

    @Test
    public void signingOutWhileTheTokenIsWatchedClearsTheSession() {
        SessionRepositoryInPreferences sessions = new SessionRepositoryInPreferences(context);
        preferences.edit().putString("flutter.Account.UserToken", "token-1").commit();
        // A live subscription is left open so that clear() runs while the token is being watched.
        sessions.observeToken().subscribe();

        sessions.clear().toBlocking().first();

        // After clear the token reads back as an empty string, not the old value.
        assertEquals("", sessions.getToken().toBlocking().first());
    }

    @Test
    public void aWatcherKeepsSeeingTheTokenAfterAnotherOneLeaves() {
        Observable<String> token = new SessionRepositoryInPreferences(context).observeToken();
        List<String> seen = new ArrayList<>();
        token.subscribe(seen::add);
        // A second subscriber joins and leaves the same observable; its leaving must not stop the
        // first one's updates.
        Subscription other = token.subscribe();
        other.unsubscribe();

        preferences.edit().putString("flutter.Account.UserToken", "token-2").commit();

        // The last value seen is the one committed after the other subscriber left.
        assertEquals("token-2", seen.get(seen.size() - 1));
    }

    @Test
    public void theUsedInvitationCodeIsTheProfilesCode() {
        SessionRepositoryInPreferences sessions = new SessionRepositoryInPreferences(context);
        // Token, code and device id are set together; only the code is read back.
        sessions.setProfile(new Profile.Builder().withToken("token-3").withInvitationCode("CODE42")
                .withDeviceId("device-7").build());

        assertEquals("CODE42", sessions.getUsedInvitationCode().toBlocking().first());
    }
}
