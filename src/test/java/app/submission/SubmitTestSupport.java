package app.submission;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.networking.account.dtos.AppUserProfileDto;
import com.pelviria.domain.networking.account.mappers.ProfileMapper;
import com.pelviria.domain.networking.account.requests.AuthenticateWithPasswordRequest;
import com.pelviria.domain.networking.account.requests.RetrieveUserRequest;
import com.pelviria.reactive.publishers.Completable;

import java.util.concurrent.Callable;

import org.robolectric.RuntimeEnvironment;

import app.account.AccountStorage;
import app.provider.ServiceLocator;
import app.survey.sync2.RefreshController;
import contracts.ScheduledSurveysController;

/**
 * Shared setup of the submission and sync tests: a seeded user signed in the way the app keeps its
 * session (the profile and token in the account storage), and waiting on the app's background
 * work while the main looper runs what it posts.
 */
public final class SubmitTestSupport {

    private SubmitTestSupport() {
    }

    /**
     * Signs the user in at the stand-in server and keeps the returned profile as the app's
     * session, once the app's start-up survey refresh (sent with no session) has ended.
     */
    public static AppUserProfileDto signIn(String email, String password) throws Exception {
        RefreshController startUp = (RefreshController) ServiceLocator.requireInstance().get(ScheduledSurveysController.class);
        waitUntil(() -> !startUp.loading.getValue());
        AuthenticateWithPasswordRequest request = new AuthenticateWithPasswordRequest();
        request.Email = email;
        request.Password = password;
        request.ApiVersion = 134;
        request.DeviceId = "robolectric";
        request.DeviceOS = "Android";
        AppUserProfileDto profile = ServiceLocator.requireInstance().get(AccountApiService.class)
                .authenticateWithPasswordRx2(request).blockingGet().Profile;
        keep(profile);
        return profile;
    }

    /**
     * Keeps the profile as the app's session, where the app's sign-in leaves it.
     */
    public static void keep(AppUserProfileDto profile) {
        new AccountStorage(RuntimeEnvironment.getApplication()).saveProfile(ProfileMapper.mapToEntity(profile));
    }

    /**
     * The user's points as the server has them.
     */
    public static long serverPoints(String token) {
        RetrieveUserRequest request = new RetrieveUserRequest();
        request.Token = token;
        return ServiceLocator.requireInstance().get(AccountApiService.class)
                .retrieveUserRx2(request).blockingGet().Profile.getPoints();
    }

    /**
     * Subscribes to the service's work and waits for its end; fails with its error.
     */
    public static void await(Completable work) throws Exception {
        final Object[] end = new Object[1];
        work.subscribe(error -> end[0] = error, () -> end[0] = "done");
        waitUntil(() -> end[0] != null);
        if (end[0] instanceof Throwable) {
            throw new AssertionError((Throwable) end[0]);
        }
    }

    /**
     * Runs the main looper until the condition holds; fails after ten seconds.
     */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
